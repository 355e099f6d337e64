package unnamed;

import java.util.concurrent.Callable;

/**
 * A Callable that returns null.
 */
public final class EmptyCallable extends Publisher implements Callable<Object> {

    /**
     * Always yields null without touching any state of this object.
     */
    @Override
    public final Object call() {
        return null;
    }

}
