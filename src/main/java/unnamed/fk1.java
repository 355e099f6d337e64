/*
 * Wraps a window-insets object held as an Object and compares instances by that object. The four
 * getters cast it to WindowInsets and return the system window inset for one side, so the held
 * object must be a WindowInsets; null makes them throw. equals requires exactly the same class and
 * equal insets, with two null insets counting as equal. hashCode matches this by returning 0 for
 * null.
 */
package unnamed;

import android.view.WindowInsets;

public final class fk1 {
    public final Object insets;

    public fk1(Object insets) {
        this.insets = insets;
    }

    public final int getBottom() {
        return ((WindowInsets)this.insets).getSystemWindowInsetBottom();
    }

    public final int getLeft() {
        return ((WindowInsets)this.insets).getSystemWindowInsetLeft();
    }

    public final int getRight() {
        return ((WindowInsets)this.insets).getSystemWindowInsetRight();
    }

    public final int getTop() {
        return ((WindowInsets)this.insets).getSystemWindowInsetTop();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(other != null) {
            Class otherClass = other.getClass();
            if(fk1.class == otherClass) {
                Object otherInsets = ((fk1)other).insets;
                Object ownInsets = this.insets;
                if(ownInsets == null) {
                    return otherInsets == null;
                }
                return ownInsets.equals(otherInsets);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        Object ownInsets = this.insets;
        if(ownInsets == null) {
            return 0;
        }
        return ownInsets.hashCode();
    }
}
