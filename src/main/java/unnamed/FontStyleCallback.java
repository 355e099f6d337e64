/*
 * Font retrieval callback that applies target.style to the retrieved typeface, stores the result
 * in target.typeface and marks the target dirty before forwarding to the delegate. A failure also
 * marks the target dirty before the reason is passed on.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontStyleCallback extends CommonUtils {
   public final CommonUtils delegate;
   public final FontStyleTarget target;

   public FontStyleCallback(FontStyleTarget target, CommonUtils delegate) {
      super(0);
      this.target = target;
      this.delegate = delegate;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      this.target.dirty = true;
      this.delegate.onFontRetrievalFailed(reason);
   }

   @Override
   public final void onTypefaceRetrieved(Typeface typeface) {
      Typeface font = Typeface.create(typeface, this.target.style);
      this.target.typeface = font;
      this.target.dirty = true;
      this.delegate.onTypefaceStyleRetrieved(font, false);
   }
}
