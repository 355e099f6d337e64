/*
 * Exposes a chip to accessibility services as virtual views: id 0 always, and id 1 for the close
 * icon. getVisibleVirtualViews decides which ids exist and populateNodeForVirtualView fills each
 * node. The base class is bound to the second constructor argument, while all chip data is read
 * from the first.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.R$string;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override // unnamed.VirtualViewHelper
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        Drawable drawable;
        // Id 0 is always listed, so the list is never empty.
        arrayList.add(0);
        Chip chip = this.chip;
        Rect rect = Chip.t;
        ChipState chipState = chip.d;
        Drawable drawable2 = null;
        if (chipState != null && (drawable = chipState.closeIcon) != null) {
            // A wrapped close icon is unwrapped before the null check, so a wrapper holding no
            // drawable leaves id 1 out.
            if (drawable instanceof WrappedDrawable2) {
                drawable = ((WrappedDrawable2) drawable).wrappedDrawable;
            }
            drawable2 = drawable;
        }
        // Id 1 needs both a close icon and closeIconVisible set.
        if (drawable2 != null && chipState != null && chipState.closeIconVisible) {
            arrayList.add(1);
        }
    }

    @Override // unnamed.VirtualViewHelper
    public final void populateNodeForVirtualView(int i, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R$string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(text) ? text : "").trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            // Only id 1 gets a click action and the chip's enabled state.
            accessibilityNodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionWrapper.clickAction.action);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every id other than 1 gets an empty description.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.t);
    }
}
