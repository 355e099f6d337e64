/*
 * Callback for a request identified by id, called with its result and extras on success or on
 * error.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public interface RequestCallback {

    void onSuccess(int id, Object result, Object extras) throws UnsupportedEncodingException, InterruptedException, JSONException;

    boolean onError(int id, Object result, Object extras);

}
