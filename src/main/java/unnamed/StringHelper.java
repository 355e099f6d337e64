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

/**
 * Static concatenation and logging helpers. StringBuilder appends a null String as "null".
 */
public abstract class StringHelper {
    public static int sumDiff(int a, int b, int c, int d) {
        // For example, sumDiff(10, 3, 2, 1) = 10 + 3 - 2 - 1 = 10.
        return a + b - c - d;
    }

    /**
     * The view with the given id must exist in contentView. The method returns the popup's content
     * view, not the view that got the listener.
     */
    public static View bindClickListener(View contentView, int id, AmountPopupWindow hall) {
        contentView.findViewById(id).setOnClickListener(hall);
        return hall.getContentView();
    }

    /**
     * `format` is used as a prefix: appendInt(7, "id=") gives "id=7".
     */
    public static String appendInt(int i, String format) {
        return new StringBuilder(format).append(i).toString();
    }

    /**
     * For example, (3, "a", "b") gives "a3b".
     */
    public static String appendIntAndString(int i, String appendBefore, String format) {
        return new StringBuilder(appendBefore).append(i).append(format).toString();
    }

    public static String appendLong(String str, long serverTime) {
        return new StringBuilder(str).append(serverTime).toString();
    }

    /**
     * Returns "" when the key is absent. Throws JSONException when json is not a JSON object.
     */
    public static String optJsonString(String json, String key) throws JSONException {
        return new JSONObject(json).optString(key);
    }

    public static String appendSenderId(String fromAccount, String accountType, String senderId) {
        return new StringBuilder(fromAccount).append(accountType).append(senderId).toString();
    }

    /**
     * This and the next two helpers modify the caller's builder and return its whole contents, not
     * just the appended part.
     */
    public static String appendUrl(String fromAccount, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(fromAccount));
        return sb.toString();
    }

    public static String appendIntThenString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static String concat3(String first, String middle, String last) {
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
        String str,
        String sender,
        String devName,
        String fwVer,
        String swVer) {
        return new StringBuilder(str).append(sender).append(devName).append(fwVer).append(swVer);
    }

    /**
     * The encoded text is appended to sb, and then all of sb, including any earlier content, is
     * appended to stringBuffer.
     */
    public static void appendBase64(String str, int flags, StringBuilder sb, StringBuffer stringBuffer) {
        sb.append(Base64.encodeToString(str.getBytes(java.nio.charset.StandardCharsets.UTF_8), flags));
        stringBuffer.append(sb.toString());
    }

    /**
     * `str` becomes the log tag and `tag` the message prefix. logThrowable has the same
     * arrangement.
     */
    public static void logError(String tag, Exception e, String str) {
        Log.e(str, new StringBuilder(tag).append(e).toString());
    }

    public static void logThrowable(String tag, String str, Throwable th) {
        Log.e(str, new StringBuilder(tag).append(th).toString());
    }

    public static void logUmengError(String str, StringBuilder sb, Throwable th) {
        sb.append(th.getMessage());
        UMRTLog.e(str, sb.toString());
    }

    public static void appendAll(
        StringBuilder sb,
        String getOauth_token,
        String getOauth_token_secret,
        String getScreen_name,
        String getInfo) {
        sb.append(getOauth_token);
        sb.append(getOauth_token_secret);
        sb.append(getScreen_name);
        sb.append(getInfo);
    }

    /**
     * Arrays.copyOf pads with nulls when length exceeds the array and truncates when it is
     * shorter. A negative length throws.
     */
    public static void formatToTextView(Object[] objArr, int length, Locale locale, String format, TextView textView) {
        String str = String.format(locale, format, Arrays.copyOf(objArr, length));
        textView.setText(str);
    }
}
