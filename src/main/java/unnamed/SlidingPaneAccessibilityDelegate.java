/*
 * Builds accessibility data for a SlidingPaneLayout. The original delegate fills a copy of the
 * node, and selected properties are copied from it onto the real node. The children list is then
 * rebuilt from the layout's own children. Both that listing and onRequestSendAccessibilityEvent
 * skip any child for which slidingPane.b returns true, so such a child neither appears under the
 * host node nor sends events through it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import java.util.WeakHashMap;

public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateBase {
    public final Rect tempRect = new Rect();
    public final SlidingPaneLayout slidingPane;

    public SlidingPaneAccessibilityDelegate(SlidingPaneLayout slidingPaneLayout) {
        super();
        this.slidingPane = slidingPaneLayout;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(SlidingPaneLayout.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, LayoutSpec info) {
        AccessibilityNodeInfo superNode = info.node;
        // Working on a copy keeps whatever children the original delegate adds off the real node;
        // only the fields copied below reach it.
        AccessibilityNodeInfo superNode2 = AccessibilityNodeInfo.obtain(superNode);
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, superNode2);
        Rect rect = tempRect;
        // tempRect is reused, so each bounds value is written to the real node before the next
        // read overwrites the rect.
        superNode2.getBoundsInParent(rect);
        superNode.setBoundsInParent(rect);
        superNode2.getBoundsInScreen(rect);
        superNode.setBoundsInScreen(rect);
        superNode.setVisibleToUser(superNode2.isVisibleToUser());
        superNode.setPackageName(superNode2.getPackageName());
        info.setClassName(superNode2.getClassName());
        superNode.setContentDescription(superNode2.getContentDescription());
        superNode.setEnabled(superNode2.isEnabled());
        superNode.setClickable(superNode2.isClickable());
        superNode.setFocusable(superNode2.isFocusable());
        superNode.setFocused(superNode2.isFocused());
        superNode.setAccessibilityFocused(superNode2.isAccessibilityFocused());
        superNode.setSelected(superNode2.isSelected());
        superNode.setLongClickable(superNode2.isLongClickable());
        info.addActions(superNode2.getActions());
        superNode.setMovementGranularities(superNode2.getMovementGranularities());
        // The copy is recycled once every field has been read from it, so it must not be touched
        // after this line.
        superNode2.recycle();
        info.setClassName(SlidingPaneLayout.class.getName());
        // A virtualId of -1 together with setSource(host) makes the node describe the host view
        // itself rather than a virtual child.
        info.virtualId = -1;
        superNode.setSource(host);
        SlidingPaneLayout parent = slidingPane;
        WeakHashMap tags = rg1.tags;
        ViewParent parentForAccessibility = host.getParentForAccessibility();
        // A parent is set only when the accessibility parent is a View.
        if (parentForAccessibility instanceof View) {
            superNode.setParent(((View) parentForAccessibility));
        }
        int count = parent.getChildCount();
        // Children are added in layout order. Only visible children that are
        // not excluded by b are marked important and listed.
        for (int index = 0; index < count; ++index) {
            View child = parent.getChildAt(index);
            if (!parent.b(child)) {
                if (child.getVisibility() == View.VISIBLE) {
                    child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    superNode.addChild(child);
                }
            }
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Returning false keeps the child's event from being sent.
        return !slidingPane.b(child) ? originalDelegate.onRequestSendAccessibilityEvent(host, child, event) : false;
    }
}
