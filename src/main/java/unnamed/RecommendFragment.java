/*
 * Number recommendation screen for one lottery, chosen by the "lotterykey" argument. onCreateView
 * builds the views and, when a network is present, starts the intro animation and sends request
 * code 1. onSuccess turns the returned JSON array into TrendWindow entries, and
 * renderRecommendations draws them as red and blue balls. Separately, the shared LotterySelector
 * loads latest results, and dispatch with code 4 redraws the history list from them. Clicks toggle
 * that history, copy and share all numbers, or offer to save them.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.widget.CirclePhoneLayout;
import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsLatestLayout;
import com.pelmebex.core.view.NumsView;
import com.pelmebex.kotlin.widget.AutoNewLineViewGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendFragment extends SpecFragment implements View.OnClickListener, RequestCallback, ArgEventHandler, AnimationCompleteListener {

    public CirclePhoneLayout phoneLayout;
    public NumsLatestLayout latestLayout;
    public LinearLayout resultsLayout;
    public ScrollView contentScroll;
    public TextView historyBtn;
    public LinearLayout recommendLayout;
    public TextView lotteryNameText;
    public TextView userTimeText;
    public TextView issueText;
    public LinearLayout cumulativeLayout;
    public TextView totalPrizeText;
    public TextView copyAllBtn;
    public TextView predictDesText;

    public MyNumsDbManager numsDbManager;

    /**
     * Game resolved from lotteryKey. Its code drives the selector load, each TrendWindow's source
     * and the ResultActionsListener.
     */
    public TrendUtil.LotteryGame lotteryInfo;
    /**
     * Decides which arrow icon the history button shows. It flips on every history click, whether
     * or not the list's visibility changes.
     */
    public boolean historyExpanded = false;
    /**
     * Filled by onSuccess and read by renderRecommendations and by the copy and save clicks.
     * Entries are only ever appended in this class.
     */
    public ArrayList<TrendWindow> recommendList;

    /**
     * Set from the response's "issue" field when present.
     */
    public String issue;
    public String lotteryKey;

    /**
     * Shared selector instance this fragment registers with; it is released and nulled in
     * onDestroy.
     */
    public LotterySelector predictor;

    /**
     * True after a successful parse and false when parsing throws; volatile so other threads see
     * the latest write.
     */
    public volatile boolean loading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the XML root's layout params are not resolved against
        // container.
        View root = inflater.inflate(R.layout.fragment_tuijian, null);
        // An empty or missing key falls back to shuangseqiu.
        lotteryKey = getArguments().getString("lotterykey");
        if (TextUtils.isEmpty(lotteryKey)) {
            lotteryKey = "shuangseqiu";
        }

        ((ActivityBase) getActivity()).showTitleBar();
        ((ActivityBase) getActivity()).setTitleText("号码推荐");
        ((ActivityBase) getActivity()).showRightLayout();
        ((ActivityBase) getActivity()).showRightText("号码库");
        ((ActivityBase) getActivity()).resultHandler = new MultiModeCallback(this, (byte) 21);
        numsDbManager = new MyNumsDbManager(getContext());

        // lotteryInfo must exist before the request and selector load below, because both read its
        // code.
        lotteryInfo = TrendUtil.createGame(TrendUtil.findLotteryType(lotteryKey));
        recommendList = new ArrayList<>();

        phoneLayout = (CirclePhoneLayout) root.findViewById(R.id.circlePredictLayout);
        lotteryNameText = (TextView) root.findViewById(R.id.lottery_name);
        latestLayout = (NumsLatestLayout) root.findViewById(R.id.history_nums_layout);
        historyBtn = (TextView) root.findViewById(R.id.history_nums_btn);
        // History, copy-all and save all use this fragment as listener and are told apart by view
        // id in onClick.
        historyBtn.setOnClickListener(this);
        resultsLayout = (LinearLayout) root.findViewById(R.id.results_layout);
        contentScroll = (ScrollView) root.findViewById(R.id.content);
        userTimeText = (TextView) root.findViewById(R.id.tv_tuijian_fragment_time_user);
        issueText = (TextView) root.findViewById(R.id.issue_des);
        recommendLayout = (LinearLayout) root.findViewById(R.id.recommend_layout);
        cumulativeLayout = (LinearLayout) root.findViewById(R.id.ll_tujian_fragment_Recommend_cumulative);
        totalPrizeText = (TextView) root.findViewById(R.id.tv_recommendeda_ward);
        ImageView holeImage = (ImageView) root.findViewById(R.id.iv_recommendeda_hole);
        copyAllBtn = (TextView) root.findViewById(R.id.btn_tuijian_copy_all);
        predictDesText = (TextView) root.findViewById(R.id.predict_des);
        copyAllBtn.setOnClickListener(this);
        TextView saveBtn = (TextView) root.findViewById(R.id.btn_tuijian_save);
        saveBtn.setOnClickListener(this);

        phoneLayout.setAnimationComplete(this);
        predictDesText.setOnClickListener(new RecommendHelpClickListener(this));

        // Offline, the scroll content is hidden and only the phone layout shows. No request is
        // sent, so no recommendations appear.
        if (!AppUtils.isNetworkAvailable()) {
            AppUtils.showToastSafe("未发现可用网络", getActivity());
            contentScroll.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            // Slide up and fade in both halves of the prediction layout while the request runs
            CirclePhoneLayout layout = phoneLayout;
            RelativeLayout topLayout = layout.circleLayout;
            Property<View, Float> translationY = View.TRANSLATION_Y;
            // Both halves rise by offsetPx. An offset of 120 px animates translationY from 0 to
            // -120 over one second while alpha goes from 0 to 1.
            float distance = -layout.offsetPx;
            ObjectAnimator topMove = ObjectAnimator.ofFloat(topLayout, translationY, new float[]{0.0F, distance});
            topMove.setDuration(1000L);
            RelativeLayout fadeTarget = layout.circleLayout;
            Property<View, Float> alpha = View.ALPHA;
            ObjectAnimator topFade = ObjectAnimator.ofFloat(fadeTarget, alpha, new float[]{0.0F, 1.0F});
            topFade.setDuration(1000L);
            AnimatorSet topSet = new AnimatorSet();
            topSet.play(topMove).with(topFade);
            topSet.start();
            ObjectAnimator bottomMove = ObjectAnimator.ofFloat(layout.desView, translationY, new float[]{0.0F, distance});
            bottomMove.setDuration(1000L);
            ObjectAnimator bottomFade = ObjectAnimator.ofFloat(layout.desView, alpha, new float[]{0.0F, 1.0F});
            bottomFade.setDuration(1000L);
            AnimatorSet bottomSet = new AnimatorSet();
            bottomSet.play(bottomMove).with(bottomFade);
            bottomSet.start();
            CirclePhoneLayout.startRotation(layout.bigCircleImageView);
            CirclePhoneLayout.startRotation(layout.middleCircleImageView);
            CirclePhoneLayout.startRotation(layout.smallCircleImageView);
            // Only the top set gets the AnimatorCallback, so the completion step follows that set.
            // Both sets last 1000 ms.
            topSet.addListener(new AnimatorCallback(layout, (byte) 1));

            MasterApi api = MasterApi.instance;
            // The lottery key goes into the query, so daletou gives
            // v6/recommend/number?lottery=daletou before UrlBuilder builds the URL.
            String url = UrlBuilder.build(new String[] { ListUtils2.concat("v6/recommend/number?lottery=", lotteryKey) });
            ApiRequest params = new ApiRequest();
            // Code 1 is the command onSuccess checks before reading any JSON field.
            params.requestCode = 1;
            params.url = url;
            params.callback = this;
            api.makeRequest(params);
        }

        // Runs whether or not the request was sent; results come back later through dispatch.
        predictor = LotterySelector.getInstance();
        predictor.addListener(this);
        LotterySelector.getInstance().load(lotteryInfo.code);

        return root;
    }

    @Override
    public final void onDestroy() {
        // predictor is released and nulled once. Stopping phoneLayout sits in the same try, so an
        // exception there is only printed.
        super.onDestroy();
        try {
            if (predictor != null) {
                predictor.release();
                predictor = null;
            }
            phoneLayout.stopAnimation();
            phoneLayout = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void dispatch(int what, Object... args) {
        // Only code 4 is handled, and it rebuilds the history list; other codes and all args are
        // ignored.
        switch (what) {
            case 4:
                refreshLatestNums();
                break;
            default: return;
        }
    }

    /**
     * Rebuilds the history rows when predictor reports results, walking from the last index down
     * to 0 so results appear in reverse order. Each row gets its index and the HTML from
     * LotteryResult.buildDisplayHtml; a null row is skipped. predictor must be non-null, so this
     * cannot run after onDestroy.
     */
    public final void refreshLatestNums() {
        if (predictor.hasResults()) {
            latestLayout.removeAllViews();
            for (int i = predictor.results.size() - 1; i >= 0; i--) {
                NumsLatestLayout layout = latestLayout;
                LotteryResult ret = (LotteryResult) predictor.results.get(i);
                TextView itemView = NumsLatestLayout.createItem(getActivity(), LotteryResult.buildDisplayHtml(ret, true), i);
                if (itemView != null) {
                    layout.items.add(itemView);
                    layout.addView(itemView);
                }
                // Runs once per result, including skipped rows.
                layout.requestLayout();
            }
        }
    }

    /**
     * Clears recommendLayout and adds one row per recommendList entry: a NumsView of balls plus a
     * more icon whose ResultActionsListener offers copy and share for that entry. The prefix
     * becomes red balls and the window becomes blue balls, each split on commas, so "03,11,26" and
     * "07" give three red balls and one blue. In Yanzhao mode, the raw values string replaces the
     * prefix.
     */
    public final void renderRecommendations() {
        recommendLayout.removeAllViews();
        for (int i = 0; i < recommendList.size(); i++) {
            TrendWindow win = recommendList.get(i);
            String prefix = win.getPrefix();
            String base = win.getWindow();
            AutoNewLineViewGroup nums = new AutoNewLineViewGroup(getActivity());
            NumsView numsView = new NumsView(getActivity(), 7, AppUtils.dpToPx(getActivity(), 10.0F), AppUtils.dpToPx(getActivity(), 0.0F));
            numsView.textSizeScale = 2.2f;
            if (isYanzhaoMode()) {
                prefix = win.values;
            }
            // Empty parts add no balls, so an entry with only a window shows only blue balls.
            if (!TextUtils.isEmpty(prefix)) {
                String[] reds = prefix.split(",");
                for (int j = 0; j < reds.length; j++) {
                    NumberView ballView = NumberView.createRedBall(getActivity(), reds[j], true, 1.0f, 16);
                    numsView.addSubItems(ballView);
                }
            }
            if (!TextUtils.isEmpty(base)) {
                String[] blues = base.split(",");
                for (int j = 0; j < blues.length; j++) {
                    NumberView ballView = NumberView.createBlueBall(getActivity(), blues[j], true, 1.0f, 16);
                    numsView.addSubItems(ballView);
                }
            }
            nums.addView(numsView);
            numsView.setAllNumbersClickable(false);
            // Each row's listener captures its own TrendWindow, so its actions apply to that entry
            // only.
            ResultActionsListener headerListener = new ResultActionsListener(getActivity(), lotteryInfo.code, new CopyShareClickListener(this, win));
            ImageView holeImageView = new ImageView(getActivity());
            holeImageView.setImageResource(R.drawable.image_more);
            // Square of dimens_41_dp.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams((int) ResourceUtils.getDimension(R.dimen.dimens_41_dp), (int) ResourceUtils.getDimension(R.dimen.dimens_41_dp)));
            holeImageView.setLayoutParams(params);
            ((LinearLayout.LayoutParams)params).gravity = Gravity.CENTER_VERTICAL;
            holeImageView.setOnClickListener(headerListener);
            nums.addView(holeImageView);
            recommendLayout.addView(nums);
        }
    }

    /**
     * True when lotteryKey equals the code of either YANZHAOFENGHAOYUNCAI game. These games show
     * and copy raw values instead of the prefix.
     */
    public final boolean isYanzhaoMode() {
        return lotteryKey.equals(TrendUtil.createGame(LotteryType.YANZHAOFENGHAOYUNCAI2).code) || lotteryKey.equals(TrendUtil.createGame(LotteryType.YANZHAOFENGHAOYUNCAI3).code);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.history_nums_btn) {
            // The icon reflects the state after the toggle. Collapsing shows the down arrow and
            // expanding shows the up arrow, and then the flag flips.
            if (historyExpanded) {
                historyBtn.setCompoundDrawablesWithIntrinsicBounds(DoubleBallApplication.instance.getResources().getDrawable(R.drawable.image_predict_down), null, null, null);
            } else {
                historyBtn.setCompoundDrawablesWithIntrinsicBounds(DoubleBallApplication.instance.getResources().getDrawable(R.drawable.image_predict_up), null, null, null);
            }
            historyExpanded = !historyExpanded;
            // With no results yet, the click only triggers a load and leaves visibility unchanged,
            // although the arrow and flag have already flipped.
            if (predictor.results == null || predictor.results.size() == 0) {
                LotterySelector.getInstance().load(lotteryInfo.code);
            } else {
                refreshLatestNums();
                // Visibility toggles on its own, apart from historyExpanded, and the selected
                // state mirrors the new visibility.
                latestLayout.setVisibility(latestLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                historyBtn.setSelected(latestLayout.getVisibility() == View.VISIBLE);
            }
        } else if (v.getId() == R.id.btn_tuijian_copy_all) {
            if (recommendList != null && recommendList.size() > 0) {
                String content = "";
                // For jinuo, each entry's prefix is formatted by formatKuai8Ticket with 10, and
                // the results are joined with newlines; the window part is not used.
                if ("jinuo".equals(lotteryKey)) {
                    for (TrendWindow win : recommendList) {
                        if (win != null) {
                            String prefix = win.getPrefix();
                            content = content + AppUtils.formatKuai8Ticket(10, prefix) + "\n";
                        }
                    }
                    AppUtils.copyToClipboard(getContext(), content);
                    ShareUtils.INSTANCE.shareTextToWeChat(getContext(), content);
                } else {
                    String numbers = "";
                    for (TrendWindow win : recommendList) {
                        if (win != null) {
                            String prefix = win.getPrefix();
                            String base = win.getWindow();
                            if (isYanzhaoMode()) {
                                prefix = win.values;
                            }
                            // Each line is the prefix plus "+window" when a window exists, so
                            // 01,08,15 and 04 give 01,08,15+04. Every line ends with a newline.
                            String line = StringHelper.newBuilder(prefix).append(TextUtils.isEmpty(base) ? "" : "+" + base).toString();
                            numbers = StringHelper.newBuilderWith(numbers, line).append("\n").toString();
                        }
                    }
                    // For these seven keys, the copied text uses the normalized display name in
                    // its header, while the shared text uses the plain display name; both go
                    // through formatLotteryTicket. Other keys copy and share the header and
                    // numbers unformatted.
                    if (lotteryKey.equals("shuangseqiu")
                            || lotteryKey.equals("daletou")
                            || lotteryKey.equals("fucai3d")
                            || lotteryKey.equals("pailie3")
                            || lotteryKey.equals("pailie5")
                            || lotteryKey.equals("qilecai")
                            || lotteryKey.equals("qixingcai")) {
                        content = AppUtils.formatLotteryTicket(AppUtils.normalizeLotteryName(TrendUtil.getDisplayName(lotteryKey)) + "选号:\n" + numbers, TrendUtil.getDisplayName(lotteryKey));
                        AppUtils.copyToClipboard(getContext(), content);
                        ShareUtils.INSTANCE.shareTextToWeChat(getContext(), AppUtils.formatLotteryTicket(TrendUtil.getDisplayName(lotteryKey) + "选号:\n" + numbers, TrendUtil.getDisplayName(lotteryKey)));
                    } else {
                        content = TrendUtil.getDisplayName(lotteryKey) + "选号:\n" + numbers;
                        AppUtils.copyToClipboard(getContext(), content);
                        ShareUtils.INSTANCE.shareTextToWeChat(getContext(), TrendUtil.getDisplayName(lotteryKey) + "选号:\n" + numbers);
                    }
                }
                // Shown after every non-empty copy, in all three branches.
                AppUtils.showToastSafe("复制成功", getContext());
            }
        } else if (v.getId() == R.id.btn_tuijian_save) {
            // The dialog appears only when there are entries. BetSubmitClickListener and
            // SaveNumsClickListener both receive this fragment.
            if (recommendList != null && recommendList.size() > 0) {
                LotteryDialogs.showGotoLotteryNoteDialog(getContext(), new BetSubmitClickListener(this), new SaveNumsClickListener(this));
            }
        }
    }

    /**
     * Hides loading, then for command 1 reads issue, total_prize, open_time and data, each only if
     * present. Header texts are set for any command, with an empty issue and a zero time when
     * fields are missing. Each element of data becomes a TrendWindow whose values is the element's
     * string form and whose range comes from lotteryInfo.code. The list is then appended to and
     * redrawn. Any exception, such as result not being a JSONObject, sets loading to false.
     */
    @Override
    public final void onSuccess(int command, Object result, Object task) {
        getPageHelper().dismissLoading();
        try {
            JSONArray nums = new JSONArray();
            JSONObject json = (JSONObject) result;
            long openTime = 0;
            String issue = "";
            if (1 == command) {
                if (json.has("issue")) {
                    issue = json.getString("issue");
                    this.issue = issue;
                }
                if (json.has("total_prize")) {
                    // A value of 500 displays as 500万元.
                    totalPrizeText.setText(json.getString("total_prize") + "万元");
                }
                if (json.has("open_time")) {
                    // open_time arrives in seconds; multiplying by 1000 gives milliseconds, so 90
                    // becomes 90000.
                    openTime = json.getLong("open_time") * 1000;
                }
                if (json.has("data")) {
                    nums = json.getJSONArray("data");
                }
            }
            lotteryNameText.setText(lotteryInfo.displayName);
            // Issue 105 gives " 第105期( " followed by the formatted month and day and then " 开奖 )".
            issueText.setText(" 第" + issue + "期( " + TimeFormatUtils.formatMonthDay(openTime) + " 开奖 )");
            User user = User.getCurrentUser();
            // When getCurrentUser returns a user, a comma and that user's name follow the
            // greeting.
            if (user != null) {
                userTimeText.setText(TimeFormatUtils.getGreeting() + "," + User.getCurrentUser().name);
            } else {
                userTimeText.setText(TimeFormatUtils.getGreeting());
            }
            if (nums != null && nums.length() > 0) {
                for (int i = 0; i < nums.length(); i++) {
                    TrendWindow win = new TrendWindow(0);
                    win.values = nums.get(i).toString();
                    win.source = lotteryInfo.code;
                    win.range = TrendUtil.createGame(TrendUtil.findLotteryType(win.source));
                    recommendList.add(win);
                }
                renderRecommendations();
            }
            // Set before refreshLatestNums, so if that call throws, the catch resets it to false.
            loading = true;
            refreshLatestNums();
        } catch (Exception e) {
            loading = false;
            e.printStackTrace();
        }
    }
}
