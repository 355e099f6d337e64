/*
 * Reports the navigation menu's RecyclerView to accessibility services as a one-column collection.
 * The row count is one for the header when it has children, plus each adapter item whose view type
 * is 0. The menu is read through owner on every call, so the count follows the current contents.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.google.android.material.internal.NavigationMenuView;

public final class NavMenuAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    public final MenuView owner;

    public NavMenuAccessibilityDelegate(MenuView view, NavigationMenuView menuView) {
        super(menuView);
        owner = view;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        MenuView presenter = owner.adapter.presenter;
        // header counts as one row when present
        int headerCount = presenter.headerLayout.getChildCount() == 0 ? 0 : 1;
        for (int i = 0; i < presenter.adapter.items.size(); i++) {
            if (presenter.adapter.getItemViewType(i) == 0) {
                headerCount++;
            }
        }
        // The collection is flagged as non-hierarchical and is set on the unwrapped platform node.
        android.view.accessibility.AccessibilityNodeInfo.CollectionInfo collectionInfo = android.view.accessibility.AccessibilityNodeInfo.CollectionInfo.obtain(headerCount, 1, false);
        AccessibilityNodeInfo node = info.unwrap();
        node.setCollectionInfo(collectionInfo);
    }
}
