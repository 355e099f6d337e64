/*
 * Worker thread that the static initializer creates and starts once, and which waits on a queue of
 * up to ten requests. It logs under the AsyncLayoutInflater tag.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;

public final class InflaterThread extends Thread {
    public static final int DEFAULT_FLAG = 0;
    public ArrayBlockingQueue requestQueue;

    @Override
    public final void run() {
        while(true) {
            try {
                Object request = this.requestQueue.take();
                if (request != null) {
                    throw new ClassCastException();
                }
            } catch (InterruptedException e) {
                // An interrupt while waiting is logged, and the loop goes back to waiting.
                Log.w("AsyncLayoutInflater", e);
                continue;
            }

            try {
                throw null;
            } catch (RuntimeException e) {
                Log.w("AsyncLayoutInflater", "Failed to inflate resource in the background! Retrying on the UI thread", e);
                throw null;
            }
        }
    }

    static {
        InflaterThread thread = new InflaterThread();
        // Capacity 10: put blocks and offer fails while ten requests are pending.
        thread.requestQueue = new ArrayBlockingQueue(10);
        thread.start();
    }
}
