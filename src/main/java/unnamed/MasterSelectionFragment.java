/*
 * Runs a five-step picking wizard for the game code of LotteryType.SHUANGSEQIU. In steps 1–4 the
 * user taps balls on a red grid and a blue grid, and ends at a step-5 result screen. onCreateView
 * builds both NumsView grids and wires the buttons. onNumberChanged records each tap into one of
 * four ordered lists, chosen by the shared step field. The save button checks the count for the
 * current step, moves step forward and calls updateStepUi, which shows or hides views and
 * re-applies earlier picks through restoreSelection. At step 5 the set button joins the four lists
 * into JSON and passes it to MasterApi.publishMaster, while the back button and revertStep move
 * step back and clear the later lists.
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
 * Gets number taps from both grids through NumberChangeListener and every button tap through one
 * onClick, so which list a tap changes depends only on the current step value.
 */
public class MasterSelectionFragment extends SpecFragment implements ArgEventHandler, View.OnClickListener, NumberChangeListener{

    public ImageView backBtn;//返回按钮
    public NumsView redsView; //红球号码视图
    public NumsView bluesView; //蓝球号码视图
    public TextView resultView; //显示结果
    public TextView cleanBtn; // 清除按钮
    public TextView saveBtn; // 保存按钮

    public RelativeLayout redTitleLayout; //红球布局
    public RelativeLayout blueTitleLayout;//蓝球布局

    public TextView titleView; //标题
    public LinearLayout numbersLayout;

    public LinearLayout containerLayout;
    public TextView numberTextView;
    public View rootView; // 当前页面
    public TextView setBtn; // 设置
    /**
     * A shared instance from getInstance; this fragment registers itself as a listener on it, and
     * onDestroyView releases it and nulls the field.
     */
    public LotterySelector selectionHelper;
    public CheckBox shareCheckBox;
    public LinearLayout shareContainer;

    /**
     * Derived from the selector's game code in onCreateView; its flags and sizes set the start and
     * extent of the number range shown in each grid.
     */
    public TrendUtil.LotteryGame trendInfo = null;
    /**
     * Wizard state: 1 red dan picks, 2 red kill picks, 3 blue dan picks, 4 blue kill picks, 5
     * result confirmation; this code assigns no other values.
     */
    public byte step = 1;
    /**
     * Each list keeps numbers in tap order, and the order matters: the step-5 summary takes
     * prefixes, e.g. the first 1, 2, 3, 12, 20 and 25 entries of redDanList.
     */
    public final ArrayList<Integer> redDanList = new ArrayList();
    public final ArrayList<Integer> redKillList = new ArrayList();
    public final ArrayList<Integer> blueDanList = new ArrayList();
    public final ArrayList<Integer> blueKillList = new ArrayList();
    /**
     * Row labels for the step-5 summary; index i is paired with the i-th string built in onClick,
     * so these 11 names must stay in the same order as those 11 adds, and a name containing 蓝球
     * gets blue text.
     */
    public final String[] ballNames = new String[] { "红球独胆","红球双胆","红球三胆","红球12码","红球20码","红球25码","红球杀三","红球杀六","蓝球定三","蓝球定五","蓝球杀五"};
    public final User currentUser = User.getCurrentUser();
    /**
     * Stays empty when no user is logged in; it is appended to the guide preference key so each
     * user gets a separate flag.
     */
    public String userId = "";

