/*
 * Receives asynchronous font-loading results for one of two holders, picked by the kind byte: a
 * Material Chip (0) or a TextAppearanceState (any other value). For a chip, a retrieved typeface
 * re-applies the text and requests layout and redraw. For the appearance state, it marks the text
 * width dirty and calls jumpToCurrentState on the parent DrawableState, reached through a
 * reference that may return null.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontResultCallback extends CommonUtils {
  public final byte kind;
  public final Object holder;

  public FontResultCallback(Object holder, byte i) {
    super(0);
    this.kind=i;
    this.holder = holder;
  }
  private final void clearPending(int value) {
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    switch (this.kind) {
      case 0:
        // A failed load leaves a chip untouched.
        break;
      default:
        TextAppearanceState appearanceState = (TextAppearanceState)this.holder;
        appearanceState.textWidthDirty = true;
        DrawableState drawableState = (DrawableState)appearanceState.parentRef.get();
        if (drawableState != null) {
          drawableState.jumpToCurrentState();
        }
    }

  }

  @Override
  public final void onTypefaceStyleRetrieved(Typeface font, boolean fakeStyling) {
    switch (this.kind) {
      case 0:
        Chip chip = (Chip)this.holder;
        ChipDrawableState state = chip.d;
        // Sets the custom text when enabled, otherwise the chip's current text, before asking for
        // layout and redraw.
        chip.setText(state.useCustomText ? state.customText : chip.getText());
        chip.requestLayout();
        chip.invalidate();
        break;
      default:
        // With fake styling, the appearance state is left unchanged.
        if( fakeStyling) return;
        TextAppearanceState appearanceState = (TextAppearanceState)this.holder;
        appearanceState.textWidthDirty = true;
        DrawableState drawableState = (DrawableState)appearanceState.parentRef.get();
        if (drawableState != null) {
          drawableState.jumpToCurrentState();
        }
    }

  }
}
