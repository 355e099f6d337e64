/*
 * Abstract ContextWrapper built with a null base context, so inherited Context calls need a base
 * attached first; ensureResources checks whether a context's resources are ThemedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourcesContextWrapper extends ContextWrapper {
    public static final Object NONE = null;

    public static void ensureResources(Context context) {
        if (!(context.getResources() instanceof ThemedResources)) {
            context.getResources();
            int value = BaseResources.DEFAULT;
        }
    }

    protected ResourcesContextWrapper() {
        super(null);
    }
}
