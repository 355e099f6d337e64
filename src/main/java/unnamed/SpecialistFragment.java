/*
 * Builds one of several list screens, chosen by the integer under "type_key" in the fragment
 * arguments. Type 101 shows an extra list or a detail list, 102 a live-message feed with an edit
 * box, 105 a reward list, and 106 only sets a title. onCreateView inflates the matching layout
 * into rootView, wires an adapter to its RecyclerView and status layout, then triggers the first
 * load. SpecialistCallback instances, told apart by a byte tag, carry load-more and subscription
 * events back to this fragment. onStop and onDestroyView both set stopped, and onDestroyView also
 * disposes the live-message subscription.
 */
package unnamed;

import androidx.recyclerview.widget.DividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmebex.activity.SpecialistActivity;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.common.widget.imagewatcher.ImageWatcher;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.EditView;

import io.reactivex.internal.disposables.DisposableHelper;
import java.util.ArrayList;

public class SpecialistFragment extends SpecFragment {

    /**
     * Screen variant read from "type_key". onStop checks it again, so it must not change after
     * onCreateView.
     */
    public int type;

    public MasterDetailAdapter listAdapter;
    public HistoryListAdapter extraListAdapter;
    public RewardAdapter rewardAdapter;
    public LiveMessageListAdapter dynamicAdapter;

    /**
     * Backing list handed to listAdapter or rewardAdapter at construction. It is never created for
     * type 102, and onDestroyView clears it to null.
     */
    public ArrayList dataList;

    /**
     * Observer for the live-message stream. It is set only for type 102 when the viewed id is the
     * current user's, and it is disposed in onDestroyView.
     */
    public CallbackObserver liveSubscription;
    /** Set once the fragment stops or its view is destroyed. */
    public boolean stopped;

