/*
 * Builds and installs one randomly filled row of lottery balls for NumberPickFragment. apply, as
 * an Rx Function, pauses 200 ms, fills a NumsView with red numbers, adds blue ones when the bet
 * has them, and returns the view. accept, as an Rx Consumer, wraps that view in a row with a more
 * button and adds it to randNumsLayout and numsViews. It then refreshes the count, cost text,
 * highlight and description setting. Both methods read and write the fragment's shared state,
 * chiefly currentBet, betMap, numberPopup, the selected lists, selectedCount and requestTime.
 */
package unnamed;

import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.Ball;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class NumsViewFactory implements Function<Object, Object>, Consumer<Object> {
    public final NumberPickFragment fragment;

    public NumsViewFactory(NumberPickFragment numberPickFragment) {
        this.fragment = numberPickFragment;
    }

    @Override
    public Object apply(Object obj) throws InterruptedException {
        Integer num = (Integer) obj;
        // The 200 ms pause happens before each view is built; an interrupt ends the build with
        // InterruptedException.
        Thread.sleep(200);
        NumsView numsView = new NumsView(this.fragment.getActivity(), this.fragment.numberCount, AppUtils.dpToPx(this.fragment.getActivity(), 10.0f), AppUtils.dpToPx(this.fragment.getActivity(), 0.0f));
        numsView.textSizeScale = 2.2f;
        boolean firstItemAboveTen = NumberSelectionFragment.firstItemAboveTen(this.fragment.currentBet);
        ArrayList<Integer> redNums;
        if (firstItemAboveTen) {
            // Red numbers are drawn only for the slots not already chosen. The target count comes
            // from numberPopup.amount for double-color games and from sumRedAndBlue otherwise, and
            // the already selected reds are passed along.
            redNums = this.fragment.isDoubleColorGame() ? DensityUtil.pickNumbers(this.fragment.numberPopup.amount - this.fragment.selectedRedList.size(), this.fragment.firstRangeBounds(this.fragment.currentBet)[0], this.fragment.firstRangeBounds(this.fragment.currentBet)[1], this.fragment.selectedRedList) : DensityUtil.pickNumbers(NumberSelectionFragment.sumRedAndBlue(this.fragment.currentBet)[0] - this.fragment.selectedRedList.size(), this.fragment.firstRangeBounds(this.fragment.currentBet)[0], this.fragment.firstRangeBounds(this.fragment.currentBet)[1], this.fragment.selectedRedList);
        } else {
            int count = NumberSelectionFragment.sumRedAndBlue(this.fragment.currentBet)[0];
            int min = this.fragment.firstRangeBounds(this.fragment.currentBet)[0];
            int max = this.fragment.firstRangeBounds(this.fragment.currentBet)[1];
            HashMap<Integer, Ball> hashMap = this.fragment.betMap;
            redNums = new ArrayList<>();
            redNums.clear();
            // Each slot reuses the betMap ball at that index, parsed as an int. Otherwise it draws
            // uniformly from min to max inclusive; e.g. min 1 and max 33 give a scaled value of 0
            // to 32, and 1 is added.
            for (int index = 0; index < count; index++) {
                if (hashMap == null || hashMap.get(index) == null) {
                    redNums.add(Integer.valueOf(((int) ((Math.random() * ((double) (max - min + 1))) % ((double) (max - min + 1)))) + min));
                } else {
                    redNums.add(Integer.valueOf(Integer.parseInt(hashMap.get(Integer.valueOf(index)).name)));
                }
            }
        }
        for (int i = 0; i < redNums.size(); i++) {
            Integer number = redNums.get(i);
            // Numbers are formatted with formatBallNumber only on the firstItemAboveTen path; the
            // betMap path shows plain integers.
            String formatBallNumber = firstItemAboveTen ? DensityUtil.formatBallNumber(number.intValue()) : number.toString();
            NumberView createRedBall = NumberView.createRedBall(this.fragment.getActivity(), formatBallNumber, true, 1.0f, 18);
            createRedBall.setTag("red");
            numsView.addSubItems(createRedBall);
        }
        if (NumberPickFragment.hasBlueNum(this.fragment.currentBet)) {
            if (this.fragment.betInfo.name.equals("huadong_dongfang6jia1")) {
                // One of twelve fixed names is drawn at random; if the user has selected blue
                // entries, the loop puts the last of them in its place.
                String zodiac = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"}[(int) (Math.random() * 12.0d)];
                if (this.fragment.selectedBlueList != null && this.fragment.selectedBlueList.size() > 0) {
                    for (int i = 0; i < this.fragment.selectedBlueList.size(); i++) {
                        zodiac = (String) this.fragment.selectedBlueList.get(i);
                    }
                }
                NumberView createBlueBall = NumberView.createBlueBall(this.fragment.getActivity(), ListUtils2.concat("", zodiac), true, 1.0f, 16);
                createBlueBall.setTag("blue");
                numsView.addSubItems(createBlueBall);
            } else if (this.fragment.betInfo.name.equals("qixingcai")) {
                // For the qixingcai bet, blue numbers come from the fixed bounds 0 and 14, minus
                // those already selected.
                this.fragment.addBlueNums(numsView, DensityUtil.pickNumbers(this.fragment.numberPopup.variant - this.fragment.selectedBlueList.size(), 0, 14, this.fragment.selectedBlueList));
            } else {
                // Other bets take their blue bounds from rangeBounds, except
                // heilongjiang_fucaip62, whose upper bound is fixed at 2.
                this.fragment.addBlueNums(numsView, DensityUtil.pickNumbers(this.fragment.numberPopup.variant - this.fragment.selectedBlueList.size(), this.fragment.rangeBounds(this.fragment.currentBet, true)[0], this.fragment.betInfo.name.equals("heilongjiang_fucaip62") ? 2 : this.fragment.rangeBounds(this.fragment.currentBet, true)[1], this.fragment.selectedBlueList));
            }
        }
        return numsView;
    }

    @Override
    public void accept(Object obj) {
        NumsView numsView = (NumsView) obj;
        NumberPickFragment numberPickFragment = this.fragment;
        LinearLayout linearLayout = new LinearLayout(this.fragment.getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) ResourceUtils.getDimension(R.dimen.dimens_8_dp);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(numsView);
        FragmentActivity activity = this.fragment.getActivity();
        String betName = this.fragment.betInfo.name;
        // canSelect is true for the first named game only with amount 6 and variant 1, and for the
        // second only with amount 5 and variant 2. For any other game it is true unless
        // TrendUtil.isJinuo holds or the display name is qixingcai.
        boolean canSelect = false;
        if (TrendUtil.getDisplayName(betName).equals("双色球")) {
            canSelect = false;
            if (this.fragment.numberPopup.amount == 6) {
                canSelect = false;
                if (this.fragment.numberPopup.variant == 1) {
                    canSelect = true;
                }
            }
        } else if (TrendUtil.getDisplayName(this.fragment.betInfo.name).equals("大乐透")) {
            canSelect = false;
            if (this.fragment.numberPopup.amount == 5) {
                canSelect = false;
                if (this.fragment.numberPopup.variant == 2) {
                    canSelect = true;
                }
            }
        } else {
            canSelect = !TrendUtil.isJinuo(this.fragment.lotteryInfo.displayName) && !"qixingcai".equals(this.fragment.lotteryInfo.displayName);
        }
        NumsSelectionClickListener numsSelectionClickListener = new NumsSelectionClickListener(this.fragment, numsView, linearLayout);
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.image_more);
        LinearLayout.LayoutParams moreLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams((int) ResourceUtils.getDimension(R.dimen.dimens_41_dp), (int) ResourceUtils.getDimension(R.dimen.dimens_41_dp)));
        imageView.setLayoutParams(moreLayoutParams);
        // The params object was already handed to the view, so this
        // change still applies at the next layout.
        moreLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setOnClickListener(new NumberSelectionDialogListener(activity, betName, canSelect, numsSelectionClickListener));
        linearLayout.addView(imageView);
        numberPickFragment.randNumsLayout.addView(linearLayout);
        this.fragment.numsViews.add(numsView);
        // selectedCount is raised before it sizes the highlight, so the third row passes 3 * 60 +
        // 3000 = 3180 to NumsHighlightTask, which is posted with no delay.
        this.fragment.selectedCount++;
        numsView.setAllNumbersClickable(false);
        int count = this.fragment.selectedCount;
        new Handler().postDelayed(new NumsHighlightTask(numsView, this.fragment.betMap, (count * 60) + 3000), 0L);
        // Games other than the two named ones cost one request per row. For those two, the cost is
        // combination(amount, first number of column 0's width) multiplied by combination(variant,
        // first number of column 1's width).
        if (!TrendUtil.getDisplayName(this.fragment.betInfo.name).equals("双色球") && !TrendUtil.getDisplayName(this.fragment.betInfo.name).equals("大乐透")) {
            this.fragment.requestTime = 1;
        } else {
            this.fragment.requestTime = NumberSelectionFragment.combination(this.fragment.numberPopup.amount, Integer.parseInt(((SelectionNums.TypeBean.ColumnBean) this.fragment.currentBet.columns.get(0)).width.split(",")[0])) * NumberSelectionFragment.combination(this.fragment.numberPopup.variant, Integer.parseInt(((SelectionNums.TypeBean.ColumnBean) this.fragment.currentBet.columns.get(1)).width.split(",")[0]));
        }
        // The summary text shows the row count and a total of requestTime times rows times 2, e.g.
        // 7 per row over 3 rows gives 42.
        this.fragment.hasSelectedView.setText(Html.fromHtml("共<font color = \"red\">" + this.fragment.numsViews.size() + "</font>注 合计<font color = \"red\">¥" + (this.fragment.requestTime * this.fragment.numsViews.size() * 2) + "</font>"));
        this.fragment.updateNumbers(this.fragment.redNums, this.fragment.blueNums, this.fragment.multiNums, 0);
        // Whether descriptions are shown follows the _vct_show_miss preference, which is false
        // when unset.
        this.fragment.setNeedShowDes(AppPrefs.SettingsPrefs.preferences.getBoolean("_vct_show_miss", false));
    }
}
