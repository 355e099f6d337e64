/*
 * Opens a URL with the same read and connect timeout and an optional User-Agent, reads the body in
 * 100 KiB chunks and discards it. Reading stops once at least length bytes have arrived or the
 * stream ends.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UrlLoader {
    // Reads and discards up to length bytes from the url.
    public static final void loadUrl(String originalUrl, int timeout, int length, String userAgent) throws IOException {
        InputStream input = null;
        URL container = new URL(originalUrl);
        URLConnection connection = container.openConnection();
        connection.setReadTimeout(timeout);
        connection.setConnectTimeout(timeout);
        // The header is sent only for a non-empty userAgent.
        if(!TextUtils.isEmpty(userAgent)) {
            connection.setRequestProperty("User-Agent",userAgent);
        };
        input = connection.getInputStream();
        int read = 0;
        AppLog.log("push", "loading url: " + originalUrl);
        int len = 100*1024;
        byte[] tmp = new byte[len];
        // Each read asks for up to 102400 bytes, so the total can pass length by less than one
        // chunk; length 150000 may end at 204800 bytes read.
        while(read < length) {
            int r;
            try {
                r = input.read(tmp,0,len);
            } catch (Throwable e) {
                // The stream is closed before a read failure is rethrown.
                input.close();
                throw e;
            }
            // End of stream (-1) or a zero-length read ends the loop early.
            if(r <= 0) {
                break;
            }
            read += r;
        }
        input.close();
    }
}