    /**
     * Every branch adds its inflated layout to this container, and onCreateView returns it. For
     * type 106 it stays empty.
     */
    public FrameLayout rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (FrameLayout) inflater.inflate(
                R.layout.fragment_specialist, container, false);
        // getArguments() must not be null here, or the call throws a NullPointerException. The
        // "id" value becomes the user id for every adapter, while "name", "icon" and "tag" only
        // feed the detail list of type 101.
        final String code = getArguments().getString("id");
        final String lotteryCode = getArguments().getString("name");
        final String lotteryName = getArguments().getString("icon");
        final int rankType = getArguments().getInt("tag");
        type = getArguments().getInt("type_key");
        int defaultType = SpecialistActivity.DEFAULT_VALUE;
        // Type 101 chooses a layout by the running application's package name. The four listed
        // packages get the extra list, which has no retry handler; every other package gets the
        // detail list.
        if (101 == type) {
            if (SysInfo.packageName.equals("fucaithreed.yuce") || SysInfo.packageName.equals("com.xptool.predict")
                    || SysInfo.packageName.equals("fucai3d.main") || SysInfo.packageName.equals("wangcai.tuijian")) {
                LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
                // The layout is inflated with a null parent, so the layout_* attributes of its XML
                // root are ignored, and rootView's default params apply when it is added.
                View mFrameLayout = mLayoutInflater.inflate(R.layout.fragment_special_extra_list_type, null);
                dataList = new ArrayList<>();
                ArrayList mageDetialList = new ArrayList<>();
                XRecyclerView mList = (XRecyclerView) mFrameLayout.findViewById(R.id.list);
                CommonViewStatusLayout mListEmptyDes = (CommonViewStatusLayout) mFrameLayout.findViewById(R.id.list_empty_des);
                mList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

                FragmentActivity activity = getActivity();
                extraListAdapter = new HistoryListAdapter(activity, mageDetialList, (byte) 1);
                extraListAdapter.extraItems = mageDetialList;
                extraListAdapter.activity = activity;
                extraListAdapter.userId = code;
                extraListAdapter.imageWidth = AppUtils.dpToPx(activity, 56.0F);
                mList.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Pull-to-refresh and load-more are both off, so this list loads only once, from
                // the call near the end of onCreateView.
                mList.setLoadingMoreEnabled(false);
                mList.setPullRefreshEnabled(false);
                mList.setAdapter(extraListAdapter);
                extraListAdapter.recyclerView = mList;
                extraListAdapter.statusLayout = mListEmptyDes;

                rootView.addView(mFrameLayout);
            } else {

                LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
                View mFrameLayout = mLayoutInflater.inflate(R.layout.fragment_special_list_type, null);
                dataList = new ArrayList<>();
                final XRecyclerViewWithTips list = (XRecyclerViewWithTips) mFrameLayout.findViewById(R.id.list);
                final XRecyclerView mList = list.getRecyclerView();
                CommonViewStatusLayout mListEmptyDes = (CommonViewStatusLayout) mFrameLayout.findViewById(R.id.view_status);

                mList.addItemDecoration(
                        new DividerItemDecoration(getActivity(), 1));

                FragmentActivity activity = getActivity();
                listAdapter = new MasterDetailAdapter(activity, dataList, (byte) 1);
                listAdapter.loadingMore = false;
                listAdapter.achievements = dataList;
                listAdapter.activity = activity;
                listAdapter.userId = code;
                listAdapter.lotteryCode = lotteryCode;
                listAdapter.lotteryName = lotteryName;
                listAdapter.rankType = rankType;
                listAdapter.recyclerView = mList;
                listAdapter.statusLayout = mListEmptyDes;
                // Tapping the status layout, for example on an error or empty state, retries the
                // load through ResetTask on the same adapter.
                mListEmptyDes.setOnClickToRetry(new ResetTask(listAdapter, (byte) 0));
                mList.setLayoutManager(new LinearLayoutManager(getActivity()));
                mList.setLoadingMoreEnabled(false);
                mList.setPullRefreshEnabled(false);
                mList.setHomeStyle(true);
                mList.setAdapter(listAdapter);
                // Each branch passes its own byte tag to SpecialistCallback: 0 here, 1 for the
                // feed, 2 for the live subscription and 3 for rewards.
                mList.setLoadingListener(new SpecialistCallback(this, (byte) 0));
                listAdapter.tipsList = list;

                rootView.addView(mFrameLayout);
            }
        } else if (102 == type) {
            ((ActivityBase) getActivity()).showTitleBar();
            ((ActivityBase) getActivity()).setTitleText("我的动态");

            LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
            View mFrameLayout = mLayoutInflater.inflate(R.layout.user_recycler_list_layout, null);
            final XRecyclerViewWithTips list = (XRecyclerViewWithTips) mFrameLayout.findViewById(R.id.list);
            final XRecyclerView mList = list.getRecyclerView();
            mList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mList.setPullRefreshEnabled(false);

            // Load-more is on for the feed, unlike type 101, so further pages arrive through the
            // SpecialistCallback tagged 1.
            mList.setLoadingMoreEnabled(true);
            mList.setHomeStyle(true);
            mList.setRefreshProgressStyle(-1);
            mList.setLoadingMoreProgressStyle(-1);

            // Zero durations and disabled change animations make rows update at once, without the
            // default fade or move, when messages are refreshed in place.
            mList.getItemAnimator().setAddDuration(0);
            mList.getItemAnimator().setChangeDuration(0);
            mList.getItemAnimator().setMoveDuration(0);
            mList.getItemAnimator().setRemoveDuration(0);
            ((androidx.recyclerview.widget.SimpleItemAnimator) mList.getItemAnimator()).setSupportsChangeAnimations(false);

            CommonViewStatusLayout statusLayout = (CommonViewStatusLayout) mFrameLayout.findViewById(R.id.list_empty_des);
            final EditView editView = (EditView) mFrameLayout.findViewById(R.id.edit);

            dynamicAdapter = new LiveMessageListAdapter(this.getActivity(), code);
            dynamicAdapter.recyclerView = mList;
            dynamicAdapter.editView = editView;
            dynamicAdapter.statusLayout = statusLayout;
            mList.setAdapter(dynamicAdapter);
            mList.setLoadingListener(new SpecialistCallback(this, (byte) 1));
            dynamicAdapter.statusLayout = (CommonViewStatusLayout) mFrameLayout.findViewById(R.id.list_empty_des);
            dynamicAdapter.statusLayout.setOnClickToRetry(new LiveMessageRetryTask(dynamicAdapter));
            dynamicAdapter.tipsRecyclerView = list;
            rootView.addView(mFrameLayout);

            // Draft restore and the live-message subscription run only when code equals the
            // signed-in user's id; feeds of other users, or a viewer who is not signed in, skip
            // both.
            if (User.getCurrentUser() == null || code == null || !code.equals(User.getCurrentUser().id)) {
            } else {
                PostDraft postDraft = PostDraft.instance;
                // restoreDraft must run before draft is read; afterwards a saved draft, if one
                // exists, is pinned in the adapter.
                postDraft.restoreDraft();
                LiveMsg draft = postDraft.draft;
                if (draft != null) {
                    dynamicAdapter.setPinnedMsg(draft);
                }

                // Results are delivered on SchedulerHolder's scheduler and handled by the
                // SpecialistCallback tagged 2. The observer is kept in liveSubscription so that
                // onDestroyView can dispose it.
                TypedDelegate.getInstance().buildDeserializer(LiveMsg.class)
                        .observeOn(SchedulerHolder.getScheduler())
                        .subscribe(liveSubscription = new CallbackObserver(new SpecialistCallback(this, (byte) 2),
                                CommonUtils.FACTORY));
            }
        } else if (105 == type) {
            ((ActivityBase) getActivity()).showTitleBar();
            ((ActivityBase) getActivity()).setTitleText("打赏");

            LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
            View mFrameLayout = mLayoutInflater.inflate(R.layout.fragment_special_list_type, null);
            dataList = new ArrayList<>();
            final XRecyclerViewWithTips list = (XRecyclerViewWithTips) mFrameLayout.findViewById(R.id.list);
            final XRecyclerView mList = list.getRecyclerView();
            CommonViewStatusLayout mListEmptyDes = (CommonViewStatusLayout) mFrameLayout.findViewById(R.id.view_status);

            mList.setLayoutManager(new LinearLayoutManager(getActivity()));

            mList.setLoadingMoreEnabled(true);
            mList.setPullRefreshEnabled(false);
            mList.setHomeStyle(true);
            mList.setRefreshProgressStyle(-1);
            mList.setLoadingMoreProgressStyle(-1);

            mList.addItemDecoration(
                    new DividerItemDecoration(getActivity(), 1));

            rewardAdapter = new RewardAdapter(getContext(), dataList);
            rewardAdapter.recyclerView = mList;
            rewardAdapter.statusLayout = mListEmptyDes;
            // Clicks on the status layout are forwarded to rewardAdapter through ClickForwarder.
            mListEmptyDes.setOnClickListener(new ClickForwarder(rewardAdapter));
            rewardAdapter.activity = getActivity();

            rewardAdapter.userId = code;
            // self is true only when code and the current user both exist and their ids are equal;
            // a viewer who is not signed in always gets false.
            rewardAdapter.self = code != null && User.getCurrentUser() != null
                    && code.equals(User.getCurrentUser().id);

            mList.setAdapter(rewardAdapter);
            mList.setLoadingListener(new SpecialistCallback(this, (byte) 3));
            rewardAdapter.tipsRecyclerView = list;

            rootView.addView(mFrameLayout);
        } else if (106 == type) {
            ((ActivityBase) getActivity()).showTitleBar();
            ((ActivityBase) getActivity()).setTitleText("文章");

        }

