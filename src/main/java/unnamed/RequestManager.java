package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Holds the app's one Volley queue (made by the application at start) and queues requests on it.
 */
public final class RequestManager {
    private static final RequestManager instance = new RequestManager();

    public RequestQueue requestQueue;

    public static RequestManager getInstance() {
        return instance;
    }

    public void addRequest(Request request) {
        requestQueue.add(request);
    }
}
