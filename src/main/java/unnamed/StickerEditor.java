/*
 * Holds an image editing session. It keeps the picture's frame and clip frame in view coordinates,
 * the current rotation, the crop overlay, and lists of stickers, doodles and mosaics. resizeCrop,
 * given the view size, fits the source bitmap centred on its first effective call and later only
 * recentres it. zoom, clip and setMirrored then transform the frames and sticker views. Each of
 * these methods overwrites the one scratch Matrix before using it, so it carries no state between
 * calls. toggleSticker and addSticker move stickers between the list and selectedSticker, and
 * drawStickers paints listed stickers whose session is not dirty.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

import me.kareluo.imaging.view.IMGStickerView;

public final class StickerEditor {
    /**
     * Shared bitmap that sourceBitmap starts with, so size reads in getScale and resizeCrop have a
     * bitmap to use.
     */
    public static final Bitmap placeholderBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    public int pendingCount;
    public Paint paint;
    public Paint mosaicPaint;
    public Paint clipPaint;
    /**
     * The picture's bounds in view coordinates; its width over the source width gives getScale.
     */
    public RectF frame;
    public RectF backupClipFrame;
    /**
     * The clip rectangle in view coordinates; its centre is the pivot for the rotations in clip
     * and setMirrored.
     */
    public RectF clipFrame;
    public RectF viewRect;
    /**
     * The view size as a rectangle at the origin, set by resizeCrop.
     */
    public RectF targetRect;
    public Matrix matrix;
    public float rotate;
    public float scale;
    public float targetRotate;
    public boolean mirrored;
    public boolean touchEnabled;
    public boolean visible;
    public boolean dirty;
    /**
     * False until resizeCrop has first fitted a non-empty source frame to the view.
     */
    public boolean initialized;
    public Bitmap sourceBitmap;
    public Bitmap mosaicBitmap;
    public Path clipPath;
    public EffectType effectType;
    public ArrayList stickers;
    /** Lines drawn (DOODLE) and mosaic strokes (MOSAIC), each an IMGView.Stroke in picture pixels. */
    public ArrayList doodles;
    public ArrayList mosaics;
    public IMGStickerView selectedSticker;
    public CropOverlay clipWindow;
    /** The rotation saved with backupClipFrame when clipping starts, restored when it is cancelled. */
    public float backupClipRotate;
    /** Set when the picture must be fitted to the window again on the next homing. */
    public boolean requestToBaseFitting;

    public StickerEditor() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPaint.setColor(0xCC000000);
        frame = new RectF();
        backupClipFrame = new RectF();
        clipFrame = new RectF();
        viewRect = new RectF();
        targetRect = new RectF();
        matrix = new Matrix();
        clipPath = new Path();
        effectType = EffectType.NONE;
        stickers = new ArrayList();
        doodles = new ArrayList();
        mosaics = new ArrayList();
        clipWindow = new CropOverlay();
        sourceBitmap = placeholderBitmap;
    }

    /**
     * Copies the crop bounds, shifts the copy by (dx, dy) and rotates it by -rotation about the
     * centre of clipFrame. The result overwrites clipFrame. The returned translation
     * is the centre shift from that rotation plus the offset.
     */
    public final HomingTransform clip(float dx, float dy) {
        CropOverlay clipWindow = this.clipWindow;
        // Throws NullPointerException here if clipWindow is null.
        clipWindow.getClass();
        RectF cropRect = new RectF(clipWindow.bounds);
        cropRect.offset(dx, dy);
        Matrix matrix = this.matrix;
        matrix.setRotate(-rotate, clipFrame.centerX(), clipFrame.centerY());
        RectF mappedRect = this.clipFrame;
        matrix.mapRect(mappedRect, cropRect);
        // Example: with rotate 0 the mapped rectangle equals the shifted crop, so the translation
        // is just (dx, dy).
        return new HomingTransform(mappedRect.centerX() - cropRect.centerX() + dx, mappedRect.centerY() - cropRect.centerY() + dy, getScale(), rotate);
    }

    public final float getScale() {
        // Example: a source 1000 px wide shown in a frame 500 px wide gives a scale of 0.5.
        return (frame.width() * 1.0f) / sourceBitmap.getWidth();
    }

    public final void prepareMosaic() {
        // The mosaic bitmap is built once, and only in MOSAIC mode.
        if (mosaicBitmap == null && sourceBitmap != null && effectType == EffectType.MOSAIC) {
            // one mosaic cell per 64 source pixels, at least 8 cells per side
            int width = Math.round((sourceBitmap.getWidth() * 1.0f) / 64.0f);
            int height = Math.round((sourceBitmap.getHeight() * 1.0f) / 64.0f);
            // Example: a 4000x300 source gives round(62.5)=63 by round(4.6875)=5, raised to 63x8.
            int scaledWidth = Math.max(width, 8);
            int scaledHeight = Math.max(height, 8);
            if (this.mosaicPaint == null) {
                Paint paint = new Paint(1);
                this.mosaicPaint = paint;
                // With filtering off, the small bitmap draws back as hard blocks when scaled up.
                // SRC_IN draws it only where the destination already has pixels.
                paint.setFilterBitmap(false);
                this.mosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            this.mosaicBitmap = Bitmap.createScaledBitmap(this.sourceBitmap, scaledWidth, scaledHeight, false);
        }
    }

    /**
     * Null is ignored. A sticker whose session is not dirty is added to the list once and, if it
     * was selected, the selection is cleared. For a dirty session the flag is cleared and
     * onStickerRemoved is called, without adding the sticker to the list.
     */
    public final void toggleSticker(IMGStickerView sticker) {
        ArrayList stickers = this.stickers;
        if (sticker != null) {
            StickerEditSession session = sticker.session;
            if (!session.dirty) {
                if (!stickers.contains(sticker)) {
                    stickers.add(sticker);
                }
                if (this.selectedSticker == sticker) {
                    this.selectedSticker = null;
                    return;
                }
                return;
            }
            if (session.dirty) {
                session.dirty = false;
                session.onStickerRemoved((IMGStickerView) session.field);
            }
        }
    }

    /**
     * The current selection is toggled first. A sticker whose session is dirty becomes the
     * selection and leaves the list. Otherwise its session is marked dirty and onStickerAdded is
     * called.
     */
    public final void addSticker(IMGStickerView sticker) {
        toggleSticker(this.selectedSticker);
        StickerEditSession session = sticker.session;
        if (session.dirty) {
            this.selectedSticker = sticker;
            this.stickers.remove(sticker);
        } else {
            if (session.dirty) {
                return;
            }
            session.dirty = true;
            session.onStickerAdded((IMGStickerView) session.field);
        }
    }

    public final void drawStickers(Canvas canvas) {
        Matrix matrix = this.matrix;
        ArrayList stickers = this.stickers;
        if (stickers.isEmpty()) {
            return;
        }
        canvas.save();
        Iterator it = stickers.iterator();
        while (it.hasNext()) {
            IMGStickerView sticker = (IMGStickerView) it.next();
            // Only stickers whose session is not dirty are painted.
            if (!sticker.session.dirty) {
                float px = sticker.getX() + sticker.getPivotX();
                float py = sticker.getY() + sticker.getPivotY();
                canvas.save();
                // Rebuilds the sticker view's transform: its position, then scale and rotation
                // about its pivot in parent coordinates.
                matrix.setTranslate(sticker.getX(), sticker.getY());
                matrix.postScale(sticker.getScale(), sticker.getScale(), px, py);
                matrix.postRotate(sticker.getRotation(), px, py);
                canvas.concat(matrix);
                // Shifts to the content view's offset inside the sticker before drawing the
                // content alone.
                canvas.translate(sticker.contentView.getX(), sticker.contentView.getY());
                sticker.contentView.draw(canvas);
                canvas.restore();
            }
        }
        canvas.restore();
    }

    public final void zoom(float f, float px, float py) {
        Matrix matrix = this.matrix;
        RectF rect = this.clipFrame;
        // A factor of exactly 1 changes nothing and is skipped.
        if (f != 1.0f) {
            // Near the size limits (longest side at least 10000 or shortest side at most 500), the
            // factor is pulled halfway toward 1 in either direction. For example, 2 becomes 1.5
            // and 0.5 becomes 0.75.
            if (Math.max(rect.width(), rect.height()) >= 10000.0f || Math.min(rect.width(), rect.height()) <= 500.0f) {
                f += (1.0f - f) / 2.0f;
            }
            matrix.setScale(f, f, px, py);
            matrix.mapRect(this.frame);
            matrix.mapRect(rect);
            Iterator it = this.stickers.iterator();
            while (it.hasNext()) {
                IMGStickerView sticker = (IMGStickerView) it.next();
                // Each sticker's frame is scaled about the same point, and its view scale is
                // multiplied by f. Its position is then moved so that x plus pivot lands on the
                // new frame centre.
                matrix.mapRect(sticker.getFrame());
                float pivotX = sticker.getPivotX() + sticker.getX();
                float pivotY = sticker.getPivotY() + sticker.getY();
                sticker.setScale(sticker.getScale() * f);
                sticker.setX(sticker.getX() + sticker.getFrame().centerX() - pivotX);
                sticker.setY((sticker.getFrame().centerY() + sticker.getY()) - pivotY);
            }
        }
    }

    public final void resizeCrop(float width, float height) {
        CropOverlay cropOverlay = this.clipWindow;
        RectF bounds = this.frame;
        Matrix matrix = this.matrix;
        RectF transformed = this.clipFrame;
        RectF target = this.targetRect;
        // A zero width or height leaves all state unchanged, the overlay size included.
        if (width == 0.0f || height == 0.0f) {
            return;
        }
        target.set(0.0f, 0.0f, width, height);
        if (!this.initialized) {
            bounds.set(0.0f, 0.0f, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight());
            transformed.set(bounds);
            cropOverlay.setSize(width, height);
            // If the source frame is empty, initialized stays false and the fit is tried again on
            // the next call.
            if (!transformed.isEmpty()) {
                if (!transformed.isEmpty()) {
                    // Example: a 2000x1000 source in a 1000x1000 view gives min(0.5, 1)=0.5, so
                    // the frame becomes 1000x500 spanning y 250 to 750, centred at (500, 500).
                    float fitScale = Math.min(target.width() / transformed.width(), target.height() / transformed.height());
                    matrix.setScale(fitScale, fitScale, transformed.centerX(), transformed.centerY());
                    matrix.postTranslate(target.centerX() - transformed.centerX(), target.centerY() - transformed.centerY());
                    matrix.mapRect(bounds);
                    matrix.mapRect(transformed);
                }
                this.initialized = true;
                // In CLIP mode the overlay restarts from the fitted clip frame and targetRotate.
                if (this.effectType == EffectType.CLIP) {
                    cropOverlay.reset(transformed, this.targetRotate);
                }
            }
        } else {
            // Later calls only move both frames so that the clip frame is centred in the new size;
            // the scale is kept.
            matrix.setTranslate(target.centerX() - transformed.centerX(), target.centerY() - transformed.centerY());
            matrix.mapRect(bounds);
            matrix.mapRect(transformed);
        }
        // Every non-zero call leaves the overlay at the current view size, including after reset.
        cropOverlay.setSize(width, height);
    }

    /**
     * Acts only when the flag changes. The angle is -rotation when turning on and targetRotate
     * when turning off, applied about the image centre to each sticker.
     */
    public final void setMirrored(boolean mirrored) {
        if (mirrored != this.mirrored) {
            float f = mirrored ? -this.rotate : this.targetRotate;
            Matrix matrix = this.matrix;
            matrix.setRotate(f, this.clipFrame.centerX(), this.clipFrame.centerY());
            Iterator it = this.stickers.iterator();
            while (it.hasNext()) {
                IMGStickerView sticker = (IMGStickerView) it.next();
                matrix.mapRect(sticker.getFrame());
                sticker.setRotation(sticker.getRotation() + f);
                // Places each view so that its pivot sits at the centre of the rotated frame.
                sticker.setX(sticker.getFrame().centerX() - sticker.getPivotX());
                sticker.setY(sticker.getFrame().centerY() - sticker.getPivotY());
            }
            this.mirrored = mirrored;
        }
    }
}
