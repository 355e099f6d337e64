/*
 * Builds the number-picking screen for one lottery key. onCreateView finds the matching game
 * config, hands the views and that config to a BallSelectorPanel, and draws one ball row per
 * config detail. The panel then serves as the shared state for the shake callback and both
 * buttons: they either refill the rows with random picks or collect the chosen numbers and open a
 * page with them. Both paths need item to be set, so a key with no matching config gives a screen
 * with no rows and buttons that do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;

public class DnaCreateFragment extends ShakeFragment implements View.OnClickListener, NumberChangeListener {

    public BallSelectorPanel dnaHelper;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View viewFragment = super.onCreateView(inflater, container, savedInstanceState);
        hint = getArguments().getString("lottery_key");

        this.container = (LinearLayout) viewFragment.findViewById(R.id.dna_create_nums_layout);
        firstView =  (TextView) viewFragment.findViewById(R.id.dna_create_random_btn);
        secondView =  (TextView) viewFragment.findViewById(R.id.dna_create_submit_check_btn);
        thirdView =  (TextView) viewFragment.findViewById(R.id.dna_create_prompt_tv);
        Context context = getContext();
        BallSelectorPanel helper = new BallSelectorPanel();
        helper.context = context;
        helper.container = this.container;
        // The panel gets the fragment's own dataList object, so clearing numsViews below also
        // empties dataList.
        helper.numsViews = dataList;
        helper.lotteryKey = hint;
        helper.vibrator = (Vibrator) context.getSystemService("vibrator");

        // 按彩种 key 查找玩法配置，取其中第一个玩法
        for (int i = 0; i < GameConfig.INSTANCE.getGames().size(); i++) {
            GroupData config = (GroupData) GameConfig.INSTANCE.getGames().get(i);
            if (!config.name.equals(helper.lotteryKey)) {
                continue;
            }
            // Only the first item of the matching config is used; when no name matches, the loop
            // leaves the panel's config fields as they were.
            helper.config = config;
            helper.configItem = (GroupData.Item) config.items.get(0);
            helper.gameId = ((GroupData.Item) config.items.get(0)).prompt;
            helper.gameKey = ((GroupData.Item) config.items.get(0)).name;
            break;
        }
        dnaHelper = helper;

        title = dnaHelper.gameKey;
        item = dnaHelper.configItem;

        // An unmatched key gives an empty subtitle, and that empty string is what the lottery type
        // lookup below receives.
        subtitle = dnaHelper.config == null ? "" : dnaHelper.config.name;

        // The screen title is only set when a game key was found.
        if (!TextUtils.isEmpty(title)) {
            applySpecTitle(TrendUtil.getDisplayName(hint) + title,viewFragment);
        }
        callback = TrendUtil.createGame(TrendUtil.findLotteryType(subtitle));

        firstView.setOnClickListener(this);
        secondView.setOnClickListener(this);
        thirdView.setText(dnaHelper.gameId);
        // Without a config item there are no ranges to draw, so the view is returned with no ball
        // rows.
        if (item == null) {
            return viewFragment;
        }
        int firstStart = getFirstRange(item)[0];
        int firstEnd = getFirstRange(item)[1];
        int f_head = getFirstHead(item);
        int secondStart = getSecondRange(item)[0];
        int secondEnd = getSecondRange(item)[1];
        int s_head = getSecondHead(item);
        String s = ((GroupData.Item.Detail) item.children.get(0)).name;
        // The first detail's name is split on the dash and its second part parsed as the largest
        // number: "01-33" gives 33, which turns zero padding on, while "1-9" gives 9 and leaves it
        // off.
        int maxNum = Integer.parseInt(s.split("-")[1]);
        boolean zeroPadding = maxNum >= 10;
        int drawableId = R.drawable.yao;

        // 红球行使用第一组范围，其余行使用第二组范围
        dnaHelper.container.removeAllViews();
        // Old rows and views are dropped first so that a recreated view does not stack new rows on
        // top of old ones.
        dnaHelper.numsViews.clear();
        for (int i = 0; i < dnaHelper.configItem.children.size(); i++) {
            if (((GroupData.Item.Detail) dnaHelper.configItem.children.get(i)).url.equals("red")) {
                dnaHelper.addBallRow(firstStart, firstEnd, true, zeroPadding, i, f_head, drawableId);
            } else {
                dnaHelper.addBallRow(secondStart, secondEnd, false, zeroPadding, i, s_head, drawableId);
            }
        }

        return viewFragment;
    }


    /**
     * 摇一摇回调
     */
    @Override
    public final void onShake() {
        // The vibration runs even without a config item, but the random refill below needs one;
        // the random button does the same refill without vibrating.
        if (dnaHelper.vibrator != null) {
            dnaHelper.vibrator.vibrate(50);
        }
        if (item == null) {
            return;
        }
        int f_head = ShakeFragment.getFirstHead(item);
        int s_head = ShakeFragment.getSecondHead(item);
        dnaHelper.applyBallCounts(f_head,s_head);
    }

    @Override
    public final void onNumberChanged(NumberView view, int number) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dna_create_random_btn && item != null) {
            int f_head = getFirstHead(item);
            int s_head = getSecondHead(item);
            dnaHelper.applyBallCounts(f_head,s_head);
        }
        else if (v.getId() == R.id.dna_create_submit_check_btn) {
            // Submit does nothing without a panel, a config item or a non-empty selection.
            // Otherwise it expects at least two elements and passes the first two, joined by a
            // comma, to the page, with the config name as the lottery.
            if (dnaHelper == null || item == null ||  dnaHelper.collectSelection( callback) == null
                    || dnaHelper.collectSelection( callback).length == 0) {
                return;
            }

            String result = dnaHelper.collectSelection( callback)[0];
            String hint = dnaHelper.collectSelection( callback)[1];
            LotteryWebUrls.openDnaPage(v.getContext(),subtitle,result+","+hint);
        }

    }
}