        // The first load runs only after each adapter has its views and ids wired above. For type
        // 101, exactly one of the two adapters exists, depending on the package check.
        if (101 == type) {
            if (extraListAdapter != null) {
                MasterApi.instance.getUserPredict(extraListAdapter, extraListAdapter.userId);
            } else if (listAdapter != null) {
                listAdapter.requestAchievement();
            }
        } else if (102 == type) {
            // The type 102 branch above always creates dynamicAdapter, so no null check is needed
            // here.
            dynamicAdapter.refreshMessagesAtPage();
        } else if (105 == type) {
            rewardAdapter.refresh();
        }

        return rootView;
    }

    /**
     * Returns true while the shared ImageWatcher is animating, or when it has a source, is visible
     * and close() returns true. Because && short-circuits, close() is called only in that visible
     * case, and its result becomes the return value.
     */
    @Override
    public final boolean isTitleBarVisible() {
        ImageWatcher imageWatcher = ImageWatcherHelper.current;
        return imageWatcher != null && (imageWatcher.animating
                || imageWatcher.source != null && imageWatcher.getVisibility() == View.VISIBLE && imageWatcher.close());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        stopped = true;
        if (dataList != null) {
            dataList = null;
        }
        // Disposal is skipped when the subscription was never created or is already disposed.
        if (liveSubscription != null && !liveSubscription.isDisposed()) {
            DisposableHelper.dispose(liveSubscription);
        }
        if (dynamicAdapter != null) {
            dynamicAdapter = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
        int defaultType = SpecialistActivity.DEFAULT_VALUE;
        // Only the live-message feed syncs praise state on stop; the other types never create
        // dynamicAdapter.
        if (102 == type && dynamicAdapter != null) {

            dynamicAdapter.syncPraiseState();
        }
    }
}
