/*
 * Rotates a scrolling list by one entry each time an animation ends, moving the first entry to the
 * end and rebuilding the item views from the list.
 */
package unnamed;

import android.animation.Animator;

import com.pelmebex.kotlin.ui.activity.VerticalScrolledListview;

import java.util.List;

public final class ListRotateAnimatorListener implements Animator.AnimatorListener {

    public final VerticalScrolledListview listView;

    public ListRotateAnimatorListener(VerticalScrolledListview listView) {
        this.listView = listView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        VerticalScrolledListview listView = this.listView;
        List<String> itemList = listView.items;
        // move the first item to the end and rebuild the rows
        listView.items.add(itemList.get(0));
        // Adding before removing keeps the entry: [a, b, c] becomes [a, b, c, a], then [b, c, a].
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        listView.items.remove(0);
        listView.self.removeAllViews();
        listView.addItemViews();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {}

    @Override
    public final void onAnimationStart(Animator animation) {}
}
