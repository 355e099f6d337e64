/*
 * Mutable record of a view's state flags, gravity, size, tags and anchor view that can be copied
 * with clone.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

public final class ViewStateSnapshot implements Cloneable {
    public boolean checked;
    public boolean enabled;
    public boolean pressed;
    public boolean selected;
    public boolean focused;
    public boolean visible;

    public byte gravity;

    public HashMap tags;

    public int width;
    public int height;

    public View anchorView;

    @Override
    public final Object clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares the tags map and anchorView
            // with the original.
            return (ViewStateSnapshot) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }
}
