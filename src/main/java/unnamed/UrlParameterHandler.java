/*
 * Binds a URL parameter value as the request's URL.
 */
package unnamed;

public final class UrlParameterHandler extends BackpressureHelper {
    @Override
    public final void apply(RequestBuilder requestBuilder, Object obj) {
        // A null value fails with the given message; any other value's toString becomes the URL,
        // replacing the current one.
        ErrorReporter.checkNotNull(obj, "@Url parameter is null.");
        requestBuilder.url = obj.toString();
    }
}
