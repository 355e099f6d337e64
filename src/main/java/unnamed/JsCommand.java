/*
 * Holds a Context, a fixed key and a mutable value that starts null.
 */
package unnamed;

import android.content.Context;

public final class JsCommand {
    public final Context context;
    public final String key;
    public Object value;

    public JsCommand(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
