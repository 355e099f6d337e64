/*
 * Bridges a Volley request to a blocking Future: onResponse and onErrorResponse store the outcome
 * and wake waiters, while getResult waits on the same monitor. The request field, when set, is
 * cancelled through cancel.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestFuture implements Future, Response.Listener, Response.ErrorListener {
    public Request request;
    public boolean done = false;
    public boolean cancelled = false;
    public Object response;
    public VolleyError error;

    /**
     * Checks error first, then done, then cancelled, so an error wins if both arrive. A null
     * timeout waits without limit, a positive one waits that many milliseconds, and zero or less
     * does not wait. After a single wait the state is checked once, and anything still unfinished
     * becomes a TimeoutException.
     */
    public final synchronized Object getResult(Long timeoutMs)
            throws InterruptedException, ExecutionException, TimeoutException {
        if (error != null) {
            throw new ExecutionException(error);
        } else if (done) {
            return response;
        } else if (cancelled) {
            throw new CancellationException();
        }

        if (timeoutMs == null) {
            wait(0);
        } else if (timeoutMs > 0) {
            wait(timeoutMs);
        }

        if (error != null) {
            throw new ExecutionException(error);
        } else if (cancelled) {
            throw new CancellationException();
        } else if (!done) {
            throw new TimeoutException();
        }

        return response;
    }

    @Override
    public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false once a response, error or cancel has been recorded.
        if (isDone()) {
            return false;
        }
        cancelled = true;
        if (request != null) {
            request.cancel();
        }
        // Wakes threads blocked in getResult so they throw CancellationException.
        notifyAll();
        return true;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        try {
            // A null timeout waits indefinitely; a TimeoutException here is passed to
            // ExceptionHandler and null is returned.
            return getResult(null);
        } catch (TimeoutException e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Converts the timeout to milliseconds, for example 2 seconds becomes 2000.
        return getResult(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final synchronized boolean isDone() {
        // Counts an error or a cancel as done, not only a response.
        return done || error != null || cancelled;
    }

    @Override
    public final synchronized void onErrorResponse(VolleyError volleyError) {
        error = volleyError;
        notifyAll();
    }

    @Override
    public final synchronized void onResponse(Object t) {
        done = true;
        response = t;
        notifyAll();
    }
}
