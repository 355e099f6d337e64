/*
 * A Runnable that switches on its type byte to run one of many unrelated UI actions, casting
 * target to whatever that action needs. A target of the wrong class throws ClassCastException.
 * Some cases chain into others. Case 6 clears the image cache and then posts a type-5 runnable
 * that wraps itself onto the UI thread. Case 9 posts a type-8 runnable that wraps itself the same
 * way. Cases 21 and 22 pass this runnable into ConsumerAction callbacks. Every type without its
 * own case falls to the default, which loads an issue prediction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.widget.CirclePhoneLayout;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.view.CommonViewpager;
import com.pelmebex.doubleball.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class WheelRunnable implements Runnable
{
    public final byte type;
    /**
     * For types 5 and 8 the target is another WheelRunnable, and its own target is read to reach
     * the real object.
     */
    public Object target;

    public WheelRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                ((Activity)this.target).finish();
                return;
            }
            case 2: {
                // Removing the root view from the decor and resetting both flags leaves the picker
                // marked as neither showing nor dismissing.
                final BasePickerView basePickerView = (BasePickerView)((AnimationEndListener)this.target).pickerView;
                basePickerView.decorView.removeView(basePickerView.rootView);
                basePickerView.showing = false;
                basePickerView.dismissing = false;
                return;
            }
            // Acts only while the fragment still has a non-finishing activity. With loading set, the
            // results are shown and the phone layout hidden. Otherwise the phone layout stays and a
            // toast is shown.
            case 4: {
                final AnimationCompleteListener listener = ((CirclePhoneLayout)this.target).animationCompleteListener;
                if (listener != null) {
                    final RecommendFragment target = (RecommendFragment)listener;
                    if (target.getActivity() != null && !target.getActivity().isFinishing()) {
                        // The animation is stopped in both branches, before the visibility of the
                        // layouts is chosen.
                        target.phoneLayout.stopAnimation();
                        if (target.loading) {
                            target.contentScroll.setVisibility(View.VISIBLE);
                            ((ActivityBase)target.getActivity()).showRightLayout();
                            target.phoneLayout.setVisibility(View.GONE);
                            target.cumulativeLayout.setVisibility(View.VISIBLE);
                            target.resultsLayout.setVisibility(View.VISIBLE);
                        }
                        else {
                            target.phoneLayout.setVisibility(View.VISIBLE);
                            target.cumulativeLayout.setVisibility(View.GONE);
                            target.resultsLayout.setVisibility(View.GONE);
                            AppUtils.showToastSafe("未获取预测数据, 请稍候重试", target.getActivity());
                        }
                    }
                }
                return;
            }
            case 5: {
                AppUtils.showToastSafe("缓存清除完成", DoubleBallApplication.instance.getApplicationContext());
                // Type 5 runs as the wrapper posted by case 6, so the outer target is the
                // ActivityClickListener. Its subtitle is reset to "0MB", and its list is refreshed
                // when an adapter exists.
                final ActivityClickListener cacheItem = (ActivityClickListener)((WheelRunnable)this.target).target;
                cacheItem.subtitle = "0MB";
                final BaseAdapter adapter = cacheItem.activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 6: {
                final Activity activity = ((ActivityClickListener)this.target).activity;
                try {
                    if (activity != null) {
                        final File cacheDir = DoubleBallApplication.instance.getApplicationContext().getCacheDir();
                        // If getCacheDir returns null, getAbsolutePath is called on null and
                        // throws; the catch below then posts a CleanupRunnable in place of the
                        // completion step.
                        FileUtils.deleteDirectory((cacheDir != null ? new File(cacheDir, "glide_cache") : null).getAbsolutePath(), false);
                    }
                    if (activity != null) {
                        // When an activity exists, success posts the type-5 completion onto the UI
                        // thread and failure posts a type-1 CleanupRunnable; without an activity
                        // nothing is posted.
                        activity.runOnUiThread(new WheelRunnable(this, (byte)5));
                    }
                }
                catch (Exception ex) {
                    if (activity != null) {
                        activity.runOnUiThread(new CleanupRunnable((byte)1));
                    }
                    ex.printStackTrace();
                }
                return;
            }
            case 7: {
                final CommonViewpager commonViewpager = (CommonViewpager)this.target;
                CommonViewpager.showNextPage(commonViewpager);
                // The pager advances one page and then schedules the next advance.
                commonViewpager.scheduleNext();
                return;
            }
            case 8: {
                // Type 8 is the wrapper posted by case 9, so the outer target is the
                // SoftKeyScrollListener. The tab layout is shown only when its activity is a
                // MainActivity.
                final SoftKeyScrollListener scrollListener = (SoftKeyScrollListener)((WheelRunnable)this.target).target;
                final Activity activity = scrollListener.adapter.activity;
                if (activity != null && activity instanceof MainActivity) {
                    ((MainActivity)activity).tabLayout.setVisibility(View.VISIBLE);
                }
                final LiveMessageListAdapter adapter = scrollListener.adapter;
                return;
            }
            case 9: {
                ((SoftKeyScrollListener)this.target).adapter.activity.runOnUiThread(new WheelRunnable(this, (byte)8));
                return;
            }
            case 15: {
                ((androidx.fragment.app.FragmentManager)this.target).executePendingTransactions();
                return;
            }
            case 19: {
                final LotteryWinAdapter holder = (LotteryWinAdapter)this.target;
                final List items = holder.items;
                // An empty list shows the status layout and hides the list; one or more items do
                // the reverse. Case 20 applies the same rule to HistoryListAdapter.
                holder.statusLayout.setVisibility((items.size() > 0) ? View.GONE : View.VISIBLE);
                holder.recyclerView.setVisibility((items.size() > 0) ? View.VISIBLE : View.GONE);
                return;
            }
            case 20: {
                final HistoryListAdapter holder = (HistoryListAdapter)this.target;
                final List items = holder.items;
                holder.statusLayout.setVisibility((items.size() > 0) ? View.GONE : View.VISIBLE);
                holder.recyclerView.setVisibility((items.size() > 0) ? View.VISIBLE : View.GONE);
                return;
            }
            case 21: {
                // The fragment is reached through the secondary field of the CodecHolder. The
                // dialog opens only when cached notes exist. A row choice goes through a type-16
                // MultiTypeHandler to a type-19 ConsumerAction that wraps this runnable.
                final LotteryDiaryFragment fragment = (LotteryDiaryFragment)((CodecHolder)this.target).secondary;
                final FragmentActivity activity = fragment.getActivity();
                final ArrayList cachedNotes = fragment.cachedNotes;
                final ConsumerAction onSelected = new ConsumerAction(this, (byte)19);
                if (cachedNotes != null && cachedNotes.size() != 0) {
                    final Dialog dialog = new Dialog(activity, R.style.common_dialog);
                    dialog.setContentView(R.layout.dialog_select_issue_layout);
                    final RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.rv_issue);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    final SelectableListAdapter adapter = new SelectableListAdapter(activity, cachedNotes);
                    // Rows is set to the same list that was passed to the constructor.
                    adapter.rows = cachedNotes;
                    adapter.owner = new MultiTypeHandler(dialog, onSelected, (byte)16);
                    recyclerView.setAdapter(adapter);
                    dialog.findViewById(R.id.iv_close).setOnClickListener(new IssueDialogCloseListener(dialog));
                    dialog.show();
                }
                return;
            }
            case 22: {
                // The chosen lottery type is delivered to a type-20 ConsumerAction that wraps this
                // runnable.
                LotteryDialogs.showLotteryTypePicker(((LotteryDiaryFragment)this.target).getActivity(), new ConsumerAction(this, (byte)20));
                return;
            }
            case 23: {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                final LotteryResultDetailFragment fragment = (LotteryResultDetailFragment)this.target;
                final Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    final float width = displayMetrics.widthPixels;
                    // Height = width / screenHeight × width. Example: 1080 ×
                    // 1920 gives 1080 / 1920 × 1080 = 607.5, stored as 607.
                    fragment.videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(width / displayMetrics.heightPixels * width)));
                    // Focus moves to the video view after its container has been resized.
                    fragment.videoView.requestFocus();
                }
                return;
            }
            case 24: {
                ((MainActivity)this.target).backPressCount = 0;
                return;
            }
            case 25: {
                ((RevertDbTask)this.target).host.reloadNumbers();
                return;
            }
            case 26: {
                ((WheelView)this.target).onItemSelectedListener.onItemSelected(((WheelView)this.target).getCurrentItem());
                return;
            }
            case 27: {
                // Type 27 queries the trade status for the order id of the buy fragment; type 28
                // does the same for the single-buy fragment's ordersId.
                MasterApi.instance.queryTradeStatus(((PredictionBuyFragment)this.target), ((PredictionBuyFragment)this.target).orderId);
                return;
            }
            case 28: {
                MasterApi.instance.queryTradeStatus(((PreSingleBuyFragment)this.target), ((PreSingleBuyFragment)this.target).ordersId);
                return;
            }
            default: {
                // The default covers every type not listed above, such as 0, 3 and 10 to 14. When
                // the category map has no entry for the prediction id, the cache is loaded from
                // the activity before that entry is read again for its itemsByKey.
                final HashMap cache = LotteryCache.categoryMap;
                final PredictionNumbersFragment fragment = (PredictionNumbersFragment)this.target;
                if (cache.get(fragment.mPredictionId) == null) {
                    LotteryCache.loadCache(fragment.getActivity());
                }
                MasterApi.instance.getIssuePrediction(fragment, ((LotteryCategoryUtil)cache.get(fragment.mPredictionId)).itemsByKey, fragment.mPredictionId, fragment.mMui, fragment.mIssue);
                return;
            }
        }
    }
}
