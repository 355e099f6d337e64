package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The result of one Volley image request: ByteArrayRequest delivers the body stream or the error
 * here, and VolleyFutureTask blocks in get() until one of them arrives. The fetcher stores the
 * queued request in request, under this future's lock, so a cancel reaches it whenever it comes.
 */
public final class VolleyResultFuture implements Future<InputStream>, Response.Listener<InputStream>, Response.ErrorListener {
    public Request<?> request;
    public boolean cancelled;
    private boolean done;
    private InputStream result;
    private VolleyError error;

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        cancelled = true;
        if (request != null) {
            request.cancel();
        }
        notifyAll();
        return true;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done || cancelled;
    }

    @Override
    public InputStream get() throws InterruptedException, ExecutionException {
        try {
            return get(0L);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public InputStream get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return get(Math.max(1L, unit.toMillis(timeout)));
    }

    /** timeoutMs 0 waits without limit. */
    private synchronized InputStream get(long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done && !cancelled && error == null) {
            if (timeoutMs == 0L) {
                wait();
            } else {
                long left = end - System.currentTimeMillis();
                if (left <= 0L) {
                    throw new TimeoutException();
                }
                wait(left);
            }
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        if (cancelled) {
            throw new InterruptedException("image request cancelled");
        }
        return result;
    }

    @Override
    public synchronized void onResponse(InputStream response) {
        done = true;
        result = response;
        notifyAll();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError volleyError) {
        error = volleyError;
        notifyAll();
    }
}
