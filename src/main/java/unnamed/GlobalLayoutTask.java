/*
 * One layout listener whose kind decides how each global layout pass is handled. Kinds 1, 2 and
 * the default re-show or dismiss popups as their anchors change, kind 4 updates a NavigationView's
 * inset drawing, and kinds 0, 3 and 5 run a one-time setup. Popup internals are reached by
 * reflection through LibraryInternals. Kinds 0, 3 and 5 remove themselves after their first pass;
 * the others fire on every layout for as long as they stay registered.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MenuPopupWindow;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationView;
import com.pelmebex.core.view.PagerSlidingTabStrip;

import java.util.List;

public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Fixed at construction; target must be the matching type for the kind, or the cast in
     * onGlobalLayout throws ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public GlobalLayoutTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                // Runs once: the listener is removed right after the first layout pass.
                // performClick shows the internal popup with the text direction and alignment
                // when it is not showing yet.
                spinner.performClick();
                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this);
                }
                break;
            case 1:
                // Keeps a spinner dropdown tied to its anchor. If the anchor has left the window
                // or has no visible area on screen, the popup is dismissed; otherwise its width is
                // recomputed and show() is called again to update it.
                ListPopupWindow colorTable = (ListPopupWindow) target;
                View anchor = colorTable.getAnchorView();
                if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(new Rect())) colorTable.dismiss();
                else {
                    // computeContentWidth is not public on the spinner's dropdown popup class, so
                    // it is called by reflection.
                    LibraryInternals.call(colorTable, LibraryInternals.type("androidx.appcompat.widget.AppCompatSpinner$DropdownPopup"), "computeContentWidth");
                    colorTable.show();
                }
                break;
            case 2:
                Class<?> cascading = LibraryInternals.type("androidx.appcompat.view.menu.CascadingMenuPopup");
                Class<?> menuInfo = LibraryInternals.type("androidx.appcompat.view.menu.CascadingMenuPopup$CascadingMenuInfo");
                Object cascadingMenuPopup = target;
                List list = (List) LibraryInternals.get(cascadingMenuPopup, cascading, "mShowingMenus");
                // Nothing happens while the cascading popup is closed, has no shown menus, or its
                // first window is modal.
                if (!(Boolean) LibraryInternals.call(cascadingMenuPopup, cascading, "isShowing") || list.size() <= 0
                        || ((MenuPopupWindow) LibraryInternals.get(list.get(0), menuInfo, "window")).isModal()) {
                    break;
                }
                // While the anchor is still shown, every shown menu window is shown again; once
                // the anchor is gone or hidden, the whole cascade is dismissed.
                anchor = (View) LibraryInternals.get(cascadingMenuPopup, cascading, "mShownAnchorView");
                if (anchor != null && anchor.isShown()) {
                    Object menuPopupEntry;
                    // show() runs in the loop's update clause, once for each entry after
                    // iterator.next() assigns it.
                    for (java.util.Iterator iterator = list.iterator(); iterator.hasNext(); ((MenuPopupWindow) LibraryInternals.get(menuPopupEntry, menuInfo, "window")).show()) {
                        menuPopupEntry = iterator.next();
                    }
                }
                else {
                    LibraryInternals.call(cascadingMenuPopup, cascading, "dismiss");
                }

                break;
            case 3:
                HistoryFilterFragment historyFilterFragment = (HistoryFilterFragment) target;
                // The listener is removed first so this runs once; groupQueryLayout's width is
                // only measured after a layout pass, and it becomes scrollOffset before the click
                // listeners are attached and the list is refreshed.
                historyFilterFragment.groupQueryLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                historyFilterFragment.scrollOffset = historyFilterFragment.groupQueryLayout.getWidth();
                historyFilterFragment.nameLayout.setOnClickListener(new ToggleAllClickListener(this));
                historyFilterFragment.groupQueryLayout.setOnClickListener(new ToggleAllListener(this));
                historyFilterFragment.adapter.notifyDataSetChanged();
                break;
            case 4:
                NavigationView navigationView = (NavigationView) target;
                // Reuses the view's own tmpLocation array for the screen position instead of
                // allocating one on each layout pass.
                int iArr[] = (int[]) LibraryInternals.get(navigationView, NavigationView.class, "tmpLocation");
                navigationView.getLocationOnScreen(iArr);
                // A screen Y of 0 means the view starts at the very top of the screen: Y 0 turns
                // the top inset on, and Y 24 turns it off.
                boolean drawTopInset = iArr[1] == 0;
                NavigationMenuPresenter navigationPresenter = (NavigationMenuPresenter) LibraryInternals.get(navigationView, NavigationView.class, "presenter");
                // The presenter pads the header by the top inset only while it is drawn.
                navigationPresenter.setBehindStatusBar(drawTopInset);
                navigationView.setDrawTopInsetForeground(drawTopInset);
                Context context = navigationView.getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // The bottom inset is drawn only when the view is as tall as the activity's
                    // content view and the navigation bar colour has an alpha above 0.
                    boolean fillsContent = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
                    boolean hasNavigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(fillsContent && hasNavigationBarColor);

                }
                break;
            case 5:
                // Runs once, after the first layout pass, and scrolls the strip to the pager's
                // current tab with offset 0 and no animation.
                PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) target;
                pagerSlidingTabStrip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                pagerSlidingTabStrip.scrollToTab(pagerSlidingTabStrip.viewPager.getCurrentItem(), 0, false);
                break;
            default:
                // Handles every other kind, including negative ones. A single standard menu popup
                // gets the same treatment as kind 2: it is left alone when closed or modal,
                // re-shown while its anchor is shown, and dismissed otherwise.
                Class<?> standard = LibraryInternals.type("androidx.appcompat.view.menu.StandardMenuPopup");
                Object menuPopup = target;
                ListPopupWindow listPopupWindow = (ListPopupWindow) LibraryInternals.get(menuPopup, standard, "mPopup");
                if (!(Boolean) LibraryInternals.call(menuPopup, standard, "isShowing") || listPopupWindow.isModal()) {
                    break;
                }
                anchor = (View) LibraryInternals.get(menuPopup, standard, "mShownAnchorView");
                if (anchor != null && anchor.isShown()) {
                    listPopupWindow.show();
                }
                else {
                    LibraryInternals.call(menuPopup, standard, "dismiss");
                }
                break;
        }
    }
}
