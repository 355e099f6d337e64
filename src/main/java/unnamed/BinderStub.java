/*
 * Abstract Binder base for IdsSupplierInterface, exposing a zero default code.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements IdsSupplierInterface {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }
}
