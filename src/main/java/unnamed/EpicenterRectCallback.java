/*
 * Supplies one rectangle, kept by reference, as a transition's epicenter: kind 0 always returns
 * it, while any other kind returns null instead whenever the rectangle is empty.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final byte kind;
    public final Rect epicenter;

    public EpicenterRectCallback(Rect rect, byte b) {
        super();
        kind = b;
        epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        byte typeId = kind;
        Rect rect = epicenter;
        // Example: for a rect with zero width, kind 0 still returns it and kind 1 returns null.
        switch (typeId) {
            case 0:
                return rect;
            default:
                if (rect.isEmpty() == false) {
                    return rect;
                }
                return null;
        }
    }
}
