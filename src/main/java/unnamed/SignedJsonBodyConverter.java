/*
 * Serializes a request object to JSON with Gson and wraps the bytes in a ByteArrayRequestBody
 * typed as UTF-8 JSON. The body's content field holds a Base64 form of the current time. Its
 * mediaType field holds AppUtils.md5 of that same timestamp followed by the JSON text, so both
 * values come from one call.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import retrofit2.Converter;

public final class SignedJsonBodyConverter implements Converter {
    public final Gson gson;

    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=UTF-8");

    public SignedJsonBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Object convert(Object input) {
        String bodyString = null;
        // Serialization failures are logged only when AppLog.enabled is set.
        try {
            bodyString = gson.toJson(input);
        } catch (Exception e) {
            if (AppLog.enabled) {
                ByteArrayOutputStream baIOS = new ByteArrayOutputStream();
                PrintWriter pWriter = new PrintWriter(baIOS);
                e.printStackTrace(pWriter);
                pWriter.close();
                IoUtils.closeQuietly(baIOS);
                AppLog.log("request", new String(baIOS.toByteArray()));
            }
            // Serialization errors always reach the caller as a RuntimeException, after the
            // optional logging.
            throw new RuntimeException(e);
        }
        Charset charset = Util.UTF_8;
        MediaType mediaType = jsonMediaType;
        byte[] content;
        // If the media type has no charset parameter, utf-8 is appended so the header matches the
        // UTF-8 bytes; otherwise its own charset is used for encoding.
        if (mediaType != null) {
            Charset tmpCharset = mediaType.charset(null);
            if (tmpCharset == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                charset = tmpCharset;
            }
        }
        content = bodyString.getBytes(charset);
        int length = content.length;
        Util.checkOffsetAndCount(content.length, 0L, length);
        RawRequestBody requestBody = new ByteArrayRequestBody(mediaType, length, content);
        // The timestamp is Base64-encoded without line wraps.
        String timestamp = String.valueOf(System.currentTimeMillis());
        byte[] bytes = timestamp.getBytes(Util.UTF_8);
        String encodedContent = Base64.encodeToString(bytes, Base64.NO_WRAP);
        // The md5 input is the plain decimal timestamp, not its Base64 form, placed directly
        // before the JSON text.
        String Md5Content = Intrinsics.stringPlus(timestamp, bodyString);
        String md5 = AppUtils.md5(Md5Content);
        requestBody.content = encodedContent;
        requestBody.mediaType = md5;
        AppLog.print("request-------->: ", bodyString);
        return requestBody;
    }
}
