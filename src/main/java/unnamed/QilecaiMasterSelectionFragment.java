/*
 * Runs a three-stage number picker for the QILECAI game. Both picking stages work on redNumsView:
 * stage 1 collects 22 numbers into redSelected in tap order, and stage 2 collects 6 kill numbers
 * into blueSelected while the stage-1 balls are disabled. Stage 3 shows eight groups built from
 * prefixes of those lists and lets the user submit them. The stage byte drives every handler:
 * onNumberChanged records taps for the current stage, save_btn checks the count and advances,
 * back_btn and handleBackStage step back, and set_btn posts both lists as comma-joined JSON
 * through MasterApi. The shared LotterySelector is set to the game on creation and released in
 * onDestroy.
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
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 大神玩法
 *
 */
public class QilecaiMasterSelectionFragment extends SpecFragment implements ArgEventHandler, View.OnClickListener, NumberChangeListener {

    public TrendUtil.LotteryGame trendConfig = null;
    public View rootView;
    /**
     * Current stage: 1 picks 22 numbers, 2 picks 6 kill numbers, 3 shows the result; it starts at
     * 1.
     */
    public byte stage = 1;
    public LotterySelector selector;
    public LinearLayout numbersLayout;
    public LinearLayout containerLayout;
    public NumsView redNumsView, blueNumsView;
    public ImageView backBtn;
    public TextView resultView, cleanBtn, saveBtn, titleView, setBtn, numberTextView;
    public RelativeLayout redTitleLayout, blueTitleLayout;

    /**
     * Stage-1 numbers in the order they were tapped; the order matters because the result groups
     * take prefixes of this list.
     */
    public final ArrayList redSelected = new ArrayList();
    /**
     * Stage-2 numbers in tap order; cleared when going back from stage 2 to stage 1.
     */
    public final ArrayList blueSelected = new ArrayList();
    /**
     * Group titles, matched by index to the contents list built when saving in stage 2, so both
     * must keep the same order and the same count of eight.
     */
    public final String[] ballLabels = {"独胆", "双胆", "三胆", "12码", "18码", "22码", "杀三", "杀六"};

    public CheckBox shareCheckBox;
    public LinearLayout shareContainer;
    public final User currentUser = User.getCurrentUser();
    /**
     * Suffix for the per-user guide preference key; it stays empty when there is no current user.
     */
    public String userId = "";

