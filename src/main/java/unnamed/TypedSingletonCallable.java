/*
 * Returns one of four shared instances picked by type: 0 SharedHelpers, 1 Globals, 2
 * WorkerHelpers, any other value DefaultHelpers.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TypedSingletonCallable implements Callable {
    /**
     * Fixed at construction, so every call returns the same choice.
     */
    public final byte type;

    public TypedSingletonCallable(byte type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        byte type = this.type;
        if (type != 0) {
            if (type == 1) {
                return Globals.sharedInstance;
            } else if (type == 2) {
                return WorkerHelpers.sharedInstance;
            } else {
                return DefaultHelpers.sharedInstance;
            }
        } else {
            return SharedHelpers.sharedInstance;
        }
    }
}
