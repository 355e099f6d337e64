/*
 * Supplies the view outline for a Chip: when the chip's d field is non-null, the outline comes
 * from d's getOutline, otherwise the outline gets alpha 0.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {

  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    if (chip.d != null) {
      chip.d.getOutline(outline);
    } else {
      outline.setAlpha(0.0f);
    }
  }
}
