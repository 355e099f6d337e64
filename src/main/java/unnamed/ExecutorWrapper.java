/*
 * A BaseExecutor that only stores the Executor it is given; this class adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorWrapper extends BaseExecutor {

    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor=executor;
    }
}
