/*
 * Turns a click on the status view into a load-more request, but only when the view holder has a
 * listener set.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
  public final StatusViewHolder viewHolder;

  public ClickDelegate(StatusViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    if (this.viewHolder.listener != null) {
      this.viewHolder.showLoading();
      this.viewHolder.listener.onLoadMore();
      this.viewHolder.showLoading();
    }
  }
}
