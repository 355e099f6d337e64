/*
 * Enlarges a view and pushes its content down, run as a Runnable once the view has a measured
 * height. Height and top padding both change by extraHeight minus baseOffset, so the added space
 * is filled by padding rather than by moving the content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class HeightAdjustRunnable implements Runnable {
    public final ViewGroup.LayoutParams layoutParams;
    public final View view;
    public final int extraHeight;
    public final Integer baseOffset;

    public HeightAdjustRunnable(ViewGroup.LayoutParams layoutParams, View view, int extraHeight, Integer baseOffset) {
        this.layoutParams = layoutParams;
        this.view = view;
        this.extraHeight = extraHeight;
        this.baseOffset = baseOffset;
    }

    @Override
    public final void run() {
        // Grows the view and shifts its content down by the same amount
        layoutParams.height = view.getHeight() + extraHeight - baseOffset;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + extraHeight - baseOffset, view.getPaddingRight(),
                view.getPaddingBottom());
        view.setLayoutParams(layoutParams);
    }
}
