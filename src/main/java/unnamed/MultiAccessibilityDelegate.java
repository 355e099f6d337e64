/*
 * Supplies accessibility behaviour for several widget kinds from one class: mode picks the branch
 * in each callback, and target is cast to the matching widget. Mode 0 serves a DismissableBar, 1 a
 * BottomSheetDialog, 2 a CheckableImageButton, 3 a CommonViewpager, 4 a DrawerLayout, 5 a
 * NavigationMenuItemView and 6 a ViewPager. A mode without a branch falls to the base behaviour,
 * except in onInitializeAccessibilityNodeInfo, whose default branch treats the target as a
 * ViewPager. Node info is first filled by defaultDelegate and then extended with actions, checked
 * state or class names; performAccessibilityAction carries out the dismiss and page-scroll actions
 * those nodes offer.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityRecord;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.pelmebex.core.view.CommonViewpager;

import java.util.WeakHashMap;

public final class MultiAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Selects the branch in every callback and must agree with the runtime type of target, or the
     * casts fail.
     */
    public final byte mode;
    public final Object target;

    /**
     * Generic constructor: mode and target are stored as given, with no check that they agree.
     */
    public MultiAccessibilityDelegate(Object delegate, byte mode) {
        super();
        this.mode = mode;
        this.target = delegate;
    }

    /**
     * Drawer variant: fixes mode 4 for a DrawerLayout target.
     */
    public MultiAccessibilityDelegate(DrawerLayout drawerLayout) {
        super();
        this.mode = (byte) 4;
        this.target = drawerLayout;
        new Rect();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            default: {
                return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
            case 4: {
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                // TYPE_WINDOW_STATE_CHANGED
                if (accessibilityEvent.getEventType() == 32) {
                    accessibilityEvent.getText();
                    View drawer = drawerLayout.e();
                    if (drawer != null) {
                        int gravity = drawerLayout.g(drawer);
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        Gravity.getAbsoluteGravity(gravity, drawerLayout.getLayoutDirection());
                    }
                    // Returning true marks window-state events as handled without the default
                    // population; other events go to defaultDelegate.
                    return true;
                }
                return this.defaultDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // The checked state comes from the button's c field, the same field that mode 2
                // node info reports.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).c);
                return;
            }
            case 3: {
                CommonViewpager viewpager = (CommonViewpager) this.target;
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(CommonViewpager.class.getName());
                AccessibilityRecord record = accessibilityEvent;
                PagerAdapterBase adapter = viewpager.adapter;
                // Scrollable only when an adapter exists and holds more than one page; a count of
                // 1, or no adapter, gives false.
                record.setScrollable(adapter != null && adapter.getCount() > 1);
                // TYPE_VIEW_SCROLLED
                if (accessibilityEvent.getEventType() == 4096) {
                    PagerAdapterBase currentAdapter = viewpager.adapter;
                    if (currentAdapter != null) {
                        // For scroll events the item count is the page count, and both from and to
                        // index are the current page; for example, page 3 of 5 gives count 5, from
                        // 3, to 3.
                        record.setItemCount(currentAdapter.getCount());
                        record.setFromIndex(viewpager.currentItem);
                        record.setToIndex(viewpager.currentItem);
                    }
                }
                return;
            }
            case 4: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(DrawerLayout.class.getName());
                return;
            }
            case 6: {
                ViewPager pager = (ViewPager) this.target;
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                // Same rules as mode 3, reading the pager's e and f fields.
                PagerAdapterBase adapter = pager.e;
                accessibilityEvent.setScrollable(adapter != null && adapter.getCount() > 1);
                // TYPE_VIEW_SCROLLED
                if (accessibilityEvent.getEventType() == 4096) {
                    PagerAdapterBase currentAdapter = pager.e;
                    if (currentAdapter != null) {
                        accessibilityEvent.setItemCount(currentAdapter.getCount());
                        accessibilityEvent.setFromIndex(pager.f);
                        accessibilityEvent.setToIndex(pager.f);
                    }
                }
                return;
            }
            default: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // Each branch passes the raw AccessibilityNodeInfo to defaultDelegate first, so the
        // additions below are made on top of what that delegate fills in.
        View.AccessibilityDelegate delegate = this.defaultDelegate;
        switch (this.mode) {
            case 0: {
                AccessibilityNodeInfo info = nodeInfo.info;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                // ACTION_DISMISS
                nodeInfo.addAction(1048576);
                // Marks the node dismissable together with the added action, so mode 0 offers
                // dismissal in every case.
                info.setDismissable(true);
                return;
            }
            case 1: {
                AccessibilityNodeInfo info = nodeInfo.info;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                // Dismissal is offered only while the dialog's e flag is set;
                // performAccessibilityAction checks the same flag before cancelling.
                if (((BottomSheetDialog) this.target).e) {
                    nodeInfo.addAction(1048576);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }
                return;
            }
            case 2: {
                AccessibilityNodeInfo info = nodeInfo.info;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                CheckableImageButton button = (CheckableImageButton) this.target;
                // Checkable and checked come from the button's d and c fields.
                info.setCheckable(button.d);
                info.setChecked(button.c);
                return;
            }
            case 3: {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setClassName(CommonViewpager.class.getName());
                CommonViewpager viewpager = (CommonViewpager) this.target;
                PagerAdapterBase adapter = viewpager.adapter;
                nodeInfo.setScrollable(adapter != null && adapter.getCount() > 1);
                // 4096 and 8192 are the scroll-forward and scroll-backward node actions. Each is
                // added only in a direction the pager can still move, so when
                // canScrollHorizontally(-1) is false, only forward is added.
                if (viewpager.canScrollHorizontally(1)) {
                    nodeInfo.addAction(4096);
                }
                if (viewpager.canScrollHorizontally(-1)) {
                    nodeInfo.addAction(8192);
                }
                return;
            }
            case 4: {
                int[] attrs = DrawerLayout.A;
                AccessibilityNodeInfo info = nodeInfo.info;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                nodeInfo.setClassName(DrawerLayout.class.getName());
                // The container node is reported as unfocusable, and its focus and clear-focus
                // actions are removed.
                info.setFocusable(false);
                info.setFocused(false);
                info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.FOCUS.action);
                info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.CLEAR_FOCUS.action);
                return;
            }
            case 5: {
                AccessibilityNodeInfo info = nodeInfo.info;
                delegate.onInitializeAccessibilityNodeInfo(view, info);
                // Checkable follows the menu item view's x field.
                info.setCheckable(((NavigationMenuItemView) this.target).x);
                return;
            }
            default: {
                // Covers mode 6 and every mode other than 0 to 5, treating target as a ViewPager
                // with the same page and scroll rules as mode 3.
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setClassName(ViewPager.class.getName());
                ViewPager pager = (ViewPager) this.target;
                PagerAdapterBase adapter = pager.e;
                nodeInfo.setScrollable(adapter != null && adapter.getCount() > 1);
                if (pager.canScrollHorizontally(1)) {
                    nodeInfo.addAction(4096);
                }
                if (pager.canScrollHorizontally(-1)) {
                    nodeInfo.addAction(8192);
                }
                return;
            }
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 4: {
                int[] attrs = DrawerLayout.A;
                // Mode 4 skips the base class and asks defaultDelegate directly.
                return this.defaultDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            }
            default: {
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        switch (this.mode) {
            case 0: {
                // 1048576 is the dismiss action: the bar is dismissed through dismissWithEvent(3),
                // and the action is reported as handled.
                if (action == 1048576) {
                    ((DismissableBar) this.target).dismissWithEvent(3);
                    return true;
                }
                return super.performAccessibilityAction(view, action, arguments);
            }
            case 1: {
                if (action == 1048576) {
                    BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                    // When the e flag is clear, the request falls through to the base handler
                    // instead of cancelling.
                    if (dialog.e) {
                        dialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, arguments);
            }
            case 3: {
                CommonViewpager viewpager = (CommonViewpager) this.target;
                // The base handler gets the first chance. If it declines, forward (4096) moves to
                // currentItem + 1 and backward (8192) to currentItem - 1, so page 2 becomes 3 or
                // 1, but only if the pager can scroll that way; otherwise the result is false.
                if (!super.performAccessibilityAction(view, action, arguments)) {
                    if (action != 4096) {
                        if (action != 8192 || !viewpager.canScrollHorizontally(-1)) {
                            return false;
                        }
                        viewpager.setCurrentItem(viewpager.currentItem - 1);
                    } else {
                        if (!viewpager.canScrollHorizontally(1)) {
                            return false;
                        }
                        viewpager.setCurrentItem(viewpager.currentItem + 1);
                    }
                }
                return true;
            }
            case 6: {
                ViewPager pager = (ViewPager) this.target;
                // Same flow as mode 3, using the pager's f field as the current page.
                if (!super.performAccessibilityAction(view, action, arguments)) {
                    if (action != 4096) {
                        if (action != 8192 || !pager.canScrollHorizontally(-1)) {
                            return false;
                        }
                        pager.setCurrentItem(pager.f - 1);
                    } else {
                        if (!pager.canScrollHorizontally(1)) {
                            return false;
                        }
                        pager.setCurrentItem(pager.f + 1);
                    }
                }
                return true;
            }
            default: {
                return super.performAccessibilityAction(view, action, arguments);
            }
        }
    }
}
