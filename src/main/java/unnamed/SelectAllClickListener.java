/*
 * Sets the selected flag of every item to the opposite of the clicked view's current state, marks
 * the view the same way and refreshes the adapter; every element must be a LotteryIssueItem.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectAllClickListener implements View.OnClickListener {

  public final ArrayList items;
  public final SelectableListAdapter adapter;

  public SelectAllClickListener(ArrayList infos, SelectableListAdapter selectableListAdapter) {
    this.items = infos;
    this.adapter = selectableListAdapter;
  }

  @Override public void onClick(View v) {
    // An unselected view therefore selects all items, and a second click clears them all.
    boolean selected = !v.isSelected();
    Iterator iterator = this.items.iterator();

    while(iterator.hasNext()) {
      LotteryIssueItem item = (LotteryIssueItem)iterator.next();
      item.selected = selected;
    }

    v.setSelected(selected);
    this.adapter.notifyDataSetChanged();
  }
}
