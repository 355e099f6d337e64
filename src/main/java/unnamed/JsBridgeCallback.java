/*
 * Callback for a script bridge: supplies a Context and receives coded responses or coded errors.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;

public interface JsBridgeCallback {
    Context getContext();

    void handleError(int code, Object data, Object extra);

    void respond(int code, Object data) throws JSONException;
}
