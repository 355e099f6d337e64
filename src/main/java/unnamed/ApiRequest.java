package unnamed;

import com.pelmebex.core.domain.User;

import java.util.HashMap;

/**
 * One request to the app's server, filled in by the caller and sent by {@link ApiManager#makeRequest}
 * (or {@link RequestSender#send}): the URL is completed by {@link #authType}, the reply is decrypted,
 * checked for status, handed to {@link #parser} and delivered to {@link #callback} with
 * {@link #requestCode} and {@link #extra}.
 * <p>
 * Callers also name this class RequestParams, and its fields: requestId/tag/type (a number handed
 * back) for requestCode; method/requestType (0, 1, 2 with a user) for authType; post for isPost;
 * listener for callback; handler/typeHandler/responseParser for parser; postData for body;
 * queryParams for params; useCache/shouldCache/cache for cacheable.
 */
public class ApiRequest {
    /** Handed back to the callback, so one callback can tell its requests apart. */
    public int requestCode;
    public String url;
    /** POST sends {@link #body}; GET sends no body. */
    public boolean isPost;
    /** Query parameters: appended to the URL (authType 0) or signed with it (authType 1 and 2). */
    public HashMap params;
    /** Whose session and token sign the URL when authType is 1. */
    public User user;
    /** 0: parameters appended as they are; 1: signed with the user's session and token; 2: signed without a session. */
    public byte authType;
    public RequestCallback callback;
    /** Passed through to the callback beside the result. */
    public Object extra;
    public byte[] body;
    /** Turns the server's JSON reply into the result; by default the reply itself is the result. */
    public ResponseParser parser = reply -> reply;
    /** Whether Volley may keep and reuse the reply. */
    public boolean cacheable = true;

    @Override
    public String toString() {
        return (isPost ? "POST " : "GET ") + url + " (" + requestCode + ")";
    }
}
