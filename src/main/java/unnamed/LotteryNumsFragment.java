/*
 * Builds and manages a number-picking screen in which each column of currentBet becomes a NumsView
 * tagged red, blue, red_dan, red_tuo, blue_dan or blue_tuo, and every later step reads the
 * selections back through those tags. rebuildNumViews creates the views from the column
 * configuration. clearSelectedNumbers turns per-tag selection counts into a bet count and price,
 * and getSelectedText validates the counts before anything is sent. The selections are then
 * serialised by buildSelectionCode for tickets, by buildNumsString for the filter screen, and by
 * buildSelectionText and getCopyText for readable copies. Behaviour branches throughout on
 * lotteryInfo.code "jinuo", on the lottery display name and on currentBet.name, and
 * numberPopup.amount must be set in onCreateView before the views are built.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import mango.common.a.HostActivity;

/**
 * Reads and writes the parent's shared fields directly: numsViews, currentBet, lotteryInfo,
 * numberPopup and the summary views. It registers as a NumberChangeListener but does nothing with
 * those callbacks.
 */
public class LotteryNumsFragment extends NumberSelectionFragment implements NumberChangeListener {

    /**
     * Last digit chosen by a 组三 shake. It starts at 11, outside the 0-9 range the shake draws
     * from, so the first shake accepts any digit.
     */
    public int lastPick = 11;
    public int lastPickB = 11;
    public int lastPickC = 11;

    /**
     * When loaded is true the ticket is submitted at once. Otherwise a dialog with a login-check
     * listener and a click listener is shown, and nothing is submitted here.
     */
    @Override
    public final void onSaveNumbers() {
        if (loaded) {
            submitDirect();
        } else {
            LotteryDialogs.showGotoLotteryNoteDialog(getContext(),
                    new LoginCheckListener(this),
                    new FragmentClickListener(this));
        }
    }


