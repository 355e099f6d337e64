package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.navigation.NavigationView;
import com.pelmebex.core.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * One listener type for several one-off layout jobs; kind picks the branch, and target must be of
 * the type that branch casts to, or a ClassCastException is thrown.
 */
public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {

    public final byte kind;
    public final Object target;

    /**
     * kind 0 to 5 select their cases; every other value runs the default branch.
     */
    public GlobalLayoutTask(Object obj, byte b) {
        kind = b;
        target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                // Runs once: the listener is removed right after the first layout pass.
                if (!spinner.getInternalPopup().a()) spinner.f.m(spinner.getTextDirection(), spinner.getTextAlignment());
                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this);
                }
                break;
            case 1:
                PopupController.PopupTask colorTable = (PopupController.PopupTask) target;
                View view2 = colorTable.anchorView;
                WeakHashMap weakHashMap4 = rg1.a;
                // getGlobalVisibleRect returns false when no part of the anchor is on screen, so a
                // detached or fully off-screen anchor dismisses the popup instead of moving it.
                if (!view2.isAttachedToWindow() || !view2.getGlobalVisibleRect(colorTable.visibleRect)) colorTable.dismiss();
                else {
                    colorTable.updatePosition();
                    colorTable.show();
                }
                break;
            case 2:
                uc cascadingMenuPopup = (uc) target;
                ArrayList list = cascadingMenuPopup.h;
                // Does nothing while not showing, when the list is empty, or when the first
                // entry's x is set.
                if (!cascadingMenuPopup.a() || list.size() <= 0 || ((tc) list.get(0)).a.x) {
                    break;
                }
                view2 = cascadingMenuPopup.o;
                if (view2 != null && view2.isShown()) {
                    tc menuPopupEntry;
                    // show() is called on every cascaded entry so each one is placed again after
                    // the layout change.
                    for (java.util.Iterator iterator = list.iterator(); iterator.hasNext(); menuPopupEntry.a.show()) {
                        menuPopupEntry = (tc) iterator.next();
                    }
                }
                else {
                    cascadingMenuPopup.dismiss();
                }

                break;
            case 3:
                HistoryFilterFragment historyFilterFragment = (HistoryFilterFragment) target;
                // Removed first so this runs only once; the width is read here because it is only
                // non-zero after layout.
                historyFilterFragment.groupQueryLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                historyFilterFragment.scrollOffset = historyFilterFragment.groupQueryLayout.getWidth();
                historyFilterFragment.nameLayout.setOnClickListener(new HistoryFilterFragment.ToggleAllClickListener(this));
                historyFilterFragment.groupQueryLayout.setOnClickListener(new HistoryFilterFragment.ToggleAllListener(this));
                historyFilterFragment.adapter.notifyDataSetChanged();
                break;
            case 4:
                NavigationView navigationView = (NavigationView) target;
                int iArr[] = navigationView.i;
                navigationView.getLocationOnScreen(iArr);
                // A screen y of 0 means the view starts at the very top of the screen, so the top
                // inset foreground is drawn.
                boolean drawTopInset = iArr[1] == 0;
                NavigationPresenter navigationPresenter = navigationView.g;
                if (navigationPresenter.topInsetDrawn != drawTopInset) {
                    navigationPresenter.topInsetDrawn = drawTopInset;
                    // The header gets top padding only when the menu has no children and the inset
                    // is drawn; otherwise it gets 0.
                    int i = navigationPresenter.menuView.getChildCount() == 0 && navigationPresenter.topInsetDrawn ? navigationPresenter.topInset : 0;
                    view2 = navigationPresenter.headerContainer;
                    view2.setPadding(0, i, 0, view2.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(drawTopInset);
                Context context = navigationView.getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // The bottom inset is drawn only when the view is as tall as the content area
                    // and the navigation bar colour is not fully transparent.
                    boolean fillsContent = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
                    boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(fillsContent && hasNavigationBarColor);

                }
                break;
            case 5:
                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) target;
                // One-shot: scrolls to the current page once the tab widths are known.
                pagerSlidingTabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pagerSlidingTabStrip.scrollToTab(pagerSlidingTabStrip.viewPager.getCurrentItem(), 0, false);
                break;
            default:
                i71 menuPopup = (i71) target;
                ListPopupWindow listPopupWindow = menuPopup.h;
                // Same guards as case 2, for a single popup: skip when not showing or when x is
                // set, dismiss when the anchor is gone.
                if (!menuPopup.a() || listPopupWindow.x) {
                    break;
                }
                view2 = menuPopup.m;
                if (view2 != null && view2.isShown()) {
                    listPopupWindow.show();
                }
                else {
                    menuPopup.dismiss();
                }
                break;
        }
    }
}
