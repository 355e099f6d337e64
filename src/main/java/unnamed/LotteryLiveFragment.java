/*
 * Shows today's live lottery draws in a list and offers feedback, a description dialog, a share
 * picker and a sound switch. onCreateView reads the jumpDiFang and lotteryKey arguments, wires the
 * list, adapter and popup menu, calls loadLiveResult, and posts two DelayedRefreshTask runnables
 * on the shared handler; onDestroy empties that handler. The share path reads shareResults, which
 * onCreateView sets to an empty list, and builds a dialog from copies of its opened items. The
 * sound choice is stored in AppPrefs under live_open_sound and mirrored by the selected state of
 * soundLayout.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.common.widget.XRecyclerListWithLoadingView;
import com.pelmebex.common.widget.xrecyclerview.XRecyclerView;
import com.pelmebex.core.R;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.LotteryResultView4;
import com.pelmebex.core.view.PopupMenu;

import java.util.ArrayList;
import java.util.Date;

public class LotteryLiveFragment extends SpecFragment implements View.OnClickListener {

    public XRecyclerListWithLoadingView loadingListView;
    public XRecyclerView recyclerView;
    /**
     * Mixed list read by the share action; only LotteryIssueItem entries are used, and other
     * entries are skipped.
     */
    public ArrayList shareResults;
    public ResultAdapter adapter;
    public TextView feedbackView;
    public PopupMenu popupMenu;
    public LinearLayout soundLayout;
    public int itemCount;
    public CommonViewStatusLayout emptyStatusLayout = null;
    public final Object lock = new Object();
    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the fragment; both refresh tasks are posted on it.
     */
    public final Handler handler = new Handler();
    public int openedCount = 0;
    public int pendingCount = 0;
    public boolean jumpDiFang = false;
    public String lotteryKey = "";

    /**
     * Built with byte tag 0 and posted 5000 ms after the view is created.
     */
    public final DelayedRefreshTask delayedTask = new DelayedRefreshTask(this, (byte) 0);

    /**
     * Built with byte tag 1 and posted without delay right after delayedTask.
     */
    public final DelayedRefreshTask postedTask = new DelayedRefreshTask(this, (byte) 1);

    public LotteryLiveFragment() {
    }

    // Formats the time left until the given moment as days, hours, minutes and seconds
    public static String formatRemainingTime(long targetMillis) {
        // Example: a target 1 day 2 h 3 min 4.5 s ahead gives remaining = 93,784,500 ms. Then days
        // = 1, dayRemainder = 7,384,500, hours = 2, hourRemainder = 184,500, minutes = 3 and
        // seconds = 4; the leftover 500 ms is dropped.
        Date date = new Date(targetMillis);
        Date now = new Date(System.currentTimeMillis());
        long remaining = date.getTime() - now.getTime();
        long days = remaining / 86400000;
        long dayRemainder = remaining % 86400000;
        long hours = dayRemainder / 3600000;
        long hourRemainder = dayRemainder % 3600000;
        long minutes = hourRemainder / 60000;
        long seconds = (hourRemainder % 60000) / 1000;
        StringBuilder sb = new StringBuilder();
        // Days are written only when at least one whole day is left; hours, minutes and seconds
        // are always written, so a target 59.5 s ahead gives hours 0, minutes 0 and seconds 59.
        sb.append(days > 0 ? days + "天" : "");
        sb.append(hours);
        sb.append("时");
        sb.append(minutes);
        sb.append("分");
        sb.append(seconds);
        sb.append("秒");
        return sb.toString();
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle)
    {
        android.view.View view;
        view = layoutInflater.inflate(R.layout.fragment_lottery_live, viewGroup, false);
        // getArguments() must return a Bundle, or these calls fail; missing keys fall back to
        // false and an empty string.
        jumpDiFang = getArguments().getBoolean("jumpDiFang", false);
        lotteryKey = getArguments().getString("lotteryKey", "");
        loadingListView = view.findViewById(R.id.diary_list);
        feedbackView = view.findViewById(R.id.tvFeedBack);
        recyclerView = loadingListView.getRecyclerViewWithTips().getRecyclerView();
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        // Pulling and paging are both turned off, so the list only changes when code reloads it.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        emptyStatusLayout = view.findViewById(R.id.list_empty_des);
        shareResults = new ArrayList();
        adapter = new ResultAdapter(this, (byte) 1);
        boolean soundOn;
        ResultAdapter resultAdapter;
        PopupMenuClickListener questionListener;
        FinishActivityListener backListener;
        View popupView;
        DelayedRefreshTask dr1;
        DelayedRefreshTask dr2;
        resultAdapter = adapter;
        recyclerView.setAdapter(resultAdapter);
        // The popup content is inflated without a parent and wrapped in a PopupMenu sized
        // wrap-content in both directions; its description, share and sound rows route back to
        // onClick.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.lotterynote_more_option_layout, null);
        soundLayout = popupView.findViewById(R.id.llSound);
        popupMenu = new PopupMenu(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupMenu.setOnClickListeners(this, R.id.llDesc, R.id.btnShare, R.id.llSound);
        // The sound row starts selected only if live_open_sound was saved as true; with no saved
        // value it starts off.
        soundOn = AppPrefs.instance.preferences.getBoolean("live_open_sound", false);
        soundLayout.setSelected(soundOn);
        questionListener = new PopupMenuClickListener(this);
        view.findViewById(R.id.ivQuestion).setOnClickListener(questionListener);
        backListener = new FinishActivityListener(this);
        view.findViewById(R.id.backBtn).setOnClickListener(backListener);
        feedbackView.setOnClickListener(this);
        // The first load is requested right away, before either handler task is queued.
        loadLiveResult();
        dr1 = delayedTask;
        dr2 = postedTask;
        Handler liveHandler = handler;
        // Both tasks sit on the same handler, so the single removeCallbacksAndMessages call in
        // onDestroy drops whichever of them is still queued.
        liveHandler.postDelayed(dr1, 5000L);
        liveHandler.post(dr2);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this handler, not just the two tasks,
        // so nothing posted here runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public final void loadLiveResult() {
        MasterApi masterapi = MasterApi.instance;
        ConsumerAction rh = new ConsumerAction(this, (byte) 23);
        String url = UrlBuilder.build(new String[] {
                "v6/lotterynums/lotterytodaylive"
        }
        );
        // The reply is handed to a ConsumerAction tied to this fragment with tag 23; the request
        // is built with authType 0 and caching turned off in the request object.
        ApiRequest request = new ApiRequest();
        request.authType = 0;
        request.url = url;
        request.cacheable = false;
        request.callback = rh;
        masterapi.makeRequest(request);
    }

    public final RelativeLayout createResultView(LotteryResult lotteryresult) {
        RelativeLayout relativelayout;
        LayoutInflater layoutinflater = LayoutInflater.from(getActivity());
        relativelayout = (RelativeLayout) layoutinflater.inflate(R.layout.lottery_station_lottery_live_num, null);
        LotteryResultView4 ll = (LotteryResultView4) relativelayout.findViewById(R.id.lotteryResult);
        ll.setDEFAULT_BALL_TEXT_SIZE(15);
        ll.setDEFAULT_HORIZONTAL_CELL_SPACING(3);
        ll.setDEFAULT_CELLS_SIZE(30);
        ll.setBALL_TEXT_BOLD(false);
        ll.setLotteryResult(lotteryresult);

        // Work out how many rows of balls fit into a width of 870 to get the row height
        int size = View.MeasureSpec.getSize(870);
        int cellCount = ll.itemCount;
        int rowWidth = ll.cellWidth * cellCount;
        // n cells have n - 1 gaps between them; for example 12 cells of width 90 with spacing 9
        // give 1080 + 99 = 1179.
        rowWidth = (cellCount - 1) * ll.horizontalSpacing + rowWidth;
        int contentWidth = ll.getPaddingLeft() + rowWidth;
        // The padded row is capped at 870 and the padding is taken off again; with zero padding
        // the 1179 example becomes 870.
        contentWidth = Math.min(size, ll.getPaddingRight() + contentWidth) - ll.getPaddingLeft() - ll.getPaddingRight();
        int spacing = ll.horizontalSpacing;
        // Adding one spacing to both sides makes every column cost cellWidth + spacing: (870 + 9)
        // / 99 = 8 columns, so 12 cells need ceil(12 / 8) = 2 rows.
        int columns = (contentWidth + spacing) / (ll.cellWidth + spacing);
        int rows = (int) Math.ceil((float) ll.itemCount / columns);
        int height = ll.cellHeight * rows;
        // Rows get vertical gaps only between them, then top and bottom padding and a further 5 dp
        // are added.
        height = (rows - 1) * ll.verticalSpacing + height;
        height = ll.getPaddingTop() + height;
        height = ll.getPaddingBottom() + height;
        height = AppUtils.dpToPx(getContext(), 5.0F) + height;
        // The width is fixed at 870, the same width the columns were counted for.
        relativelayout.setLayoutParams(new RelativeLayout.LayoutParams(870, height));
        return relativelayout;
    }

    @Override
    public void onClick(View view)      {
        if (view.getId() == R.id.tvFeedBack) {
            // Opens FeedbackFragment through HostActivity with an empty Bundle.
            mango.common.a.HostActivity.startFragmentClass(getActivity(),
                    FeedbackFragment.class, new Bundle());
            return;
        }
        if (view.getId() == R.id.llDesc) {
            CommonDialog
                    .showDialog(getActivity(), "今日开奖", "本页面显示今日开奖的全国及地方彩种。开奖结果会实时更新，并且会第一时间铃声提示（也可以关闭铃声提示）",
                            "确定", true, null);
            return;
        }
        int id;
        id = view.getId();

        if (id == R.id.btnShare){
            // A null list ends the share action without any dialog; an empty list falls through to
            // the no-result dialog below.
            if (shareResults == null) {
                return;
            }
            boolean hasOpened = false;
            // Only LotteryIssueItem entries with a non-empty openCode count as opened; the loop
            // keeps scanning after a match.
            for (Object result : shareResults) {
                if ((result instanceof LotteryIssueItem) && !TextUtils.isEmpty(((LotteryIssueItem) (result)).openCode
                )) {
                    hasOpened = true;
                }
            }
            if (!hasOpened) {
                // With nothing opened, only an informational dialog is shown and no share picker
                // is built.
                CommonDialog.showDialog(getActivity(), "\u5F00\u5956\u7ED3\u679C\u5206\u4EAB"
                        , "\u6682\u65E0\u5DF2\u5F00\u5956\u5F69\u79CD\u53EF\u5206\u4EAB", "\u786E\u5B9A", true, null);
                return;
            }
            ArrayList shareItems = new ArrayList();
            FragmentActivity fragmentActivity;
            ArrayList results;
            LiveNumShareClickListener shareListener;
            fragmentActivity = getActivity();
            results = shareResults;
            // shareItems is handed to the listener here, before the loop below fills it.
            shareListener = new LiveNumShareClickListener(this, shareItems);
            if (results != null){
                ArrayList nationItems = new ArrayList();
                ArrayList localItems = new ArrayList();
                for (Object entry : results) {
                    if (!(entry instanceof LotteryIssueItem))
                        continue;
                    LotteryIssueItem item = (LotteryIssueItem) entry;
                    String openCode = item.openCode;
                    // Each item is copied with extra carried over, so the dialog's adapters and
                    // shareItems hold new objects rather than the entries of shareResults.
                    LotteryIssueItem copy = new LotteryIssueItem(
                            item.region,
                            item.issue,
                            item.code,
                            openCode,
                            item.openTime);
                    copy.extra = item.extra;
                    // Items with no openCode are left out of both grids and out of shareItems.
                    if (!TextUtils.isEmpty(openCode)) {
                        // Items whose region equals this fixed string go to the three-column grid;
                        // every other region goes to the two-column grid.
                        if ("\u5168\u56FD".equals(item.region)) {
                            nationItems.add(copy);
                        } else {
                            localItems.add(copy);
                        }
                        shareItems.add(copy);
                    }
                }

                Dialog dialog = new Dialog(fragmentActivity, R.style.common_dialog);
                dialog.setContentView(R.layout.dialog_select_lottery_live_share_layout);
                RecyclerView nationView = (RecyclerView) dialog.findViewById(R.id.rv_nation);
                RecyclerView localView = (RecyclerView) dialog.findViewById(R.id.rv_local);
                // The column count and the decoration span match: 3 for the first group, 2 for the
                // second.
                nationView.setLayoutManager(new GridLayoutManager(fragmentActivity, 3));
                nationView.addItemDecoration(new GridSpacingItemDecoration(3));
                SelectableListAdapter nationAdapter = new SelectableListAdapter(fragmentActivity, nationItems, (byte) 2);
                nationView.setAdapter(nationAdapter);
                // Each adapter gets a DialogEntry holding its own item list and the dialog, tagged
                // 0 for the first group and 1 for the second.
                nationAdapter.owner = new DialogEntry(nationItems, dialog, (byte) 0);
                // An empty group hides both its grid and its header row.
                nationView.setVisibility(nationItems.size() > 0 ? View.VISIBLE : View.GONE);
                dialog.findViewById(R.id.llType).setVisibility(nationItems.size() > 0 ? View.VISIBLE : View.GONE);
                // The header row of each group gets a SelectAllClickListener over that group's
                // list and adapter.
                dialog.findViewById(R.id.llType).setOnClickListener(new SelectAllClickListener(nationItems, nationAdapter));
                localView.setLayoutManager(new GridLayoutManager(fragmentActivity, 2));
                localView.addItemDecoration(new GridSpacingItemDecoration(2));
                SelectableListAdapter localAdapter = new SelectableListAdapter(fragmentActivity, localItems, (byte) 2);
                localView.setAdapter(localAdapter);
                localAdapter.owner = new DialogEntry(localItems, dialog, (byte) 1);
                localView.setVisibility(localItems.size() > 0 ? View.VISIBLE : View.GONE);
                dialog.findViewById(R.id.llType2).setVisibility(localItems.size() <= 0 ? View.GONE : View.VISIBLE);
                dialog.findViewById(R.id.llType2).setOnClickListener(new SelectAllClickListener(localItems, localAdapter));
                // The confirm button wraps shareListener together with the dialog; by this point
                // shareListener's shareItems holds every opened copy from both groups.
                dialog.findViewById(R.id.btnFeedback).setOnClickListener(new ClickAndDismissListener(shareListener, dialog));
                dialog.findViewById(R.id.iv_close).setOnClickListener(new CloseDialogListener(dialog));
                dialog.show();
                return;
            }
            return;
        }
         id = view.getId();
        if (id != R.id.llSound)
            return;
        AppPrefs prefs = AppPrefs.instance;
        // The new value is the inverse of what is stored, not of the row's selected state; for
        // example a stored false becomes true.
        boolean soundOn = prefs.preferences.getBoolean("live_open_sound", false);
        boolean newSoundOn = !soundOn;
        // The reminder toast appears only when sound is being switched on, not when it is switched
        // off.
        if (!soundOn)
            AppUtils.showToastSafe("\u8BF7\u786E\u4FDD\u624B\u673A\u5904\u4E8E\u94C3\u58F0\u6A21\u5F0F,\u5426\u5219\u5F00\u5956\u63D0\u793A\u97F3\u5C06\u65E0\u6CD5\u751F\u6548~"
                    , getContext());
        // The preference is written before the row is updated; the next onCreateView reads the
        // same key to set the row's initial state.
        prefs.putBoolean("live_open_sound", newSoundOn);
        LinearLayout linearlayout = soundLayout;
        linearlayout.setSelected(newSoundOn);
        return;
    }
}
