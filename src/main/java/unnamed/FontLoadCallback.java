/*
 * Font-retrieval callback that hands a typeface to its TypefaceSetter: the retrieved one on
 * success, or the one given at construction on failure. Setting cancelled beforehand suppresses
 * both outcomes, so a late result is dropped.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback
extends CommonUtils {
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceSetter resultCallback;

    public FontLoadCallback(TypefaceSetter typefaceSetter, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.resultCallback = typefaceSetter;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            this.resultCallback.applyTypeface(this.typeface);
        }
    }

    @Override
    public final void onTypefaceStyleRetrieved(Typeface typeface, boolean fromCache) {
        if (!this.cancelled) {
            this.resultCallback.applyTypeface(typeface);
        }
    }
}
