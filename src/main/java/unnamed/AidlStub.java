/*
 * Abstract Binder base for the service interface, carrying a constant defaultValue of zero.
 */
package unnamed;

import android.os.Binder;

public abstract class AidlStub extends Binder implements ServiceInterface {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
