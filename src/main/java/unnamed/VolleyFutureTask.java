/*
 * Lets Glide load image streams through a Volley queue. loadData maps Glide's priority to
 * Volley's, queues a ByteArrayRequest with the URL's headers and the shared future, and then
 * blocks on that future. The queued request is stored on the future under its lock, so a
 * cancellation flagged before that point still reaches the request. getId supplies the cache key.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class VolleyFutureTask   implements DataFetcher<InputStream> {

    public final RequestQueue queue;
    public final GlideUrl requestSource;
    public final RequestPolicy requestIdSource;
    public final RequestFuture future;
    public static final RequestPolicy REQUEST_POLICY = new RequestPolicy();

    public VolleyFutureTask(RequestQueue requestQueue, GlideUrl imageUrl, RequestFuture request, RequestPolicy requestIdSource) {
        this.queue = requestQueue;
        this.requestSource = imageUrl;
        this.requestIdSource = requestIdSource;
        this.future = request;
    }

    @Override
    public final InputStream loadData(Priority priority) throws InterruptedException, ExecutionException {

        String fullUrl = this.requestSource.toStringUrl();
        int ordinal = priority.ordinal();
        // Ordinal 0 maps to IMMEDIATE, 1 to HIGH, 3 to LOW and any other ordinal to NORMAL; for
        // example, ordinal 2 gives NORMAL.
        Request.Priority volleyPriority = ordinal != 0
                ? ordinal != 1 ? ordinal != 3 ? Request.Priority.NORMAL : Request.Priority.LOW : Request.Priority.HIGH
                : Request.Priority.IMMEDIATE;

        Map map = requestSource.getHeaders();

        ByteArrayRequest request = new ByteArrayRequest(fullUrl,  this.future, volleyPriority, map   );
        Request<?> realRequest = queue.add(request);

        // Volley会尝试将request放到一个工作线程去处理，这里对future和request进行加锁
        // 主要应对一些取消请求的时机错误的问题
        synchronized (this.future) {
            this.future.request = realRequest;
            // A cancellation flagged on the future before the request was stored is applied to the
            // queued request here.
            if (this.future.cancelled && realRequest != null) {
                realRequest.cancel();
            }
        }
        // Blocks the calling thread until the request ends. Interruption throws
        // InterruptedException and failure throws ExecutionException.
        return (InputStream)this.future.get();
    }


    @Override
    public final void cleanup() {

    }

    @Override
    public final void cancel() {
        if (this.future != null) {
            future.cancel(true);
        }
    }

    @Override
    public final String getId() {
        // Glide's cache key for the URL also serves as this fetcher's id.
        return requestSource.getCacheKey();
    }
}
