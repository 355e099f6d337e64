package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class GsonRequestBodyConverter2 implements ri {
    public final g00 gson;

    public static final MediaType jsonMediaType = MediaType.b("application/json; charset=UTF-8");

    public GsonRequestBodyConverter2(g00 gson) {
        this.gson = gson;
    }

    @Override
    public final Object convert(Object input) {
        String bodyString = null;
        // Serialization failures are logged only when Logger3.enabled is set.
        try {
            bodyString = gson.toJson(input);
        } catch (Exception e) {
            if (Logger3.enabled) {
                ByteArrayOutputStream baIOS = new ByteArrayOutputStream();
                PrintWriter pWriter = new PrintWriter(baIOS);
                e.printStackTrace(pWriter);
                pWriter.close();
                IoUtils.closeQuietly(baIOS);
                Logger3.log("request", new String(baIOS.toByteArray()));
            }
        }
        Charset charset = bf1.UTF_8;
        MediaType mediaType = jsonMediaType;
        byte[] content;
        // If the media type names no charset, "; charset=utf-8" is appended and UTF-8 is used;
        // otherwise the named charset is used.
        if (mediaType != null) {
            Charset tmpCharset = mediaType.charset(null);
            if (tmpCharset == null) {
                mediaType = MediaType.b(mediaType.a + "; charset=utf-8");
            } else {
                charset = tmpCharset;
            }
        }
        content = bodyString.getBytes(charset);
        int length = content.length;
        bf1.checkOffsetAndCount(content.length, 0L, length);
        RawRequestBody requestBody = new ByteArrayRequestBody(mediaType, length, content);
        // The timestamp is Base64-encoded without line wraps (flag 2 is NO_WRAP).
        byte[] bytes = String.valueOf(System.currentTimeMillis()).getBytes(Encodings.charset);
        String encodedContent = Base64.encodeToString(bytes, 2);
        // The digest is AppUtils.md5 of the timestamp combined with the body.
        String Md5Content = rm0.combine(String.valueOf(System.currentTimeMillis()), bodyString);
        String md5 = AppUtils.md5(Md5Content);
        // The encoded time goes in content and the digest goes in mediaType.
        requestBody.content = encodedContent;
        requestBody.mediaType = md5;
        Logger3.print("request-------->: ", bodyString);
        return requestBody;
    }
}
