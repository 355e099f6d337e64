/*
 * Walks the user through five screens for a Daletou pick: 20 favoured red numbers, 6 red numbers
 * to kill, 6 favoured blue numbers and 3 blue numbers to kill, then a summary to confirm. The byte
 * field step drives everything: updateStepUi redraws the screen for the current step,
 * onNumberChanged records each tap into that step's list in tap order, the save button checks the
 * count and moves forward, and handleBackStep moves back and empties the lists of later steps. At
 * step 5 the lists are cut into eleven summary rows, and the set button posts them as JSON through
 * MasterApi.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R$drawable;
import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import org.json.JSONObject;

public class DaletouSelectionFragment extends SpecFragment implements NumberChangeListener, View.OnClickListener, ArgEventHandler {

    /**
     * Built in onCreateView from the picker's game code; its hasExtraZone, poolSize, hasPool and
     * drawSize fields set the number ranges of the two grids.
     */
    public TrendUtil.LotteryGame currentGame = null;//当前开奖玩法
    public LotterySelector picker;

    public View rootView;
    public NumsView blueNums, redNums;
    public TextView resultView;
    public TextView cleanBtn;
    public TextView saveBtn;
    public ImageView backBtn;
    public TextView titleView;
    public RelativeLayout redTitleLayout;
    public RelativeLayout blueTitleLayout;
    public TextView numberTextView;
    public LinearLayout containerLayout;
    public TextView setBtn;
    public LinearLayout numbersLayout;

    public CheckBox shareCheckBox;
    public LinearLayout shareContainer;

    /**
     * Step 5 is the confirmation screen, where numbersLayout is hidden and containerLayout holds
     * the summary rows.
     */
    public byte step = 1; // 1 红球胆码 2 红球杀码 3 蓝球胆码 4 蓝球杀码 5 结果确认

    /**
     * These four lists hold Integer values in the order they were tapped, and that order matters:
     * the step-5 summary takes prefixes of them (the first 1, 2, 3, 10 or 20 entries).
     * onNumberChanged only adds to the list that belongs to the current step.
     */
    public final ArrayList redPicks = new ArrayList();
    public final ArrayList redKills = new ArrayList();
    public final ArrayList bluePicks = new ArrayList();
    public final ArrayList blueKills = new ArrayList();

    /**
     * Matched by index to the eleven strings built when step 4 is confirmed, so the two must stay
     * the same length and order. Any label containing "蓝球" makes its value row blue; every other
     * row is red.
     */
    public final String[] labels = new String[] {"红球独胆", "红球双胆", "红球三胆",
            "红球10码", "红球20码", "红球杀三", "红球杀六", "蓝球定一", "蓝球定二", "蓝球定六", "蓝球杀三"};

    public final User currentUser = User.getCurrentUser();

    /**
     * Stays empty when there is no current user, so every guest shares the guide key "show_guide"
     * with no suffix.
     */
    public String userId = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the root is returned directly as the fragment's view.
        rootView = inflater.inflate(R$layout.fragment_master_selection_daletou, null);
        applySpecTitle("选出红球胆码", rootView);
        // This is the same view later stored in setBtn. Its text is cleared here, and it only gets
        // the label "提交" on reaching step 5.
        TextView th = (TextView) rootView.findViewById(R$id.set_btn);
        th.setOnClickListener(this);
        th.setText("");
        th.setBackgroundResource(R$drawable.btn_title_bg);

        // Gets the shared LotterySelector, sets its game code to Daletou and registers this
        // fragment as a listener. onDestroyView releases the selector and drops the reference.
        picker = LotterySelector.getInstance();
        picker.gameCode = TrendUtil.createGame(LotteryType.DALETOU).code;
        picker.addListener(this);

        // currentGame is rebuilt from the code now stored on the picker rather than passed in
        // directly.
        LotteryType ct = TrendUtil.findLotteryType(picker.gameCode);
        currentGame = TrendUtil.createGame(ct);

        numbersLayout = (LinearLayout) rootView.findViewById(R$id.numbersLayout);
        redNums = (NumsView) rootView.findViewById(R$id.selection_reds_view);
        backBtn = (ImageView) rootView.findViewById(R$id.back_btn);
        blueNums = (NumsView) rootView.findViewById(R$id.selection_blues_view);
        resultView = (TextView) rootView.findViewById(R$id.result_view);
        cleanBtn = (TextView) rootView.findViewById(R$id.clean_btn);
        saveBtn = (TextView) rootView.findViewById(R$id.save_btn);
        titleView = (TextView) rootView.findViewById(R$id.title_view);
        redTitleLayout = (RelativeLayout) rootView.findViewById(R$id.red_title_layout);
        blueTitleLayout = (RelativeLayout) rootView.findViewById(R$id.blue_title_layout);
        numberTextView = (TextView) rootView.findViewById(R$id.numberTextView);
        containerLayout = (LinearLayout) rootView.findViewById(R$id.containerLayout);
        setBtn = (TextView) rootView.findViewById(R$id.set_btn);
        shareCheckBox = (CheckBox) rootView.findViewById(R$id.checkbox_share);
        shareContainer = (LinearLayout) rootView.findViewById(R$id.checkbox_share_container);
        AppUtils.setClickListener(rootView, R$id.checkbox_share_txt, this);

        cleanBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        setBtn.setOnClickListener(this);

        // Both grids use seven columns, a 4 dp gap and the same text scale.
        redNums.columnCount = 7;
        redNums.itemSpacing = AppUtils.dpToPx(getActivity(), 4.0F);
        redNums.textSizeScale = 2.5F;
        // The red range starts at 1 when hasExtraZone is set and at 0 otherwise, and ends at
        // poolSize. restoreSelections reaches a number's cell through getSubItem(number - 1),
        // which expects the first cell to hold the number 1.
        redNums.addNumberRangeSimple(currentGame.hasExtraZone?1:0, currentGame.poolSize, true);
        redNums.setSelectionListener(this);
        redNums.setAllNumbersClickable(true);

        blueNums.columnCount = 7;
        blueNums.itemSpacing = AppUtils.dpToPx(getActivity(), 4.0F);
        blueNums.textSizeScale = 2.5F;
        // The blue grid takes its start from hasPool and its size from drawSize, and passes false
        // where the red grid passes true.
        blueNums.addNumberRangeSimple(currentGame.hasPool?1:0, currentGame.drawSize, false);
        blueNums.setSelectionListener(this);
        blueNums.setAllNumbersClickable(true);

        // Needed before showGuide runs, because the preference key ends with the user id.
        if (currentUser!= null){
            userId = currentUser.id;
        }

        showGuide();
        return rootView;
    }

    /**
     * Events that arrive through ArgEventHandler are ignored here.
     */
    @Override
    public final void dispatch(int type, Object... args) {

    }

    /**
     * 记录引导已显示
     */
    private void showGuide() {
        // AppPrefs is a shared singleton. Its preferences and editor are created on the first call
        // from the activity's default SharedPreferences, and every later call reuses them.
        AppPrefs prefs = AppPrefs.instance;
        FragmentActivity activity = getActivity();
        String key = "show_guide" + userId;
        // 首次使用时初始化偏好设置
        if (prefs.preferences == null) {
            prefs.editor = (prefs.preferences = PreferenceManager.getDefaultSharedPreferences(activity)).edit();
        }
        // The flag is written only the first time for each user; when the key already holds true,
        // nothing happens.
        if (!prefs.preferences.getBoolean(key, false)) {
            prefs.putBoolean("show_guide" + userId, true);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The picker is released and set to null. An exception from release is printed instead of
        // thrown, so the view teardown that has already run is not interrupted.
        try {
            if (picker != null){
                picker.release();
                picker = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns whatever handleBackStep returns. Because of that, every call also moves the wizard
     * back one step and clears lists, just as a back tap does.
     */
    @Override
    public final boolean isTitleBarVisible() {
        // 判断是否处理返回
        if (handleBackStep()) {
            return true;
        }else {
            return false;
        }

    }

    /**
     * Going back to step N keeps the list of step N so it can be shown again and clears the lists
     * of the later steps. For example, going from 3 to 2 clears bluePicks and blueKills but keeps
     * redKills. From 5 to 4 nothing is cleared and the grids are shown again. At step 1 the method
     * returns false so the caller can close the screen.
     */
    public final boolean handleBackStep() {
        // 判断是否处理返回
        boolean consumed = true;
        if (step == 4) {
            step = 3;
            // updateStepUi runs before the clears, so restoreSelections still sees the later list
            // and passes it with the false flag (the same call clean_btn uses before clearing)
            // before it is emptied.
            updateStepUi();
            blueKills.clear();
        } else if (step == 3) {
            step = 2;
            updateStepUi();
            blueKills.clear();
            bluePicks.clear();
        } else if (step == 2) {
            step = 1;
            updateStepUi();
            blueKills.clear();
            bluePicks.clear();
            redKills.clear();
        }else if (step == 5){
            step = 4;
            numbersLayout.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.GONE);
            setBtn.setVisibility(View.GONE);
            updateStepUi();
        } else { // deliver back event.
            consumed = false;
        }

        return consumed;
    }

    public final void updateSelectedCount(int size) {
        // Skipped when the view lookup in onCreateView found nothing.
        if (numberTextView!= null){
            numberTextView.setText("已经选了" + size + "个号码");
        }
    }

    /**
     * Joins the given step's list with commas in tap order, so [5, 12, 3] becomes "5,12,3" and an
     * empty list gives empty text. Any step other than 1 to 4, such as 5, leaves resultView as it
     * is.
     */
    public final void showSelectedNumbers(int step) {
        if (step == 1) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < redPicks.size(); i++) {
                buffer.append("" + redPicks.get(i));
                if (i != redPicks.size() - 1) {
                    buffer.append(",");
                }
            }
            resultView.setText(buffer.toString());
        } else if (step == 2) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < redKills.size(); i++) {
                buffer.append("" + redKills.get(i));
                if (i != redKills.size() - 1) {
                    buffer.append(",");
                }
            }
            resultView.setText(buffer.toString());
        } else if (step == 3) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bluePicks.size(); i++) {
                buffer.append("" + bluePicks.get(i));
                if (i != bluePicks.size() - 1) {
                    buffer.append(",");
                }
            }
            resultView.setText(buffer.toString());
        } else if (step == 4) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < blueKills.size(); i++) {
                buffer.append("" + blueKills.get(i));
                if (i != blueKills.size() - 1) {
                    buffer.append(",");
                }
            }
            resultView.setText(buffer.toString());
        }
    }

    /**
     * Marks the grid to match the stored lists when a step is shown. Each loop moves forward only
     * by the index that ListUtils2.selectAndAdvance returns, given the current index and a step of
     * 1.
     */
    public final void restoreSelections(int step) {
        if (step == 1) {
            // At step 1 the favoured reds are passed with true and the red kills with false, and
            // the blue grid is reset.
            for (int i = 0; i < redPicks.size(); i = ListUtils2.selectAndAdvance((Integer) redPicks.get(i), 1, redNums, true, i, 1)) {
            }

            for (int i = 0; i < redKills.size(); i = ListUtils2.selectAndAdvance((Integer) redKills.get(i), 1, redNums, false, i, 1)) {
            }

            blueNums.resetSelection(true);
        } else if (step == 2) {
            // At step 2 the kills are marked, and every favoured red is disabled so it cannot also
            // be killed. The number 7, for example, disables sub-item 6.
            for (int i = 0; i < redKills.size(); i = ListUtils2.selectAndAdvance((Integer) redKills.get(i), 1, redNums, true, i, 1)) {
            }
            for (int i = 0; i < redPicks.size(); i++) {
                redNums.getSubItem(((Integer) redPicks.get(i)).intValue() - 1).setEnabled(false);
            }
            blueNums.resetSelection(true);
        } else if (step == 3) {
            // Steps 3 and 4 repeat the red logic on the blue grid; blue favourites are disabled
            // while blue kills are chosen.
            for (int i = 0; i < bluePicks.size(); i = ListUtils2.selectAndAdvance((Integer) bluePicks.get(i), 1, blueNums, true, i, 1)) {
            }

            for (int i = 0; i < blueKills.size(); i = ListUtils2.selectAndAdvance((Integer) blueKills.get(i), 1, blueNums, false, i, 1)) {
            }
        } else if (step == 4) {
            for (int i = 0; i < blueKills.size(); i = ListUtils2.selectAndAdvance((Integer) blueKills.get(i), 1, blueNums, true, i, 1)) {
            }
            for (int i = 0; i < bluePicks.size(); i++) {
                blueNums.getSubItem(((Integer) bluePicks.get(i)).intValue() - 1).setEnabled(false);
            }

        }
    }

    /**
     * Shows only the grid that belongs to the step, sets the prompt, title and button text, and
     * then refills the grid from the stored lists. Steps 1 and 3 reset their grid before restoring
     * it; step 2 restores without a reset, and step 4 resets nothing.
     */
    public final void updateStepUi() {
        if (step == 1) {
            updateSelectedCount(redPicks.size());
            redTitleLayout.setVisibility(View.VISIBLE);
            redNums.setVisibility(View.VISIBLE);
            blueTitleLayout.setVisibility(View.GONE);
            blueNums.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);

            // Asks for 20 red numbers in order from most to least likely. That order is what the
            // summary prefixes rely on.
            titleView.setText("请根据红球号码出现的可能性从大到小，先选最可能出现的号码，再选次可能出现的号码，依此类推，最终选出20个号码。");
            applySpecTitle("选出红球胆码", rootView);
            saveBtn.setText("下一步");
            showSelectedNumbers(step);
            redNums.resetSelection(true);
            restoreSelections(step);
        } else  if (step == 2) {
            updateSelectedCount(redKills.size());
            showSelectedNumbers(step);
            redTitleLayout.setVisibility(View.VISIBLE);
            redNums.setVisibility(View.VISIBLE);
            blueTitleLayout.setVisibility(View.GONE);
            blueNums.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);
            titleView.setText("请选出6个你想要杀掉的红球号码，先选最不可能出现的，再选次不可能出现的，依此类推。");
            restoreSelections(step);
            applySpecTitle("选出红球杀码", rootView);
            saveBtn.setText("下一步");
        } else  if (step == 3) {
            updateSelectedCount(bluePicks.size());
            redTitleLayout.setVisibility(View.GONE);
            redNums.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);
            blueTitleLayout.setVisibility(View.VISIBLE);
            blueNums.setVisibility(View.VISIBLE);
            blueNums.resetSelection(true);
            titleView.setText("请根据蓝球号码出现的可能性从大到小，先选最可能出现的号码，再选次可能出现的号码，依此类推，最终选出6个号码。");
            applySpecTitle("选出蓝球胆码", rootView);
            saveBtn.setText("下一步");
            showSelectedNumbers(step);
            restoreSelections(step);
        } else  if (step == 4) {
            updateSelectedCount(blueKills.size());
            titleView.setText("请选出3个你想要杀掉的蓝球号码，先选最不可能出现的，再选次不可能出现的，依此类推。");
            redTitleLayout.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);
            redNums.setVisibility(View.GONE);
            blueTitleLayout.setVisibility(View.VISIBLE);
            blueNums.setVisibility(View.VISIBLE);
            applySpecTitle("选出蓝球杀码", rootView);
            // Cleared and then refilled at once by showSelectedNumbers from blueKills.
            resultView.setText("");
            // At step 4 the save button becomes the way into the summary screen instead of "下一步".
            saveBtn.setText("查看选号结果");
            showSelectedNumbers(step);
            restoreSelections(step);
        }
    }

    /**
     * Reads the tapped number from the cell's label text and adds it to, or removes it from, the
     * current step's list based on whether the cell is now selected. The toast only warns when the
     * limit is reached; the tap is still recorded.
     */
    @Override
    public final void onNumberChanged(NumberView numberView, int position) {
        if (step == 1) {
            // Step 1 counts with getSelectNums. Steps 2 to 4 count with getEnableSelectNums, the
            // same call the save button checks, so the number shown matches the number that is
            // validated.
            ArrayList<Integer> selectNums = redNums.getSelectNums();
            updateSelectedCount(selectNums.size());

            if (selectNums.size() >= 20) {
                AppUtils.showToastSafe("已经选出了20个号码", getActivity());
            }

            // Using an Integer object makes remove work by value: untapping 3 removes the entry 3,
            // not the item at index 3.
            Integer number = Integer.valueOf(numberView.getText().toString());
            boolean selected = numberView.isSelected();
            if (selected) {
                redPicks.add(number);
            } else {
                redPicks.remove(number);
            }

            showSelectedNumbers(1);
        } else if (step == 2) {
            ArrayList<Integer> enableSelectNums = redNums.getEnableSelectNums();
            updateSelectedCount(enableSelectNums.size());

            if (enableSelectNums.size() >= 6) {
                AppUtils.showToastSafe("已经选出了6个号码", getActivity());
            }

            Integer number = Integer.valueOf(numberView.getText().toString());
            boolean selected = numberView.isSelected();
            if (selected) {
                redKills.add(number);
            } else {
                redKills.remove(number);
            }
            showSelectedNumbers(2);
        } else if (step == 3) {
            ArrayList<Integer> enableSelectNums = blueNums.getEnableSelectNums();
            updateSelectedCount(enableSelectNums.size());

            if (enableSelectNums.size() >= 6) {
                AppUtils.showToastSafe("已经选出了6个号码", getActivity());
            }

            Integer number = Integer.valueOf(numberView.getText().toString());
            boolean selected = numberView.isSelected();
            if (selected) {
                bluePicks.add(number);
            } else {
                bluePicks.remove(number);
            }
            showSelectedNumbers(3);
        } else if (step == 4) {
            ArrayList<Integer> enableSelectNums = blueNums.getEnableSelectNums();
            updateSelectedCount(enableSelectNums.size());

            if (enableSelectNums.size() >= 3) {
                AppUtils.showToastSafe("已经选出了3个号码", getActivity());
            }
            Integer number = Integer.valueOf(numberView.getText().toString());
            boolean selected = numberView.isSelected();
            if (selected) {
                blueKills.add(number);
            } else {
                blueKills.remove(number);
            }
            showSelectedNumbers(4);
        }
    }

    @Override
    public void onClick(View v) {
        // The share row is hidden before stepping back. At step 1 handleBackStep returns false and
        // the activity is closed.
        if (v.getId() == R$id.back_btn) {
            shareContainer.setVisibility(View.GONE);
            if (!handleBackStep()) {
                getActivity().finish();
            }
        } else if (v.getId() == R$id.checkbox_share_txt) {
            // Lets taps on the label text toggle the checkbox as well.
            shareCheckBox.setChecked(!shareCheckBox.isChecked());
        } else if (v.getId() == R$id.set_btn) {
            // if selected the data, submit the data to server to save.
            if (step == 5) {
                // 提交选号
                String postRedSelect = "";
                // Each list is joined with commas, with no separator after the last entry, so [3,
                // 8] becomes "3,8". An empty list gives "".
                for (int i = 0; i < redPicks.size(); i++) {
                    if (i != redPicks.size() - 1) {
                        postRedSelect = ListUtils2.appendAt(redPicks, i, new StringBuilder(postRedSelect), ",");
                    } else {
                        postRedSelect = new StringBuilder(postRedSelect).append(redPicks.get(i))
                                .toString();
                    }
                }

                String postRedKills = "";
                for (int i = 0; i < redKills.size(); i++) {
                    if (i != redKills.size() - 1) {
                        postRedKills = ListUtils2.appendAt(redKills, i, new StringBuilder(postRedKills), ",");
                    } else {
                        postRedKills = new StringBuilder(postRedKills).append(redKills.get(i))
                                .toString();
                    }
                }

                String postBluePicks = "";
                for (int i = 0; i < bluePicks.size(); i++) {
                    if (i != bluePicks.size() - 1) {
                        postBluePicks = ListUtils2.appendAt(bluePicks, i, new StringBuilder(postBluePicks), ",");
                    } else {
                        postBluePicks = new StringBuilder(postBluePicks).append(bluePicks.get(i))
                                .toString();
                    }
                }

                String postBlueKills = "";
                for (int i = 0; i < blueKills.size(); i++) {
                    if (i != blueKills.size() - 1) {
                        postBlueKills = ListUtils2.appendAt(blueKills, i, new StringBuilder(postBlueKills), ",");
                    } else {
                        postBlueKills = new StringBuilder(postBlueKills).append(blueKills.get(i))
                                .toString();
                    }
                }

                // Four string fields, one for each list. A put failure is only printed, and
                // whatever fields were added are still sent.
                JSONObject jo = new JSONObject();
                try {
                    jo.put("hong_dan", postRedSelect);
                    jo.put("hong_sha", postRedKills);
                    jo.put("lan_dan", postBluePicks);
                    jo.put("lan_sha", postBlueKills);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String postBetJson = jo.toString();

                // Disabled before the request so repeated taps cannot post again while the first
                // post is pending.
                setBtn.setEnabled(false);

                // The result is handed to a ConsumerAction tied to this fragment with code 28,
                // along with the Daletou game code and the JSON string.
                MasterApi.instance.publishMaster(new ConsumerAction(this, (byte) 28),
                        TrendUtil.createGame(LotteryType.DALETOU).code, postBetJson);

            }
        }

        // This second chain runs after the one above. Back, share and set clicks reach it too but
        // match neither id, so it has no effect for them.
        if (v.getId() == R$id.clean_btn) {
            resultView.setText("");
            updateSelectedCount(0);
            if (step == 1) {
                // Each stored number is passed with false to unmark it in the grid, and then the
                // list is emptied so the grid and the list agree.
                for (int i = 0; i < redPicks.size(); i = ListUtils2.selectAndAdvance((Integer) redPicks.get(i), 1, redNums, false, i, 1)) {
                }
                redPicks.clear();
            } else if (step == 2) {
                for (int i = 0; i < redKills.size(); i = ListUtils2.selectAndAdvance((Integer) redKills.get(i), 1, redNums, false, i, 1)) {
                }
                redKills.clear();
            } else if (step == 3) {
                for (int i = 0; i < bluePicks.size(); i = ListUtils2.selectAndAdvance((Integer) bluePicks.get(i), 1, blueNums, false, i, 1)) {
                }
                bluePicks.clear();
            } else if (step == 4) {
                for (int i = 0; i < blueKills.size(); i = ListUtils2.selectAndAdvance((Integer) blueKills.get(i), 1, blueNums, false, i, 1)) {
                }
                blueKills.clear();
            }
            // Returning here keeps a clean tap out of the save branch.
            return;
        } else if (v.getId() == R$id.save_btn) {
            // Every step needs an exact count (20, 6, 6, 3). On a mismatch a toast is shown and
            // step stays as it is.
            if (step == 1) {
                if (redNums.getSelectNums().size() != 20) {
                    AppUtils.showToastSafe("必须选出20个号码", getActivity());
                    return;
                }

                step = 2;
                updateStepUi();
            } else if (step == 2) {
                if (redNums.getEnableSelectNums().size() != 6) {
                    AppUtils.showToastSafe("必须选出6个号码", getActivity());
                    return;
                }
                step = 3;
                updateStepUi();
            } else if (step == 3) {
                if (blueNums.getEnableSelectNums().size() != 6) {
                    AppUtils.showToastSafe("必须选出6个号码", getActivity());
                    return;
                }
                step = 4;
                updateStepUi();
            } else if (step == 4) {
                // 完成选号
                if (blueNums.getEnableSelectNums().size() != 3) {
                    AppUtils.showToastSafe("必须选出3个号码", getActivity());
                    return;
                }

                step = 5;
                shareContainer.setVisibility(View.VISIBLE);

                // The grids are hidden and the summary container takes their place; handleBackStep
                // reverses this when going from 5 to 4.
                numbersLayout.setVisibility(View.GONE);

                containerLayout.setVisibility(View.VISIBLE);

                applySpecTitle("选号结果确认", rootView);

                setBtn.setText("提交");

                setBtn.setVisibility(View.VISIBLE);

                ArrayList<String> result = new ArrayList<String>();

                // 显示投注结构

                String redOne = "";
                // Takes only the first favoured red, with an empty separator.
                for (int i = 0; i < 1; i++) {
                    redOne = ListUtils2.appendAt(redPicks, i, new StringBuilder(), "");
                }

                // The two- and three-number rows are built straight from the first positions of
                // redPicks, joined with spaces.
                String redTwo = redPicks.get(0) + " " + redPicks.get(1);

                String redThree = redPicks.get(0) + " " + redPicks.get(1) + " " + redPicks.get(2);

                String redTen = "";
                // The ten- and twenty-number rows are space-joined prefixes of redPicks; with
                // exactly 20 picks, redTwenty covers the whole list.
                for (int i = 0; i < 10; i++) {
                    redTen = ListUtils2.appendAt(redPicks, i, new StringBuilder(redTen), " ");
                }

                String redTwenty = "";
                for (int i = 0; i < 20; i++) {
                    redTwenty = ListUtils2.appendAt(redPicks, i, new StringBuilder(redTwenty), " ");
                }

                String redKillThree = "";
                // The kill rows take the first 3 and then all 6 red kills, in the order they were
                // tapped.
                for (int i = 0; i < 3; i++) {
                    redKillThree = ListUtils2.appendAt(redKills, i, new StringBuilder(redKillThree), " ");
                }

                String redKillSix = "";
                for (int i = 0; i < 6; i++) {
                    redKillSix = ListUtils2.appendAt(redKills, i, new StringBuilder(redKillSix), " ");
                }

                String blueOne = "";
                // Blue rows follow the same scheme: the first 1, the first 2 and all 6 favoured
                // blues, then all 3 blue kills.
                for (int i = 0; i < 1; i++) {
                    blueOne = ListUtils2.appendAt(bluePicks, i, new StringBuilder(), "");
                }

                String blueTwo = "";
                for (int i = 0; i < 2; i++) {
                    blueTwo = ListUtils2.appendAt(bluePicks, i, new StringBuilder(blueTwo), " ");
                }

                String blueSix = "";
                for (int i = 0; i < 6; i++) {
                    blueSix = ListUtils2.appendAt(bluePicks, i, new StringBuilder(blueSix), " ");
                }

                String blueKillThree = "";
                for (int i = 0; i < 3; i++) {
                    blueKillThree = ListUtils2.appendAt(blueKills, i, new StringBuilder(blueKillThree), " ");
                }

                // Added in the same order as labels, so result.get(i) lines up with labels[i].
                result.add(redOne);
                result.add(redTwo);
                result.add(redThree);
                result.add(redTen);
                result.add(redTwenty);
                result.add(redKillThree);
                result.add(redKillSix);
                result.add(blueOne);
                result.add(blueTwo);
                result.add(blueSix);
                result.add(blueKillThree);

                // One params object is shared by every label and one by every value. Margins are
                // in pixels: a 20 px gap above each label, and 7 px above and 3 px to the right of
                // each value.
                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                labelParams.setMargins(0, 20, 0, 0);
                TextView numberTextView0,numberTextView1;

                LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                valueParams.setMargins(0, 7, 3, 0);

                // Emptied first so that going back to step 4 and confirming again does not add a
                // second set of rows.
                containerLayout.removeAllViews();

                // Adds a grey label and a coloured value row for each of the eleven entries.
                for (int i = 0; i < labels.length; i++) {
                    String label = labels[i];
                    String s1 = result.get(i);

                    numberTextView0 = new TextView(getActivity());
                    numberTextView0.setTextSize(13);
                    numberTextView0.setTextColor(Color.parseColor("#999999"));
                    numberTextView0.setText(label);

                    numberTextView1 = new TextView(getActivity());
                    numberTextView1.setTextSize(15);

                    if (!TextUtils.isEmpty(label) && label.contains("蓝球")) {
                        numberTextView1.setTextColor(Color.parseColor("#2786f6"));
                    } else {
                        numberTextView1.setTextColor(Color.parseColor("#ea2a2f"));
                    }

                    numberTextView1.setText(s1);

                    containerLayout.addView(numberTextView0, labelParams);
                    containerLayout.addView(numberTextView1, valueParams);
                }

            }
        }
    }

}
