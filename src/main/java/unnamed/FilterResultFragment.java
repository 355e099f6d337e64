/*
 * Shows the outcome of a lottery number filter. It reads the lottery key, conditions, issue and
 * issue format from the fragment arguments, takes the latest result from
 * LotteryFilterFragment.lastResult, and lists its rows through LotteryDetailAdapter. The bottom
 * buttons save every listed group to the numbers database, copy or share the groups as text, save
 * the filter conditions through a dialog, or close the activity. Saving splits each
 * comma-separated group into main and extra numbers by the game's main pick count and stores it as
 * a TicketRecord for the current issue. When the issue is empty, the save button instead opens a
 * dialog with a digits-only input whose OK button is handled by SaveNumberClickListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.model.FilterResultEntity;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.LotteryFilterDbManager;
import com.pelmebex.core.database.MyNumsDbManager;
import com.pelmebex.core.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class FilterResultFragment extends SpecFragment implements View.OnClickListener {
    public RelativeLayout emptyLayout;
    public ListView listView;
    public Button shareButton;
    public Button saveButton;
    public Button saveConditionButton;
    public Button returnButton;

    public View rootView;
    public FragmentActivity activity;
    public String lotteryKey;
    /**
     * Conditions from the "filter_condition" argument; when null or empty the save-condition
     * button is disabled and its click is ignored.
     */
    public ArrayList filterConditions;
    public String issue;
    public String issueFormat;

    public TextView probabilityText;
    public TextView afterText;
    public TextView beforeText;

    /**
     * Rows shown by the list, taken from the last filter result's filterConditions; stays null
     * when there is no last result, which makes updateView show the empty layout.
     */
    public ArrayList resultList;
    public MyNumsDbManager myNumsDbManager;
    public LotteryFilterDbManager filterDbManager;
    public LotteryDetailAdapter adapter;

    /**
     * Copied from the static LotteryFilterFragment.lastResult when the view is created, so the
     * fragment shows whatever result that field held at that moment.
     */
    public FilterResultEntity filterResult;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the window from resizing or panning when the soft keyboard opens, for example for
        // the issue input dialog.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        Bundle extras = getArguments();
        // A missing key becomes an empty string, so the lotteryKey.equals checks in onClick and
        // the TrendUtil lookups never receive null.
        lotteryKey = extras.getString("lottery_key") == null ? "" : extras.getString("lottery_key");
        filterConditions = extras.getParcelableArrayList("filter_condition");
        issue = extras.getString("issue");
        issueFormat = extras.getString("issue_format");

        activity = getActivity();
        myNumsDbManager = new MyNumsDbManager(getContext());
        filterDbManager = new LotteryFilterDbManager(getActivity());

        rootView = LayoutInflater.from(activity).inflate(R.layout.filterresult_layout, null, false);
        listView = rootView.findViewById(R.id.listview_filterresult);
        saveButton = rootView.findViewById(R.id.btn_keyboard_save);
        shareButton = rootView.findViewById(R.id.btn_share);
        saveConditionButton = rootView.findViewById(R.id.btn_save);
        returnButton = rootView.findViewById(R.id.btn_return);
        emptyLayout = rootView.findViewById(R.id.rl_splash);
        beforeText = rootView.findViewById(R.id.tv_before);
        afterText = rootView.findViewById(R.id.tv_after);
        probabilityText = rootView.findViewById(R.id.tv_probability);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        saveConditionButton.setOnClickListener(this);
        if (filterConditions == null || filterConditions.size() == 0) {
            saveConditionButton.setEnabled(false);
        }
        returnButton.setOnClickListener(this);

        filterResult = LotteryFilterFragment.lastResult;
        if (filterResult != null) {
            resultList = filterResult.filterConditions;
        }

        if (filterResult != null) {
            // Counts get the 注 suffix, e.g. a beforeShrink of 120 shows as 120注; shrinkRate is
            // shown as it is.
            beforeText.setText(filterResult.beforeShrink + "注");
            afterText.setText(filterResult.afterShrink + "注");
            probabilityText.setText(filterResult.shrinkRate);
        }

        // The adapter is built even when resultList is null; updateView then shows the empty
        // layout.
        adapter = new LotteryDetailAdapter(this, activity, resultList, R.layout.item_filter_result_layout);
        listView.setAdapter(adapter);
        updateView();
        return rootView;
    }

    public final void updateView() {
        // The bottom layout below is only ever hidden by this method; nothing here makes it
        // visible again.
        if (resultList == null || resultList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        if (resultList == null || resultList.size() == 0) {//没有筛号结果，则不显示底部按钮
            rootView.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores one TicketRecord per adapter item for the current issue. Each item's first key is a
     * comma-separated group whose first mainPickCount values become the main part and the rest the
     * extra part after a plus sign, e.g. with mainPickCount 6 the group "01,02,03,04,05,06,07" is
     * saved as "01,02,03,04,05,06+07".
     */
    public final void saveAllNumbers(LotteryDetailAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // only the first key of each item is saved
            Iterator iterator = ((HashMap) adapter.items.get(i)).keySet().iterator();
            if (iterator.hasNext()) {
                String group = (String) iterator.next();
                TrendUtil.LotteryGame lotteryGame = TrendUtil.createGame(TrendUtil.findLotteryType(lotteryKey));
                if (TrendUtil.isQilecai(lotteryKey)) {
                    // Only mainPickCount is read below, so this zeroing does not change how the
                    // group is split.
                    lotteryGame.extraPickCount = 0;
                }
                String[] groupNums = group.split(",");
                String mainNums = "";
                String extraNums = "";
                for (int j = 0; j < groupNums.length; j++) {
                    if (j < lotteryGame.mainPickCount) {
                        mainNums += groupNums[j] + ",";
                    } else {
                        extraNums += groupNums[j] + ",";
                    }
                }
                // Drops the trailing comma; this needs mainPickCount of at least one, otherwise
                // mainNums is empty and substring throws StringIndexOutOfBoundsException.
                mainNums = mainNums.substring(0, mainNums.length() - 1);
                String extra = "";
                // Without extra values no plus sign is added, so a group of exactly mainPickCount
                // values is saved unchanged.
                if (extraNums.length() > 0) {
                    extra = "+" + extraNums.substring(0, extraNums.length() - 1);
                }
                String nums = mainNums + extra;
                TicketRecord record = new TicketRecord(0, lotteryKey, issue, nums);
                myNumsDbManager.insertRecord(record);
            }
        }
    }

    /**
     * Single-map form of saveAllNumbers with the same split and format, inserting at most one
     * TicketRecord for the map's first key.
     */
    public final void saveNumbers(HashMap map) {
        // only the first key of the map is saved
        Iterator iterator = map.keySet().iterator();
        if (iterator.hasNext()) {
            String group = (String) iterator.next();
            TrendUtil.LotteryGame lotteryGame = TrendUtil.createGame(TrendUtil.findLotteryType(lotteryKey));
            if (TrendUtil.isQilecai(lotteryKey)) {
                lotteryGame.extraPickCount = 0;
            }
            String[] groupNums = group.split(",");
            String mainNums = "";
            String extraNums = "";
            for (int j = 0; j < groupNums.length; j++) {
                if (j < lotteryGame.mainPickCount) {
                    mainNums += groupNums[j] + ",";
                } else {
                    extraNums += groupNums[j] + ",";
                }
            }
            mainNums = mainNums.substring(0, mainNums.length() - 1);
            String extra = "";
            if (extraNums.length() > 0) {
                extra = "+" + extraNums.substring(0, extraNums.length() - 1);
            }
            String nums = mainNums + extra;
            TicketRecord record = new TicketRecord(0, lotteryKey, issue, nums);
            myNumsDbManager.insertRecord(record);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            // Does nothing until the list has an adapter, and only a LotteryDetailAdapter is
            // saved.
            if (listView.getAdapter() == null) {
                return;
            }
            if (listView.getAdapter() instanceof LotteryDetailAdapter) {
                LotteryDetailAdapter adapter = (LotteryDetailAdapter) listView.getAdapter();
                //要保存到号码库的一键存号
                if (adapter.getCount() > 100) {
                    // More than 100 rows are refused with a toast and nothing is saved.
                    AppUtils.showToastSafe("一键保存不可超过100注", getActivity());
                    return;
                }
                if (TextUtils.isEmpty(issue)) { //若期号为空则弹出窗口，可输入期号
                    CommonDialog cmnDlg = CommonDialog.showDialog(getActivity(),
                            "自定义期号", "您可以手动输入期号之后，将号码保存到号码库。"
                                    + TrendUtil.getDisplayName(lotteryKey) + "格式为" + issueFormat + ",请您正确输入期号", "确定", false, null);
                    cmnDlg.hideBtnsMidSplit();
                    // Local copy of the field, used as the input hint below.
                    final String issueFormat = this.issueFormat;
                    View contentsInputView = cmnDlg.contentsInput;
                    if (contentsInputView != null) {
                        contentsInputView.setVisibility(View.VISIBLE);
                    }
                    TextView contentsInputText = cmnDlg.contentsInput;
                    if (contentsInputText != null) {
                        contentsInputText.setHint(issueFormat);
                    }
                    // Accepts digits and a decimal point but no sign.
                    cmnDlg.contentsInput.setKeyListener(new DigitsKeyListener(false, true));

                    // Cancel only dismisses the dialog through CommonDialogDismissListener.
                    cmnDlg.setCancelButton("取消", 0,
                            new CommonDialogDismissListener(cmnDlg));

                    // The entered issue is handled by SaveNumberClickListener together with the
                    // adapter; returning here means nothing is saved until OK is pressed.
                    cmnDlg.setOkButton("确定",
                            new SaveNumberClickListener(this, cmnDlg, adapter));
                    return;
                } else {
                    // With an issue already known, every row is saved directly.
                    saveAllNumbers(adapter);
                    AppUtils.showToastSafe("已成功保存选号,可到'号码库'查看", getContext());
                }
            }
        }
        if (v == shareButton) {
            if (listView.getAdapter() == null) {
                return;
            }
            if (listView.getAdapter() instanceof LotteryDetailAdapter) {
                LotteryDetailAdapter adapter = (LotteryDetailAdapter) listView.getAdapter();
                //进行复制粘贴的操作
                //获取号码的string
                TrendUtil.LotteryGame lotteryGame = TrendUtil.createGame(TrendUtil.findLotteryType(lotteryKey));
                // The display name picks the text layout below; games other than the two named
                // ones copy each group unchanged.
                final String LT = lotteryGame.displayName;
                String allNumberString = LT + "选号:" + "\n"; //最终的所有号码的string
                for (int i = 0; i < adapter.getCount(); i++) {
                    // only the first key of each item is copied
                    Iterator iterator = ((HashMap) adapter.items.get(i)).keySet().iterator();
                    if (iterator.hasNext()) {
                        String group = (String) iterator.next();
                        String[] groupNums = group.split(",");
                        // For 双色球 a plus sign follows the sixth value, e.g. "01,02,03,04,05,06,07"
                        // becomes "01,02,03,04,05,06+07".
                        if (LT.equals("双色球")) {
                            String numbers = "";
                            for (int index = 0; index < groupNums.length; index++) {
                                numbers += groupNums[index] + (index == 5 ? "+" : (index == groupNums.length - 1 ? "" : ",")); // 添加下一个节点的标识符
                            }
                            allNumberString += numbers + "\n";
                        } else if (LT.equals("大乐透")) {
                            String numbers = "";
                            for (int index = 0; index < groupNums.length; index++) {
                                numbers += groupNums[index] + (index == 4 ? "+" : (index == groupNums.length - 1 ? "" : ","));  // 添加下一个节点的标识符
                            }
                            allNumberString += numbers + "\n";
                        } else {
                            allNumberString += group + "\n"; //记录到总和的string中去
                        }
                    }

                }
                // For these three keys the text is formatted with formatLotteryTicket, copied and
                // also sent to WeChat; every other key only copies the raw text.
                if (lotteryKey.equals("shuangseqiu") || lotteryKey.equals("daletou") || lotteryKey.equals("qilecai")) {
                    String result = AppUtils.formatLotteryTicket(allNumberString, TrendUtil.getDisplayName(lotteryKey));
                    AppUtils.copyToClipboard(getContext(), result);
                    ShareUtils.INSTANCE.shareTextToWeChat(getContext(),
                            AppUtils.formatLotteryTicket(allNumberString, TrendUtil.getDisplayName(lotteryKey)));
                } else {
                    AppUtils.copyToClipboard(getContext(), allNumberString);
                }
                AppUtils.showToastSafe("复制成功", getContext());
                return;
            }
        }

        if (v == saveConditionButton) {
            if (filterConditions == null || filterConditions.size() <= 0) return;
            // The click time is handed to SaveConditionCallback along with this fragment.
            final long now = System.currentTimeMillis();
            Context context = getContext();
            SaveConditionCallback callback = new SaveConditionCallback(
                    FilterResultFragment.this, now);
            Dialog sendDialog = new Dialog(context, R.style.common_dialog);
            sendDialog.setContentView(R.layout.dialog_filtercondition_save);
            // Both dialog buttons share one listener, which holds the callback and the dialog.
            DialogButtonListener buttonListener = new DialogButtonListener(callback, sendDialog);
            sendDialog.findViewById(R.id.btn_ok).setOnClickListener(buttonListener);
            sendDialog.findViewById(R.id.btn_cancel).setOnClickListener(buttonListener);
            sendDialog.show();
            return;
        }
        if (v == returnButton) {
            // Closes the whole hosting activity, not just this fragment.
            activity.finish();
            return;
        }
    }
}
