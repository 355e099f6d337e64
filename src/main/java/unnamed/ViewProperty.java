/*
 * Animatable properties over view geometry and related values, built on android.util.Property.
 * Kinds 0 to 4 pass a view and four edges to bi1.a. Kinds 5 and 6 set the layout width and height,
 * kind 7 sets a SwitchCompat thumb position, kind 8 goes through bi1.a.K, and any other kind sets
 * the clip bounds. Kinds 0 and 1 share a BoundsHolder: each writes half of the rectangle, and the
 * edges are pushed only once both halves have been written equally often. get returns null for
 * kinds 0 to 4.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

// Several animatable properties in one class; kind selects which one.
public final class ViewProperty extends Property {
    /**
     * Fixed at construction. Values 0 to 8 each pick their own case, and any other value falls to
     * the clip-bounds case.
     */
    public final byte kind;

    public ViewProperty(Class type, String propertyName, byte kind) {
        super(type, propertyName);
        this.kind = kind;
    }

    @Override
    public final Object get(Object object) {
        switch (kind) {
            case 0: {
                BoundsHolder holder = (BoundsHolder) object;
                return null;
            }
            case 1: {
                BoundsHolder holder = (BoundsHolder) object;
                return null;
            }
            case 2: {
                View view = (View) object;
                return null;
            }
            case 3: {
                View view = (View) object;
                return null;
            }
            case 4: {
                View view = (View) object;
                return null;
            }
            case 5: {
                View view = (View) object;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Reports the layout width as a float. A MATCH_PARENT or WRAP_CONTENT width comes
                // back as its negative constant (-1 or -2), not a measured size.
                return (float) params.width;
            }
            case 6: {
                View view = (View) object;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                return (float) params.height;
            }
            case 7: {
                SwitchCompat switchCompat = (SwitchCompat) object;
                return switchCompat.x;
            }
            case 8: {
                View view = (View) object;
                return bi1.a.J(view);
            }
            default: {
                View view = (View) object;
                return view.getClipBounds();
            }
        }
    }

    @Override
    public final void set(Object object, Object value) {
        switch (kind) {
            case 0: {
                BoundsHolder holder = (BoundsHolder) object;
                PointF point = (PointF) value;
                // Rounds the animated point to whole pixels, so (10.6, 3.4) gives left 11 and top
                // 3.
                holder.left = Math.round(point.x);
                holder.top = Math.round(point.y);
                // Counts top-left writes. The edges go to bi1.a only when this count matches the
                // bottom-right count, so a frame that moves both corners applies once, after its
                // second write. Both counters then reset to 0.
                holder.leftTopCount++;
                if (holder.leftTopCount == holder.rightBottomCount) {
                    bi1.a(holder.view, holder.left, holder.top, holder.right, holder.bottom);
                    holder.leftTopCount = 0;
                    holder.rightBottomCount = 0;
                }
                break;
            }
            case 1: {
                BoundsHolder holder = (BoundsHolder) object;
                PointF point = (PointF) value;
                holder.right = Math.round(point.x);
                holder.bottom = Math.round(point.y);
                holder.rightBottomCount++;
                if (holder.leftTopCount == holder.rightBottomCount) {
                    bi1.a(holder.view, holder.left, holder.top, holder.right, holder.bottom);
                    holder.leftTopCount = 0;
                    holder.rightBottomCount = 0;
                }
                break;
            }
            case 2: {
                View view = (View) object;
                PointF point = (PointF) value;
                // Kind 2 keeps the current left and top and uses the point as right and bottom.
                // Left 10, top 20 and point (110, 70) give 10, 20, 110, 70.
                bi1.a(view, view.getLeft(), view.getTop(), Math.round(point.x), Math.round(point.y));
                break;
            }
            case 3: {
                View view = (View) object;
                PointF point = (PointF) value;
                // Kind 3 is the mirror case: the point becomes left and top, and the current right
                // and bottom stay.
                bi1.a(view, Math.round(point.x), Math.round(point.y),
                        view.getRight(), view.getBottom());
                break;
            }
            case 4: {
                View view = (View) object;
                PointF point = (PointF) value;
                int left = Math.round(point.x);
                int top = Math.round(point.y);
                // Kind 4 moves the whole rectangle and keeps its size, so point (5, 8) on a 100x40
                // view gives 5, 8, 105, 48.
                bi1.a(view, left, top, left + view.getWidth(), top + view.getHeight());
                break;
            }
            case 5: {
                View view = (View) object;
                Float widthValue = (Float) value;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // intValue truncates toward zero, so 120.9f becomes 120. requestLayout makes the
                // new size take effect.
                params.width = widthValue.intValue();
                view.requestLayout();
                break;
            }
            case 6: {
                View view = (View) object;
                Float heightValue = (Float) value;
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = heightValue.intValue();
                view.requestLayout();
                break;
            }
            case 7: {
                SwitchCompat switchCompat = (SwitchCompat) object;
                Float positionValue = (Float) value;
                switchCompat.setThumbPosition(positionValue);
                break;
            }
            case 8: {
                View view = (View) object;
                float alphaValue = (Float) value;
                bi1.a.K(view, alphaValue);
                break;
            }
            default: {
                View view = (View) object;
                Rect newClipBounds = (Rect) value;
                // Any kind outside 0 to 8 lands here, and the value must be a Rect.
                view.setClipBounds(newClipBounds);
                break;
            }
        }
    }
}
