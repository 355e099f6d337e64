/*
 * Handles taps for a ZoomAttacher: a double tap steps the zoom to the next level around the tap
 * point, and a single tap inside the displayed image calls the tap listener. Both handlers return
 * false when no attacher is set.
 */
package unnamed;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ZoomGestureListener implements GestureDetector.OnDoubleTapListener {

    public final ZoomAttacher photoView;

    public ZoomGestureListener(ZoomAttacher photoView) {
        this.photoView=photoView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        ZoomAttacher photoView=this.photoView;
        if (photoView==null) return false;
        try {
            float scale=photoView.getScale();
            float x=event.getX(), y=event.getY();
            float minimumScale=photoView.minimumScale;
            // Below minimum zooms to minimum, from minimum up to just under medium zooms to
            // medium, and medium or above zooms to maximum; for example, scale 1.0 with minimum
            // 1.0 and medium 1.75 goes to 1.75.
            if (scale < minimumScale) {
                photoView.setScale(minimumScale, x, y, true);
            }
            else if (scale >= minimumScale && scale < photoView.mediumScale) {
                photoView.setScale(photoView.mediumScale, x, y, true);
            }
            else {
                photoView.setScale(photoView.maximumScale, x, y, true);
            }
        }
        catch(ArrayIndexOutOfBoundsException e) {
        }
        // The double tap is consumed even when setScale throws ArrayIndexOutOfBoundsException,
        // which is ignored.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        ZoomAttacher photoView=this.photoView;
        if (photoView==null) return false;
        // The matrix is refreshed even when no tap listener is set.
        photoView.refreshMatrix();
        PhotoTapListener listener=photoView.tapListener;
        if (listener!=null) {
            photoView.checkBounds();
            RectF bounds=photoView.getDisplayRect(photoView.getDrawMatrix());
            // Without a display rect, the tap is not consumed.
            if (bounds==null) {
                return false;
            }
            float x=event.getX(), y=event.getY();
            if (bounds.contains(x, y)) {
                // The tap's relative position in the rect, from 0 to 1; for example, x 150 in a
                // rect starting at 100 with width 200 gives 0.25. onTap is called without these
                // values.
                float xResult=(x-bounds.left)/bounds.width();
                float yResult=(y-bounds.top)/bounds.height();
                listener.onTap();
                return true;
            }
        }
        return false;
    }
}
