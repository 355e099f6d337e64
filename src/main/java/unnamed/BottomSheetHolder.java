/*
 * Immutable holder for one BottomSheetDialog reference, set once at construction.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetHolder {
    public final BottomSheetDialog dialog;

    public BottomSheetHolder(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }
}
