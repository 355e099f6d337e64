/*
 * Declares a single parse step from a response object to a result, which may throw IOException or
 * JSONException.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;

public interface ResponseParser {
    Object parse(Object obj) throws IOException, JSONException;
}
