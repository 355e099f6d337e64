/*
 * Lets an error handler read the response JSON through the final data field alongside the Volley
 * message.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 携带服务器返回的 {@link JSONObject} 数据的错误
 */
public final class JsonVolleyError extends VolleyError {

    public final JSONObject data;

    public JsonVolleyError(String exceptionMessage, JSONObject data) {
        super(exceptionMessage);
        this.data = data;
    }

}
