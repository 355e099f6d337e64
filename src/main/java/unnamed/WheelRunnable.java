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

/**
 * Runs one of many unrelated actions chosen by type, and run() casts target to a different class
 * for each type. A target that does not match its type fails with ClassCastException only when
 * run() executes.
 */
public final class WheelRunnable implements Runnable
{
    public final byte type;
    public Object target;

    /**
     * The target's class must match what run() expects for this type code. Types with no case of
     * their own fall to the default branch.
     */
    public WheelRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always type 18. Builds a StatusBarHelper bound to this activity's window, decor view and
     * content view, and stores it as the target.
     */
    public WheelRunnable(Activity activity) {
        this.type = 18;
        if (this.target == null) {
            StatusBarHelper helper = new StatusBarHelper();
            helper.inFragment = false;
            helper.inDialogFragment = false;
            helper.inDialog = false;
            helper.barHeight = 0;
            helper.barWidth = 0;
            helper.keyboardListener = null;
            new HashMap<>();
            helper.fitsMode = 0;
            helper.initialized = false;
            helper.layoutPending = false;
            helper.paddingLeft = 0;
            helper.paddingTop = 0;
            helper.paddingRight = 0;
            helper.activity = activity;
            helper.window = activity.getWindow();
            final ViewStateSnapshot h = new ViewStateSnapshot();
            h.width = 0;
            h.height = -16777216;
            h.tags = new HashMap<>();
            h.visible = true;
            h.enabled = false;
            h.gravity = 18;
            h.pressed = true;
            h.selected = true;
            h.checked = true;
            h.focused = true;
            helper.snapshot = h;
            final ViewGroup mDecorView = (ViewGroup)helper.window.getDecorView();
            helper.decorView = mDecorView;
            // The content view is the decor view's child with id android.R.id.content.
            helper.contentView = (ViewGroup)mDecorView.findViewById(android.R.id.content);
            this.target = helper;
        }
    }

    /**
     * Does nothing once detach() has cleared the target. When RxPlugins.isSupported() is false, it
     * always applies the default. Immersive mode needs the helper to be initialized, outside a
     * fragment, with snapshot.selected set.
     */
    public void applyState() {
        StatusBarHelper mStatusBarHelper = (StatusBarHelper)this.target;
        if (mStatusBarHelper != null) {
            if (!RxPlugins.isSupported()) {
                mStatusBarHelper.applyDefault();
            }
            else if (mStatusBarHelper.initialized && !mStatusBarHelper.inFragment) {
                final ViewStateSnapshot h = mStatusBarHelper.snapshot;
                if (h.selected) {
                    mStatusBarHelper.applyImmersive();
                }
                else {
                    mStatusBarHelper.applyDefault();
                }
            }
            else {
                mStatusBarHelper.applyDefault();
            }
            mStatusBarHelper = (StatusBarHelper)this.target;
            if (mStatusBarHelper != null) {
                if (mStatusBarHelper.initialized) {
                    mStatusBarHelper.snapshot.getClass();
                }
            }
        }
    }

    /**
     * The global layout listener is removed only while keyboardVisible is set, and the flag is
     * cleared right after, so it is never removed twice. Clearing initialized and target makes
     * later applyState, refresh and type-18 runs do nothing.
     */
    public void detach() {
        final StatusBarHelper mStatusBarHelper = (StatusBarHelper)this.target;
        if (mStatusBarHelper != null) {
            if (mStatusBarHelper.activity != null) {
                final SoftKeyboardListener l = mStatusBarHelper.keyboardListener;
                if (l != null) {
                    if (l.keyboardVisible) {
                        l.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(l);
                        l.keyboardVisible = false;
                    }
                    mStatusBarHelper.keyboardListener = null;
                }
                final int navBarState = NavBarObserver.enableStutas2;
                final ArrayList mainScheduler = Schedulers.instance.mainScheduler;
                // The scheduler list may be null; removal is skipped then.
                if (mainScheduler != null) {
                    mainScheduler.remove(mStatusBarHelper);
                }
                final int configVersion = BarConfig.version;
                final BarConfig config = BarConfigHolder.instance;
                mStatusBarHelper.snapshot.getClass();
                config.getClass();
            }
            mStatusBarHelper.initialized = false;
            this.target = null;
        }
    }

