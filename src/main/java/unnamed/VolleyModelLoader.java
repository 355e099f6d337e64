package unnamed;

import com.android.volley.RequestQueue;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/**
 * Glide loader for URLs that fetches through the shared Volley queue: each load gets its own
 * future, so cancelling one load leaves the others alone.
 */
public final class VolleyModelLoader implements ModelLoader<GlideUrl, InputStream> {
    public final RequestQueue requestQueue;
    public final RequestPolicy policy;

    public VolleyModelLoader(RequestQueue requestQueue, RequestPolicy policy) {
        this.requestQueue = requestQueue;
        this.policy = policy;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
        return new VolleyFutureTask(requestQueue, url, new RequestFuture(), policy);
    }
}
