/*
 * Static helpers that build strings with StringBuilder, log errors, and do small view tasks such
 * as wiring a click listener or formatting text into a TextView. Methods that take a StringBuilder
 * append to the caller's builder, so its contents change.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.umeng.commonsdk.debug.UMLogUtils;
import com.umeng.commonsdk.debug.UMRTLog;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StringHelper {
    /**
     * sumDiff(10, 3, 2, 1) is 10 + 3 - 2 - 1 = 10; int overflow wraps silently.
     */
    public static int sumDiff(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /**
     * The popup becomes the click listener for the view with this id inside contentView. A missing
     * id makes findViewById return null and the call throw NullPointerException. The popup's
     * content view is returned, not contentView.
     */
    public static View bindClickListener(View contentView, int id, AmountPopupWindow hall) {
        contentView.findViewById(id).setOnClickListener(hall);
        return hall.getContentView();
    }

    /**
     * appendInt(7, "id=") gives "id=7".
     */
    public static String appendInt(int i, String prefix) {
        return new StringBuilder(prefix).append(i).toString();
    }

    /**
     * appendIntAndString(5, "n=", "px") gives "n=5px".
     */
    public static String appendIntAndString(int i, String prefix, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix).toString();
    }

    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String optJsonString(String json, String key) throws JSONException {
        // Throws JSONException if json is not a JSON object; a missing key gives an empty string.
        return new JSONObject(json).optString(key);
    }

    public static String appendSenderId(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String appendUrl(String url, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    /**
     * Returns everything in sb, including text already there: sb holding "a", with 1 and "b",
     * gives "a1b".
     */
    public static String appendIntThenString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String concat3(String first, String middle, String last) {
        // concat3("a", "b", "c") gives "abc".
        return appendTwoStrings(new StringBuilder(first), middle, last);
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String last) {
        sb.append(first);
        sb.append(last);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWith(String str, String append) {
        return new StringBuilder(str).append(append);
    }

    public static StringBuilder newBuilderWith5(
        String first,
        String second,
        String third,
        String fourth,
        String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void appendBase64(String str, int flags, StringBuilder sb, StringBuffer stringBuffer) {
        // The string is encoded from its UTF-8 bytes using android.util.Base64 flags. All of sb,
        // including any earlier text, is then copied into stringBuffer.
        sb.append(Base64.encodeToString(str.getBytes(java.nio.charset.StandardCharsets.UTF_8), flags));
        stringBuffer.append(sb.toString());
    }

    public static void logError(String prefix, Exception e, String tag) {
        Log.e(tag, new StringBuilder(prefix).append(e).toString());
    }

    public static void logThrowable(String prefix, String tag, Throwable th) {
        Log.e(tag, new StringBuilder(prefix).append(th).toString());
    }

    public static void logUmengError(String tag, StringBuilder sb, Throwable th) {
        // A throwable with no message appends the text "null".
        sb.append(th.getMessage());
        UMRTLog.e(tag, sb.toString());
    }

    public static void appendAll(
        StringBuilder sb,
        String first,
        String second,
        String third,
        String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void formatToTextView(Object[] objArr, int length, Locale locale, String format, TextView textView) {
        // Arrays.copyOf keeps the first length arguments and pads with null when length exceeds
        // the array. Three arguments with length 2 format only the first two.
        String str = String.format(locale, format, Arrays.copyOf(objArr, length));
        textView.setText(str);
    }
}
