package unnamed;

import android.content.Context;

/**
 * Pairs a context and a key with a value. The value starts as null and is not set by the
 * constructor.
 */
public final class ValueHolder3 {
    public final Context context;
    public final String key;
    public Object value;

    public ValueHolder3(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
