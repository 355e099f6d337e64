/*
 * Thin static wrappers around API 23 framework calls. They build a StaticLayout with its options,
 * fetch UiModeManager and AppOpsManager through the class-based getSystemService, and request
 * runtime permissions for two kinds of activity.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.UiModeManager;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import androidx.fragment.app.FragmentActivity;

import com.just.agentweb.ActionActivity;

public abstract class ApiCompat {

    public static StaticLayout.Builder createLayoutBuilder(CharSequence text, int end, TextPaint paint, int width) {
        // The builder always starts at index 0, so end is also the number of characters laid out.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static Object getUiModeManager(Context context) {
        return context.getSystemService(UiModeManager.class);
    }

    public static void requestActivityPermissions(int code, FragmentActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, code);
    }

    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
        builder.setTextDirection(heuristic);
    }

    public static void requestAgentPermissions(ActionActivity activity, String[] permissions) {
        // Uses the fixed request code 1, so the activity's permission result handling must match
        // on that code.
        activity.requestPermissions(permissions, 1);
    }

    public static Object getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }
}
