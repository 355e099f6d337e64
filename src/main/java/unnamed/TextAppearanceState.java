/*
 * Keeps the paint and text appearance for text drawn for a DrawableState, caches the measured
 * width and tells the parent when the appearance changes. setTextAppearance applies a fallback
 * font at once, starts the real font fetch with the shared callback, and marks the width stale;
 * getTextWidth then measures lazily on its next call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TextAppearanceState {
    public TextStyle appearance;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final FontResultCallback callback = new FontResultCallback(this, (byte) 1);
    public boolean textWidthDirty = true;
    public float textWidth;
    /**
     * Weak, so this state does not keep the parent alive; every use checks the referent for null.
     */
    public WeakReference parentRef = new WeakReference(null);

    public TextAppearanceState(DrawableState drawableState) {
        this.parentRef = new WeakReference<>(drawableState);
    }

    /**
     * While not dirty, the cached width is returned whatever string is passed; a null string
     * measures as 0.
     */
    public final float getTextWidth(String string) {
        if (!this.textWidthDirty) {
            return this.textWidth;
        }
        float f = string == null ? 0.0f : this.textPaint.measureText((CharSequence)string, 0, string.length());
        this.textWidth = f;
        this.textWidthDirty = false;
        return f;
    }

    public final void setTextAppearance(TextStyle style, Context context) {
        // The same style instance does nothing; a null style still replaces the appearance and
        // notifies the parent.
        if (this.appearance != style) {
            this.appearance = style;
            Reference parent = this.parentRef;
            if (style != null) {
                style.ensureFallbackFont();
                Typeface typeface = style.fallbackFont;
                TextPaint textPaint = this.textPaint;
                style.applyTypeface(textPaint, typeface);
                style.fetchFont(context, new PaintFontCallback(style, textPaint, this.callback));
                DrawableState drawableState = (DrawableState) parent.get();
                if (drawableState != null) {
                    textPaint.drawableState = drawableState.getState();
                }
                style.updateMeasureState(context, textPaint, this.callback);
                this.textWidthDirty = true;
            }
            DrawableState drawableState = (DrawableState) parent.get();
            if (drawableState != null) {
                drawableState.onTextAppearanceChanged();
                drawableState.onStateChange(drawableState.getState());
            }
        }
    }
}
