/*
 * Holds the captured properties of one view in a HashMap keyed by property name, alongside a
 * children list. Two instances are equal when they refer to the same view object and hold equal
 * values; children take no part in equality or hashing. toString prints the view, then each key
 * and value.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {

    public final HashMap values;
    public final View view;
    public final ArrayList children;

    public TransitionValues(View view) {
        this.values = new HashMap<>();
        this.children = new ArrayList<>();
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean bool = false;

        if (obj instanceof TransitionValues) {

            TransitionValues tmpTransValue = (TransitionValues) obj;
            View otherView = tmpTransValue.view;

            // Views are compared by identity, not with equals.
            if (this.view == otherView) {
                boolean bResult = this.values.equals(tmpTransValue.values);

                if (bResult) {
                    bool = true;
                }
            }
        }

        return bool;
    }

    @Override
    public final int hashCode() {
        // Combines the view hash and the values hash with the usual multiply-by-31 step.
        return 31 * this.view.hashCode() + this.values.hashCode();
    }

    @Override
    public final String toString() {
        String str = StringHelper.builderOf("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n", "    view = ")
                .append(this.view).append("\n").toString().concat("    values:");

        // Keys are cast to String, and each entry is appended on its own line in HashMap iteration
        // order.
        for (String key : (Set<String>) this.values.keySet()) {
            str = new StringBuilder(str).append("    ").append(key).append(": ").append(this.values.get(key)).append("\n").toString();
        }

        return str;
    }
}
