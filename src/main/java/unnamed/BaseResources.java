/*
 * Abstract Resources subclass whose constructor passes null to the one-argument superclass
 * constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class BaseResources extends Resources {
    public static final int DEFAULT = 0;

    protected BaseResources() {
        super(null);
    }
}
