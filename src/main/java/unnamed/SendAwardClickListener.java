/*
 * Forwards a click on a list row to the adapter's selection callback, passing the position
 * captured when the listener was built; nothing happens while the adapter has no listener.
 */
package unnamed;

import android.view.View;

public final class SendAwardClickListener implements View.OnClickListener {
   public final int position;
   public final MyListAdapter adapter;
   public final CategoryViewHolder item;

   public SendAwardClickListener(MyListAdapter adapter, CategoryViewHolder item, int position) {
      super();
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      SelectionCallback listener = this.adapter.listener;
      if (listener != null) {
         View rootView = this.item.rootView;
         listener.onIndexSelected(this.position);
      }

   }
}