    /**
     * Builds the root view, sets the popup amount, shows or hides the filter button, builds the
     * number columns and initialises both summary texts.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before calling the parent so that its view creation sees the flag.
        kuai8Layout2 = true;
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // amount must be set before rebuildNumViews, which derives jinuo column widths and titles
        // from it. jinuo starts at 10 and every other code at 1.
        numberPopup.amount = 1;
        if ("jinuo".equals(lotteryInfo.code))
            numberPopup.amount = 10;
        boolean hasSettlement = false;
        // The filter button is shown only when the lottery type found for this code appears in
        // lotteryTypes. An empty array hides it.
        for (int i = 0; i < lotteryTypes.length; i++) {
            if (lotteryTypes[i] == TrendUtil.findLotteryType(lotteryInfo.code)) {
                hasSettlement = true;
                break;
            }
        }
        if (hasSettlement)
            filterBtn.setVisibility(View.VISIBLE);
        else
            filterBtn.setVisibility(View.GONE);
        rebuildNumViews();

        // The summary starts at zero bets and ¥0. When numberText holds preselected numbers,
        // clearSelectedNumbers recomputes the summary from the selections that rebuildNumViews
        // applied. Otherwise the filter summary is also reset to zero.
        updateNumbers(redNums, blueNums, multiNums, 2);
        hasSelectedView.setText(Html.fromHtml("共<font color = \"red\">0</font>注 合计<font color = \"red\">¥0</font>"));
        if (!TextUtils.isEmpty(numberText)) {
            clearSelectedNumbers();
        } else {
            hasFilterView.setText(Html.fromHtml("共<font color = \"red\">0</font>注 合计<font color = \"red\">¥0</font>"));
        }

        return rootView;
    }


    /**
     * Recomputes the bet count and price from the current selections and writes them to the
     * summary views. It changes no selection.
     */
    @Override
    public final void clearSelectedNumbers() {
        // Tallies the selected numbers under each tag and ignores views with other tags. A null or
        // empty numsViews leaves every count at zero.
        int redNumSize = 0, redNumDanSize = 0, redNumTuoSize = 0;
        int blueNumSize = 0, blueNumDanSize = 0, blueNumTuoSize = 0;
        if (numsViews != null && numsViews.size() > 0) {
            for (NumsView numsView : numsViews) {
                if (numsView.getTag().equals("red"))
                    redNumSize += numsView.getSelectCount();
                else if (numsView.getTag().equals("blue"))
                    blueNumSize += numsView.getSelectCount();
                else if (numsView.getTag().equals("red_dan"))
                    redNumDanSize += numsView.getSelectCount();
                else if (numsView.getTag().equals("red_tuo"))
                    redNumTuoSize += numsView.getSelectCount();
                else if (numsView.getTag().equals("blue_dan"))
                    blueNumDanSize += numsView.getSelectCount();
                else if (numsView.getTag().equals("blue_tuo"))
                    blueNumTuoSize += numsView.getSelectCount();

            }
        }
        // updateTime holds the bet count. Each branch yields zero whenever a group it needs is
        // empty, so an incomplete pick shows 0 bets.
        long updateTime;
        // For 大乐透 the count is combination(red tuo, secondItemStart minus red dan) times
        // combination(blue tuo, the integer before '-' in the third column's width).
        // columns.get(2) needs at least three columns, and parseInt throws if that text is not an
        // integer.
        if (TrendUtil.getDisplayName(betInfo.name).equals("大乐透")) {
            if (redNumDanSize == 0 || redNumTuoSize == 0 || blueNumDanSize == 0 || blueNumTuoSize == 0)
                updateTime = 0;
            else
                updateTime = combination(redNumTuoSize, secondItemStart(currentBet) - redNumDanSize) * combination(blueNumTuoSize, Integer.parseInt(currentBet.columns.get(2).width.split("-")[0]));
        } else if (TrendUtil.getDisplayName(betInfo.name).equals("福彩3D") || TrendUtil.getDisplayName(betInfo.name).equals("排列三")) {
            // 组六 counts combination(redNumSize, 3). Any other bet of these two games multiplies
            // combination(dan, 1) by combination(tuo, 1).
            if (currentBet.name.equals("组六")) {
                if (redNumSize == 0)
                    updateTime = 0;
                else
                    updateTime = combination(redNumSize, 3);
            } else {
                if (redNumDanSize == 0 || redNumTuoSize == 0)
                    updateTime = 0;
                else
                    updateTime = combination(redNumDanSize, 1) * combination(redNumTuoSize, 1);
            }

        } else if (TrendUtil.getDisplayName(betInfo.name).equals("双色球") ||
                TrendUtil.getDisplayName(betInfo.name).equals("大乐透") ||
                TrendUtil.getDisplayName(betInfo.name).equals("东方6+1") ||
                TrendUtil.getDisplayName(betInfo.name).equals("浙江体彩6加1") ||
                TrendUtil.getDisplayName(betInfo.name).equals("黑龙江体彩6+1") ||
                TrendUtil.getDisplayName(betInfo.name).equals("黑龙江P62")) {
            //双色球
            if (blueNumSize == 0 || redNumTuoSize == 0)
                updateTime = 0;
            else {
                // Same shape as the 大乐透 formula but uses blueNumSize instead of the blue dan and
                // tuo counts. It carries the same three-column and parseInt requirements.
                updateTime = combination(redNumTuoSize, secondItemStart(currentBet) - redNumDanSize) * combination(blueNumSize, Integer.parseInt(currentBet.columns.get(2).width.split("-")[0]));
            }
        } else {
            if (redNumDanSize == 0 || redNumTuoSize == 0)
                updateTime = 0;
            else {
                // jinuo uses numberPopup.amount as the pick size in place of
                // secondItemStart(currentBet).
                if ("jinuo".equals(lotteryInfo.code))
                    updateTime = combination(redNumTuoSize, numberPopup.amount - redNumDanSize);
                else
                    updateTime = combination(redNumTuoSize, secondItemStart(currentBet) - redNumDanSize);
            }
        }

        // Every variant prices one bet at 2, so 6 bets show ¥12.
        String selectedText;

        // The three-digit games get their own wording. 双色球 and 大乐透 also show blue counts, and
        // every other game shows only red dan and tuo counts.
        if (!TrendUtil.getDisplayName(betInfo.name).equals("福彩3D") && !TrendUtil.getDisplayName(betInfo.name).equals("排列三")) {
            if (TrendUtil.getDisplayName(betInfo.name).equals("双色球"))
                selectedText = ListUtils2.joinWithInts("<font color='#999999'>已选:</font> 红胆<font color = \"red\"> ", redNumDanSize,
                        "</font>个  红拖<font color = \"red\">", redNumTuoSize,
                        "</font>个  蓝球<font color = \"blue\">").append(blueNumSize)
                        .append("</font>个  共<font color = \"red\">").append(updateTime)
                        .append("</font>注 合计<font color = \"red\">¥").append(updateTime * 2)
                        .append("</font>").toString();
            else if (TrendUtil.getDisplayName(betInfo.name).equals("大乐透"))
                selectedText = ListUtils2.joinWithInts("<font color='#999999'>已选:</font>   红胆<font color = \"red\"> ", redNumDanSize,
                        "</font>个  红拖<font color = \"red\">", redNumTuoSize,
                        "</font>个  蓝胆<font color = \"blue\">").append(blueNumDanSize)
                        .append("</font>个  蓝拖<font color = \"blue\">").append(blueNumTuoSize)
                        .append("</font>个  共<font color = \"red\">").append(updateTime)
                        .append("</font>注 合计<font color = \"red\">¥").append(updateTime * 2)
                        .append("</font>").toString();
            else
                selectedText = ListUtils2.joinWithInts("<font color='#999999'>已选:</font> 红胆<font color = \"red\"> ", redNumDanSize,
                        "</font>个 红拖<font color = \"red\">", redNumTuoSize,
                        "</font>个  共<font color = \"red\">").append(updateTime)
                        .append("</font>注 合计<font color = \"red\">¥").append(updateTime * 2)
                        .append("</font>").toString();
        } else if (currentBet.name.equals("组六"))
            selectedText = "<font color='#999999'>已选:</font> 红球<font color = \"red\">" + redNumSize
                    + "</font>个，  共<font color = \"red\">" + updateTime
                    + "</font>注，合计<font color = \"red\">¥" + updateTime * 2 + "</font>";
        else
            selectedText = ListUtils2.joinWithInts("<font color='#999999'>已选:</font> 红球重码<font color=\"red\">", redNumDanSize,
                    "</font>个，红球胆码<font color=\"red\">  ", redNumTuoSize,
                    "</font>个，  共<font color=\"red\">  ").append(updateTime)
                    .append("</font>注，合计<font color=\"red\">¥").append(updateTime * 2)
                    .append("</font>").toString();

        // The filter summary, and lastUpdateTime that onFilterSaveEmpty checks, change only while
        // hasFilterView is visible.
        hasSelectedView.setText(android.text.Html.fromHtml(selectedText));
        if (hasFilterView.getVisibility() == View.VISIBLE) {
            lastUpdateTime = updateTime;
            hasFilterView.setText(android.text.Html.fromHtml(selectedText));
        }
    }

