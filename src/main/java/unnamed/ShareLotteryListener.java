/*
 * A load-more and refresh handler tied to a ShareLotteryActivity. Loading more requests the latest
 * lottery numbers for LotteryCache.entries through MasterApi, with the activity passed as the
 * first argument.
 */
package unnamed;

import android.os.Bundle;

import com.pelmebex.kotlin.ui.activity.ShareLotteryActivity;

import mango.common.a.HostActivity;

public final class ShareLotteryListener
  implements Refreshable, OnLoadMoreListener
{
  public final ShareLotteryActivity activity;

  public ShareLotteryListener(ShareLotteryActivity paramShareLotteryActivity)
  {
    this.activity = paramShareLotteryActivity;
  }

  @Override
  public void onLoadMore()
  {
    MasterApi.instance.getLatestLotteryNums(activity, LotteryCache.entries);
  }

  @Override
  public void refresh()
  {
    Bundle bundle = new Bundle();
    // Refresh reloads nothing here. It opens CustomAttentionFragment for a result with request code 0.
    bundle.putBoolean("_station_helper_pf_", true);
    HostActivity.startFragmentClassForResult(activity, 0, CustomAttentionFragment.class, bundle);
  }
}
