/*
 * Base for OkHttp request bodies that report an unknown content length (-1).
 */
package unnamed;

import okhttp3.RequestBody;

public abstract class RawRequestBody extends RequestBody {
    public String mediaType = "";
    public String content = "";

    @Override
    public long contentLength() {
        return -1L;
    }
}
