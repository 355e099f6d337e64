/*
 * Shows randomly generated lottery number rows and lets the user copy, submit or store them.
 * resetRandomState sets the digits per row from the game's display name and streams
 * selectionPopup.amount rows through NumsViewFactory, while showResult renders a picked bet that
 * arrives in an Intent. The copy, submit and save paths walk the same numsViews rows and join the
 * selected numbers with commas, switching to '+' before the back-zone numbers for daletou and for
 * bets that have a blue column. lotteryInfo, numberPopup and currentBet come from the parent class
 * and decide all of the formatting.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.Ball;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class NumberPickFragment extends NumberSelectionFragment {

    /**
     * Digits per row; resetRandomState sets it for the 2- to 5-digit games, and every other game
     * keeps the last value set, starting at 7.
     */
    public byte numberCount = 7;
    /**
     * Markup text built by showResult; it is cleared at the start of every call.
     */
    public String resultText = "";
    public long requestTime;
    /**
     * When true, the next resetAndRefill skips the empty-result reset for "jinuo"; the flag is
     * cleared on every call, so it covers one call only.
     */
    public boolean skipReload = false;

    /**
     * Built lazily on the first run and kept, so later runs resubscribe to it instead of
     * rebuilding the chain.
     */
    public Flowable<Object> flow;
    /**
     * Current generation run; it is disposed before a new run starts and in onDestroy.
     */
    public Disposable sub;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayout luckyLayout = view.findViewById(R.id.lucky_layout);
        luckyLayout.setVisibility(View.VISIBLE);

        // Only the random-number panel stays visible; the filter button and the manual number
        // layout are hidden.
        jixuanHaomaView.setVisibility(View.VISIBLE);
        filterBtn.setVisibility(View.GONE);
        numsLayout.setVisibility(View.GONE);

        // The amount label shows selectionPopup.amount, the same count that resetRandomState later
        // passes to take.
        randNumView.setText(getResources().getString(R.string.selection_amount, String.valueOf(selectionPopup.amount)));

        // 快乐8 gets a fixed label; other games show amount+variant, so amount 5 with variant 2
        // reads "5+2".
        String d = TrendUtil.getDisplayName(lotteryInfo.code);
        if (d.equals("快乐8")) {
            selectNumView.setText(" 选十 ");
        } else {
            selectNumView.setText(String.valueOf(numberPopup.amount) + '+' + String.valueOf(numberPopup.variant));
        }

        // Resets the jinuo result display when needed, then runs the parent's refill.
        resetAndRefill();

        return view;
    }

    @Override
    public final void onSaveNumbers() {

        // Saving needs at least one generated row; with loaded set the rows are submitted at once,
        // otherwise a dialog is shown with a SubmitAllClickListener bound to this fragment.
        if (randNumsLayout != null && randNumsLayout.getChildCount() > 0) {
            if (loaded) {
                submitAll();
            } else {
                LotteryDialogs.showGotoLotteryNoteDialog(getContext(), new PresenterHost(this), new SubmitAllClickListener(this));
            }
        } else {
            AppUtils.showToastSafe("未生成号码, 无法进行保存", getActivity());
        }
    }

    /**
     * Builds one TicketRecord from a single row through formatNums with hasBlue false, so any blue
     * numbers follow a '+', and shows a dialog carrying listeners for that record and that row.
     */
    public final void submitSingle(NumsView view) {

        String code = lotteryInfo.code;
        String issue = customIssue;
        int type = getPlayType();
        String s = formatNums(view, false);

        TicketRecord record = new TicketRecord(type, code, issue, s);
        LotteryDialogs.showGotoLotteryNoteDialog(
                getContext(),
                new DeleteRecordClickListener(this, record),
                new AddToListClickListener(this, view));
    }

    /**
     * Turns every row into a TicketRecord, even a row with no selected item (its text is then
     * empty), and submits the whole batch with loaded, the game code and lastSelection.
     */
    public final void submitAll() {
        ArrayList<TicketRecord> records = new ArrayList<>();
        for (NumsView view : (ArrayList<NumsView>) numsViews) {

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < view.getSubItems().size(); i++) {
                NumberView item = view.getSubItem(i);
                if (item.isSelected()) {

                    // The item at index size-(variant+1) is followed by '+', the last item by
                    // nothing and the rest by ','; with 7 items and variant 2, index 4 gets the
                    // '+', giving "01,02,03,04,05+06,07".
                    if (lotteryInfo.code.equals("daletou")) {
                        sb.append(item.getText())
                                .append(i == view.getSubItems().size() - (numberPopup.variant + 1) ? "+" : i < view.getSubItems().size() - 1 ? "," : "");

                    } else if (hasBlueNum(currentBet)) {
                        sb.append(item.getText())
                                .append(i == view.getSubItems().size() - (numberPopup.variant + 1) ? "+" : i < view.getSubItems().size() - 1 ? "," : "");

                    } else {
                        sb.append(item.getText())
                                .append(i >= view.getSubItems().size() - 1 ? "" : ",");
                    }
                }
            }

            // Every record in the batch shares the same code, customIssue and play type.
            String code = lotteryInfo.code;
            String issue = customIssue;
            int type = getPlayType();
            String n = sb.toString();
            records.add(new TicketRecord(type, code, issue, n));
        }

        LotteryDialogs.submitLotteryNote(getContext(), loaded, lotteryInfo.code, lastSelection, records);
    }

    /**
     * Formats rows exactly as submitAll does, but writes each record straight to MyNumsDbManager,
     * then offers the number library dialog for this game.
     */
    public final void saveAllToDb() {

        FragmentActivity ctx = getActivity();
        MyNumsDbManager manager = new MyNumsDbManager(ctx);

        for (NumsView view : (ArrayList<NumsView>) numsViews) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < view.getSubItems().size(); i++) {
                NumberView item = view.getSubItem(i);
                if (item.isSelected()) {

                    if (lotteryInfo.code.equals("daletou")) {
                        sb.append(item.getText())
                                .append(i == view.getSubItems().size() - (numberPopup.variant + 1) ? "+" : i < view.getSubItems().size() - 1 ? "," : "");

                    } else if (hasBlueNum(currentBet)) {
                        sb.append(item.getText())
                                .append(i == view.getSubItems().size() - (numberPopup.variant + 1) ? "+" : i < view.getSubItems().size() - 1 ? "," : "");

                    } else {
                        sb.append(item.getText())
                                .append(i >= view.getSubItems().size() - 1 ? "" : ",");
                    }
                }
            }

            String code = lotteryInfo.code;
            String issue = customIssue;
            int type = getPlayType();
            manager.insertRecord(new TicketRecord(type, code, issue, sb.toString()));
        }
        LotteryDialogs.showGotoNumberLibraryDialog(getActivity(), lotteryInfo.code);
    }

    /**
     * Builds a header line from displayName, then one line per row using the same separators as
     * submitAll; the listed games are reshaped by formatPrizeText, which drops that header line.
     */
    @Override
    public final String getCopyText() {

        StringBuilder nums = new StringBuilder(StringHelper.appendTwoStrings(new StringBuilder(), lotteryInfo.displayName, "选号: "));
        if (numsViews != null && numsViews.size() > 0) {
            for (NumsView numsView : (ArrayList<NumsView>) numsViews) {
                // The newline comes before each row, so after splitting on "\n" index 0 is the
                // header and the rows start at index 1.
                nums.append("\n");

                for (int i = 0; i < numsView.getSubItems().size(); i++) {
                    NumberView item = numsView.getSubItem(i);
                    if (item.isSelected()) {

                        if (lotteryInfo.code.equals("daletou")) {
                            nums.append(item.getText())
                                    .append(i == numsView.getSubItems().size() - (numberPopup.variant + 1) ? "+" : i < numsView.getSubItems().size() - 1 ? "," : "");

                        } else if (hasBlueNum(currentBet)) {
                            nums.append(item.getText())
                                    .append(i == numsView.getSubItems().size() - (numberPopup.variant + 1) ? "+" : i < numsView.getSubItems().size() - 1 ? "," : "");

                        } else {
                            nums.append(item.getText())
                                    .append(i < numsView.getSubItems().size() - 1 ? "," : "");
                        }
                    }
                }
            }
        }

        String text = nums.toString();
        // These games count as single (单式) only when getPlayType returns 0, meaning 6+1 or 5+2;
        // 快乐8 is always treated as single.
        if ("双色球".equals(lotteryInfo.displayName) || "大乐透".equals(lotteryInfo.displayName) || "福彩3D".equals(lotteryInfo.displayName) || "排列三".equals(lotteryInfo.displayName) || "排列五".equals(lotteryInfo.displayName) || "七乐彩".equals(lotteryInfo.displayName) || "七星彩".equals(lotteryInfo.displayName)) {
            return formatPrizeText(text, lotteryInfo.displayName, getPlayType() == 0);
        } else if ("快乐8".equals(lotteryInfo.displayName)) {
            return formatPrizeText(text, lotteryInfo.displayName, true);
        }

        return text;
    }

    /**
     * Returns a prompt when no rows exist and an empty string otherwise.
     */
    @Override
    public final String getSelectedText() {
        if (numsViews.size() <= 0) {
            return "没有生成号码";
        } else {
            return "";
        }
    }

    /**
     * 获取投注模式
     */
    public final int getPlayType() {

        // jinuo returns the amount itself as the play type.
        if ("jinuo".equals(lotteryInfo.code)) {
            return numberPopup.amount;
        }

        // For the other games 6+1 and 5+2 give 0 and every other combination gives 1; for example
        // amount 6 with variant 2 falls through to 1.
        int playType = 1;
        if (numberPopup.amount == 6) {
            if (numberPopup.variant == 1) {
                playType = 0;
            } else {
                playType = 1;
            }
        } else if (numberPopup.amount == 5) {
            if (numberPopup.variant == 2) {
                playType = 0;
            } else {
                playType = 1;
            }
        } else {
            playType = 1;
        }

        return playType;
    }

    /**
     * 解析福彩/体彩号码投注文本
     */
    public final String formatPrizeText(String betText, String prizeName, boolean isSingle) {

        // For 大乐透 with text "header\n01,02,03,04,05+06,07" the header is skipped, and the output
        // is the normalized name line ending in 单式, then "前区 01 02 03 04 05", "后区 06 07" and "1倍",
        // each on its own line.
        StringBuilder ret = new StringBuilder();
        String[] datas = betText.split("\n");
        if (datas.length > 0) {
            for (int i = 0; i < datas.length; i++) {
                if (i > 0) {
                    // Entries after the first get an extra newline, and since each entry already
                    // ends in one, a blank line separates them.
                    ret.append(i == 1 ? "" : "\n");
                    if (prizeName.equals("快乐8")) {
                        // 快乐8 names the pick size in Chinese from numberPopup.amount and is always
                        // labelled 单式 here, whatever isSingle says.
                        ret.append(prizeName).append(" ").append(AppUtils.numberToChinese(numberPopup.amount, false)).append("单式\n");
                    } else {
                        ret.append(AppUtils.normalizeLotteryName(prizeName)).append(" ")
                                .append("福彩3D".equals(lotteryInfo.displayName) ||
                                        "排列三".equals(lotteryInfo.displayName) ||
                                        "排列五".equals(lotteryInfo.displayName) ? "直选" : "")
                                .append(isSingle ? "单式" : "复式").append("\n");
                    }

                    if (prizeName.equals("大乐透") || prizeName.equals("双色球") || prizeName.equals("七星彩")) {
                        // Commas become spaces, and '+' becomes a newline followed by the
                        // back-zone label: 蓝球 for 双色球, 后区 otherwise.
                        ret.append(!prizeName.equals("双色球") ? "前区 " : "红球 ")
                                .append(datas[i].replace(",", " ").replace("+", "\n" + (!prizeName.equals("双色球") ? "后区 " : "蓝球 ")))
                                .append("\n1倍\n");
                    } else if (prizeName.equals("七乐彩")) {
                        ret.append("红球 ")
                                .append(datas[i].replace(",", " "))
                                .append("\n1倍\n");
                    } else if (prizeName.equals("快乐8")) {
                        ret.append("选号 ")
                                .append(datas[i].replace(",", " "))
                                .append("\n1倍\n");
                    } else {
                        // Other games drop the commas entirely, so "1,2,3" prints as "123".
                        ret.append("选号 ")
                                .append(datas[i].replace(",", ""))
                                .append("\n1倍\n");
                    }

                }
            }
        }

        return ret.toString();
    }

    /**
     * Matches three display names, looking the name up again for each comparison.
     */
    public final boolean isDoubleColorGame() {
        return TrendUtil.getDisplayName(lotteryInfo.code).equals("双色球") ||
                TrendUtil.getDisplayName(lotteryInfo.code).equals("大乐透") ||
                TrendUtil.getDisplayName(lotteryInfo.code).equals("快乐8");
    }

    /**
     * Adds one blue ball per Integer in list, formatted with DensityUtil.twoDigits for the games
     * matched by isDoubleColorGame and with plain toString otherwise; the "blue" tag is what
     * formatNums looks for.
     */
    public final void addBlueNums(NumsView numsView, ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            String b;
            if (isDoubleColorGame()) {
                b = DensityUtil.twoDigits(((Integer) list.get(i)).intValue());
            } else {
                b = ((Integer) list.get(i)).toString();
            }
            NumberView blueBall = NumberView.createBlueBall(getActivity(), ListUtils2.concat("", b), true, 1.0F, 18);
            blueBall.setTag("blue");
            numsView.addSubItems(blueBall);
        }
    }

    /**
     * Collects texts tagged "red" and "blue" separately, each followed by a comma, and ignores
     * other tags; a null view or a null item list gives "".
     */
    public static String formatNums(NumsView numsView, boolean hasBlue) {
        String result = "";
        if (numsView != null && numsView.getSubItems() != null) {
            String numsText = "";
            String blueText = "";
            for (int i = 0; i < numsView.getSubItems().size(); i++) {
                NumberView view = numsView.getSubItem(i);
                if ("red".equals(view.getTag().toString())) {
                    numsText += view.getText().toString() + ",";
                } else if ("blue".equals(view.getTag().toString())) {
                    blueText += view.getText().toString() + ",";
                }
            }
            // The blue part loses its trailing comma and is attached after ',' when hasBlue is
            // true or after '+' otherwise; with no blue items only the red part remains.
            if (hasBlue) {
                result = ListUtils2.trimEnd(1, 0, numsText) + (TextUtils.isEmpty(blueText) ? "" : "," + blueText.substring(0, blueText.length() - 1));
            } else {
                result = ListUtils2.trimEnd(1, 0, numsText) + (TextUtils.isEmpty(blueText) ? "" : "+" + blueText.substring(0, blueText.length() - 1));
            }
        }

        return result;
    }

    /**
     * Returns true as soon as any column's align is "blue"; a null bet, null columns or an empty
     * column list give false.
     */
    public static boolean hasBlueNum(SelectionNums.TypeBean currentBet) {
        boolean result = false;

        if (currentBet == null)
            return false;

        if (currentBet.columns == null || currentBet.columns.size() <= 0)
            return false;

        for (SelectionNums.TypeBean.ColumnBean columnBean : (ArrayList<SelectionNums.TypeBean.ColumnBean>) currentBet.columns) {
            if (columnBean.align.equals("blue")) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public final void clearSelections() {
        randNumsLayout.removeAllViews();
    }

    @Override
    public final void clearSelectedNumbers() {
    }

    /**
     * Renders the bet stored in the "result" extra, a map from Integer to Ball, where Balls with
     * number 1 go to the red list and those with number 2 go to the blue list.
     */
    public final void showResult(Intent data) {
        resultText = "";
        if (data != null) {
            selectedRedList = (selectedRedList == null) ? new ArrayList<>() : selectedRedList;
            selectedBlueList = (selectedBlueList == null) ? new ArrayList<>() : selectedBlueList;
            selectedBlueList.clear();
            selectedRedList.clear();
            betMap = (HashMap<Integer, Ball>) data.getSerializableExtra("result");
            boolean isCopy = false;
            // isCopy ends as the negation of the selected flag of whichever entry the HashMap
            // yields last; an empty map leaves it false.
            for (Iterator keyIterator = betMap.keySet().iterator(); keyIterator.hasNext(); ) {
                Object key = keyIterator.next();
                Ball ball = (Ball) betMap.get((Integer) key);
                if (ball.number == 1) {
                    selectedRedList.add(ball.name);
                }
                if (ball.number == 2) {
                    selectedBlueList.add(ball.name);
                }
                isCopy = !ball.selected;
            }
            StringBuilder numberStr = new StringBuilder();
            int i;
            if (!isCopy) {
                // Collections.sort is stable, so the TypedComparator pass decides the final order
                // and ties keep the natural order.
                Collections.sort(selectedRedList);
                Collections.sort(selectedRedList, new TypedComparator((byte) 10));
                Collections.sort(selectedBlueList);
                Collections.sort(selectedBlueList, new TypedComparator((byte) 10));
                String redStr = "";
                String blueStr = "";
                if ((selectedRedList != null) && (selectedRedList.size() > 0)) {
                    for (i = 0; i < selectedRedList.size(); i++) {
                        redStr = StringHelper.appendTwoStrings(new StringBuilder(redStr), (String) selectedRedList.get(i), "  ");
                    }
                }
                if (!TextUtils.isEmpty(redStr)) {
                    redStr = ListUtils2.trimEnd(1, 0, redStr);
                }
                if ((selectedBlueList != null) && (selectedBlueList.size() > 0)) {
                    for (i = 0; i < selectedBlueList.size(); i++) {
                        // Each blue number is wrapped in a font tag so that Html.fromHtml draws it
                        // blue while the rest keeps the red text color.
                        blueStr = StringHelper.appendTwoStrings(StringHelper.newBuilderWith(blueStr, "<font color = \"blue\">"), (String) selectedBlueList.get(i), "  </font>");
                    }
                }
                resultText += redStr;
                resultText += blueStr;

                if (!TextUtils.isEmpty(resultText)) {
                    selectNumberText.setTextColor(Color.rgb(217, 29, 54));
                    selectNumberText.setText(Html.fromHtml(resultText));
                } else {
                    selectNumberText.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                    selectNumberText.setText("未选择");
                }

            } else {
                // Builds one slot per column, with "X" for a column that has no entry; 3 columns
                // with only index 1 set to "5" give "X5X".
                for (i = 0; i < currentBet.columns.size(); i++) {
                    if (betMap.get(i) == null) {
                        numberStr.append("X");
                    } else {
                        numberStr.append(((Ball) betMap.get((Integer) i)).name);
                    }
                }
                String result = numberStr.toString();
                if (TrendUtil.getDisplayName(lotteryInfo.code).equals("东方6+1")) {
                    // For 东方6+1 the end is trimmed when no blue number was picked; otherwise the
                    // last character is colored blue.
                    if (selectedBlueList.size() == 0) {
                        result = ListUtils2.trimEnd(1, 0, result);
                        selectNumberText.setTextColor(Color.rgb(217, 29, 54));
                        selectNumberText.setText(result);
                    } else {
                        SpannableString spannableString = new SpannableString(result);
                        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
                        spannableString.setSpan(span, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        selectNumberText.setTextColor(Color.rgb(217, 29, 54));
                        selectNumberText.setText(spannableString);
                    }

                } else {
                    // Other games leave the previous text in place when the string is empty.
                    if (!TextUtils.isEmpty(result)) {
                        selectNumberText.setTextColor(Color.rgb(217, 29, 54));
                        selectNumberText.setText(Html.fromHtml(result));
                    }

                }

            }

        }

    }

    @Override
    public final void resetRandomState() {
        // 福彩3D, 排列三 and 燕赵风采好运彩3 give 3 digits, names containing 列5, 选5 or 五 give 5, and two more
        // exact names give 4 and 2.
        if (TrendUtil.getDisplayName(lotteryInfo.code).equals("福彩3D") || TrendUtil.getDisplayName(lotteryInfo.code).equals("排列三") ||
                TrendUtil.getDisplayName(lotteryInfo.code).equals("燕赵风采好运彩3")) {
            this.numberCount = 3;
        } else if (TrendUtil.getDisplayName(lotteryInfo.code).contains("列5") || TrendUtil.getDisplayName(lotteryInfo.code).contains("选5") || TrendUtil.getDisplayName(lotteryInfo.code).contains("五")) {
            this.numberCount = 5;
        } else if (TrendUtil.getDisplayName(lotteryInfo.code).equals("福彩天天彩选4")) {
            this.numberCount = 4;
        } else if (TrendUtil.getDisplayName(lotteryInfo.code).equals("燕赵风采好运彩2")) {
            this.numberCount = 2;
        }

        // Ends the previous run so that its rows stop arriving before the new run starts.
        if (sub != null && !sub.isDisposed()) {
            sub.dispose();
        }

        // The stream is built once and reused. Rows are built on the IO pool, a line equal to an
        // earlier one is dropped, and rows are delivered on SchedulerHolder's scheduler.
        Flowable<Object> source = flow;
        if (source == null) {
            source = Flowable.range(0, Integer.MAX_VALUE).map(new NumsViewFactory(this))
                    .subscribeOn(Schedulers.io())
                    .distinct(new MultiTypeHandler2((byte) 17))
                    .observeOn(SchedulerHolder.getScheduler());
            flow = source;
        }

        // take caps the endless range at this many rows, and 0 completes at once; RxJava's
        // distinct keeps a fresh key set for each subscription, so duplicates are dropped only
        // within one run.
        long count = selectionPopup.amount;
        // A negative count fails take's argument check without subscribing.
        sub = source.take(count).subscribe(new NumsViewFactory(this), Throwable::printStackTrace);
    }

    @Override
    public final void onDestroy() {
        // Cancels any running generation before delegating to super.onDestroy().
        if (sub != null && !sub.isDisposed()) {
            sub.dispose();
        }
        super.onDestroy();

    }

    @Override
    public final void resetAndRefill() {
        // For jinuo, sends showResult an empty map so the picked-number text resets, unless
        // skipReload asked to keep it for this one call.
        if ("jinuo".equals(lotteryInfo.code) && !skipReload) {
            Intent data = new Intent();
            data.putExtra("result", new HashMap<Integer, Ball>());
            showResult(data);
        }
        skipReload = false;

        super.resetAndRefill();
    }

    /**
     * Always reports a selection, whatever rows exist.
     */
    @Override
    public final boolean hasSelection() {
        return true;
    }

    /**
     * Left empty; the filter button is hidden in onCreateView.
     */
    @Override
    public final void onFilterEmpty() {
    }

    @Override
    public final void onFilterSaveEmpty() {
    }
}
