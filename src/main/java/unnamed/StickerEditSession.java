package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.io.File;
import java.io.IOException;

import me.kareluo.imaging.view.IMGStickerView;

/**
 * Untyped fields hold different things by role. As a cache editor, editor is the FileCache, frame
 * the CacheEntry and field a boolean array. As a frame source, field is the IMGStickerView and
 * frame the cached RectF.
 */
public final class StickerEditSession implements StickerFrameSource, StickerActionListener {


    public Object editor;
    public Object frame;
    public Object field;
    public boolean dirty;

    public StickerEditSession(FileCache cache , CacheEntry entry) {

        editor = cache;
        frame = entry;
        // Readable entries get no array. Otherwise the array has length 1 when cache.hasValue is
        // set, and 0 when it isn't.
        field = entry.readable ? null : new boolean[cache.hasValue ? 1 : 0];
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

    public void finishEdit() throws IOException {
        ((FileCache) editor).completeEdit(this, false);
    }


    @Override
    public void detach() {

        // After detach, listener callbacks are dropped. getOutputFile then fails, since it locks
        // on editor.
        this.editor = null;

    }

    /**
     * Only the entry's current editor may call this; any other caller gets IllegalStateException.
     * The cache directory exists before the first dirty file is returned.
     */
    public File getOutputFile() {

        File file;
        synchronized ((FileCache) this.editor) {
            CacheEntry entry = (CacheEntry) this.frame;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.field)[0] = true;
            }
            file = entry.dirtyFiles[0];
            if (!((FileCache) editor).directory.exists()) {
                ((FileCache) editor).directory.mkdirs();
            }
        }
        return file;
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
