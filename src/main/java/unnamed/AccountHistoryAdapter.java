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

/**
 * Paged list of account history rows. It is also the callback for its own page requests, so each
 * reply arrives in onSuccess or onError.
 */
public final class AccountHistoryAdapter
  extends LoadMoreAdapter
  implements ResultCallback2
{
  public final PointsExchangeFragment fragment;
  public int pageIndex = 1;
  public boolean refreshing = false;
  
  public AccountHistoryAdapter(PointsExchangeFragment paramPointsExchangeFragment)
  {
    this.fragment = paramPointsExchangeFragment;
  }
  
  @Override
  public final void loadNextPage()
  {
    // A next-page load always appends, so the refresh flag is cleared before the request goes out.
    this.refreshing = false;
    UserManager.getInstance().asyncLoadAccountHistory(0, this, "jifen", this.pageIndex);
  }
  
  @Override
  public final View createItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AccountHistoryViewHolder localAccountHistoryViewHolder;
    // Inflate the row only once and keep its views in the tag, so recycled rows skip the
    // findViewById lookups.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R$layout.account_history_item, paramViewGroup, false);
      localAccountHistoryViewHolder = new AccountHistoryViewHolder();
      localAccountHistoryViewHolder.contentView = ((TextView)paramView.findViewById(R$id.content));
      localAccountHistoryViewHolder.timeView = ((TextView)paramView.findViewById(R$id.time));
      localAccountHistoryViewHolder.amountView = ((TextView)paramView.findViewById(R$id.amount));
      paramView.setTag(localAccountHistoryViewHolder);
    }
    else
    {
      localAccountHistoryViewHolder = (AccountHistoryViewHolder)paramView.getTag();
    }
    AccountHistoryModel localAccountHistoryModel = (AccountHistoryModel)this.items.get(paramInt);
    localAccountHistoryViewHolder.contentView.setText(localAccountHistoryModel.title + ":" + localAccountHistoryModel.summary);
    // The model time is in seconds and the formatter takes milliseconds. For example, 60 becomes
    // 60000.
    localAccountHistoryViewHolder.timeView.setText(TimeFormatUtils.formatDateTime(localAccountHistoryModel.time * 1000L));
    // The shown change is balance minus amount, truncated to int. For example, balance 150 and
    // amount 100 give 50, which shows as "+50" in red. Zero or less shows in green with no added
    // prefix.
    int change = (int)(localAccountHistoryModel.balance - localAccountHistoryModel.amount);
    TextView amountView = localAccountHistoryViewHolder.amountView;
    if (change > 0) {
      amountView.setTextColor(Color.parseColor("#CC1B14"));
    } else {
      amountView.setTextColor(Color.parseColor("#6FBA94"));
    }
    localAccountHistoryViewHolder.amountView.setText(StringHelper.appendInt(change, change > 0 ? "+" : ""));
    return paramView;
  }
  
  @Override
  public final boolean onError(int paramInt, Object paramObject1, Object paramObject2)
  {
    return this.fragment.onError(paramInt, paramObject1, paramObject2);
  }
  
  @Override
  public final void onSuccess(int paramInt, Object paramObject1, Object paramObject2)
  {
    ArrayList localArrayList = (ArrayList)paramObject1;
    // A null or empty page ends paging. The page index moves on only when rows arrived.
    if ((localArrayList != null) && (localArrayList.size() != 0)) {
      this.pageIndex += 1;
    } else {
      this.hasMore = false;
    }
    // On a refresh, old rows are dropped before the new page is added, so the page replaces the
    // list instead of extending it.
    if ((this.refreshing) && (!CollectionUtils.isNullOrEmpty(this.items))) {
      this.items.clear();
    }
    this.refreshing = false;
    onPageLoaded(localArrayList);
    PointsExchangeFragment localFragment = this.fragment;
    // 8 is GONE and 0 is VISIBLE, so only one of the empty view and the list is shown at a time.
    if ((localFragment.listView != null) && (localFragment.emptyView != null))
    {
      localFragment.emptyView.setVisibility(localFragment.historyAdapter.items.size() > 0 ? View.GONE : View.VISIBLE);
      ((TextView)localFragment.emptyView).setText("暂无金币明细");
      localFragment.listView.setVisibility(localFragment.historyAdapter.items.size() > 0 ? View.VISIBLE : View.GONE);
    }
  }
}
