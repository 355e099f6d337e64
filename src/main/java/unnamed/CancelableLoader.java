/*
 * Contract for a loader that loads by an integer argument and can be cancelled, identified and
 * released.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface CancelableLoader {
    Object load(int i) throws IOException, InterruptedException, ExecutionException;

    void cancel();

    String getId();

    void release();
}