    /**
     * Builds the multi-line readable ticket text that getCopyText returns or reformats.
     */
    public final String buildSelectionText() {
        // The header starts as the display name plus ' 胆拖'. For the three-digit games it starts
        // empty and a header is built further down.
        String selectedText = StringHelper.appendTwoStrings(new StringBuilder(), lotteryInfo.displayName, " 胆拖");
        String firstText = "";
        if (lotteryInfo.displayName.equals("排列三") || lotteryInfo.displayName.equals("排列五") || lotteryInfo.displayName.equals("福彩3D"))
            selectedText = "";
        if (numsViews != null && numsViews.size() > 0) {
            // Each view adds a newline-led label chosen by tag and game, then its selected
            // numbers. For the three-digit games the label is just a newline and numbers join with
            // no separator, so a dan pick of 1 with tuo 2 and 3 yields '\n1\n23'.
            for (int i = 0; i < numsViews.size(); i++) {
                NumsView numsView = numsViews.get(i);
                if (numsView.getTag().equals("red")) {
                    if (!lotteryInfo.displayName.equals("排列三") && !lotteryInfo.displayName.equals("排列五") && !lotteryInfo.displayName.equals("福彩3D"))
                        selectedText = ListUtils2.concat(selectedText, "\n红");
                    else
                        selectedText = ListUtils2.concat(selectedText, "\n");
                } else if (numsView.getTag().equals("blue")) {
                    selectedText = ListUtils2.concat(selectedText, "\n蓝球 ");
                } else if (numsView.getTag().equals("red_dan")) {
                    if (!lotteryInfo.displayName.equals("排列三") && !lotteryInfo.displayName.equals("排列五") && !lotteryInfo.displayName.equals("福彩3D"))
                        if (lotteryInfo.displayName.equals("大乐透"))
                            selectedText = ListUtils2.concat(selectedText, "\n前胆 ");
                        else
                            selectedText = ListUtils2.concat(selectedText, "\n红胆 ");
                    else
                        selectedText = ListUtils2.concat(selectedText, "\n");
                } else if (numsView.getTag().equals("red_tuo")) {
                    if (!lotteryInfo.displayName.equals("排列三") && !lotteryInfo.displayName.equals("排列五") && !lotteryInfo.displayName.equals("福彩3D"))
                        if (lotteryInfo.displayName.equals("大乐透"))
                            selectedText = ListUtils2.concat(selectedText, "\n前拖 ");
                        else
                            selectedText = ListUtils2.concat(selectedText, "\n红拖 ");
                    else
                        selectedText = ListUtils2.concat(selectedText, "\n");
                } else if (numsView.getTag().equals("blue_dan")) {
                    if (lotteryInfo.displayName.equals("大乐透"))
                        selectedText = ListUtils2.concat(selectedText, "\n后胆 ");
                    else
                        selectedText = ListUtils2.concat(selectedText, "\n蓝球胆码:");
                } else if (numsView.getTag().equals("blue_tuo")) {
                    if (lotteryInfo.displayName.equals("大乐透"))
                        selectedText = ListUtils2.concat(selectedText, "\n后拖 ");
                    else
                        selectedText = ListUtils2.concat(selectedText, "\n蓝球拖码:");
                }
                // Numbers are appended in the view's item order, and unselected items are skipped.
                for (NumberView numberView : numsView.getSubItems())
                    if (numberView.isSelected()) {
                        String text;
                        if (numsView.getTag().equals("red_dan"))
                            text = StringHelper.newBuilder(selectedText).append(numberView.getText().toString()).toString();
                        else
                            text = StringHelper.newBuilder(selectedText).append(numberView.getText()).toString();
                        if (!lotteryInfo.displayName.equals("排列三") && !lotteryInfo.displayName.equals("排列五") && !lotteryInfo.displayName.equals("福彩3D"))
                            selectedText = text.concat(" ");
                        else
                            selectedText = text.concat("");
                    }
            }
            if (lotteryInfo.displayName.equals("排列三") || lotteryInfo.displayName.equals("排列五") || lotteryInfo.displayName.equals("福彩3D")) {
                // For 组三 the first trimmed line is the repeated-digit set and the second the
                // single-digit set, and every pair forms one single entry. For example, lines '1'
                // and '23' produce entries 112 and 113, each with its own header and '1倍' line.
                // Both lines must exist or selects[1] throws, and this path returns without the
                // final multiplier line.
                if (currentBet.name.equals("组三")) {
                    String[] selects = selectedText.trim().split("\n");
                    for (int i = 0; i < selects[0].length(); i++) {
                        String one = String.valueOf(selects[0].charAt(i));
                        for (int j = 0; j < selects[1].length(); j++) {
                            if (lotteryInfo.displayName.equals("排列三"))
                                firstText = ListUtils2.concat(firstText, "排列3 组选单式");
                            else if (lotteryInfo.displayName.equals("排列五"))
                                firstText = ListUtils2.concat(firstText, "排列5 组选单式");
                            else if (lotteryInfo.displayName.equals("福彩3D"))
                                firstText = ListUtils2.concat(firstText, "福彩3D 组选单式");
                            String prefix = ListUtils2.concat(firstText, "\n选号 ");
                            String two = String.valueOf(selects[1].charAt(j));
                            firstText = new StringBuilder(prefix).append(one).append(one).append(two).toString()
                                    .concat("\n1倍\n\n");
                        }
                    }
                    return firstText;
                }

                // Exactly three characters after trimming is written as a 组选单式 single. Anything
                // longer is labelled as a multiple with the bet name, for example '排列3 组六复式'
                // followed by the digit lines.
                int selectLenght = selectedText.trim().length();
                if (selectLenght == 3) {
                    if (lotteryInfo.displayName.equals("排列三"))
                        firstText = "排列3 组选单式";
                    else if (lotteryInfo.displayName.equals("排列五"))
                        firstText = "排列5 组选单式";
                    else if (lotteryInfo.displayName.equals("福彩3D"))
                        firstText = "福彩3D 组选单式";
                    selectedText = StringHelper.newBuilderWith(firstText, "\n选号 ").append(selectedText.trim()).toString();
                } else {
                    if (lotteryInfo.displayName.equals("排列三"))
                        firstText = StringHelper.appendTwoStrings(new StringBuilder("排列3 "), currentBet.name, "复式");
                    else if (lotteryInfo.displayName.equals("排列五"))
                        firstText = StringHelper.appendTwoStrings(new StringBuilder("排列5 "), currentBet.name, "复式");
                    else if (lotteryInfo.displayName.equals("福彩3D"))
                        firstText = StringHelper.appendTwoStrings(new StringBuilder("福彩3D "), currentBet.name, "复式");
                    selectedText = firstText.concat(selectedText);
                }
            }

        }
        // Every path except 组三 ends with the '1倍' multiplier line.
        return ListUtils2.concat(selectedText, "\n1倍\n");
    }

