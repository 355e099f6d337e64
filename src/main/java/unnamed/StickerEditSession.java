package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import me.kareluo.imaging.view.IMGStickerView;

/**
 * The sticker side of the image editor: field is the IMGStickerView, frame its cached frame in
 * the parent's coordinates, editor the StickerActionListener (the IMGView) that hears the sticker
 * shown, dismissed or removed, and dirty is set while the sticker is shown (selected).
 */
public final class StickerEditSession implements StickerFrameSource, StickerActionListener {


    public Object editor;
    public Object frame;
    public Object field;
    public boolean dirty;

    public StickerEditSession(IMGStickerView stickerView) {
        field = stickerView;
    }

    @Override
    public void onStickerAdded(IMGStickerView stickerView) {
        // Clears the cached frame so the next getFrame recomputes it from the view.
        frame = null;
        stickerView.invalidate();
        StickerActionListener listener = (StickerActionListener) editor;
        if (listener != null) {
            listener.onStickerAdded(stickerView);
        }
    }

    @Override
    public void onStickerRemoved(IMGStickerView stickerView) {
        stickerView.invalidate();

        StickerActionListener listener = (StickerActionListener) editor;
        if (listener != null) {
            listener.onStickerRemoved(stickerView);
        }
    }

    @Override
    public boolean onStickerClick(IMGStickerView stickerView) {
        StickerActionListener listener = (StickerActionListener) editor;
        return listener != null && listener.onStickerClick(stickerView);
    }

    @Override
    public void detach() {

        // After detach, listener callbacks are dropped.
        this.editor = null;

    }

    @Override
    public RectF getFrame() {

        IMGStickerView mStickerView =  (IMGStickerView)field;

        // The frame is computed once and cached until onStickerAdded clears it.
        if(null == frame ) {
            frame = new RectF(0, 0, mStickerView.getWidth(), mStickerView.getHeight());

            float px = mStickerView.getX() + mStickerView.getPivotX();
            float py = mStickerView.getY() + mStickerView.getPivotY();

            Matrix matrix  = new Matrix();

            matrix.setTranslate(mStickerView.getX(), mStickerView.getY());
            // Scales around the pivot in parent coordinates. Example: x=10, width 100, pivot 50,
            // scale 2 gives 10..110 scaled around 60, so -40..160.
            matrix.postScale(mStickerView.getScaleX(), mStickerView.getScaleY(), px, py);

            matrix.mapRect((RectF)frame);
        }
        return (RectF)frame;
    }

    public StickerEditSession() {}
}
