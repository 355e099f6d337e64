/*
 * Backs an abstract lottery number-picking screen: rows of NumberView items held as NumsView
 * objects in numsViews get per-number description labels from redNums, blueNums or multiNums, and
 * earlier picks are restored from the encoded numberText string. betInfo must be set before
 * onCreateView. That method resolves lotteryInfo from betInfo.name, binds the buttons and sets
 * their visibility from the online shop config. It also builds the two popups, whose preset amount
 * depends on the game. A shake (accelerometer above 17 on any axis, listened to only between
 * onResume and onPause) or the shake button clears and refills the grid when currentBet.shake is
 * "1" and shakeEnabled is true. Subclasses supply selection state, display text and the save,
 * filter and copy actions through the abstract methods that saveOrCopy and onClick call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.common.trend.TrendUtil.LotteryGame;
import com.pelmebex.core.R;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsLatestLayout;
import com.pelmebex.core.view.NumsView;
import com.pelmebex.core.view.SelectionListPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import mango.common.a.HostActivity;
import mango.common.a.FragmentSpec;

import org.json.JSONObject;

import unnamed.SelectionNums.TypeBean;

public abstract class NumberSelectionFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, SensorEventListener{


    /**
     * Posts nothing itself here; onDestroy removes every pending callback and message on it.
     */
    public final Handler handler = new Handler();
    /**
     * When true, the 快乐8 popup inflates the alternate selection_kuai8_number2 layout.
     */
    public boolean kuai8Layout2 = false;
    public int[] blueNums;
    /**
     * Passed on to BallSelectFragment, wrapped in a MapHolder under the "map" key.
     */
    public HashMap betMap;
    //自定义期号
    public String customIssue = "";
    /**
     * The value "mynums" makes the filter-save button save directly instead of running the filter
     * checks.
     */
    public String sourceType;
    public int[] redNums;
    /**
     * Supplies the shake flag ("1" enables shaking) and the column count that splitSelectedNumbers
     * checks its parsed groups against.
     */
    public TypeBean currentBet;
    public LinearLayout randNumsLayout;
    public LinearLayout numsLayout;
    public LinearLayout bottomLayout;
    public LinearLayout bottomFilterLayout;
    public TextView selectNumView;
    /**
     * Its playType sets the 快乐8 popup amount in onCreateView.
     */
    public TicketRecord kuai8Option;
    public TextView selectNumberText;
    public TextView filterBtn;
    public boolean loaded = false;
    public String lastSelection = "";
    /**
     * Encoded picks parsed by splitSelectedNumbers: groups split by "+", "&" and ")(" with
     * parentheses removed, numbers inside a group separated by commas.
     */
    public String numberText;

    public final LotteryType[] lotteryTypes = new LotteryType[]{
            LotteryType.SHUANGSEQIU,
            LotteryType.DALETOU,
            LotteryType.QILECAI,
            LotteryType.FUCAI15XUAN5
    };
    public SelectionNums betInfo;
    public String filterText;
    public TextView setTabGone;
    /**
     * Null until onCreateView; its code "jinuo" switches several fill paths to special handling.
     */
    public LotteryGame lotteryInfo = null;
    /**
     * Holds LotteryResult items; showLatestResults renders them from last to first.
     */
    public ArrayList latestResults = null;
    public SensorManager sensorManager = null;
    public Vibrator vibrator = null;
    /**
     * Joined with commas in onClick to build the ball_number extra for BallSelectFragment.
     */
    public ArrayList<String> selectedRedList = new ArrayList<String>();
    public ArrayList<String> selectedBlueList = new ArrayList<String>();
    public AmountPopupWindow numberPopup;
    public View selectionView;
    public SelectionListPopupWindow selectionPopup;
    public int popupCount = 0;
    public long lastUpdateTime;
    public NumsLatestLayout historyNumsLayout;
    /**
     * The grid rows in display order; each fill method walks this list, and resetAndRefill empties
     * it.
     */
    public final ArrayList<NumsView> numsViews = new ArrayList<NumsView>();
    public int selectedCount = 0;
    public TextView sendShopkeeperView;
    public TextView bettingView;
    public TextView copyBtnView;
    public TextView hasFilterView;
    public TextView hasSelectedView;
    public TextView jixuanHaomaView;
    public int[][] multiNums;
    public TextView randNumView;

    /**
     * Must be true together with currentBet.shake == "1" for a shake to refill the grid.
     */
    public boolean shakeEnabled;


    /**
     * Computes n!/(k!(n−k)!) with double products and rounds to the nearest integer. For example,
     * n=5 and k=2 give 120/(2·6)=10.
     */
    public static int combination(int n, int k) {
        double result = 1.0;
        double value = 1.0;
        double flag = 1.0;

        for (int i = 1; i <= n; i++) {
            result *= i;
        }

        for (int j = 1; j <= k; j++) {
            value *= j;
        }

        for (int x = 1; x <= n - k; x++) {
            flag *= x;
        }

        result /= (value * flag);

        return (int) Math.rint(result);
    }

    /**
     * Returns 0 for empty input, the 0–11 position for one of the twelve zodiac names (鼠 is 0, 虎
     * is 2), and otherwise the number minus one ("7" gives 6). Text that is neither a zodiac name
     * nor a number makes Integer.valueOf throw NumberFormatException.
     */
    public static int zodiacIndex(String name) {
        if(TextUtils.isEmpty(name)){
            return 0;
        }
        String[] animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        int index = -1;
        for (int i = 0; i < animals.length; i++) {
            if (name.equals(animals[i])) {
                index = i;
                break;
            }
        }

        if (index < 0) {
            index = Integer.valueOf(name) - 1;
        }

        return index;
    }

    /**
     * Reads the upper bound of the first column's "a-b" width, so "1-33" gives 33.
     */
    public static int firstItemEnd(TypeBean typeBean) {
        return Integer.parseInt(typeBean.columns.get(0).width.split("-")[1]);
    }

    /**
     * Reads the lower bound of the "a-b" width of the column at the given index.
     */
    public static int rangeStart(int index, TypeBean typeBean) {
        return Integer.parseInt(typeBean.columns.get(index).width.split("-")[0]);
    }

    public static int secondItemStart(TypeBean typeBean) {
        return Integer.parseInt(typeBean.columns.get(1).width.split("-")[0]);
    }

    /**
     * Expects each width to be a plain integer, not the "a-b" range form used above. Red and blue
     * widths are summed separately, so columns red "6" and blue "1" give {6, 1}.
     */
    public static int[] sumRedAndBlue(TypeBean typeBean) {
        int red = 0;
        int blue = 0;

        for (int i = 0; i < typeBean.columns.size(); i++) {
            TypeBean.ColumnBean column = typeBean.columns.get(i);
            int num = Integer.parseInt(column.width);
            if ("red".equals(column.align)) {
                red += num;
            } else if ("blue".equals(column.align)) {
                blue += num;
            }
        }

        return new int[]{red, blue};
    }

    /**
     * True as soon as one type has style "2" and at least three columns.
     */
    public static boolean hasMultiRowSelection(SelectionNums info) {
        for (TypeBean type : info.type) {
            if (type.style.equals("2") && type.columns.size() >= 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any column of any type is aligned "blue", except that the name
     * "huadong_dongfang6jia1" always gives false.
     */
    public static boolean hasBlueBall(SelectionNums info) {
        boolean hasBlue = false;
        for (TypeBean type : info.type) {
            for (TypeBean.ColumnBean column : type.columns) {
                if (column.align.equals("blue")) {
                    hasBlue = true;
                    break;
                }
            }
        }

        return info.name.equals("huadong_dongfang6jia1") ? false : hasBlue;
    }

    /**
     * Checks whether the upper bound of the first column's "a-b" title is 10 or more.
     */
    public static boolean firstItemAboveTen(TypeBean typeBean) {
        return Integer.parseInt(typeBean.columns.get(0).title.split("-")[1]) >= 10;
    }

    /**
     * Shows a dialog for entering an issue number, then hands the last known issue value and the
     * caller's listener to IssueInputClickListener for the OK button. Returns without showing
     * anything when betInfo is null.
     */
    public final void showCustomIssueDialog(View.OnClickListener listener) {

        if(betInfo == null){
            return;
        }
        CommonDialog waitingDialog = CommonDialog.showDialog(getActivity(), "自定义期号", "您可以手动输入期号之后，将号码保存到号码库。" +
                TrendUtil.getDisplayName(betInfo.name) + "格式为" + betInfo.issue + ",请您正确输入期号", "确定", false, null);
        waitingDialog.hideBtnsMidSplit();
        // last known issue number; stays 0 when unknown or not numeric
        int lastIssueV = 0;
        if (waitingDialog.contentsInput != null) {
            waitingDialog.contentsInput.setVisibility(View.VISIBLE);
        }

        // A previously entered customIssue is prefilled as text; otherwise the hint is derived
        // from the cached latest result for this game, which needs lotteryInfo from onCreateView.
        if (!TextUtils.isEmpty(customIssue)) {
            if (waitingDialog.contentsInput != null) {
                waitingDialog.contentsInput.setText(customIssue);
            }
        } else if (LotteryCache.entries != null && LotteryCache.entries.get(lotteryInfo.code) != null) {
            String lastIssue = ((LotteryItem) LotteryCache.entries.get(lotteryInfo.code)).firstResult.issue;
            try {
                // A numeric last issue is hinted as its successor (for example, "1050" gives the
                // hint "1051"); a non-numeric one falls back to the betInfo.issue format as the
                // hint.
                lastIssueV = Integer.parseInt(lastIssue);
                String expect = String.valueOf(lastIssueV + 1);
                if (waitingDialog.contentsInput != null) {
                    waitingDialog.contentsInput.setHint(expect);
                }
            } catch (NumberFormatException e) {
                String expect = betInfo.issue;
                if (waitingDialog.contentsInput != null) {
                    waitingDialog.contentsInput.setHint(expect);
                }
            }
        }
        // DigitsKeyListener(false, true) accepts only digits and a decimal point, with no sign.
        waitingDialog.contentsInput.setKeyListener(new DigitsKeyListener(false, true));
        waitingDialog.setCancelButton("取消", 0, new CustomIssueCancelListener(waitingDialog));
        waitingDialog.setOkButton("确定", new IssueInputClickListener(this, waitingDialog, lastIssueV, listener));
    }

    public void clearSelections() {
        for (int kaIndex = 0; kaIndex < numsViews.size(); kaIndex++) {
            NumsView view = numsViews.get(kaIndex);
            view.resetSelection(true);
        }
    }

    /**
     * Stores the three arrays, then chooses a fill path by countSelection. For "jinuo", 0 fills by
     * rules and any other count fills sequentially. Otherwise 0 fills by rules; 1 fills by rows
     * only for multi-row games without blue balls; 2 and 3 fill by rows for any multi-row game.
     * Other counts only store the arrays.
     */
    public final void updateNumbers(int[] redNums, int[] blueNums, int[][] multiNums, int countSelection) {
        this.redNums = redNums;
        this.blueNums = blueNums;
        this.multiNums = multiNums;
        ArrayList<NumsView> views = numsViews;
        int[] reds = this.redNums;
        int[] blues = this.blueNums;

        if ("jinuo".equals(lotteryInfo.code)) {
            if (countSelection == 0) {
                fillNumsByRules(views, reds, blues, multiNums, betInfo);
            } else {
                fillSelectedNums(views, reds, blues);
            }
            return;
        }

        switch (countSelection) {
            case 0:
                fillNumsByRules(views, reds, blues, multiNums, betInfo);
                return;
            case 1:
                if (hasMultiRowSelection(betInfo) && !hasBlueBall(betInfo)) {
                    fillNumsWithRows(views, multiNums);
                } else {
                    fillSelectedNums(views, reds, blues);
                }
                return;
            case 2:
            case 3:
                if (hasMultiRowSelection(betInfo)) {
                    fillNumsWithRows(views, multiNums);
                } else {
                    fillSelectedNums(views, reds, blues);
                }
                return;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_number_selection, container,
                false);

        // betInfo must already be set; it determines lotteryInfo, which the later fill and dialog
        // code read.
        lotteryInfo = TrendUtil.createGame(TrendUtil.findLotteryType(betInfo.name));

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        numsLayout = (LinearLayout) view.findViewById(R.id.nums_layout);
        numsLayout.setVisibility(View.VISIBLE);
        hasSelectedView = (TextView) view.findViewById(R.id.has_selected_view);
        selectNumberText = (TextView) view.findViewById(R.id.tv_select_number);
        selectNumberText.setTextColor(ResourceUtils.getColor(R.color.color_999999));
        selectNumberText.setText("未选择") ;
        setTabGone = (TextView) view.findViewById(R.id.set_tab_gone);
        filterBtn = (TextView) view.findViewById(R.id.filter_btn);
        //机选号码
        jixuanHaomaView = (TextView) view.findViewById(R.id.jixuan_haoma);
        randNumView = (TextView) view.findViewById(R.id.rand_num_view);

        bettingView = (TextView) view.findViewById(R.id.tvBetting);
        sendShopkeeperView = (TextView) view.findViewById(R.id.tvCopyNumberSendShopKeeper);
        copyBtnView = (TextView) view.findViewById(R.id.copy_btn);

        sendShopkeeperView.setOnClickListener(this);
        bettingView.setOnClickListener(this);

        randNumView.setOnClickListener(this);

        selectNumView = (TextView) view.findViewById(R.id.select_num_view);
        selectNumView.setOnClickListener(this);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        bottomFilterLayout = (LinearLayout) view.findViewById(R.id.bottom_filter_layout);
        // A non-empty filterText swaps the normal bottom bar for the filter bar and hides the
        // selected-count text.
        if (!TextUtils.isEmpty(filterText)) {
            bottomFilterLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            hasSelectedView.setVisibility(View.GONE);
        }
        hasFilterView = (TextView) view.findViewById(R.id.has_filte_view);

        // The select-number popup button appears only for 大乐透, 双色球 and 快乐8.
        if (TrendUtil.getDisplayName(betInfo.name).equals("大乐透") || TrendUtil.getDisplayName(betInfo.name).equals("双色球") || TrendUtil.getDisplayName(betInfo.name).equals("快乐8")) {
            selectNumView.setVisibility(View.VISIBLE);
        } else {
            selectNumView.setVisibility(View.GONE);
        }
        randNumsLayout = (LinearLayout) view.findViewById(R.id.rand_nums_layout);
        randNumsLayout.setVisibility(View.VISIBLE);

        historyNumsLayout = (NumsLatestLayout) view.findViewById(R.id.history_nums_layout);
        historyNumsLayout.setVisibility(View.GONE);

        AppUtils.setClickListeners(view, this, R.id.clean_btn,R.id.filter_btn,
                R.id.save_btn, R.id.copy_btn, R.id.shaking_btn,
                R.id.ll_number_selection ,R.id.filter_save_btn);
        // Reads the "numberSelection" object of the online shop config into a ShareItem:
        // "position" goes to code, "showType" to count and "orderId" to detail.
        ShareItem shareConfigItem = null;
        JSONObject cfg = OnlineSettings.instance.lotteryShopConfig;
        if (cfg != null) {
            JSONObject o = cfg.optJSONObject("numberSelection");
            if (o != null) {
                shareConfigItem = new ShareItem();
                shareConfigItem.title = o.optString("name");
                shareConfigItem.code = o.optInt("position");
                shareConfigItem.count = o.optInt("showType");
                shareConfigItem.detail = o.optString("orderId");
            }
        }
        // Position 1 shows the betting button plus copy; position 2 shows the send-to-shopkeeper
        // button and hides copy. Any other position leaves the layout's own visibility, and a
        // missing or untitled config hides both buttons.
        if (shareConfigItem != null && !TextUtils.isEmpty(shareConfigItem.title)) {
            int position = shareConfigItem.code;
            if (position == 1) {// 显示投注样式
                sendShopkeeperView.setVisibility(View.GONE);
                bettingView.setVisibility(View.VISIBLE);
                copyBtnView.setVisibility(View.VISIBLE);

                bettingView.setText(shareConfigItem.title);

                bettingView.setOnClickListener(new BettingShopClickListener(this, shareConfigItem));
            } else if (position == 2) {// 发给店主
                sendShopkeeperView.setVisibility(View.VISIBLE);
                bettingView.setVisibility(View.GONE);

                sendShopkeeperView.setText(shareConfigItem.title);
                copyBtnView.setVisibility(View.GONE);

                sendShopkeeperView.setOnClickListener(new ShareItemClickListener(this, shareConfigItem));
            }
        } else {
            sendShopkeeperView.setVisibility(View.GONE);
            bettingView.setVisibility(View.GONE);
        }
        //定义一个PopupWindow
        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewMore = inflater2.inflate(R.layout.selection_list, null);
        // The transparent background below lets the
        // popup receive outside touches and dismiss.
        selectionPopup = new SelectionListPopupWindow(viewMore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The random-pick popup starts with an amount of 5, mirrored in popupCount.
        selectionPopup.amount = 5;
        popupCount = 5;
        selectionPopup.setTouchable(true);
        selectionPopup.setOutsideTouchable(true);
        selectionPopup.setFocusable(true);
        selectionPopup.setBackgroundDrawable(new ColorDrawable(0));
        selectionPopup.getContentView().setFocusableInTouchMode(true);
        selectionPopup.getContentView().setFocusable(true);
        // The byte argument tells the shared dismiss listener class which popup closed: 0 here and
        // 1 for numberPopup.
        selectionPopup.setOnDismissListener(new SelectionPopupDismissListener(this, (byte) 0));

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (TrendUtil.getDisplayName(betInfo.name).equals("大乐透")) {
            selectionView = inflater1.inflate(R.layout.selection_number_daletou, null);
            numberPopup = new AmountPopupWindow("大乐透", selectionView);
            numberPopup.amount = 5;
            numberPopup.variant = 2;
        } else if (TrendUtil.getDisplayName(betInfo.name).equals("快乐8")) {
            int layoutId = kuai8Layout2 ? R.layout.selection_kuai8_number2 : R.layout.selection_kuai8_number;
            selectionView = inflater1.inflate(layoutId, null);
            numberPopup = new AmountPopupWindow("快乐8", selectionView);
            // The 快乐8 amount defaults to 10. A playType up to 10 is used as is, 11–20 has 10
            // subtracted and higher values have 20 subtracted, so 15 gives 5 and 23 gives 3.
            int amount = 10;
            if (kuai8Option != null) {
                if (kuai8Option.playType <= 10) {
                    amount = kuai8Option.playType;
                } else if (kuai8Option.playType <= 20) {
                    amount = kuai8Option.playType - 10;
                } else {
                    amount = kuai8Option.playType - 20;
                }
            }
            numberPopup.amount = amount;
            numberPopup.variant = 0;
        } else {
            selectionView = inflater1.inflate(R.layout.selection_number, null);
            numberPopup = new AmountPopupWindow("双色球", selectionView);
            numberPopup.amount = 6;
            numberPopup.variant = 1;
        }

        numberPopup.setTouchable(true);
        numberPopup.setOutsideTouchable(true);
        numberPopup.setFocusable(true);
        numberPopup.setBackgroundDrawable(new ColorDrawable(0));
        numberPopup.getContentView().setFocusableInTouchMode(true);
        numberPopup.getContentView().setFocusable(true);
        numberPopup.setOnDismissListener(new SelectionPopupDismissListener(this, (byte) 1));

        // Fills the history layout even though it was set GONE above.
        showLatestResults();

        return view;
    }

    /**
     * Plays a 50 ms vibration, when a vibrator exists, before clearing and refilling the grid;
     * nothing happens unless both the bet config and shakeEnabled allow it.
     */
    public void onShakeDetected() {
        boolean enabledByConfig = currentBet == null ? false : "1".equals(currentBet.shake);
        if (enabledByConfig && shakeEnabled) {
            if (vibrator != null) {
                vibrator.vibrate(50L);
            }
            resetAndRefill();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so none runs after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Applies the description-visibility flag to every grid row; an empty list is a no-op.
     */
    public final void setNeedShowDes(boolean needShowDes) {
        if (numsViews != null && numsViews.size() > 0) {
            for (int kaIndex = 0; kaIndex < numsViews.size(); kaIndex++) {
                NumsView view = numsViews.get(kaIndex);
                view.setNeedShowDes(needShowDes);
            }
        }
    }

    /**
     * Shows content in a dialog whose OK button only dismisses it.
     */
    public final void showConfirmDialog(String content) {
        CommonDialog waitingDialog = CommonDialog.showDialog(getActivity(), "提示", content, "确定", true, null);
        waitingDialog.setOkButton("确定", new CommonDialogDismissListener(waitingDialog));
        waitingDialog.hideBtnsMidSplit();
    }



    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume so accelerometer events stop while paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Portrait orientation is requested again on every resume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Labels item i of each red-tagged view (red, red_dan, red_tuo) with reds[i], and item i of
     * each blue-tagged view with blues[i]. Views with other tags get nothing. The arrays must have
     * at least as many entries as each view has items.
     */
    public final void fillSelectedNums(ArrayList<NumsView> views, int[] reds, int[] blues) {
        if (views != null && views.size() > 0) {

            for (NumsView view : views) {
                if (!"red_dan".equals(view.getTag()) && !"red_tuo".equals(view.getTag()) && !"red".equals(view
                        .getTag())) {
                    if ("blue_dan".equals(view.getTag()) || "blue_tuo".equals(view.getTag()) || "blue".equals(view
                            .getTag())) {
                        for (int ib = 0; ib < view.getSubItems().size(); ib++) {
                            // The guard checks the blueNums field, while the label value comes
                            // from the blues parameter.
                            if (blueNums != null) {
                                view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(blues[ib])));
                            }
                        }
                    }
                    continue;
                }
                for (int ir = 0; ir < view.getSubItems().size(); ir++) {
                    if (reds != null) {
                        view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(reds[ir])));
                    }
                }
            }

        }
    }

    /**
     * Rebuilds the history layout from the last result to the first, so the last list entry is
     * shown at the top. Each item is also recorded in the layout's items list.
     */
    public final void showLatestResults() {
        if (latestResults != null && latestResults.size() > 0) {
            historyNumsLayout.removeAllViews();
            for (int i = latestResults.size() - 1; i >= 0; i--) {
                LotteryResult lr = (LotteryResult) latestResults.get(i);
                TextView itemView = NumsLatestLayout.createItem(getActivity(), LotteryResult.buildDisplayHtml(lr, true), i);
                if (itemView != null) {
                    historyNumsLayout.items.add(itemView);
                    historyNumsLayout.addView(itemView);
                }
                historyNumsLayout.requestLayout();
            }
        }

    }

    public abstract void onFilterSaveEmpty();

    public abstract void clearSelectedNumbers();

    public abstract void resetRandomState();

    /**
     * View k takes row k of numsRows, or row 0 when there are fewer rows than views; item ib reads
     * column ib. For example, 3 views and 2 rows give the third view row 0.
     */
    public final void fillNumsWithRows(ArrayList<NumsView> views, int[][] numsRows) {
        if (views == null || views.size() <= 0 || numsRows == null) {
            return;
        }

        for (int kaIndex = 0; kaIndex < views.size(); kaIndex++) {
            NumsView view = views.get(kaIndex);

            for (int ib = 0; ib < view.getSubItems().size(); ib++) {
                int rowIndex = kaIndex >= numsRows.length ? 0 : kaIndex;
                view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(numsRows[rowIndex][ib])));
            }
        }
    }

    /**
     * One description is added per item, taken from the arrays at the item's displayed number. A view
     * whose description count equals its item count is skipped. The first item with no tag, or
     * with empty text, ends the whole fill, leaving later views unfilled.
     */
    public final void fillNumsByRules(ArrayList<NumsView> views, int[] reds, int[] blues, int[][] numsRows,
                                 SelectionNums info) {
        if (views == null || views.size() <= 0) {
            return;
        }


        for (NumsView view : views) {
            for (int ib = 0; ib < view.getSubItems().size(); ib++) {
                if (view.getSubItemsDes() != null) {
                    int size = view.getSubItemsDes().size();

                    int subItemSize = view.getSubItems().size();

                    if (size == subItemSize) {
                        continue;
                    }
                }
                // An untagged item ends the whole fill at once, not just this view.
                NumberView numberView = view.getSubItem(ib);

                if (numberView.getTag() == null) {
                    return;
                }

                String numberStr = numberView.getText().toString();
                // Strips one leading zero so "07" becomes "7"; a lone "0" stays as it is.
                if (numberStr.startsWith("0") && numberStr.length() > 1) {
                    numberStr = numberStr.substring(1);
                }

                if (TextUtils.isEmpty(numberStr)) {
                    return;
                }
                int index = 0;
                try {
                    index = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    index = zodiacIndex(numberStr);
                }

                // For red items the row is chosen by the item position ib, not by the view
                // position, with row 0 when ib passes the last row; the column is the displayed
                // number.
                if (numberView.getTag().toString().contains("red")) {
                    if (numsRows != null) {
                        int rowIndex = ib >= numsRows.length ? 0 : ib;
                        view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(numsRows[rowIndex][index])));
                    } else if (reds != null) {
                        fillNumberView(view, info, reds, index);
                    }
                } else if (numsRows != null && hasMultiRowSelection(info)) {
                    int rowIndex = ib >= numsRows.length ? 0 : ib;
                    view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(numsRows[rowIndex][index])));
                } else {
                    if (blues != null) {
                        fillNumberView(view, info, blues, index);
                    }
                }
            }
        }

    }

    /**
     * Usually reads element index−1, because displayed numbers start at 1 (number 7 reads element
     * 6). Multi-row games that also have blue balls read element index directly, except for
     * "jinuo", which always uses index−1.
     */
    public final void fillNumberView(NumsView view, SelectionNums info, int[] redNums, int index) {
        if ("jinuo".equals(lotteryInfo.code)) {
            view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(redNums[index - 1])));
        } else if (hasMultiRowSelection(info) && hasBlueBall(info)) {
            view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(redNums[index])));
        } else {
            view.addDescriptionViews(NumsView.createDescriptionView(getActivity(), String.valueOf(redNums[index - 1])));
        }
    }

    /**
     * Without a selection it only shows a toast. An empty getSelectedText means there is no
     * warning, so the save or copy action runs; non-empty text is shown in a confirm dialog
     * instead.
     */
    public final void saveOrCopy(boolean isSave){
        if (!hasSelection()) {
            AppUtils.showToastSafe("未点选号码, 无法进行", getActivity());
            return;
        }

        String selectedText = getSelectedText();
        if (TextUtils.isEmpty(selectedText)) {
            if(isSave){
                onSaveNumbers();
            } else {
                copyNumbers();
            }
        } else {
            showConfirmDialog(selectedText);
        }
    }

    public abstract void onSaveNumbers();

    public abstract void onFilterEmpty();

    public abstract String getSelectedText();

    public abstract boolean hasSelection();

    /**
     * getCopyText is called twice, and the second result is shared to WeChat only after the
     * clipboard copy reports success.
     */
    public final void copyNumbers() {
        String copy = getCopyText();
        if (AppUtils.copyToClipboard(getActivity(), copy)) {
            AppUtils.showToastSafe("复制成功", getActivity());
            ShareUtils.INSTANCE.shareTextToWeChat(getActivity(),getCopyText());
        }

    }

    public abstract String getCopyText();

    /**
     * Same result as secondItemStart: the lower bound of the second column's "a-b" width.
     */
    public final int secondItemFirst(TypeBean typeBean) {
        return Integer.parseInt(typeBean.columns.get(1).width.split("-")[0]);
    }

    /**
     * Parses an "a-b" title into {a, b}, from column 1 when isDaltRed is true and from column 2
     * otherwise; "1-12" gives {1, 12}. A null Boolean throws on unboxing.
     */
    public final int[] rangeBounds(TypeBean typeBean, Boolean isDaltRed) {
        if (isDaltRed) {
            int[] values = new int[2];
            String[] parts = typeBean.columns.get(1).title.split("-");
            values[0] = Integer.parseInt(parts[0]);
            values[1] = Integer.parseInt(parts[1]);
            return values;
        } else {
            int[] values = new int[2];
            String[] parts = typeBean.columns.get(2).title.split("-");
            values[0] = Integer.parseInt(parts[0]);
            values[1] = Integer.parseInt(parts[1]);
            return values;
        }
    }

    /**
     * Restores the picks of one column from numberText. A range title "a-b" maps number n to item
     * n−a, so title "1-35" and "08" select item 7. A comma-list title instead maps each text to
     * its position in that list.
     */
    public final void applySelection(TypeBean.ColumnBean column, NumsView view, int index) {
        int offset = 0;
        boolean isNumber = true;
        ArrayList<String> values = new ArrayList<String>();
        String title = column.title;
        if (title.contains("-")) {
            offset = Integer.parseInt(title.split("-")[0]);
        } else {
            String[] parts = title.split(",");
            for (int i = 0; i < parts.length; i++) {
                values.add(parts[i]);
            }
            isNumber = false;
        }

        // A format of 1 or more treats this group as the chosen numbers and group index+1 as its
        // exclusions. excludedIndexes is rebuilt from index+1 before each chosen item is selected,
        // and the excluded items are then set unselected.
        if (column.format != null && !column.format.equals("") && Integer.parseInt(column.format) >= 1) {
            if (splitSelectedNumbers(index) != null && splitSelectedNumbers(index).length > 0) {
                for (int j = 0; j < splitSelectedNumbers(index).length; j++) {
                    view.excludedIndexes = new ArrayList<Integer>();
                    for (int k = 0; k < splitSelectedNumbers(index + 1).length; k++) {
                        view.excludedIndexes.add(Integer.valueOf(splitSelectedNumbers(index + 1)[k].trim()) - offset);
                    }
                    view.setItemSelected(Integer.valueOf(splitSelectedNumbers(index)[j].trim()) - offset, true);
                }
            }

            if (splitSelectedNumbers(index + 1) != null && splitSelectedNumbers(index + 1).length > 0) {
                for (int j = 0; j < splitSelectedNumbers(index + 1).length; j++) {
                    view.setItemSelected(Integer.valueOf(splitSelectedNumbers(index + 1)[j].trim()) - offset, false);
                }
            }

        } else if (column.hint != null && !column.hint.equals("") && Integer.parseInt(column.hint) >= 1) {
            if (splitSelectedNumbers(index) != null && splitSelectedNumbers(index).length > 0) {
                for (int j = 0; j < splitSelectedNumbers(index).length; j++) {
                    view.excludedIndexes = new ArrayList<Integer>();

                    for (int k = 0; k < splitSelectedNumbers(index - 1).length; k++) {

                        view.excludedIndexes.add(Integer.valueOf(splitSelectedNumbers(index - 1)[k].trim()) - offset);
                    }

                    view.setItemSelected(Integer.valueOf(splitSelectedNumbers(index)[j].trim()) - offset, true);
                }
            }

            if (splitSelectedNumbers(index - 1) != null && splitSelectedNumbers(index - 1).length > 0) {
                for (int j = 0; j < splitSelectedNumbers(index - 1).length; j++) {
                    view.setItemSelected(Integer.valueOf(splitSelectedNumbers(index - 1)[j].trim()) - offset, false);
                }
            }
        } else {
            if (splitSelectedNumbers(index) != null && splitSelectedNumbers(index).length > 0) {
                for (int j = 0; j < splitSelectedNumbers(index).length; j++) {
                    if (isNumber) {
                        view.setItemSelected(Integer.valueOf(splitSelectedNumbers(index)[j].trim()) - offset, true);
                    } else {
                        view.setItemSelected(values.indexOf(splitSelectedNumbers(index)[j]), true);
                    }
                }
            }
        }
    }

    /**
     * Any change to a number clears the subclass's selected-number state.
     */
    public void onNumberChanged(NumberView numberView, int ib) {
        clearSelectedNumbers();
    }

    /**
     * Parses the first column's "a-b" title into {a, b}.
     */
    public final int[] firstRangeBounds(TypeBean typeBean) {
        int[] values = new int[2];
        String[] parts = typeBean.columns.get(0).title.split("-");
        values[0] = Integer.parseInt(parts[0]);
        values[1] = Integer.parseInt(parts[1]);
        return values;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clean_btn) {
            clearSelections();
            clearSelectedNumbers();
        } else if (id == R.id.save_btn) {
            saveOrCopy(true);
        } else if (id == R.id.copy_btn) {
            saveOrCopy(false);
        } else if (id == R.id.rand_num_view) {
            if (selectionPopup != null) {
                // Drops the popup shifted left by two-thirds of the button width and up by
                // two-thirds of its height, using integer division: a 90-pixel width gives −60.
                selectionPopup.showAsDropDown(randNumView, -randNumView.getWidth() / 3 * 2, -randNumView.getHeight() / 3 * 2);
            }
        } else if (id == R.id.shaking_btn) {
            onShakeDetected();
        } else if (id == R.id.select_num_view) {
            if (numberPopup != null) {
                numberPopup.showAsDropDown(selectNumView, -selectNumView.getWidth() / 3 * 2, -selectNumView.getHeight() / 3 * 2);
            }
        }else if(id == R.id.filter_btn || id == R.id.filter_save_btn){
            // From the "mynums" source, the filter-save button saves like the save button;
            // otherwise both filter buttons check the selection first.
            if(id == R.id.filter_save_btn && "mynums".equals(sourceType) ){
                saveOrCopy(true);
            } else {
                if (!hasSelection()) {
                    AppUtils.showToastSafe("未点选号码, 无法进行", getActivity());
                    return;
                }

                String selectedText = getSelectedText();
                if (TextUtils.isEmpty(selectedText)) {
                    if (id == R.id.filter_btn) {
                        onFilterEmpty();
                    } else {
                        onFilterSaveEmpty();
                    }
                } else {
                    showConfirmDialog(selectedText);
                }
            }
        }
        else if (id == R.id.ll_number_selection) {
            String selectedRedStr = "";
            if (selectedRedList != null && selectedRedList.size() > 0) {
                for (int i = 0; i < selectedRedList.size(); i++) {
                    selectedRedStr += selectedRedList.get(i) + (i < selectedRedList.size() - 1 ? "," : "");
                }
            }

            String selectedBlueStr = "";
            if (selectedBlueList != null && selectedBlueList.size() > 0) {
                for (int i = 0; i < selectedBlueList.size(); i++) {
                    selectedBlueStr += selectedBlueList.get(i) + (i < selectedBlueList.size() - 1 ? "," : "");
                }
            }

            // Builds "reds+" when only reds are picked and "reds+blues" when blues exist, so blues
            // alone give "+3".
            String excludeNumbers = "";
            if (!TextUtils.isEmpty(selectedRedStr)) {
                excludeNumbers = selectedRedStr + "+";
            }
            if (!TextUtils.isEmpty(selectedBlueStr)) {
                excludeNumbers = selectedRedStr + "+" + selectedBlueStr;
            }

            MapHolder map = new MapHolder();
            map.map = betMap;

            Bundle bundle = new Bundle();
            bundle.putString("lottery_key", lotteryInfo.code);
            bundle.putString("ball_number", excludeNumbers);
            // The number popup's amount is passed as the 快乐8 red count whatever the game.
            bundle.putInt("kuai8RedNumber", numberPopup.amount);
            bundle.putSerializable("map", map);
            FragmentSpec spec = new FragmentSpec(BallSelectFragment.class.getName(), null);
            spec.putExtras(bundle);
            // Opens BallSelectFragment for a result with request code 100.
            HostActivity.startFragmentSpecForResult(getActivity(), 100, spec);

        }
    }


    /**
     * Fires onShakeDetected for every accelerometer event whose absolute value on any axis exceeds
     * 17. A device at rest measures about 9.8 from gravity, so rest alone does not trigger it.
     * Exceptions are printed and dropped.
     */
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event == null)
                return;
            if (event.sensor == null)
                return;
            if (event.values == null)
                return;
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                int value = 17;

                if (Math.abs(event.values[0]) > value || Math.abs(event.values[1]) > value
                        || Math.abs(event.values[2]) > value) {
                    onShakeDetected();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Splits numberText into per-column groups and returns the numbers of the given column
    public final String[] splitSelectedNumbers(int index) {
        // For example, "(01,02)(03)+05" yields the groups "01,02", "03" and "05", so index 0
        // returns {"01", "02"}.
        ArrayList<String> columnList = new ArrayList<>();
        String[] columns = numberText.split("\\+");
        for (int i = 0; i < columns.length; i++) {
            String[] ampersandSplit = columns[i].split("&");
            for (int j = 0; j < ampersandSplit.length; j++) {
                String[] parenthesesSplit = ampersandSplit[j].split("\\)\\(");
                for (int k = 0; k < parenthesesSplit.length; k++) {
                    columnList.add(parenthesesSplit[k].replace("(", "").replace(")", ""));
                }
            }
        }

        // When the group count differs from currentBet's column count (other than for "jinuo"),
        // every comma-separated number becomes its own group. For example, "01,02+03" checked
        // against three columns gives "01", "02" and "03", and an index out of range returns an
        // empty array.
        if (!"jinuo".equals(lotteryInfo.code) && columnList.size() != currentBet.columns.size()) {
            columnList.clear();
            for (String section : numberText.split("\\+")) {
                for (String part : section.split("&")) {
                    Collections.addAll(columnList, part.split(","));
                }
            }
        }

        if (index >= 0 && index < columnList.size()) {
            return columnList.get(index).split(",");
        }

        return new String[0];
    }

    /**
     * Clears the grid views and the selected count and lets the subclass reset its random state.
     * It then fills by rules with the stored arrays and applies the saved "_vct_show_miss"
     * preference, which defaults to false.
     */
    public void resetAndRefill() {
        randNumsLayout.removeAllViews();
        numsViews.clear();
        selectedCount = 0;
        resetRandomState();
        updateNumbers(redNums, blueNums, multiNums, 0);
        setNeedShowDes(AppPrefs.settings.preferences.getBoolean("_vct_show_miss", false));
    }
}
