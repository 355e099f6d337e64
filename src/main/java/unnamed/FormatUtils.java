/*
 * Static helpers that pass menu item settings and foreground service starts straight to the
 * platform methods, and build date formatters with fixed patterns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.MenuItem;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public abstract class FormatUtils {
    public static void setIconTintListCompat(MenuItem item, ColorStateList tintList) {
        item.setIconTintList(tintList);
    }

    public static void setAlphabeticShortcutCompat(MenuItem item, char shortcut, int modifiers) {
        item.setAlphabeticShortcut(shortcut, modifiers);
    }

    public static void setNumericShortcutCompat(MenuItem item, char shortcut, int modifiers) {
        item.setNumericShortcut(shortcut, modifiers);
    }

    public static void setContentDescriptionCompat(MenuItem item, CharSequence description) {
        item.setContentDescription(description);
    }

    public static void startForegroundCompat(Context context, Intent service) {
        // The platform expects the started service to call startForeground soon after this call.
        context.startForegroundService(service);
    }

    public static DateTimeFormatter getKoreanDateFormat() {
        // M and d are not padded, so month 3 and day 5 print as 3 and 5, each followed by its unit
        // character.
        return DateTimeFormatter.ofPattern("yyyy년M월d일");
    }

    public static DateTimeFormatter getChineseDateFormat() {
        return DateTimeFormatter.ofPattern("yyyy年M月d日");
    }

    public static DateTimeFormatter getUsDateFormat() {
        // Month comes first and both month and day are padded to two digits, so month 3 prints as
        // 03.
        return DateTimeFormatter.ofPattern("MM/dd/yyyy");
    }

    public static DateTimeFormatter getDotDateFormat() {
        // Same fields as getSlashDateFormat, with day first; only the separator differs.
        return DateTimeFormatter.ofPattern("dd.MM.yyyy");
    }

    public static DateTimeFormatter getSlashDateFormat() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy");
    }

    public static LocalDateTime toStartOfDay(LocalDate date) {
        // LocalTime.MIN is midnight, so the result is the first instant of the given day.
        return LocalDateTime.of(date, LocalTime.MIN);
    }
}