    /**
     * Applies immersive mode only when supported and snapshot.checked is set. applyState() tests
     * selected instead. Otherwise it changes nothing.
     */
    public void refresh() {
        StatusBarHelper mStatusBarHelper = (StatusBarHelper)this.target;
        if (mStatusBarHelper != null && !mStatusBarHelper.inFragment && mStatusBarHelper.initialized && mStatusBarHelper.snapshot != null) {
            if (RxPlugins.isSupported()) {
                final ViewStateSnapshot h = mStatusBarHelper.snapshot;
                if (h.checked) {
                    mStatusBarHelper.applyImmersive();
                    return;
                }
            }
            mStatusBarHelper.snapshot.getClass();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            // One auto-scroll tick. It reposts itself with postOnAnimation while scrolling
            // continues. It stops once the fade-out time has passed or the list cannot scroll
            // further that way.
            case 0: {
                final AutoScrollTouchListener scrollHelper = (AutoScrollTouchListener)this.target;
                final ScrollableListView listView = scrollHelper.listView;
                final FadeState state = scrollHelper.state;
                if (scrollHelper.scrolling) {
                    // First tick after a start: startTime and endTime become now, and fadeOutStart
                    // is -1, meaning no fade-out has begun.
                    if (scrollHelper.animating) {
                        scrollHelper.animating = false;
                        final long startTime = state.startTime = AnimationUtils.currentAnimationTimeMillis();
                        state.fadeOutStart = -1L;
                        state.endTime = startTime;
                        state.fadeOutLevel = 0.5f;
                    }
                    if ((state.fadeOutStart > 0L && AnimationUtils.currentAnimationTimeMillis() > state.fadeOutStart + state.fadeOutDuration) || !scrollHelper.canScrollInDirection()) {
                        scrollHelper.scrolling = false;
                    }
                    else {
                        // A single ACTION_CANCEL (action 3) makes the list drop its own drag
                        // handling before it is scrolled here. The event is recycled after use.
                        if (scrollHelper.touchDown) {
                            scrollHelper.touchDown = false;
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // endTime 0 means start was never recorded. The tick reports an error and
                        // does not repost, so the loop ends.
                        if (state.endTime != 0L) {
                            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            final float fadeLevel = state.computeFadeLevel(currentTime);
                            final long elapsed = currentTime - state.endTime;
                            // Moving endTime to now makes the next tick measure only the time
                            // since this frame.
                            state.endTime = currentTime;
                            // scroll distance grows with elapsed time, shaped by the current ramp level
                            final int delta = (int)(elapsed * (fadeLevel * 4.0f + -4.0f * fadeLevel * fadeLevel) * state.endVolume);
                            scrollHelper.host.scrollListBy(delta);
                            listView.postOnAnimation(this);
                        }
                        else {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 1: {
                ((Activity)this.target).finish();
                return;
            }
            case 2: {
                final BasePickerView basePickerView = (BasePickerView)((AnimationEndListener)this.target).pickerView;
                basePickerView.b.removeView(basePickerView.c);
                basePickerView.g = false;
                basePickerView.d = false;
                return;
            }
            case 3: {
                ((WindowInsetsApplier)this.target).host.refresh();
                return;
            }
            // Acts only while the fragment still has a non-finishing activity. Visibility 0 is
            // VISIBLE and 8 is GONE. With loading set, the results are shown and the phone layout
            // hidden. Otherwise the phone layout stays and a toast is shown.
            case 4: {
                final AnimationCompleteListener listener = ((CirclePhoneLayout)this.target).animationCompleteListener;
                if (listener != null) {
                    final RecommendFragment target = (RecommendFragment)listener;
                    if (target.getActivity() != null && !target.getActivity().isFinishing()) {
                        target.phoneLayout.stopAnimation();
                        if (target.loading) {
                            target.contentScroll.setVisibility(0);
                            ((ActivityBase)target.getActivity()).showRightLayout();
                            target.phoneLayout.setVisibility(8);
                            target.cumulativeLayout.setVisibility(0);
                            target.resultsLayout.setVisibility(0);
                        }
                        else {
                            target.phoneLayout.setVisibility(0);
                            target.cumulativeLayout.setVisibility(8);
                            target.resultsLayout.setVisibility(8);
                            AppUtils.showToastSafe("未获取预测数据, 请稍候重试", target.getActivity());
                        }
                    }
                }
                return;
            }
            // Posted to the UI thread by type 6 with that runnable as target, so target.target is
            // the ActivityClickListener. The shown size resets to "0MB", and the list refreshes
            // only when an adapter exists.
            case 5: {
                AppUtils.showToastSafe("缓存清除完成", DoubleBallApplication.instance.getApplicationContext());
                final ActivityClickListener cacheItem = (ActivityClickListener)((WheelRunnable)this.target).target;
                cacheItem.subtitle = "0MB";
                final BaseAdapter adapter = cacheItem.activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // The result goes back through runOnUiThread, so the UI updates on the main thread.
            // Passing this lets type 5 reach the listener. Any exception posts a CleanupRunnable
            // instead of the success step.
            case 6: {
                final Activity activity = ((ActivityClickListener)this.target).activity;
                try {
                    if (activity != null) {
                        final File cacheDir = DoubleBallApplication.instance.getApplicationContext().getCacheDir();
                        FileUtils.deleteDirectory((cacheDir != null ? new File(cacheDir, "glide_cache") : null).getAbsolutePath(), false);
                    }
                    if (activity != null) {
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
                // Advances a page and then schedules the next run, so pages keep rotating.
                CommonViewpager.showNextPage(commonViewpager);
                commonViewpager.scheduleNext();
                return;
            }
            case 8: {
                final SoftKeyScrollListener scrollListener = (SoftKeyScrollListener)((WheelRunnable)this.target).target;
                final Activity activity = scrollListener.adapter.activity;
                // The tab bar is shown again only when the host is a MainActivity.
                if (activity != null && activity instanceof MainActivity) {
                    ((MainActivity)activity).tabLayout.setVisibility(0);
                }
                final LiveMessageListAdapter adapter = scrollListener.adapter;
                return;
            }
            case 9: {
                ((SoftKeyScrollListener)this.target).adapter.activity.runOnUiThread(new WheelRunnable(this, (byte)8));
                return;
            }
            case 10: {
                ComponentActivity.access$001((FragmentActivity)this.target);
                return;
            }
            case 11: {
                ((AnimatedStateDrawable)this.target).setActive(true);
                ((AnimatedStateDrawable)this.target).invalidateSelf();
                return;
            }
            case 12: {
                final androidx.drawerlayout.widget.b callback = (androidx.drawerlayout.widget.b)this.target;
                final DrawerLayout drawerLayout = callback.j;
                final int edgeSize = callback.h.o;
                final byte gravity = callback.g;
                // Gravity 3 is LEFT and 5 is RIGHT. The drawer is moved so edgeSize px stays on
                // screen. Example: a left drawer 300 wide with edgeSize 20 goes to left −280. A
                // right drawer in a 1080-wide layout with edgeSize 20 goes to left 1060.
                final boolean left = gravity == 3;
                View child;
                int targetLeft;
                if (left) {
                    child = drawerLayout.d(3);
                    targetLeft = (child != null ? -child.getWidth() : 0) + edgeSize;
                }
                else {
                    child = drawerLayout.d(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Moves only a drawer that is hidden further than the target and whose f(child) is
                // 0.
                if (child != null && ((left && child.getLeft() < targetLeft) || (!left && child.getLeft() > targetLeft)) && drawerLayout.f(child) == 0) {
                    final DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams)child.getLayoutParams();
                    callback.h.u(child, targetLeft, child.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    // close the drawer on the opposite side
                    final View otherDrawer = drawerLayout.d(gravity != 3 ? 3 : 5);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer);
                    }
                    // The q flag makes the cancel go to all children only once.
                    if (!drawerLayout.q) {
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        for (int childCount = drawerLayout.getChildCount(), index = 0; index < childCount; ++index) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.q = true;
                    }
                }
                return;
            }
            case 13: {
                ((ScrollableListView)this.target).hoverRunnable = null;
                ((ScrollableListView)this.target).drawableStateChanged();
                return;
            }
            case 14: {
                final FastScroller fastScroller = (FastScroller)this.target;
                final ValueAnimator animator = fastScroller.showHideAnimator;
                final byte animationState = (byte)fastScroller.animationState;
                // State 1 cancels the running animator first and state 2 goes straight on. Any
                // other state leaves the scroller alone.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                }
                else {
                    animator.cancel();
                }
                fastScroller.animationState = 3;
                // Animating from the current value to 0 over 500 ms avoids a jump when a show
                // animation is cut off.
                animator.setFloatValues(new float[] { (float)animator.getAnimatedValue(), 0.0f });
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 15: {
                ((androidx.fragment.app.FragmentManager)this.target).executePendingTransactions();
                return;
            }
            case 16: {
                final FragmentAnimationListener fragmentAnimationListener = (FragmentAnimationListener)this.target;
                final androidx.fragment.app.b fragment = fragmentAnimationListener.fragment;
                if (fragment.u() == null) {
                    return;
                }
                fragment.r().g = null;
                final androidx.fragment.app.e fragmentManager = fragmentAnimationListener.fragmentManager;
                final SolverTable animationInfo = fragment.J;
                int transition;
                // Without animation info the transition is 0.
                if (animationInfo == null) {
                    transition = 0;
                }
                else {
                    transition = animationInfo.transition;
                }
                fragmentManager.U(fragment, transition, 0, 0, false);
                return;
            }
            case 17: {
                TaskDispatcher.dispatch(4, (ArrayList)this.target);
                return;
            }
            case 18: {
                final StatusBarHelper helper = (StatusBarHelper)this.target;
                if (helper != null) {
                    final Activity activity = helper.activity;
                    if (activity != null) {
                        new ActivityInsets(activity);
                        throw null;
                    }
                }
                return;
            }
            case 19: {
                final LotteryWinAdapter holder = (LotteryWinAdapter)this.target;
                final List items = holder.items;
                // Exactly one view is visible: the status layout when the list is empty, the
                // recycler otherwise.
                holder.statusLayout.setVisibility((items.size() > 0) ? 8 : 0);
                holder.recyclerView.setVisibility((items.size() > 0) ? 0 : 8);
                return;
            }
            case 20: {
                final HistoryListAdapter holder = (HistoryListAdapter)this.target;
                final List items = holder.items;
                holder.statusLayout.setVisibility((items.size() > 0) ? 8 : 0);
                holder.recyclerView.setVisibility((items.size() > 0) ? 0 : 8);
                return;
            }
            case 21: {
                final LotteryDiaryFragment fragment = (LotteryDiaryFragment)((CodecHolder)this.target).secondary;
                final FragmentActivity activity = fragment.getActivity();
                final ArrayList cachedNotes = fragment.cachedNotes;
                final ConsumerAction onSelected = new ConsumerAction(this, (byte)19);
                // With null or empty cached notes, no dialog is shown.
                if (cachedNotes != null && cachedNotes.size() != 0) {
                    final Dialog dialog = new Dialog(activity, R.style.common_dialog);
                    dialog.setContentView(R.layout.dialog_select_issue_layout);
                    final RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.rv_issue);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    final SelectableListAdapter adapter = new SelectableListAdapter(activity, cachedNotes);
                    adapter.items2 = cachedNotes;
                    adapter.owner = new MultiTypeHandler(dialog, onSelected, (byte)16);
                    recyclerView.setAdapter(adapter);
                    dialog.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener10(dialog));
                    dialog.show();
                }
                return;
            }
            case 22: {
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
                    // -1 is MATCH_PARENT. Height = width / screenHeight × width. Example: 1080 ×
                    // 1920 gives 1080 / 1920 × 1080 = 607.5, stored as 607.
                    fragment.videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, (int)(width / displayMetrics.heightPixels * width)));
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
                MasterApi.instance.queryTradeStatus(((PredictionBuyFragment)this.target), ((PredictionBuyFragment)this.target).orderId);
                return;
            }
            case 28: {
                MasterApi.instance.queryTradeStatus(((PreSingleBuyFragment)this.target), ((PreSingleBuyFragment)this.target).ordersId);
                return;
            }
            default: {
                final HashMap cache = LotteryCache.configs;
                final PredictionNumbersFragment fragment = (PredictionNumbersFragment)this.target;
                // Loads the cache when this key is missing. The following get relies on load()
                // filling it.
                if (cache.get(fragment.mPredictionId) == null) {
                    LotteryCache.loadConfigs(fragment.getActivity());
                }
                MasterApi.instance.getIssuePrediction(fragment, ((LotteryCategoryUtil)cache.get(fragment.mPredictionId)).itemsByKey, fragment.mPredictionId, fragment.mMui, fragment.mIssue);
                return;
            }
        }
    }
}
