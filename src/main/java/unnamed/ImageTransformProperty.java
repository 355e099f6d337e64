/*
 * An Android Property whose mode is set by the constructor: mode 0 reads and writes a Drawable's
 * top-left corner as a PointF, and mode 1 reads and writes an ImageView's image matrix. Both get
 * and set use the temp object as scratch space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.ImageView;

public final class ImageTransformProperty extends Property {
    public final byte mode;
    public Object temp;

    public ImageTransformProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.temp = new Matrix();
        this.mode = 1;
    }

    public ImageTransformProperty(Class type, String name) {
        super(type, name);
        this.mode = 0;
    }

    @Override
    public final Object get(Object what) {
        switch (mode) {
            case 0:
                Drawable drawable = (Drawable) what;
                Rect bounds = (Rect) this.temp;
                drawable.copyBounds(bounds);
                return new PointF((float) bounds.left, (float) bounds.top);
            default:
                ImageView view = (ImageView) what;
                Matrix matrix = (Matrix) this.temp;
                // The view's matrix is copied into the reused temp matrix, so a caller that keeps
                // the returned Matrix sees it overwritten by the next get.
                matrix.set(view.getImageMatrix());
                return matrix;
        }
    }

    @Override
    public final void set(Object what, Object value) {
        switch (mode) {
            case 0:
                Drawable drawable = (Drawable) what;
                PointF point = (PointF) value;
                Rect bounds = (Rect) this.temp;
                drawable.copyBounds(bounds);
                // offsetTo moves the bounds without changing their size; rounding maps a point of
                // (10.6, 3.4) to a corner at (11, 3).
                bounds.offsetTo(Math.round(point.x), Math.round(point.y));
                drawable.setBounds(bounds);
                return;
            default:
                ImageView view = (ImageView) what;
                Matrix matrix = (Matrix) value;
                view.setImageMatrix(matrix);
        }
    }
}
