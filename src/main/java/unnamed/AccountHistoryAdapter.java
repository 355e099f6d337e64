/*
 * Pages through an account's history for a points screen and renders each record as a list row.
 * loadNextPage requests page pageIndex from UserManager with this adapter as the callback.
 * onSuccess then advances the page counter or clears hasMore, hands the page to onPageLoaded, and
 * switches the host fragment's list and empty views by item count. Errors go straight to the
 * fragment.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.common.model.AccountHistoryModel;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.login.UserManager;

import java.util.ArrayList;

public final class AccountHistoryAdapter
  extends LoadMoreAdapter
  implements RequestCallback
{
  public final PointsExchangeFragment fragment;
  /**
   * A 1-based page number for the next request; it rises only when a page comes back non-empty.
   */
  public int pageIndex = 1;
  /**
   * loadNextPage resets this flag, so a true value only takes effect if it is set after that call
   * and before the response arrives.
   */
  public boolean refreshing = false;
  
  public AccountHistoryAdapter(PointsExchangeFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void loadNextPage()
  {
    this.refreshing = false;
    UserManager.getInstance().asyncLoadAccountHistory(0, this, "jifen", this.pageIndex);
  }
  
  @Override
  public final View createItemView(int position, View convertView, ViewGroup parent)
  {
    AccountHistoryViewHolder holder;
    // Rows are recycled: a view is inflated, and its holder stored as the tag, only when no
    // convertView is offered.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R$layout.account_history_item, parent, false);
      holder = new AccountHistoryViewHolder();
      holder.contentView = ((TextView)convertView.findViewById(R$id.content));
      holder.timeView = ((TextView)convertView.findViewById(R$id.time));
      holder.amountView = ((TextView)convertView.findViewById(R$id.amount));
      convertView.setTag(holder);
    }
    else
    {
      holder = (AccountHistoryViewHolder)convertView.getTag();
    }
    AccountHistoryModel model = (AccountHistoryModel)this.items.get(position);
    holder.contentView.setText(model.title + ":" + model.summary);
    // The time is treated as seconds and multiplied by 1000L in long arithmetic, so 1500000000
    // becomes 1500000000000 without int overflow.
    holder.timeView.setText(TimeFormatUtils.formatDateTime(model.time * 1000L));
    // The shown change is balance minus amount, cast to int: balance 150 and amount 100 give 50.
    int change = (int)(model.balance - model.amount);
    TextView amountView = holder.amountView;
    // Positive changes get one fixed color, while zero and negative changes get the other.
    if (change > 0) {
      amountView.setTextColor(Color.parseColor("#CC1B14"));
    } else {
      amountView.setTextColor(Color.parseColor("#6FBA94"));
    }
    // Only a positive change passes "+" along with the number; zero and negative values pass an
    // empty string.
    holder.amountView.setText(StringHelper.appendInt(change, change > 0 ? "+" : ""));
    return convertView;
  }
  
  @Override
  public final boolean onError(int id, Object result, Object extras)
  {
    return this.fragment.onError(id, result, extras);
  }
  
  @Override
  public final void onSuccess(int id, Object result, Object extras)
  {
    ArrayList page = (ArrayList)result;
    // A null or empty page is taken as the end of the list and stops further loading through
    // hasMore.
    if ((page != null) && (page.size() != 0)) {
      this.pageIndex += 1;
    } else {
      this.hasMore = false;
    }
    if ((this.refreshing) && (!CollectionUtils.isNullOrEmpty(this.items))) {
      this.items.clear();
    }
    this.refreshing = false;
    onPageLoaded(page);
    PointsExchangeFragment host = this.fragment;
    // The visibility update is skipped while either view is null; the fixed text is the
    // empty-state message.
    if ((host.listView != null) && (host.emptyView != null))
    {
      host.emptyView.setVisibility(host.historyAdapter.items.size() > 0 ? View.GONE : View.VISIBLE);
      ((TextView)host.emptyView).setText("暂无金币明细");
      host.listView.setVisibility(host.historyAdapter.items.size() > 0 ? View.VISIBLE : View.GONE);
    }
  }
}