    /**
     * 构建玩法对应的注码字符串
     *
     * @return 注码字符串
     */
    public final String buildNumsString() {
        // Each group is built separately and joined in a fixed order: red dan, red tuo, blue, blue
        // tuo. This holds whatever the order of the views.
        String nums = "";
        String red_dan = "";
        String red_tuo = "";
        String blue_dan = "";
        String blue_tuo = "";
        if (numsViews != null && numsViews.size() > 0) {
            for (int i = 0; i < numsViews.size(); i++) {
                NumsView numsView = numsViews.get(i);
                // Red dan numbers carry no leading marker. Each number is followed by ',' and the
                // result is passed through ListUtils2.trimEnd when non-empty.
                if (numsView.getTag().equals("red_dan")) {
                    for (NumberView numberView : numsView.getSubItems())
                        if (numberView.isSelected())
                            red_dan = StringHelper.newBuilder(red_dan).append(numberView.getText()).append(",").toString();
                    if (!TextUtils.isEmpty(red_dan))
                        red_dan = ListUtils2.trimEnd(1, 0, red_dan);
                } else if (numsView.getTag().equals("red_tuo")) {
                    // The '&' marker is added even when no tuo number is selected, so red_tuo is
                    // non-empty once this view has been visited.
                    red_tuo = ListUtils2.concat(red_tuo, "&");
                    for (NumberView numberView : numsView.getSubItems())
                        if (numberView.isSelected())
                            red_tuo = StringHelper.newBuilder(red_tuo).append(numberView.getText()).append(",").toString();
                    if (!TextUtils.isEmpty(red_tuo))
                        red_tuo = ListUtils2.trimEnd(1, 0, red_tuo);
                } else if (numsView.getTag().equals("blue_dan") || numsView.getTag().equals("blue")) {
                    // Plain blue and blue dan views share one string, and each view adds its own
                    // '+' group, so having both yields two '+' groups.
                    blue_dan = ListUtils2.concat(blue_dan, "+");
                    for (NumberView numberView : numsView.getSubItems())
                        if (numberView.isSelected())
                            blue_dan = StringHelper.newBuilder(blue_dan).append(numberView.getText()).append(",").toString();
                    if (!TextUtils.isEmpty(blue_dan))
                        blue_dan = ListUtils2.trimEnd(1, 0, blue_dan);
                } else if (numsView.getTag().equals("blue_tuo")) {
                    blue_tuo = ListUtils2.concat(blue_tuo, "&");
                    for (NumberView numberView : numsView.getSubItems())
                        if (numberView.isSelected())
                            blue_tuo = StringHelper.newBuilder(blue_tuo).append(numberView.getText()).append(",").toString();
                    if (!TextUtils.isEmpty(blue_tuo))
                        blue_tuo = ListUtils2.trimEnd(1, 0, blue_tuo);
                }
            }
        }
        // Groups whose view never appeared stay empty and add nothing to the result.
        nums = new StringBuilder("")
                .append(TextUtils.isEmpty(red_dan) ? "" : red_dan)
                .append(TextUtils.isEmpty(red_tuo) ? "" : red_tuo)
                .append(TextUtils.isEmpty(blue_dan) ? "" : blue_dan)
                .append(TextUtils.isEmpty(blue_tuo) ? "" : blue_tuo)
                .toString();
        return nums;
    }

