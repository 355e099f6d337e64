/*
 * Lets the user pick numbers column by column for one lottery type and hands the picks back to the
 * calling activity. onCreateView finds the config entry whose name equals the lottery_key argument
 * and takes its second type. It then builds one NumsView per column, or only one for jinuo, tags
 * each one red or blue, and preselects numbers from the ball_number string or the map argument.
 * Limits come from each column's width and title strings, and updateSelectableState enables or
 * disables unselected numbers from the current totals. The submit button packs every selected
 * number into resultMap as a Ball and finishes the activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.model.Ball;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class BallSelectFragment extends SpecFragment implements View.OnClickListener {
    public String lotteryKey = "";
    /**
     * Column views in the order they were added to numsLayout, so list positions match column
     * positions when onClick builds result keys.
     */
    public final ArrayList numsViews = new ArrayList();
    public TextView createRandomBtn;
    public TextView submitCheckBtn;
    public LinearLayout numsLayout;
    /**
     * Map from column index to Ball, read from the map argument and used to preselect numbers when
     * the layout is not standard.
     */
    public MapHolder selectedBalls;
    /**
     * Expected shape is red groups, then '+', then blue groups, with groups split by '&' and
     * numbers by ','; see parseBallSegment.
     */
    public String ballNumber = "";
    /**
     * For jinuo this picks the single column shown, at index redCount - 1; it defaults to 10 when
     * the kuai8RedNumber argument is absent.
     */
    public int redCount = 10;

    public final HashMap resultMap = new HashMap();
    /**
     * Upper bound on the combined red and blue selection count, checked in updateSelectableState.
     */
    public int maxSelectCount;
    public int minSelectCount;
    /**
     * Stays null if no pending game matches lotteryKey, and every later step dereferences it.
     */
    public SelectionNums.TypeBean selectedType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ding_dan, container, false);
        lotteryKey = getArguments().getString("lottery_key");
        ballNumber = getArguments().getString("ball_number");
        redCount = getArguments().getInt("kuai8RedNumber", 10);
        selectedBalls = (MapHolder) getArguments().getSerializable("map");

        createRandomBtn = (TextView) view.findViewById(R.id.create_random_btn);
        submitCheckBtn = (TextView) view.findViewById(R.id.create_submit_check_btn);
        numsLayout = (LinearLayout) view.findViewById(R.id.create_nums_layout);
        // Takes the type at index 1 of the first entry whose name matches; later entries with the
        // same name are ignored.
        ArrayList response = GameConfig.INSTANCE.getPendingGames();

        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                SelectionNums data = (SelectionNums) response.get(i);
                if (data.name.equals(lotteryKey)) {
                    selectedType = (SelectionNums.TypeBean) data.type.get(1);
                    break;
                }
            }
        }
        boolean isStandardLayout = isStandardLayout();
        if (isStandardLayout) {
            // With a red width of "5-..." and a blue width of "2-...", minSelectCount is 5 and
            // maxSelectCount is 5 + 2 - 1 = 6.
            minSelectCount = getRedMax(selectedType);
            maxSelectCount = getRedMax(selectedType) + getBlueMax(selectedType) - 1;
        } else {
            // Per-position layouts cap the total at one fewer than the column count, so 5 columns
            // allow 4 picks.
            maxSelectCount = selectedType.columns.size() - 1;
        }

        applySpecTitle("胆码选择", view);

        createRandomBtn.setOnClickListener(this);
        submitCheckBtn.setOnClickListener(this);
        // Clearing both the layout and the list keeps a re-created view from holding duplicate
        // columns.
        numsLayout.removeAllViews();
        numsViews.clear();
        boolean isStandardLayout2 = isStandardLayout();
        for (int i = 0; i < selectedType.columns.size(); i++) {
            // For jinuo every iteration reads column redCount - 1, and the loop breaks after the
            // first pass.
            SelectionNums.TypeBean.ColumnBean item = (SelectionNums.TypeBean.ColumnBean) selectedType.columns.get(("jinuo".equals(lotteryKey) ? (redCount - 1) : i));
            NumsView itemView = NumsView.createCompactView(getActivity());
            if (item.align.equals("red")) {
                itemView.setTag("red");
                // The red number range is read from column 0's title, so every red column offers
                // the same numbers.
                itemView.addNumberRangeFlagged(getRedRange(selectedType)[0], getRedRange(selectedType)[1], true, isStandardLayout2);
                itemView.setSelectAmountMax(getRedMax(selectedType));

                if (!TextUtils.isEmpty(ballNumber)) {
                    if (isStandardLayout2) {
                        // Standard layouts preselect from the red segment (type 1) of ballNumber.
                        fillSelectedNums(ballNumber, itemView, 1);
                    } else {
                        // selectedKey stays -1 until a key equal to i is met, and after that every
                        // later key re-reads the same Ball; the Ball's name is used directly as
                        // the item index.
                        int selectedKey = -1;
                        for (Integer key : (Set<Integer>) selectedBalls.map.keySet()) {
                            if (key == i) {
                                selectedKey = i;
                            }
                            Ball ballinfo = (Ball) selectedBalls.map.get(selectedKey);
                            if (ballinfo != null) {
                                String numbersStr = ballinfo.name;
                                if (!TextUtils.isEmpty(numbersStr)) {
                                    itemView.setItemSelected(Integer.parseInt(numbersStr), true);
                                }
                            }
                        }
                        // Refreshes the views built in earlier iterations; the first test here
                        // compares maxSelectCount with how many column views have been added so
                        // far.
                        if (numsViews.size() > 0) {
                            ArrayList nums = numsViews;
                            Iterator it = nums.iterator();
                            while (it.hasNext()) {
                                NumsView next = (NumsView) it.next();
                                if (numsViews.size() >= maxSelectCount) {
                                    next.setUnselectedNumsEnable(false);
                                } else if (next.getSelectCount() >= next.getSelectAmountMax()) {
                                    next.setUnselectedNumsEnable(false);
                                } else {
                                    next.setUnselectedNumsEnable(true);
                                }
                            }
                        }
                    }
                }

                // The hint's upper bound is the red maximum, or one less when the type has a
                // single column: a width of "6-..." shows 0-5 for one column and 0-6 otherwise.
                itemView.setupTitleLayout(((SelectionNums.TypeBean.ColumnBean) selectedType.columns.get(("jinuo".equals(lotteryKey) ? (redCount - 1) : i))).key, "可选0-" + (selectedType.columns.size() == 1 ? (getRedMax(selectedType) - 1) : getRedMax(selectedType)) + "个", 0, null, null, 0);
            } else {
                itemView.setTag("blue");
                if ("qixingcai".equals(lotteryKey)) {
                    // qixingcai blue columns always offer items 0 to 14.
                    itemView.addNumberRangeFlagged(0, 14, false, isStandardLayout2);
                } else if (TrendUtil.isLegacyCode(lotteryKey) && !TrendUtil.getDisplayName(lotteryKey).equals("黑龙江体彩6+1") && !TrendUtil.getDisplayName(lotteryKey).equals("黑龙江P62") && !TrendUtil.getDisplayName(lotteryKey).equals("黑龙江P62") && !TrendUtil.getDisplayName(lotteryKey).equals("浙江体彩6+1")) {
                    itemView.addZodiacItems();
                } else {
                    int[] blueRange = getBlueRange(selectedType, true);
                    int blueMin = blueRange[0];
                    // heilongjiang_fucaip62 caps the upper bound at 1; every other key uses the
                    // second number of column 1's title.
                    int blueMax = lotteryKey.equals("heilongjiang_fucaip62") ? 1 : getBlueRange(selectedType, true)[1];
                    itemView.addNumberRangeFlagged(blueMin, blueMax, false, isStandardLayout2);
                }
                itemView.setSelectAmountMax(getBlueMax(selectedType));
                if (!TextUtils.isEmpty(ballNumber)) {
                    // Blue columns preselect from the blue segment (type 3) of ballNumber.
                    fillSelectedNums(ballNumber, itemView, 3);
                }
                itemView.setupTitleLayout(((SelectionNums.TypeBean.ColumnBean) selectedType.columns.get(i)).key, "可选0-" + getBlueMax(selectedType) + "个", 0, null, null, 0);
            }
            // Each column view gets its own MultiModeCallback bound to this fragment.
            MultiModeCallback navigationItemCallback = new MultiModeCallback(this, (byte) 10);
            itemView.setSelectionListener(navigationItemCallback);
            numsLayout.addView(itemView);
            numsViews.add(itemView);
            // Recomputed after each column is added, so the limits count numbers preselected in
            // the views built so far.
            updateSelectableState();
            // jinuo shows only the single column chosen by redCount.
            if ("jinuo".equals(lotteryKey)) {
                break;
            }
        }
        return view;
    }

    /**
     * Parses the number before the first '-' in column 1's width, so "2-3" gives 2; a type with
     * one column returns 0, which leaves the standard maxSelectCount at redMax - 1.
     */
    public final int getBlueMax(SelectionNums.TypeBean lotteryTrendHistoryList) {
        int selectedAmountMax = 0;
        if (lotteryTrendHistoryList.columns.size() > 1) {
            selectedAmountMax = Integer.parseInt(((SelectionNums.TypeBean.ColumnBean) lotteryTrendHistoryList.columns.get(1)).width.split("-")[0]);
        }
        return selectedAmountMax;
    }

    /**
     * Splits column 1's title on '-' into {min, max}, so "1-16" gives {1, 16}; a title without '-'
     * throws ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public final int[] getBlueRange(SelectionNums.TypeBean lotteryTrendHistoryList, Boolean isRed) {
        int redMin;
        int redMax;
        String[] tempRangeStr = ((SelectionNums.TypeBean.ColumnBean) lotteryTrendHistoryList.columns.get(1)).title.split("-");
        redMin = Integer.parseInt(tempRangeStr[0]);
        redMax = Integer.parseInt(tempRangeStr[1]);
        return new int[]{redMin, redMax};
    }

    /**
     * Same width parsing as getBlueMax but on column 0, or on column redCount - 1 for jinuo, which
     * is column 9 with the default redCount.
     */
    public final int getRedMax(SelectionNums.TypeBean lotteryTrendHistoryList) {
        if ("jinuo".equals(lotteryKey)) {
            return Integer.parseInt(((SelectionNums.TypeBean.ColumnBean) lotteryTrendHistoryList.columns.get((redCount - 1))).width.split("-")[0]);
        }
        return Integer.parseInt(((SelectionNums.TypeBean.ColumnBean) lotteryTrendHistoryList.columns.get(0)).width.split("-")[0]);
    }

    /**
     * Reads column 0's title as a min-max pair, the same way getBlueRange reads column 1.
     */
    public final int[] getRedRange(SelectionNums.TypeBean lotteryTrendHistoryList) {
        int redMin;
        int redMax;
        String[] tempRangeStr = ((SelectionNums.TypeBean.ColumnBean) lotteryTrendHistoryList.columns.get(0)).title.split("-");
        redMin = Integer.parseInt(tempRangeStr[0]);
        redMax = Integer.parseInt(tempRangeStr[1]);
        return new int[]{redMin, redMax};
    }

    /**
     * For "01,05,12&03+07,09", type 1 returns {"01","05","12"} and type 3 returns {"07","09"};
     * only the first '&' group of each side is used, and null comes back for an empty segment or
     * any other type.
     */
    public final String[] parseBallSegment(int type, String code) {
        String[] red = new String[0];
        String[] blue = new String[0];
        String szBall = null;
        String lqBall = null;
        String[] lStr = code.split("\\+");
        if (lStr.length > 0) {
            szBall = lStr[0];
        }
        if (lStr.length > 1) {
            lqBall = lStr[1];
        }
        if (!TextUtils.isEmpty(szBall)) {
            red = szBall.split("&");
        }
        if (!TextUtils.isEmpty(lqBall)) {
            blue = lqBall.split("&");
        }
        szBall = null;
        lqBall = null;
        if (red.length > 0) {
            szBall = red[0];
        }
        if (blue.length > 0) {
            lqBall = blue[0];
        }
        if (type == 1) {
            if (!TextUtils.isEmpty(szBall)) {
                return szBall.split(",");
            }
        } else if (type == 3) {
            if (!TextUtils.isEmpty(lqBall)) {
                return lqBall.split(",");
            }
        }
        return null;
    }

    /**
     * Numeric tokens are 1-based, so "05" selects item index 4; a token that is not a number is
     * mapped through NumberSelectionFragment.zodiacIndex instead. The segment is parsed again on
     * every access.
     */
    public final void fillSelectedNums(String ballNumber, NumsView itemView, int type) {
        if (this.parseBallSegment(type, ballNumber) != null && parseBallSegment(type, ballNumber).length > 0) {
            for (int i = 0; i < parseBallSegment(type, ballNumber).length; i++) {
                try {
                    itemView.setItemSelected(Integer.valueOf(parseBallSegment(type, ballNumber)[i]) - 1, true);
                } catch (NumberFormatException e) {
                    itemView.setItemSelected(NumberSelectionFragment.zodiacIndex(parseBallSegment(type, ballNumber)[i]), true);
                }
            }
        }
    }

    /**
     * A layout is standard unless some column key contains either marker substring; the scan stops
     * at the first match.
     */
    public final boolean isStandardLayout() {
        boolean isStandard = true;
        for (int i = 0; i < selectedType.columns.size(); i++) {
            if (((SelectionNums.TypeBean.ColumnBean) selectedType.columns.get(i)).key.contains("个位") || ((SelectionNums.TypeBean.ColumnBean) selectedType.columns.get(i)).key.contains("第一位")) {
                isStandard = false;
                break;
            }
        }
        return isStandard;
    }

    /**
     * Two passes over the views: the first sums the selections by tag, and the second sets each
     * view's enable state from those totals.
     */
    public final void updateSelectableState() {
        ArrayList nums = numsViews;
        int redSelectCount = 0;
        int blueSelectCount = 0;
        if (nums != null && nums.size() > 0) {
            Iterator it = nums.iterator();
            while (it.hasNext()) {
                NumsView numsView = (NumsView) it.next();
                if (numsView.getTag().equals("red")) {
                    redSelectCount = redSelectCount + numsView.getSelectCount();
                } else if (numsView.getTag().equals("blue")) {
                    blueSelectCount = blueSelectCount + numsView.getSelectCount();
                }
            }
        }
        if (nums != null) {
            Iterator it = nums.iterator();
            while (it.hasNext()) {
                NumsView numsView = (NumsView) it.next();
                // The shared total takes priority over each view's own limit: with maxSelectCount
                // 6 and 4 red plus 2 blue chosen, every view disables its unselected numbers even
                // if a column is below its own maximum.
                if (redSelectCount + blueSelectCount >= maxSelectCount) {
                    numsView.setUnselectedNumsEnable(false);
                } else if (numsView.getSelectCount() >= numsView.getSelectAmountMax()) {
                    numsView.setUnselectedNumsEnable(false);
                } else {
                    numsView.setUnselectedNumsEnable(true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.create_random_btn) {
            ArrayList nums = numsViews;
            if (nums != null) {
                for (int i1 = 0; i1 < nums.size(); i1++) {
                    NumsView itemView = (NumsView) nums.get(i1);
                    // Each column draws random numbers starting from the offset that
                    // NumberSelectionFragment.rangeStart gives for its index.
                    itemView.randomSelect(NumberSelectionFragment.rangeStart(i1, selectedType));
                }
            }
        } else if (view.getId() == R.id.create_submit_check_btn) {
            ArrayList items = numsViews;
            // Cleared first so a repeated submit carries no keys left from an earlier one.
            resultMap.clear();
            // Each column's keys start at the sum of the maximum selection counts of the columns before it
            int selectCountSum = 0;
            int mapIndex = 0;
            for (int i2 = 0; i2 < items.size(); i2++) {
                NumsView itemView2 = (NumsView) items.get(i2);
                for (NumberView field : itemView2.getSubItems()) {
                    if (field.isSelected()) {
                        int nextIndex = mapIndex + 1;
                        Integer key = mapIndex;
                        boolean isStandard = isStandardLayout();
                        String text = field.getText().toString();
                        int numberType = 0;
                        if (itemView2.getTag().equals("red")) {
                            numberType = 1;
                        } else {
                            numberType = 2;
                        }
                        Ball ball = new Ball();
                        // selected holds the layout flag from isStandardLayout, not the item's own
                        // selection state.
                        ball.selected = isStandard;
                        ball.name = text;
                        // 1 marks a number from a red column, and 2 marks one from any other tag.
                        ball.number = numberType;
                        resultMap.put(key, ball);
                        mapIndex = nextIndex;
                    }
                }
                // Keys jump to the running total of column maximums: column 0 with a maximum of 5
                // and three picks uses keys 0, 1 and 2, column 1 then starts at 5, and a maximum
                // of 2 there moves the next start to 7.
                mapIndex = itemView2.getSelectAmountMax() + selectCountSum;
                selectCountSum = mapIndex;
            }
            // The activity's own launch intent is reused as the result, carrying resultMap under
            // "result".
            Intent intent = getActivity().getIntent();
            intent.putExtra("result", resultMap);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