    /**
     * The null check lets this be called before onCreateView has bound the view.
     */
    public final void updateSelectedCount(int totalCount) {
        if (numberTextView != null) {
            numberTextView.setText("已经选了" + totalCount + "个号码");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_master_selection_qilecai, null);
        applySpecTitle("选出胆码", rootView);
        TextView set_btn = (TextView) this.rootView.findViewById(R.id.set_btn);
        set_btn.setOnClickListener(this);
        set_btn.setText("");
        set_btn.setBackgroundResource(R.drawable.btn_title_bg);
        // The selector is a shared instance: its game code is set here, this fragment joins its
        // listeners, and onDestroy releases it.
        selector = LotterySelector.getInstance();
        selector.gameCode = TrendUtil.createGame(LotteryType.QILECAI).code;
        selector.addListener(this);
        // Looked up from the code set just above, so trendConfig describes the same game.
        trendConfig = TrendUtil.createGame(TrendUtil.findLotteryType(selector.gameCode));
        numbersLayout = (LinearLayout) rootView.findViewById(R.id.numbersLayout);
        redNumsView = (NumsView) rootView.findViewById(R.id.selection_reds_view);
        backBtn = (ImageView) rootView.findViewById(R.id.back_btn);
        blueNumsView = (NumsView) rootView.findViewById(R.id.selection_blues_view);
        resultView = (TextView) rootView.findViewById(R.id.result_view);
        cleanBtn = (TextView) rootView.findViewById(R.id.clean_btn);
        saveBtn = (TextView) rootView.findViewById(R.id.save_btn);
        titleView = (TextView) rootView.findViewById(R.id.title_view);
        redTitleLayout = (RelativeLayout) rootView.findViewById(R.id.red_title_layout);
        blueTitleLayout = (RelativeLayout) rootView.findViewById(R.id.blue_title_layout);
        numberTextView = (TextView) rootView.findViewById(R.id.numberTextView);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.containerLayout);
        setBtn = (TextView) rootView.findViewById(R.id.set_btn);
        shareCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_share);
        shareContainer = (LinearLayout) rootView.findViewById(R.id.checkbox_share_container);
        AppUtils.setClickListener(rootView, R.id.checkbox_share_txt, this);
        cleanBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        setBtn.setOnClickListener(this);
        redNumsView.columnCount = 7;
        redNumsView.itemSpacing = AppUtils.dpToPx(getActivity(), 4.0F);
        redNumsView.textSizeScale = 2.5F;
        // Numbers start at 1 when hasExtraZone is set and at 0 otherwise, up to poolSize. The ball
        // text is later parsed as its number and reached at sub item number-1, so ball 5 is sub
        // item 4 when the grid starts at 1.
        redNumsView.addNumberRangeSimple(trendConfig.hasExtraZone ? 1 : 0,
                trendConfig.poolSize, true);
        redNumsView.setSelectionListener(this);
        redNumsView.setAllNumbersClickable(true);
        blueNumsView.columnCount = 7;
        blueNumsView.itemSpacing = AppUtils.dpToPx(getActivity(), 4.0F);
        blueNumsView.textSizeScale = 2.5F;
        blueNumsView.addNumberRangeSimple(trendConfig.hasPool ? 1 : 0,
                trendConfig.drawSize, false);
        blueNumsView.setSelectionListener(this);
        redNumsView.setAllNumbersClickable(true);
        if (currentUser != null) userId = currentUser.id;
        final AppPrefs instance = AppPrefs.instance;
        final FragmentActivity activity = getActivity();
        final String key = "show_guide" + userId;
        // Binds the shared preferences lazily to the default SharedPreferences before the first
        // read.
        if (instance.preferences == null) {
            instance.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            instance.editor = instance.preferences.edit();
        }
        // Sets the per-user guide flag to true the first time this user opens the screen.
        if (!instance.preferences.getBoolean(key, false)) {
            instance.putBoolean(key, true);
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Nulling the selector after release makes a second pass here do nothing; an exception
            // during release is only logged.
            if (selector != null) {
                selector.release();
                selector = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps back one stage and returns true, or returns false in stage 1 so the caller can leave
     * the screen. Going from 2 to 1 redraws stage 1 and then clears the kill picks. Going from 3
     * to 2 only swaps the panels back and keeps both lists.
     */
    public final boolean handleBackStage() {
        if (stage == 2) {
            stage = 1;
            updateStageView();
            blueSelected.clear();
            return true;
        }
        if (stage == 3) {
            stage = 2;
            numbersLayout.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.GONE);
            setBtn.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public final void dispatch(int event, Object... args) {
    }

    /**
     * Delegates to handleBackStage, so it returns true only in stages 2 and 3 and steps back one
     * stage in doing so.
     */
    @Override
    public final boolean isTitleBarVisible() {
        return handleBackStage();
    }

    /**
     * Joins the list for stage i with commas in tap order, for example [7, 3, 15] gives "7,3,15";
     * any other i leaves resultView unchanged.
     */
    public final void refreshResultText(int i) {
        StringBuffer buffer = new StringBuffer();
        switch (i) {
            case 1:
                for (int j = 0; j < redSelected.size(); j++) {
                    buffer.append("" + redSelected.get(j));
                    if (j != redSelected.size() - 1) {
                        buffer.append(",");
                    }
                }
                resultView.setText(buffer.toString());
                break;
            case 2:
                for (int j = 0; j < blueSelected.size(); j++) {
                    buffer.append("" + blueSelected.get(j));
                    if (j != blueSelected.size() - 1) {
                        buffer.append(",");
                    }
                }
                resultView.setText(buffer.toString());
                break;
        }
    }

    /**
     * Each loop pass selects or clears one ball and moves to the next entry.
     */
    public final void updateSelections(int i) {
        switch (i) {
            case 1:
                // Re-marks the stored picks after the grid was reset; number n sits at sub item
                // n-1.
                for (int j = 0; j < redSelected.size(); ) {
                    redNumsView.getSubItem((Integer) redSelected.get(j) - 1).setSelected(true);
                    j++;
                }
                // Kill picks are unmarked so stage 1 shows only its own picks.
                for (int j = 0; j < blueSelected.size(); ) {
                    redNumsView.getSubItem((Integer) blueSelected.get(j) - 1).setSelected(false);
                    j++;
                }
                blueNumsView.invalidate();
                break;
            case 2:
                for (int j = 0; j < blueSelected.size(); ) {
                    redNumsView.getSubItem((Integer) blueSelected.get(j) - 1).setSelected(true);
                    j++;
                }
                // Stage-1 picks are disabled so they cannot also be tapped as kill numbers.
                for (int j = 0; j < redSelected.size(); j++) {
                    redNumsView.getSubItem(((Integer) redSelected.get(j)).intValue() - 1).setEnabled(false);
                }
                blueNumsView.invalidate();
                break;
        }
    }

    /**
     * Sets panels, texts and grid state for stage 1 or 2; any other stage leaves the view as it
     * is. Stage 1 resets the grid before re-marking redSelected.
     */
    public final void updateStageView() {
        if (stage == 1) {
            updateSelectedCount(redSelected.size());
            redTitleLayout.setVisibility(View.VISIBLE);
            redNumsView.setVisibility(View.VISIBLE);
            blueTitleLayout.setVisibility(View.GONE);
            blueNumsView.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);
            titleView.setText("请根据号码出现的可能性从大到小，先选最可能出现的号码，再选次可能出现的号码，依此类推，最终选出22个号码。");
            applySpecTitle("选出胆码", this.rootView);
            saveBtn.setText("下一步");
            refreshResultText(stage);
            // Clears the grid before updateSelections marks redSelected again.
            redNumsView.resetSelection(true);
            updateSelections(stage);
        } else if (stage == 2) {
            updateSelectedCount(blueSelected.size());
            refreshResultText(stage);
            redTitleLayout.setVisibility(View.VISIBLE);
            redNumsView.setVisibility(View.VISIBLE);
            blueTitleLayout.setVisibility(View.GONE);
            blueNumsView.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);
            titleView.setText("请选出6个你想要杀掉的号码，先选最不可能出现的，再选次不可能出现的，依此类推。");
            // Stage 2 does not reset the grid, so the stage-1 balls stay selected and are then
            // disabled.
            updateSelections(stage);
            applySpecTitle("选出杀码", this.rootView);
            saveBtn.setText("查看选号结果");
        }
    }

    // ########## 号码选择、清除、完成事件处理 ####################################
    @Override
    public final void onNumberChanged(NumberView numberView, int position) {
        // The count shown comes from the grid, while the stored list comes from the tapped ball.
        // Reaching 22 or 6 only shows a toast here; the exact count is checked on save.
        Integer number;
        switch (stage) {
            case 1:
                ArrayList<Integer> redNums = redNumsView.getSelectNums();
                updateSelectedCount(redNums.size());
                if (redNums.size() >= 22) {
                    AppUtils.showToastSafe("已经选出了22个号码", getActivity());
                }
                // The ball's text is parsed as its number, so the grid labels must be plain
                // integers.
                number = Integer.valueOf(numberView.getText().toString());
                // number is an Integer, so remove(Object) drops the value 5 rather than the item
                // at index 5.
                if (numberView.isSelected())
                    redSelected.add(number);
                else
                    redSelected.remove(number);
                refreshResultText(stage);
                break;
            case 2:
                // In stage 2 the count comes from the enabled selected balls, which leaves out the
                // disabled stage-1 picks.
                ArrayList<Integer> blueNums = redNumsView.getEnableSelectNums();
                updateSelectedCount(blueNums.size());
                if (blueNums.size() >= 6) {
                    AppUtils.showToastSafe("已经选出了6个号码", getActivity());
                }
                number = Integer.valueOf(numberView.getText().toString());
                if (numberView.isSelected())
                    blueSelected.add(number);
                else
                    blueSelected.remove(number);
                refreshResultText(stage);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Back hides the share row and steps back one stage; from stage 1 it finishes the
        // activity.
        if (v.getId() == R.id.back_btn) {
            shareContainer.setVisibility(View.GONE);
            if (!handleBackStage()) {
                getActivity().finish();
            }
        } else if (v.getId() == R.id.checkbox_share_txt) {
            shareCheckBox.setChecked(!shareCheckBox.isChecked());
        } else if (v.getId() == R.id.set_btn && stage == 3) {
            // Joins the picks with commas and no trailing comma, for example 7,3,15.
            String hongDan = "";
            for (int i = 0; i < redSelected.size(); i++) {
                if (i != redSelected.size() - 1) {
                    hongDan = new StringBuilder(hongDan).append(redSelected.get(i)).append(",").toString();
                } else {
                    hongDan += redSelected.get(i);
                }
            }
            String hongSha = "";
            for (int i = 0; i < blueSelected.size(); i++) {
                if (i != blueSelected.size() - 1) {
                    hongSha = new StringBuilder(hongSha).append(blueSelected.get(i)).append(",").toString();
                } else {
                    hongSha += blueSelected.get(i);
                }
            }
            // The body is a JSON object with hong_dan and hong_sha; a failed put is only logged,
            // and the object is sent as built so far.
            JSONObject object = new JSONObject();
            try {
                object.put("hong_dan", hongDan);
                object.put("hong_sha", hongSha);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String body = object.toString();
            // Disabled before sending so a second tap cannot submit again while the request runs.
            setBtn.setEnabled(false);
            MasterApi client = MasterApi.instance;
            // Results go to a ConsumerAction built with this fragment and the code 29.
            ConsumerAction handler = new ConsumerAction(this, (byte) 29);
            String[] params = {"lottery_key", TrendUtil.createGame(LotteryType.QILECAI).code};
            String url = UrlBuilder.build(new String[]{"v3/master/publish"});
            // POST to v3/master/publish, with the game code as lottery_key, the current user for
            // auth and the JSON as bytes.
            ApiRequest request = new ApiRequest();
            request.isPost = true;
            request.url = url;
            request.authType = 1;
            request.callback = handler;
            request.user = User.getCurrentUser();
            request.authType = 1;
            request.body = body.getBytes();
            request.params = AppUtils.mapOf(params);
            client.makeRequest(request);
        }
        // Not chained with else, so it is tested after the branches above; clean empties only the
        // current stage's list and unmarks its balls.
        if (v.getId() == R.id.clean_btn) {
            resultView.setText("");
            updateSelectedCount(0);
            switch (stage) {
                case 1:
                    for (int i = 0; i < redSelected.size(); ) {
                        redNumsView.getSubItem((Integer) redSelected.get(i) - 1).setSelected(false);
                        i++;
                    }
                    redSelected.clear();
                    break;
                case 2:
                    for (int i = 0; i < blueSelected.size(); ) {
                        redNumsView.getSubItem((Integer) blueSelected.get(i) - 1).setSelected(false);
                        i++;
                    }
                    blueSelected.clear();
                    break;
            }
        }
        if (v.getId() == R.id.save_btn) {
            switch (stage) {
                case 1:
                    //在选胆码
                    if (redNumsView.getSelectNums().size() != 22) {
                        AppUtils.showToastSafe("必须选出22个号码", getActivity());
                        return;
                    }
                    stage = 2;
                    updateStageView();
                    break;
                case 2:
                    //在选杀号环节
                    if (redNumsView.getEnableSelectNums().size() != 6) {
                        AppUtils.showToastSafe("必须选出6个号码", getActivity());
                        return;
                    }
                    // Stage 3 hides the grid and lists eight groups built from prefixes of the two
                    // tap-ordered lists.
                    stage = 3;
                    shareContainer.setVisibility(View.VISIBLE);
                    numbersLayout.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                    applySpecTitle("选号结果确认", this.rootView);
                    setBtn.setText("提交");
                    setBtn.setVisibility(View.VISIBLE);
                    ArrayList contents = new ArrayList();
                    //独胆
                    String 独胆 = "";
                    // Groups take prefixes of the lists: with redSelected [5, 9, 2, ...] the first
                    // three groups are "5", "5 9" and "5 9 2"; the kill groups take the first 3
                    // and the first 6 of blueSelected.
                    独胆 = new StringBuilder(独胆).append(redSelected.get(0)).append("").toString();
                    //双胆
                    String 双胆 = "";
                    双胆 = redSelected.get(0) + " " + redSelected.get(1);
                    //三胆
                    String 三胆 = "";
                    三胆 = redSelected.get(0) + " " + redSelected.get(1) + " " + redSelected.get(2);
                    //杀3
                    String 杀3 = "";
                    for (int j = 0; j < 3; j++) {
                        杀3 = new StringBuilder(杀3).append(blueSelected.get(j)).append(" ").toString();
                    }
                    //杀6
                    String 杀6 = "";
                    for (int j = 0; j < 6; j++) {
                        杀6 = new StringBuilder(杀6).append(blueSelected.get(j)).append(" ").toString();
                    }
                    //12码
                    String 码12 = "";
                    // The 12, 18 and 22 groups take that many leading picks, each number followed
                    // by a space.
                    for (int j = 0; j < 12; j++) {
                        码12 = new StringBuilder(码12).append(redSelected.get(j)).append(" ").toString();
                    }
                    //18码
                    String 码18 = "";
                    for (int j = 0; j < 18; j++) {
                        码18 = new StringBuilder(码18).append(redSelected.get(j)).append(" ").toString();
                    }
                    //22码
                    String 码22 = "";
                    for (int j = 0; j < 22; j++) {
                        码22 = new StringBuilder(码22).append(redSelected.get(j)).append(" ").toString();
                    }
                    // The add order matches ballLabels index by index.
                    contents.add(独胆);
                    contents.add(双胆);
                    contents.add(三胆);
                    contents.add(码12);
                    contents.add(码18);
                    contents.add(码22);
                    contents.add(杀3);
                    contents.add(杀6);
                    LinearLayout.LayoutParams ballNameViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ballNameViewParams.setMargins(0, 20, 0, 0);
                    LinearLayout.LayoutParams ballViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ballViewParams.setMargins(0, 7, 0, 0);
                    // The container is emptied before building, so entering stage 3 again does not
                    // duplicate the rows.
                    containerLayout.removeAllViews();
                    for (int j = 0; j < ballLabels.length; j++) {
                        String ballName = ballLabels[j];
                        String balls = (String) contents.get(j);
                        TextView ballNameView = new TextView(getActivity());
                        ballNameView.setTextSize(13.0f);
                        ballNameView.setTextColor(Color.parseColor("#999999"));
                        ballNameView.setText(ballName);
                        TextView ballView = new TextView(getActivity());
                        ballView.setTextSize(15.0f);
                        // Values are drawn red unless their label contains the blue-ball text, in
                        // which case they are drawn blue.
                        if (TextUtils.isEmpty(ballName) || !ballName.contains("蓝球")) {
                            ballView.setTextColor(Color.parseColor("#ea2a2f"));
                        } else {
                            ballView.setTextColor(Color.parseColor("#2786f6"));
                        }
                        ballView.setText(balls);
                        containerLayout.addView(ballNameView, ballNameViewParams);
                        containerLayout.addView(ballView, ballViewParams);
                    }
            }
        }
    }
}