    /**
     * Produces the ticket code that submitToCart stores and submitDirect sends. Views are handled
     * in list order, and each group's selected numbers are comma-separated with no trailing comma.
     */
    public final String buildSelectionCode() {
        if (numsViews != null && numsViews.size() > 0) {
            String code = "";
            for (NumsView numsView : numsViews) {
                if ("red".equals(numsView.getTag())) {
                    ArrayList<NumberView> nvs = numsView.getSubItems();
                    // Selected items are gathered first so that index j can detect the last one
                    // and leave out its comma.
                    ArrayList<NumberView> selectNvs = new ArrayList<>();
                    for (int j = 0; j < nvs.size(); j++) {
                        if (nvs.get(j).isSelected())
                            selectNvs.add(nvs.get(j));
                    }
                    for (int j = 0; j < selectNvs.size(); j++) {
                        NumberView v = selectNvs.get(j);
                        if (v != null && v.isSelected()) {
                            code = StringHelper.newBuilder(code).append(v.getText()).append(j < selectNvs.size() - 1 ? "," : "").toString();
                        }
                    }
                } else if ("red_dan".equals(numsView.getTag())) {
                    ArrayList<NumberView> nvs = numsView.getSubItems();
                    ArrayList<NumberView> selectNvs = new ArrayList<>();
                    for (int j = 0; j < nvs.size(); j++) {
                        if (nvs.get(j).isSelected())
                            selectNvs.add(nvs.get(j));
                    }
                    for (int j = 0; j < selectNvs.size(); j++) {
                        NumberView v = selectNvs.get(j);
                        if (v != null && v.isSelected()) {
                            code = StringHelper.newBuilder(code).append(v.getText()).append(j < selectNvs.size() - 1 ? "," : "").toString();
                        }
                    }
                } else if ("red_tuo".equals(numsView.getTag())) {
                    // The marker before tuo numbers is '+' for 组三 and '&' otherwise. It is written
                    // even when nothing is selected.
                    code = StringHelper.newBuilder(code).append(currentBet.name.equals("组三") ? "+" : "&").toString();
                    ArrayList<NumberView> nvs = numsView.getSubItems();
                    ArrayList<NumberView> selectNvs = new ArrayList<>();
                    for (int j = 0; j < nvs.size(); j++) {
                        if (nvs.get(j).isSelected())
                            selectNvs.add(nvs.get(j));
                    }
                    for (int j = 0; j < selectNvs.size(); j++) {
                        NumberView v = selectNvs.get(j);
                        if (v != null && v.isSelected()) {
                            code = StringHelper.newBuilder(code).append(v.getText()).append(j < selectNvs.size() - 1 ? "," : "").toString();
                        }
                    }
                } else if ("blue_dan".equals(numsView.getTag())) {
                    ArrayList<NumberView> nvs = numsView.getSubItems();
                    ArrayList<NumberView> selectNvs = new ArrayList<>();
                    for (int j = 0; j < nvs.size(); j++) {
                        if (nvs.get(j).isSelected())
                            selectNvs.add(nvs.get(j));
                    }
                    // A blue group gets its '+' only when at least one number is selected, unlike
                    // the tuo groups.
                    if (selectNvs.size() > 0)
                        code = ListUtils2.concat(code, "+");
                    for (int j = 0; j < selectNvs.size(); j++) {
                        NumberView v = selectNvs.get(j);
                        if (v != null && v.isSelected()) {
                            code = StringHelper.newBuilder(code).append(v.getText()).append(j < selectNvs.size() - 1 ? "," : "").toString();
                        }
                    }
                } else if ("blue_tuo".equals(numsView.getTag())) {
                    // Blue tuo always starts with '&', even with no selection.
                    code = ListUtils2.concat(code, "&");
                    ArrayList<NumberView> nvs = numsView.getSubItems();
                    ArrayList<NumberView> selectNvs = new ArrayList<>();
                    for (int j = 0; j < nvs.size(); j++) {
                        if (nvs.get(j).isSelected())
                            selectNvs.add(nvs.get(j));
                    }
                    for (int j = 0; j < selectNvs.size(); j++) {
                        NumberView v = selectNvs.get(j);
                        if (v != null && v.isSelected()) {
                            code = StringHelper.newBuilder(code).append(v.getText()).append(j < selectNvs.size() - 1 ? "," : "").toString();
                        }
                    }
                } else if ("blue".equals(numsView.getTag())) {
                    ArrayList<NumberView> nvs = numsView.getSubItems();
                    ArrayList<NumberView> selectNvs = new ArrayList<>();
                    for (int j = 0; j < nvs.size(); j++) {
                        if (nvs.get(j).isSelected())
                            selectNvs.add(nvs.get(j));
                    }
                    if (selectNvs.size() > 0)
                        code = ListUtils2.concat(code, "+");
                    for (int j = 0; j < selectNvs.size(); j++) {
                        NumberView v = selectNvs.get(j);
                        if (v != null && v.isSelected()) {
                            code = StringHelper.newBuilder(code).append(v.getText()).append(j < selectNvs.size() - 1 ? "," : "").toString();
                        }
                    }
                }
            }
            // For example, red dan 01,02, red tuo 03,04,05 and blue dan 07 give
            // '01,02&03,04,05+07'.
            return code;
        }
        // A null or empty view list yields an empty code.
        return "";
    }