    /**
     * Releases the shared selector when the view goes away; any exception is caught and printed so
     * the rest of teardown is not interrupted.
     */
    @Override
    public final void onDestroyView () {
        super.onDestroyView();
        try {
            if (this.selectionHelper != null) {
                this.selectionHelper.release();
                this.selectionHelper = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    final public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and rootView is assigned inside the argument so
        // the title helper and all later lookups use the same view.
        applySpecTitle("选出红球胆码", this.rootView = layoutInflater.inflate(R.layout.fragment_master_selection, null));
        this.setBtn = ((TextView) this.rootView.findViewById(R.id.set_btn));
        this.setBtn.setOnClickListener(this);
        this.setBtn.setText("");
        this.setBtn.setBackgroundResource(R.drawable.btn_title_bg);
        this.selectionHelper = LotterySelector.getInstance();
        // The game code must be set before the next line, because trendInfo is looked up from that
        // code through findLotteryType.
        this.selectionHelper.gameCode = TrendUtil.createGame(LotteryType.SHUANGSEQIU).code;
        this.selectionHelper.addListener(this);
        this.trendInfo = TrendUtil.createGame(TrendUtil.findLotteryType(this.selectionHelper.gameCode));
        this.numbersLayout = ((LinearLayout)this.rootView.findViewById(R.id.numbersLayout));
        this.redsView = ((NumsView)this.rootView.findViewById(R.id.selection_reds_view));
        this.backBtn = ((ImageView)this.rootView.findViewById(R.id.back_btn));
        this.bluesView = ((NumsView)this.rootView.findViewById(R.id.selection_blues_view));
        this.resultView = ((TextView)this.rootView.findViewById(R.id.result_view));
        this.cleanBtn = ((TextView)this.rootView.findViewById(R.id.clean_btn));
        this.saveBtn = ((TextView)this.rootView.findViewById(R.id.save_btn));
        this.titleView = ((TextView)this.rootView.findViewById(R.id.title_view));
        this.redTitleLayout = ((RelativeLayout)this.rootView.findViewById(R.id.red_title_layout));
        this.blueTitleLayout = ((RelativeLayout)this.rootView.findViewById(R.id.blue_title_layout));
        this.numberTextView = ((TextView)this.rootView.findViewById(R.id.numberTextView));
        this.containerLayout = ((LinearLayout)this.rootView.findViewById(R.id.containerLayout));
        this.setBtn = ((TextView)this.rootView.findViewById(R.id.set_btn));
        this.shareCheckBox = ((CheckBox)this.rootView.findViewById(R.id.checkbox_share));
        this.shareContainer = ((LinearLayout)this.rootView.findViewById(R.id.checkbox_share_container));
        AppUtils.setClickListener(this.rootView,R.id.checkbox_share_txt,this);
        this.cleanBtn.setOnClickListener(this);
        this.saveBtn.setOnClickListener(this);
        this.backBtn.setOnClickListener(this);
        this.setBtn.setOnClickListener(this);
        // Both grids use 7 columns with 4dp item spacing converted to pixels for the current
        // screen.
        this.redsView.columnCount = 7;
        this.redsView.itemSpacing = AppUtils.dpToPx(getActivity(),4.0F);
        this.redsView.textSizeScale = 2.5F;
        // The red range starts at 1 when hasExtraZone is true and at 0 otherwise; restoreSelection
        // and the clean branch map ball n to sub-item n - 1, which matches a range that starts at
        // 1.
        this.redsView.addNumberRangeSimple(this.trendInfo.hasExtraZone ? 1 : 0 , this.trendInfo.poolSize, true);
        this.redsView.setSelectionListener(this);
        this.redsView.setAllNumbersClickable(true);
        this.bluesView.columnCount = 7;
        this.bluesView.itemSpacing = AppUtils.dpToPx(getActivity(),4.0F);
        this.bluesView.textSizeScale = 2.5F;
        // The blue grid uses hasPool for its start and drawSize for its extent, with false as the
        // third argument where the red grid passes true.
        this.bluesView.addNumberRangeSimple(this.trendInfo.hasPool ? 1 : 0 , this.trendInfo.drawSize, false);
        this.bluesView.setSelectionListener(this);
        this.bluesView.setAllNumbersClickable(true);

        // 判断是否登录
        if(this.currentUser != null) {
            this.userId = this.currentUser.id;
        }
        // The preference store is created lazily: if no SharedPreferences exist yet, the defaults
        // for this activity are loaded and an editor is kept with them before the flag is read.
        AppPrefs appPrefs = AppPrefs.instance;
        FragmentActivity activity = getActivity();
        String cacheKey = "show_guide" + this.userId;
        if(appPrefs.preferences == null) {
            appPrefs.editor = (appPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(activity)).edit();
        }
        // The key is "show_guide" plus the user id, e.g. "show_guide" alone for a guest; the
        // stored value is only used to write true the first time it is missing.
        boolean guideShown = appPrefs.preferences.getBoolean(cacheKey,false);
        if(!guideShown) {
            appPrefs.putBoolean("show_guide" + this.userId, true);
        }
        return this.rootView;
    }

    /**
     * Delegates to revertStep, so each call also moves the wizard back one step when it can and
     * returns whether it did.
     */
    @Override
    public final boolean isTitleBarVisible() {
        return revertStep();
    }

    /**
     * Dispatched events are ignored by this fragment.
     */
    @Override
    public final void dispatch(int i, Object... aobj) {

    }

    /**
     * Going back clears the lists of the step being left and of any later step, but redDanList is
     * never cleared here, so returning to step 1 shows the earlier dan picks again. updateStepUi
     * runs before the clears, so restoreSelection still sees the old kill lists. Step 5 back to 4
     * only swaps the layouts and keeps all lists. At step 1 it returns false, and onClick then
     * finishes the activity.
     */
    public final boolean revertStep() {
        if(this.step == 4) {
            this.step = 3;
            updateStepUi();
            this.blueKillList.clear();
            return true;
        }else if(this.step == 3) {
            this.step = 2;
            updateStepUi();
            this.blueKillList.clear();
            this.blueDanList.clear();
            return true;
        }else if(this.step == 2) {
            this.step = 1;
            updateStepUi();
            this.blueKillList.clear();
            this.blueDanList.clear();
            this.redKillList.clear();
            return true;
        }else if(this.step == 5) {
            this.step = 4;
            this.numbersLayout.setVisibility(View.VISIBLE);
            this.containerLayout.setVisibility(View.GONE);
            this.setBtn.setVisibility(View.GONE);

            return true;
        }
        return false;
    }

    /**
     * Shows how many balls are picked in the current step; the null check skips the update if the
     * count view is absent.
     */
    public final void showSelectedCount(int count) {
        if(numberTextView != null) {
            numberTextView.setText("已经选了" + count + "个号码");
        }
    }

    /**
     * Joins the list for the given step with commas in tap order, e.g. redKillList [14, 3, 27]
     * shows "14,3,27". An empty list gives an empty string, and any step outside 1–4 leaves the
     * result text unchanged.
     */
    public final void showSelectedNumbers(int step) {
        StringBuffer numberText = new StringBuffer();
        switch (step) {
            case 1:
                for(int i=0; i < redDanList.size(); i++) {
                    numberText.append(redDanList.get(i)+"");
                    if(i != redDanList.size() - 1) {
                        numberText.append(",");
                    }
                }
                resultView.setText(numberText.toString());
                break;
            case 2:
                for(int i=0; i < redKillList.size(); i++) {
                    numberText.append(redKillList.get(i)+"");
                    if(i != redKillList.size() - 1) {
                        numberText.append(",");
                    }
                }
                resultView.setText(numberText.toString());
                break;
            case 3:
                for(int i=0; i < blueDanList.size(); i++) {
                    numberText.append(blueDanList.get(i)+"");
                    if(i != blueDanList.size() - 1) {
                        numberText.append(",");
                    }
                }
                resultView.setText(numberText.toString());
                break;
            case 4:
                for(int i=0; i < blueKillList.size(); i++) {
                    numberText.append(blueKillList.get(i)+"");
                    if(i != blueKillList.size() - 1) {
                        numberText.append(",");
                    }
                }
                resultView.setText(numberText.toString());
                break;
        }

    }

    /**
     * Re-applies stored picks to the grid for the given step by mapping ball n to sub-item n - 1.
     * Cases 2 and 4 also disable the dan picks, which are still selected from the step before, so
     * they cannot be tapped as kill numbers.
     */
    public final void restoreSelection(int tag) {
        int i = 0;
        switch (tag){
            case 1:
                // Each pass selects or clears one ball and moves to the next index.
                while(i < redDanList.size()) {
                    this.redsView.getSubItem(redDanList.get(i) - 1).setSelected(true);
                    i++;
                }

                i = 0;
                while(i < redKillList.size()) {
                    this.redsView.getSubItem(redKillList.get(i) - 1).setSelected(false);
                    i++;
                }
                this.bluesView.invalidate();
                break;
            case 2:
                while(i < redKillList.size()) {
                    this.redsView.getSubItem(redKillList.get(i) - 1).setSelected(true);
                    i++;
                }
                for(i=0; i<redDanList.size(); i++) {
                    this.redsView.getSubItem(redDanList.get(i) - 1).setEnabled(false);
                }
                this.bluesView.invalidate();
                break;
            case 3:
                while(i < blueDanList.size()) {
                    this.bluesView.getSubItem(blueDanList.get(i) - 1).setSelected(true);
                    i++;
                }
                i = 0;
                while(i < blueKillList.size()) {
                    this.bluesView.getSubItem(blueKillList.get(i) - 1).setSelected(false);
                    i++;
                }
                break;
            case 4:
                while(i < blueKillList.size()) {
                    this.bluesView.getSubItem(blueKillList.get(i) - 1).setSelected(true);
                    i++;
                }
                for(i=0; i<blueDanList.size(); i++) {
                    this.bluesView.getSubItem(blueDanList.get(i) - 1).setEnabled(false);
                }
                break;
        }
    }

    /**
     * Shows the red or blue grid, the instruction text, the title and the button label for steps
     * 1–4; step 5 is set up by the save branch of onClick instead.
     */
    public final void updateStepUi() {
        if(step == 1) {
            showSelectedCount(redDanList.size());
            redTitleLayout.setVisibility(View.VISIBLE);
            redsView.setVisibility(View.VISIBLE);
            blueTitleLayout.setVisibility(View.GONE);
            bluesView.setVisibility(View.GONE);
            shareContainer.setVisibility(View.GONE);
            titleView.setText("请根据红球号码出现的可能性从大到小，先选最可能出现的号码，再选次可能出现的号码，依此类推，最终选出25个号码。");
            applySpecTitle("选出红球胆码", this.rootView);
            saveBtn.setText("下一步");
            showSelectedNumbers(step);

            // Step 1 starts from an empty red grid and then restores redDanList, so kill picks
            // from step 2 do not stay selected after going back.
            redsView.clearSelection();
            restoreSelection(step);
        }else if(step == 2) {
            showSelectedCount(redKillList.size());
            showSelectedNumbers(step);
            shareContainer.setVisibility(View.GONE);
            redTitleLayout.setVisibility(View.VISIBLE);
            redsView.setVisibility(View.VISIBLE);
            blueTitleLayout.setVisibility(View.GONE);
            bluesView.setVisibility(View.GONE);
            titleView.setText("请选出6个你想要杀掉的红球号码，先选最不可能出现的，再选次不可能出现的，依此类推。");
            // Step 2 does not clear the red grid: the 25 dan picks stay selected and are disabled
            // by restoreSelection, which is why the later counts use getEnableSelectNums.
            restoreSelection(step);
            applySpecTitle("选出红球杀码", this.rootView);
            saveBtn.setText("下一步");
        }else if(step == 3) {
            showSelectedCount(blueDanList.size());
            shareContainer.setVisibility(View.GONE);
            redTitleLayout.setVisibility(View.GONE);
            redsView.setVisibility(View.GONE);
            blueTitleLayout.setVisibility(View.VISIBLE);
            bluesView.setVisibility(View.VISIBLE);
            // Step 3 clears the blue grid and then restores only the blue dan picks.
            bluesView.clearSelection();
            titleView.setText("请根据蓝球号码出现的可能性从大到小，先选最可能出现的号码，再选次可能出现的号码，依此类推，最终选出5个号码。");
            applySpecTitle("选出蓝球胆码", this.rootView);
            saveBtn.setText("下一步");
            showSelectedNumbers(step);
            restoreSelection(step);
        }else if(step == 4) {
            showSelectedCount(blueKillList.size());
            titleView.setText("请选出5个你想要杀掉的蓝球号码，先选最不可能出现的，再选次不可能出现的，依此类推。");
            redTitleLayout.setVisibility(View.GONE);
            redsView.setVisibility(View.GONE);
            blueTitleLayout.setVisibility(View.VISIBLE);
            bluesView.setVisibility(View.VISIBLE);
            applySpecTitle("选出蓝球杀码", this.rootView);
            // The empty text is replaced at once by showSelectedNumbers(4); the blue grid is not
            // cleared, so the dan picks stay selected and are then disabled.
            resultView.setText("");
            shareContainer.setVisibility(View.GONE);
            saveBtn.setText("查看选号结果");
            showSelectedNumbers(step);
            restoreSelection(step);
        }
    }

    @Override
    public final void onNumberChanged(NumberView numberView, int step) {
        if(this.step == 1) {
            ArrayList<Integer> selectedNums = this.redsView.getSelectNums();
            showSelectedCount(selectedNums.size());
            if(selectedNums.size() >= 25){
                AppUtils.showToastSafe("已经选出了25个号码", getActivity());
            }

            // The tapped number is parsed from the ball's text as an Integer, so the remove calls
            // below use remove(Object) and drop that value, not an index. E.g. tapping 7, then 3,
            // then 7 again leaves [3].
            final Integer selectNum = Integer.valueOf(numberView.getText().toString());
            boolean isSelected = numberView.isSelected();
            if(isSelected) {
                this.redDanList.add(selectNum);
            }else {
                this.redDanList.remove(selectNum);
            }
            showSelectedNumbers(1);
        } else if(this.step == 2) {
            // From step 2 on, the count ignores the disabled balls from the earlier step, so only
            // this step's picks are counted.
            ArrayList<Integer> selectedNums = this.redsView.getEnableSelectNums();
            showSelectedCount(selectedNums.size());
            if(selectedNums.size() >= 6){
                AppUtils.showToastSafe("已经选出了6个号码", getActivity());
            }
            final Integer selectNum = Integer.valueOf(numberView.getText().toString());
            boolean isSelected = numberView.isSelected();
            if(isSelected) {
                this.redKillList.add(selectNum);
            }else {
                this.redKillList.remove(selectNum);
            }
            showSelectedNumbers(2);

        }else if(this.step == 3) {
            ArrayList<Integer> selectedNums = this.bluesView.getEnableSelectNums();
            showSelectedCount(selectedNums.size());
            if(selectedNums.size() >= 5){
                AppUtils.showToastSafe("已经选出了5个号码", getActivity());
            }
            final Integer selectNum = Integer.valueOf(numberView.getText().toString());
            boolean isSelected = numberView.isSelected();
            if(isSelected) {
                this.blueDanList.add(selectNum);
            }else {
                this.blueDanList.remove(selectNum);
            }
            showSelectedNumbers(3);
        }else if(this.step == 4) {
            ArrayList<Integer> selectedNums = this.bluesView.getEnableSelectNums();
            showSelectedCount(selectedNums.size());
            if(selectedNums.size() >= 5){
                AppUtils.showToastSafe("已经选出了5个号码", getActivity());
            }
            final Integer selectNum = Integer.valueOf(numberView.getText().toString());
            boolean isSelected = numberView.isSelected();
            if(isSelected) {
                this.blueKillList.add(selectNum);
            }else {
                this.blueKillList.remove(selectNum);
            }
            showSelectedNumbers(4);
        }
    }

    @Override
    public void onClick(View arg) {
        // Leaving or stepping back always hides the share option; when revertStep finds nothing to
        // undo at step 1, the host activity is closed.
        if(arg.getId() == R.id.back_btn) {
            shareContainer.setVisibility(View.GONE);
            if(!revertStep()) {
                getActivity().finish();
            }
        } else if(arg.getId() == R.id.checkbox_share_txt) {
            // Tapping the label next to the checkbox flips its checked state.
            boolean isChecked = this.shareCheckBox.isChecked();
            this.shareCheckBox.setChecked(!isChecked);
        } else if(arg.getId() == R.id.set_btn){
            // Submission only runs on the result screen. Each list is joined with commas and no
            // trailing comma, e.g. blueKillList [2, 9, 14, 1, 6] becomes "2,9,14,1,6".
            if(this.step == 5) {
                String hong_dan = "";
                for(int i=0; i<redDanList.size(); i++){
                    if(i != redDanList.size()-1) {
                        hong_dan = new StringBuilder(hong_dan).append(redDanList.get(i)).append(",").toString();
                    }else {
                        StringBuilder stringbuilder = new StringBuilder(hong_dan).append(redDanList.get(i));
                        hong_dan = stringbuilder.toString();
                    }
                }

                String hong_sha = "";
                for(int i=0; i<redKillList.size(); i++){
                    if(i != redKillList.size()-1) {
                        hong_sha = new StringBuilder(hong_sha).append(redKillList.get(i)).append(",").toString();
                    }else {
                        StringBuilder stringbuilder = new StringBuilder(hong_sha).append(redKillList.get(i));
                        hong_sha = stringbuilder.toString();
                    }
                }

                String lan_dan = "";
                for(int i=0; i<blueDanList.size(); i++){
                    if(i != blueDanList.size()-1) {
                        lan_dan = new StringBuilder(lan_dan).append(blueDanList.get(i)).append(",").toString();
                    }else {
                        StringBuilder stringbuilder = new StringBuilder(lan_dan).append(blueDanList.get(i));
                        lan_dan = stringbuilder.toString();
                    }
                }

                String lan_sha = "";
                for(int i=0; i<blueKillList.size(); i++){
                    if(i != blueKillList.size()-1) {
                        lan_sha = new StringBuilder(lan_sha).append(blueKillList.get(i)).append(",").toString();
                    }else {
                        StringBuilder stringbuilder = new StringBuilder(lan_sha).append(blueKillList.get(i));
                        lan_sha = stringbuilder.toString();
                    }
                }

                // If a put throws, the error is printed and the JSON is still sent with the keys
                // added before the failure.
                JSONObject params = new JSONObject();
                try {
                    params.put("hong_dan",hong_dan);
                    params.put("hong_sha",hong_sha);
                    params.put("lan_dan",lan_dan);
                    params.put("lan_sha",lan_sha);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String info = params.toString();
                // The button is disabled before the request, so repeated taps during the call are
                // ignored; the ConsumerAction carries this fragment and tag 26 to the publish
                // call.
                setBtn.setEnabled(false);
                MasterApi.instance.publishMaster(new ConsumerAction(this, (byte) 26), TrendUtil.createGame(LotteryType.SHUANGSEQIU).code,info);
            }
        }

        // Clearing affects only the current step: its balls are deselected and its list is
        // emptied, while the other lists and the disabled dan balls are left as they are.
        if (arg.getId() == R.id.clean_btn ){
            resultView.setText("");
            showSelectedCount(0);
            if(this.step == 1) {
                int i = 0;
                while( i < redDanList.size() ) {
                    this.redsView.getSubItem(redDanList.get(i) - 1).setSelected(false);
                    i++;
                }
                redDanList.clear();

            }else if(this.step == 2) {
                int i = 0;
                while( i < redKillList.size() ) {
                    this.redsView.getSubItem(redKillList.get(i) - 1).setSelected(false);
                    i++;
                }
                redKillList.clear();
            }else if(this.step == 3) {
                int i = 0;
                while( i < blueDanList.size() ) {
                    this.bluesView.getSubItem(blueDanList.get(i) - 1).setSelected(false);
                    i++;
                }
                blueDanList.clear();
            }else if(this.step == 4) {
                int i = 0;
                while( i < blueKillList.size() ) {
                    this.bluesView.getSubItem(blueKillList.get(i) - 1).setSelected(false);
                    i++;
                }
                blueKillList.clear();
            }
        } else if(arg.getId() == R.id.save_btn) {
            // The exact counts 25, 6, 5 and 5 are checked against the grid before step moves on;
            // any other count shows a toast and keeps the current step.
            if(this.step == 1) {
                if(this.redsView.getSelectNums().size() != 25){
                    AppUtils.showToastSafe("必须选出25个号码!", getActivity());
                    return;
                }
                this.step = 2;
                updateStepUi();
            }else if(this.step == 2) {
                // getEnableSelectNums is used because the dan balls from step 1 remain selected
                // but disabled.
                if(this.redsView.getEnableSelectNums().size() != 6) {
                    AppUtils.showToastSafe("必须选出6个号码!", getActivity());
                    return;
                }
                this.step = 3;
                updateStepUi();
            }else if(this.step == 3) {
                if(this.bluesView.getEnableSelectNums().size() != 5) {
                    AppUtils.showToastSafe("必须选出5个号码!", getActivity());
                    return;
                }
                this.step = 4;
                updateStepUi();
            }else if(this.step == 4) {
                if(this.bluesView.getEnableSelectNums().size() != 5) {
                    AppUtils.showToastSafe("必须选出5个号码!", getActivity());
                    return;
                }
                // The result screen hides both grids and shows the summary container, the share
                // option and the submit button.
                this.step = 5;
                shareContainer.setVisibility(View.VISIBLE);
                numbersLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                applySpecTitle("选号结果确认", this.rootView);
                setBtn.setText("提交");
                setBtn.setVisibility(View.VISIBLE);

                // Eleven summary strings are built from list prefixes, so this code needs at least
                // 25 red dan, 6 red kill, 5 blue dan and 5 blue kill numbers, which the count
                // checks are what secure. E.g. redDanList starting [8, 3, 21] gives "8", "8 3" and
                // "8 3 21"; the longer rows end with a trailing space.
                ArrayList<String> finalSelectedNums = new ArrayList<>();
                String hongDanBtn = "";
                hongDanBtn = new StringBuilder().append(redDanList.get(0)).append("").toString();
                String hongShuangDanBtn = "";
                hongShuangDanBtn = redDanList.get(0)+" "+ redDanList.get(1);
                String hongSanDanBtn = "";
                hongSanDanBtn = redDanList.get(0)+" "+ redDanList.get(1)+" "+redDanList.get(2);
                String hong12DanBtn = "";
                for(int i=0; i < 12; i++) {
                    hong12DanBtn = new StringBuilder(hong12DanBtn).append(redDanList.get(i)).append(" ").toString();
                }
                String hong20DanBtn = "";
                for(int i=0; i < 20; i++) {
                    hong20DanBtn = new StringBuilder(hong20DanBtn).append(redDanList.get(i)).append(" ").toString();
                }
                String hong25DanBtn = "";
                for(int i=0; i < 25; i++) {
                    hong25DanBtn = new StringBuilder(hong25DanBtn).append(redDanList.get(i)).append(" ").toString();
                }
                String hong3ShaBtn = "";
                for(int i=0; i < 3; i++) {
                    hong3ShaBtn = new StringBuilder(hong3ShaBtn).append(redKillList.get(i)).append(" ").toString();
                }
                String hong6ShaBtn = "";
                for(int i=0; i < 6; i++) {
                    hong6ShaBtn = new StringBuilder(hong6ShaBtn).append(redKillList.get(i)).append(" ").toString();
                }
                String lan3DanBtn = "";
                for(int i=0; i < 3; i++) {
                    lan3DanBtn = new StringBuilder(lan3DanBtn).append(blueDanList.get(i)).append(" ").toString();
                }
                String lan5DanBtn = "";
                for(int i=0; i < 5; i++) {
                    lan5DanBtn = new StringBuilder(lan5DanBtn).append(blueDanList.get(i)).append(" ").toString();
                }
                String lan5ShaBtn = "";
                for(int i=0; i < 5; i++) {
                    lan5ShaBtn = new StringBuilder(lan5ShaBtn).append(blueKillList.get(i)).append(" ").toString();
                }
                finalSelectedNums.add(hongDanBtn);
                finalSelectedNums.add(hongShuangDanBtn);
                finalSelectedNums.add(hongSanDanBtn);
                finalSelectedNums.add(hong12DanBtn);
                finalSelectedNums.add(hong20DanBtn);
                finalSelectedNums.add(hong25DanBtn);
                finalSelectedNums.add(hong3ShaBtn);
                finalSelectedNums.add(hong6ShaBtn);
                finalSelectedNums.add(lan3DanBtn);
                finalSelectedNums.add(lan5DanBtn);
                finalSelectedNums.add(lan5ShaBtn);

                // Margins are raw pixel values: 20 above each name and 7 above each value, and one
                // params object is shared by all rows of that kind.
                LinearLayout.LayoutParams nameLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                nameLayoutParam.setMargins(0, 20, 0, 0);
                LinearLayout.LayoutParams valueLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                valueLayoutParam.setMargins(0, 7, 0, 0);
                // Old rows are removed first, so going back from step 5 and saving again rebuilds
                // the summary instead of adding a copy.
                this.containerLayout.removeAllViews();
                for(int i=0; i < ballNames.length; i++) {
                    final String ballName = ballNames[i];
                    final String selectNums = finalSelectedNums.get(i);
                    TextView ballNameView = new TextView(getActivity());
                    ballNameView.setTextSize(13.0f);
                    ballNameView.setTextColor(Color.parseColor("#999999"));
                    ballNameView.setText(ballName);

                    TextView selectNumView = new TextView(getActivity());
                    selectNumView.setTextSize(15.0f);
                    // Rows whose name contains 蓝球 show their numbers in blue, and all other rows
                    // show them in red.
                    if(!TextUtils.isEmpty(ballName) && ballName.contains("蓝球")) {
                        selectNumView.setTextColor(Color.parseColor("#2786f6"));
                    }else {
                        selectNumView.setTextColor(Color.parseColor("#ea2a2f"));
                    }
                    selectNumView.setText(selectNums);

                    this.containerLayout.addView(ballNameView, nameLayoutParam);
                    this.containerLayout.addView(selectNumView,valueLayoutParam);
                }
            }
        }

    }
}