    /**
     * 刷新投注号码视图列表
     * <p>
     * 释放当前所有号码视图区，按当前玩法配置重新构建号码选择视图
     * </p>
     */
    public final void rebuildNumViews() {
        // The layout and list are cleared first so that numsViews stays index-aligned with
        // currentBet.columns. getSelectedText reads numsViews.get(0) and get(1) by position.
        numsLayout.removeAllViews();
        numsViews.clear();
        for (int i = 0; i < currentBet.columns.size(); i++) {
            SelectionNums.TypeBean.ColumnBean column = currentBet.columns.get(i);
            // For jinuo the column objects of currentBet are changed in place. width becomes
            // '1-(amount-1)', for example '1-9' for amount 10, and the first two columns get
            // titles built from amount.
            if ("jinuo".equals(lotteryInfo.code)) {
                column.width = "1-" + (numberPopup.amount - 1);
                if (i == 0) {
                    column.sort = "我认为会出现的号码(1-" + (numberPopup.amount - 1) + "个)";
                } else if (i == 1) {
                    column.sort = StringHelper.appendIntThenString(new StringBuilder("我认为可能出现的(加胆码至少"),
                            numberPopup.amount, "个及以上)");
                }
            }
            NumsView numsView = NumsView.createCompactView(getActivity());
            // The tag comes from the column: a non-empty format means dan, otherwise a non-empty
            // hint means tuo, otherwise it is a plain column. Every later method dispatches on
            // these tag strings.
            if (column.align.equals("red")) {
                // 标识红球胆、红球拖
                if (!TextUtils.isEmpty(column.format)) {
                    numsView.setTag("red_dan");//胆码
                    // Red dan is capped at one number for 燕赵风采好运彩2 and at firstItemEnd(currentBet)
                    // otherwise.
                    if (TrendUtil.getDisplayName(betInfo.name).equals("燕赵风采好运彩2"))
                        numsView.setSelectAmountMax(1);//设置最大可选号码个数
                    else
                        numsView.setSelectAmountMax(firstItemEnd(currentBet));//设置最大可选号码个数
                } else if (!TextUtils.isEmpty(column.hint)) {
                    numsView.setTag("red_tuo");//拖码
                } else {
                    numsView.setTag("red");//单选
                }
                numsView.addNumberRangeFlagged(firstRangeBounds(currentBet)[0], firstRangeBounds(currentBet)[1], true, firstItemAboveTen(currentBet));
                // Preselected numbers in numberText are applied to each column as it is built, so
                // a rebuild restores them.
                if (!TextUtils.isEmpty(numberText)) {
                    applySelection(column, numsView, i);
                }
            } else {
                // 标识蓝球胆、蓝球拖
                if (!TextUtils.isEmpty(column.format)) {
                    numsView.setTag("blue_dan");//胆
                    // Blue dan always allows a single number.
                    numsView.setSelectAmountMax(1);//设置最大可选号码个数
                } else if (!TextUtils.isEmpty(column.hint)) {
                    numsView.setTag("blue_tuo");//拖
                } else {
                    numsView.setTag("blue");//单选
                }
                numsView.addNumberRangeFlagged(rangeBounds(currentBet, false)[0], rangeBounds(currentBet, false)[1], false, firstItemAboveTen(currentBet));
                if (!TextUtils.isEmpty(numberText)) {
                    applySelection(column, numsView, i);
                }
            }
            // A divider of dimens_10_dp height is added before each column view.
            LinearLayout.LayoutParams params_divider = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ResourceUtils.getDimension(R.dimen.dimens_10_dp));
            View divider = new View(getContext());
            divider.setLayoutParams(params_divider);
            divider.setBackgroundColor(ResourceUtils.getColor(R.color.app_background));
            numsLayout.addView(divider);
            // 胆拖 bets get no shake icon or click listener, except that jinuo's first column gets a
            // popup listener and shows amount. Other bets get the yao icon and a NumClickListener
            // bound to the column index.
            if (currentBet.name.equals("胆拖"))
                if ("jinuo".equals(lotteryInfo.code)) {
                    numsView.setupTitleLayout(currentBet.columns.get(i).key,
                            currentBet.columns.get(i).sort, 0, null,
                            i == 0 ? new PopupClickListener(this) : null, numberPopup.amount);
                } else {
                    numsView.setupTitleLayout(currentBet.columns.get(i).key,
                            currentBet.columns.get(i).sort, 0, null, null, 0);
                }
            else
                numsView.setupTitleLayout(currentBet.columns.get(i).key,
                        currentBet.columns.get(i).sort, R.drawable.yao, new NumClickListener(this, i), null, 0);
            // Each view reports selection changes through a NumsSelectListener bound to this
            // fragment and that view.
            numsView.setSelectionListener(new NumsSelectListener(this, numsView));
            numsLayout.addView(numsView);
            numsViews.add(numsView);
        }
    }

    /**
     * Saves the selection as a TicketRecord in the local number database. The type is 2 by
     * default, 3 for 组三, 4 for 组六, and 20 plus amount for jinuo, so amount 10 gives 30.
     */
    public final void submitToCart() {
        // 构建注码
        String num = buildSelectionCode();
        int type = 2;

        if ("jinuo".equals(lotteryInfo.code)) {
            type = 20 + numberPopup.amount;
        } else {
            if (currentBet.name.equals("组三"))
                type = 3;
            if (currentBet.name.equals("组六"))
                type = 4;
        }

        TicketRecord ticketRecord = new TicketRecord(type, lotteryInfo.code, customIssue, num);
        // longTerm is copied only when kuai8Option is present.
        if (kuai8Option != null)
            ticketRecord.longTerm = kuai8Option.longTerm;
        MyNumsDbManager mDbManager = new MyNumsDbManager(getActivity());
        mDbManager.insertRecord(ticketRecord);
        // When coming from 'mynums' with kuai8Option set, that record is deleted after the new one
        // is inserted and the activity finishes. Otherwise
        // LotteryDialogs.showGotoNumberLibraryDialog is shown.
        if ("mynums".equals(sourceType) && kuai8Option != null) {
            mDbManager.deleteRecord(kuai8Option);
            getActivity().finish();
        } else {
            LotteryDialogs.showGotoNumberLibraryDialog(getActivity(), lotteryInfo.code);
        }
    }

    /**
     * 直接提交选号
     */
    public final void submitDirect() {
        // Uses the same type rules as submitToCart, but sends a one-ticket list through
        // LotteryDialogs.submitLotteryNote instead of storing it.
        String num = buildSelectionCode();
        int type = 2;
        if ("jinuo".equals(lotteryInfo.code)) {
            type = 20 + numberPopup.amount;
        } else {
            if (currentBet.name.equals("组三"))
                type = 3;
            if (currentBet.name.equals("组六"))
                type = 4;
        }

        TicketRecord ticketRecord = new TicketRecord(type, lotteryInfo.code, customIssue, num);
        ArrayList<TicketRecord> tickets = new ArrayList<>();
        tickets.add(ticketRecord);
        LotteryDialogs.submitLotteryNote(getContext(), loaded, lotteryInfo.code,
                lastSelection, tickets);
    }

    @Override
    public final String getSelectedText() {
        // Returns the empty string when every check passes. Each failing view overwrites
        // resultText, so only the last failure in view order is reported.
        String resultText = "";
        if (numsViews != null && numsViews.size() > 0) {
            for (NumsView numsView : numsViews) {
                if (numsView.getTag().equals("red_dan")) {//胆码
                    // This check reads the first view, not the current one, so red dan is expected
                    // at column 0.
                    if (numsViews.get(0).getSelectCount() <= 0)
                        resultText = "需要选择1～" + firstItemEnd(currentBet) + "个红球胆码!";
                } else if (numsView.getTag().equals("red_tuo")) {//拖码
                    if (numsView.getSelectCount() <= 0) {
                        resultText = "请选择至少1个红球拖码";
                    } else if (!TrendUtil.getDisplayName(betInfo.name).equals("福彩3D") && !TrendUtil.getDisplayName(betInfo.name).equals("排列三")) {
                        // Dan is read from view 0 and tuo from view 1, and their sum must exceed
                        // firstItemEnd; with a value of 5 the pair needs at least 6 numbers. 福彩3D
                        // and 排列三 skip this check.
                        int redDanAmount = numsViews.get(0).getSelectCount();
                        int redTuoAmount = numsViews.get(1).getSelectCount();
                        if (redDanAmount + redTuoAmount <= firstItemEnd(currentBet))
                            resultText = "红球胆码加红球拖码至少为" + (firstItemEnd(currentBet) + 1) + "个号码";
                    }
                } else if (numsView.getTag().equals("blue_dan")) {//胆码
                    if (numsView.getSelectCount() <= 0)
                        resultText = "需要至少选择1个蓝球胆码";
                } else if (numsView.getTag().equals("blue_tuo")) {//拖码
                    if (numsView.getSelectCount() <= 0) {
                        resultText = "需要至少选择1个蓝球拖码";
                    } else {
                        // Blue dan is summed over all blue_dan views, and dan plus tuo must reach
                        // at least 2.
                        int blueDanAmount = selectCountForTag("blue_dan");
                        int blueTuoAmount = numsView.getSelectCount();
                        if (blueDanAmount + blueTuoAmount < 2)
                            resultText = "蓝球胆码加蓝球拖码至少为2个号码";
                    }
                } else if (numsView.getTag().equals("red")) {
                    // 组六 needs at least 3 numbers in the first view.
                    if (currentBet.name.equals("组六") && numsViews.get(0).getSelectCount() < 3)
                        resultText = "至少选择3个号码";
                }
            }
        }
        return resultText;
    }

    /**
     * Totals the selections of every view whose tag equals tag, and returns 0 when none match.
     */
    private int selectCountForTag(String tag) {
        int count = 0;
        for (NumsView view : numsViews)
            if (tag.equals(view.getTag()))
                count += view.getSelectCount();
        return count;
    }

    @Override
    public final void onFilterEmpty() {
        // Opens LotteryFilterFragment with the lottery code, nums_type 2, the buildNumsString
        // encoding, the issue and the bet's issue format.
        Bundle args = new Bundle();
        args.putString("lottery_key", lotteryInfo.code);
        args.putInt("nums_type", 2);
        args.putString("nums ", buildNumsString());
        args.putString("issue", customIssue);
        args.putString("issue_format", betInfo.issue);
        HostActivity.startFragmentClass(getActivity(), LotteryFilterFragment.class,
                args);
    }

    @Override
    public final void onNumberChanged(NumberView numberView, int unSelectedCount) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // jinuo bypasses the parent's sensor handling entirely.
        if (!"jinuo".equals(lotteryInfo.code)) {
            super.onSensorChanged(event);
        }
    }

    @Override
    public final void onShakeDetected() {
        // For jinuo a shake rebuilds the views instead of drawing random numbers.
        if ("jinuo".equals(lotteryInfo.code) && shakeEnabled) {
            rebuildNumViews();
        } else {
            // Other bets react only when currentBet is non-null, its shake flag is '1' and
            // shakeEnabled is set. They vibrate for 50 ms and clear every view before picking.
            boolean shake = currentBet != null ? "1".equals(currentBet.shake) : false;
            if (shake && shakeEnabled) {
                if (vibrator != null) {
                    vibrator.vibrate(50);
                }
                if (numsViews != null && numsViews.size() > 0) {
                    for (NumsView numsView : numsViews) {
                        numsView.resetSelection(true);
                    }
                    for (int i = 0; i < numsViews.size(); i++) {
                        NumsView numsView = numsViews.get(i);
                        if (currentBet.name.equals("组三")) {
                            int seqNo = lastPick;
                            int snoa = 0;
                            boolean same = false;
                            // 随机取一个与上次不同的号码
                            while (!same) {
                                // Math.random() * 10 lies in [0,10), so snoa is a digit from 0 to
                                // 9. The loop redraws until it differs from lastPick; with
                                // lastPick 4, a draw of 4 is rejected and retried.
                                snoa = (int) (Math.random() * 10 % 10);
                                if (snoa != seqNo) {
                                    same = true;
                                }
                            }
                            // Every view gets one digit under 组三, and lastPick is updated after
                            // each view, so each view's digit differs from the previous view's.
                            numsView.setItemSelected(snoa, true);
                            lastPick = snoa;
                        } else if (currentBet.name.equals("组六")) {
                            // 组六 views delegate to randomSelect with the first range start. Other
                            // bets only have their selections cleared.
                            numsView.randomSelect(rangeStart(0, currentBet));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void resetRandomState() {
        // Resetting is a full rebuild, which also reapplies numberText when it is set.
        rebuildNumViews();
    }

    @Override
    public final String getCopyText() {
        // The three-digit games return buildSelectionText unchanged. 双色球, 大乐透 and 七乐彩 pass it
        // through their AppUtils formatter.
        if (lotteryInfo.displayName.equals("排列三")) {
            return buildSelectionText();
        } else if (lotteryInfo.displayName.equals("排列五")) {
            return buildSelectionText();
        } else if (lotteryInfo.displayName.equals("福彩3D")) {
            return buildSelectionText();
        } else if (lotteryInfo.displayName.equals("双色球")) {
            return AppUtils.formatShuangseqiuTicket(buildSelectionText());
        } else if (lotteryInfo.displayName.equals("大乐透")) {
            return AppUtils.formatDaletouSingle(buildSelectionText());
        } else if (lotteryInfo.displayName.equals("七乐彩")) {
            return AppUtils.formatQiLecaiTicket(buildSelectionText());
        } else if (lotteryInfo.displayName.equals("快乐8")) {
            // For 快乐8, lines[1] and lines[2] are the dan and tuo lines, and substring(2) drops
            // their two-character label. If the two counts add up to amount the pick is written as
            // a single, otherwise as separate dan and tuo lines. Any exception, for example fewer
            // than three lines, returns the unformatted text.
            String code = buildSelectionText();
            int amount = numberPopup.amount;
            try {
                String[] lines = code.split("\n");
                String msg = lines[1].substring(2).trim();
                String msgH = lines[2].substring(2).trim();
                if (msg.split(" ").length + msgH.split(" ").length == amount) {
                    code = "快乐8 " + AppUtils.numberToChinese(amount, false) + "单式\n选号 " + msg + " " + msgH + "\n1倍\n";
                } else {
                    code = "快乐8 " + AppUtils.numberToChinese(amount, false) + "胆拖\n胆码 " + msg + "\n拖码 " + msgH + "\n1倍\n";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return code;
        } else {
            // Fallback format: the normalised name, then one labelled line per view with numbers
            // separated by two spaces. 组三 uses the 重码 and 单码 labels for its dan and tuo views.
            String resultText = AppUtils.normalizeLotteryName(lotteryInfo.displayName) + "选号: ";
            if (numsViews != null && numsViews.size() > 0) {
                for (int i = 0; i < numsViews.size(); i++) {
                    NumsView numsView = numsViews.get(i);
                    if (numsView.getTag().equals("red")) {
                        resultText = resultText.concat("\n红球:");
                    } else if (numsView.getTag().equals("blue")) {
                        resultText = resultText.concat("\n蓝球:");
                    } else if (numsView.getTag().equals("red_dan")) {
                        if (currentBet.name.equals("组三")) {
                            resultText = resultText.concat("\n重码:");
                        } else {
                            resultText = resultText.concat("\n红球胆码:");
                        }
                    } else if (numsView.getTag().equals("red_tuo")) {
                        if (currentBet.name.equals("组三")) {
                            resultText = resultText.concat("\n单码:");
                        } else {
                            resultText = resultText.concat("\n红球拖码:");
                        }
                    } else if (numsView.getTag().equals("blue_dan")) {
                        resultText = resultText.concat("\n蓝球胆码:");
                    } else if (numsView.getTag().equals("blue_tuo")) {
                        resultText = resultText.concat("\n蓝球拖码:");
                    }
                    for (NumberView numberView : numsView.getSubItems())
                        if (numberView.isSelected()) {
                            resultText = new StringBuilder(resultText).append(numberView.getText()).append("  ").toString();
                        }
                }
            }
            return resultText;
        }
    }


    @Override
    public final void onFilterSaveEmpty() {
        // lastUpdateTime is the bet count last computed while the filter summary was visible.
        // Above 10000 a dialog is shown and nothing is returned.
        if (lastUpdateTime > 10000) {
            showConfirmDialog("选号注数不可超过1万注");
            return;
        }
        // Returns the encoded selection to the calling activity with RESULT_OK and finishes it,
        // using the same keys as onFilterEmpty.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("lottery_key", lotteryInfo.code);
        bundle.putInt("nums_type", 2);
        bundle.putString("nums ", buildNumsString());
        bundle.putString("issue", customIssue);
        bundle.putString("issue_format", betInfo.issue);
        data.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public final boolean hasSelection() {
        // True only if every view has at least one selection. A null or empty list also counts as
        // selected.
        if (numsViews != null) {
            for (NumsView view : numsViews) {
                if (view.getSelectCount() <= 0) {
                    return false;
                }
            }
        }
        return true;
    }
}
