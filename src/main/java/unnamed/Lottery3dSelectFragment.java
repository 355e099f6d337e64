/*
 * Runs a four-step number-picking screen for the 3D lottery and publishes the picks. onCreateView
 * builds one shared ball grid and one grid per digit position, and registers the fragment as the
 * listener for all of them. onNumberChanged copies each tap into the dan, sha and per-position
 * lists in tap order, and updateResultText renders those lists. The step field is the shared
 * state: the save button moves it forward after count checks, handleBack moves it back and clears
 * lists, and showStep with restoreSelection redraws the grids for the current step. At step 4 the
 * set button sends the lists as JSON through MasterApi.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.util.ArrayList;

import org.json.JSONObject;

public class Lottery3dSelectFragment extends SpecFragment
    implements NumberChangeListener, View.OnClickListener, ArgEventHandler {

  /**
   * Read from the "lotterykey" argument in onCreateView and passed unchanged to publishMaster.
   */
  public String lotteryKey;
  public View rootView;
  public ImageView backButton;
  public TextView resultView;
  public TextView saveButton;
  public NumsView mainNumsView;
  public LotterySelector selector;

  /**
   * Set in onCreateView from the selector's game code; its poolSize, hasExtraZone, mainPickCount
   * and hasPool decide the range and number of grids.
   */
  public TrendUtil.LotteryGame lotteryInfo = null;
  /**
   * 1 胆码 2 杀码 3 定位码 4 选号结果确认
   */
  public byte step = 1;

  public LinearLayout numbersRoot;

  public RelativeLayout titleLayout;
  public TextView titleView;
  public LinearLayout numsLayout;

  public TextView numberText;

  /**
   * 选号结果布局
   */
  public LinearLayout containerLayout;
  //提交投注
  public TextView setButton;

  public CheckBox shareCheckBox;
  public LinearLayout shareContainer;

  /**
   * Empty body, so any event delivered here has no effect.
   */
  @Override
  public final void dispatch(int type, Object... params) {
  }

  /*
   * 胆码
   * */
  public final ArrayList danNums = new ArrayList();
  /*
   * 杀码
   * */
  public final ArrayList shaNums = new ArrayList();
  /*
   * 定位胆 - 百位
   * */
  public final ArrayList hundredNums = new ArrayList();
  /**
   * 定位胆 - 十位
   */
  public final ArrayList tenNums = new ArrayList();
  /**
   * 定位胆 - 个位
   */
  public final ArrayList unitNums = new ArrayList();

  /**
   * Labels for the step-4 summary rows; onClick pairs optionNames[i] with temp.get(i), so this
   * order must match the eleven strings it builds.
   */
  public final String[] optionNames =
      new String[]{
          "独胆",
          "双胆",
          "三胆",
          "杀一",
          "杀二",
          "五码组选",
          "六码组选",
          "七码组选",
          "定位3*3*3",
          "定位4*4*4 ",
          "定位5*5*5 "
      };

  /**
   * One NumsView per digit position in creation order; indices 0, 1 and 2 are read as hundreds,
   * tens and units elsewhere.
   */
  public final ArrayList subNumsViews = new ArrayList();

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_master_3dselection, null);
    lotteryKey = getArguments().getString("lotterykey");
    applySpecTitle("独胆", rootView);
    // This is the same view later stored in setButton; onClick acts on it only at step 4, where it
    // gets its text and is shown, and handleBack hides it again.
    TextView action = rootView.findViewById(R.id.set_btn);
    action.setOnClickListener(this);
    action.setText("");//清除按钮文字
    action.setBackgroundResource(R.drawable.btn_title_bg);
    selector = LotterySelector.getInstance();
    // 福彩3D
    selector.gameCode = TrendUtil.createGame(LotteryType.FUCAI3D).code;
    // Pairs with selector.release() in onDestroyView.
    selector.addListener(this);
    lotteryInfo = TrendUtil.createGame(TrendUtil.findLotteryType(selector.gameCode));
    numbersRoot = rootView.findViewById(R.id.numbersRootLayout);
    //选号布局
    numsLayout = rootView.findViewById(R.id.nums_layout);
    mainNumsView = rootView.findViewById(R.id.selection_reds_view);
    backButton = rootView.findViewById(R.id.back_btn); //返回按钮
    resultView = rootView.findViewById(R.id.result_view); //选号结果
    saveButton = rootView.findViewById(R.id.save_btn); //下一步按钮
    titleView = rootView.findViewById(R.id.title_view);
    titleLayout = rootView.findViewById(R.id.red_title_layout);
    numberText = rootView.findViewById(R.id.numberTextView);
    containerLayout = rootView.findViewById(R.id.containerLayout);
    setButton = rootView.findViewById(R.id.set_btn);
    shareCheckBox = rootView.findViewById(R.id.checkbox_share);
    shareContainer = rootView.findViewById(R.id.checkbox_share_container);
    AppUtils.setClickListeners(rootView, this, R.id.checkbox_share_txt);

    saveButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
    setButton.setOnClickListener(this);

    mainNumsView.columnCount = 5;
    mainNumsView.itemSpacing = AppUtils.dpToPx(getActivity(), 4.0F);
    mainNumsView.textSizeScale = 2.5F;
    // The range starts at 1 when the game has an extra zone and at 0 otherwise, ending at
    // poolSize.
    mainNumsView.addNumberRangeFlagged(lotteryInfo.hasExtraZone ? 1 : 0, lotteryInfo.poolSize, true, false);
    mainNumsView.setSelectionListener(this);
    mainNumsView.setAllNumbersClickable(true);

    LayoutInflater inflater2 = LayoutInflater.from(getActivity());
    LinearLayout viewItem;
    TextView title;
    // One grid per pick, one fewer when hasPool; showStep, restoreSelection and onClick read
    // indices 0 to 2, so at least three grids are needed.
    int count = lotteryInfo.mainPickCount;
    if (lotteryInfo.hasPool) {
      count--;
    }
    NumsView nums1;
    for (int i = 0; i < count; i++) {
      viewItem = (LinearLayout) inflater2.inflate(R.layout.selection_item_layout, null);
      title = viewItem.findViewById(R.id.item_title);
      // The label set is chosen from the full mainPickCount, not from count, so i stays inside the
      // array; any count other than 3, 5 or 7 leaves the label empty.
      int se = lotteryInfo.mainPickCount;
      String weiShu = "";
      String[] weis;
      if (se == 3) {
        weis = new String[] {"百位", "十位", "个位"};
        weiShu = weis[i];
      }else if (se == 5){
        weis = new String[] {"万位", "千位", "百位", "十位", "个位"};
        weiShu = weis[i];
      }else if (se == 7){
        weis = new String[] {"第一位", "第二位", "第三位", "第四位", "第五位", "第六位", "第七位"};
        weiShu = weis[i];
      }
      // Puts each character on its own line to make a vertical label, e.g. "百位" becomes "百\n位".
      String ge = "";
      if (!TextUtils.isEmpty(weiShu)) {
        for (int j = 0; j < weiShu.length(); j++) {
          ge += weiShu.charAt(j) + (j < weiShu.length() - 1 ? "\n" : "");
        }
      }
      title.setText(ge);
      AppUtils.setChildVisibility(viewItem, R.id.item_subtitle, View.GONE);
      // Column count is half the range size, rounded down, e.g. poolSize 9 without an extra zone
      // gives (9 - 0 + 1) / 2 = 5 columns.
      int rowCount = (lotteryInfo.poolSize - (lotteryInfo.hasExtraZone ? 1 : 0) + 1) / 2;
      nums1 = viewItem.findViewById(R.id.item_nums);
      int m = AppUtils.dpToPx(getActivity(), 4.0F);
      nums1.columnCount = rowCount;
      nums1.itemSpacing = m;
      nums1.textSizeScale = 2.5F;
      nums1.setPadding(0, 0, 0, 0);
      nums1.addNumberRangeFlagged(lotteryInfo.hasExtraZone ? 1 : 0, lotteryInfo.poolSize, true, false);
      nums1.setSelectionListener(this);
      numsLayout.addView(viewItem);
      subNumsViews.add(nums1);
    }
    return rootView;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // An exception from release is printed, not thrown, so the view teardown still finishes.
    try {
      if (selector != null) {
        selector.release();
        selector = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final boolean isTitleBarVisible() {
    // Returns handleBack's result, so a call here also moves the step back whenever the step is
    // above 1.
    return handleBack();
  }

  /**
   * 处理返回键监听事件
   */
  public final boolean handleBack() {

    // Going back from step 3 or 2 clears the lists for the step being left and earlier ones, so
    // their picks must be made again.
    if (step == 3) {
      step = 2;
      showStep();

      hundredNums.clear();
      tenNums.clear();
      unitNums.clear();

      return true;
    } else if (step == 2) {
      step = 1;
      showStep();

      hundredNums.clear();
      tenNums.clear();
      unitNums.clear();
      shaNums.clear();
      return true;
    } else if (step == 4) {
      // Only swaps the layouts back without calling showStep, so the position lists and grid
      // selections stay for editing.
      step = 3;

      numbersRoot.setVisibility(View.VISIBLE);
      containerLayout.setVisibility(View.GONE);
      setButton.setVisibility(View.GONE);
      return true;
    }else {
      // At step 1 nothing is undone; onClick then finishes the activity.
      return false;
    }
  }

  /**
   * 更新选择基码的数量
   */
  public final void updateCount(int size) {
    String text = "已经选了" + size + "个号码";
    if (numberText != null) {
      numberText.setText(text);
    }
  }

  /**
   * 更新选择号码的结果
   */
  public final void updateResultText(int type) {
    // Joins the chosen list with commas, e.g. danNums [7, 3] gives "7,3"; an empty list gives an
    // empty text.
    switch (type) {
      case 1:
        StringBuffer danMa = new StringBuffer();
        int k = 0;
        while (k < danNums.size()) {
          danMa.append("" + danNums.get(k));
          if (k != danNums.size() - 1) {
            danMa.append(",");
          }
          k++;
        }
        resultView.setText(danMa.toString());
        break;
      case 2:
        StringBuffer shaMa = new StringBuffer();
        int j = 0;
        while (j < shaNums.size()) {
          shaMa.append("" + shaNums.get(j));
          if (j != shaNums.size() - 1) {
            shaMa.append(",");
          }
          j++;
        }
        resultView.setText(shaMa.toString());
        break;
      case 3:
        StringBuffer weiMa = new StringBuffer();
        int hundredIndex = 0;
        while (hundredIndex < hundredNums.size()) {
          weiMa.append("" + hundredNums.get(hundredIndex));
          if (hundredIndex != hundredNums.size() - 1) {
            weiMa.append(",");
          }
          hundredIndex++;
        }
        // A "*" follows a position only when that position has picks, e.g. hundreds [1, 2], tens
        // [3], units [] gives "1,2*3*".
        if (hundredNums.size() != 0){
          weiMa.append("*");
        }
        int tenIndex = 0;
        while (tenIndex < tenNums.size()) {
          weiMa.append("" + tenNums.get(tenIndex));
          if (tenIndex != tenNums.size() - 1) {
            weiMa.append(",");
          }
          tenIndex++;
        }
        if (tenNums.size() != 0){
          weiMa.append("*");
        }
        int unitIndex = 0;
        while (unitIndex<unitNums.size()) {
          weiMa.append("" + unitNums.get(unitIndex));
          if (unitIndex != unitNums.size() - 1) {
            weiMa.append(",");
          }
          unitIndex++;
        }


        resultView.setText(weiMa.toString());
        break;

    }
  }

  /**
   * 恢复选中项
   */
  public final void restoreSelection(int type) {
    int i = 0, j = 0, k = 0;
    switch (type) {
      case 1:
        // Dan and sha picks share mainNumsView, so going back to step 1 deselects the sha balls
        // picked at step 2.
        for (i = 0; i < danNums.size(); i++)
          mainNumsView.getSubItem((Integer) danNums.get(i)).setSelected(true);
        for (j = 0; j < shaNums.size(); j++)
          mainNumsView.getSubItem((Integer) shaNums.get(j)).setSelected(false);
        break;
      case 2:
        for (i = 0; i < shaNums.size(); i++)
          mainNumsView.getSubItem((Integer) shaNums.get(i)).setSelected(true);
        // Disabling the dan balls keeps a ball from being both a dan and a sha pick.
        for (j = 0; j < danNums.size(); j++)
          mainNumsView.getSubItem((Integer) danNums.get(j)).setEnabled(false);
        break;
      case 3:
        // Sha balls are disabled in every position grid, so they cannot be chosen at step 3.
        for (i = 0; i < shaNums.size(); i++) {
          for (j = 0; j < subNumsViews.size(); j++) {
            ((NumsView) subNumsViews.get(j))
                .getSubItem((Integer) shaNums.get(i))
                .setEnabled(false);//被杀的号码不能再选
          }
        }

        for (i = 0; i < hundredNums.size(); i++)
          ((NumsView) subNumsViews.get(0))
              .getSubItem((Integer) hundredNums.get(i))
              .setSelected(true);
        for (j = 0; j < tenNums.size(); j++)
          ((NumsView) subNumsViews.get(1))
              .getSubItem((Integer) tenNums.get(j))
              .setSelected(true);
        for (k = 0; k < unitNums.size(); k++)
          ((NumsView) subNumsViews.get(2))
              .getSubItem((Integer) unitNums.get(k))
              .setSelected(true);
        break;
    }
  }

  public final void showStep() {
    if (step == 1) {
      //胆码
      updateCount(danNums.size());

      titleLayout.setVisibility(View.VISIBLE);
      mainNumsView.setVisibility(View.VISIBLE);
      numsLayout.setVisibility(View.GONE);
      mainNumsView.setVisibility(View.VISIBLE);
      shareContainer.setVisibility(View.GONE);
      //底部继续选择按钮
      titleView.setText("选出7个胆码，先选出最可能出现的号码，再选次可能出现的号码，以此类推");
      applySpecTitle("选出胆码", rootView);
      saveButton.setText("下一步");
      updateResultText(1);
      // The reset must come before restoreSelection(1), which marks the stored dan balls again;
      // reversing them would wipe the restore.
      mainNumsView.resetSelection(true);
      restoreSelection(1);

    } else if (step == 2) {

      //杀码
      updateCount(shaNums.size());
      shareContainer.setVisibility(View.GONE);
      numsLayout.setVisibility(View.GONE);
      mainNumsView.setVisibility(View.VISIBLE);

      updateResultText(2);
      titleLayout.setVisibility(View.VISIBLE);
      mainNumsView.setVisibility(View.VISIBLE);
      titleView.setText("选出2个杀码，优先选出最不可能出现的号码，然后选出次不可能出现的号码");
      restoreSelection(2);
      applySpecTitle("选出杀码", rootView);
      saveButton.setText("下一步");
    } else if (step == 3) {

      int m = hundredNums.size();
      int n = tenNums.size();
      int l = unitNums.size();
      updateCount(m + n + l);


      numsLayout.setVisibility(View.VISIBLE);
      NumsView hundredsView = (NumsView) subNumsViews.get(0);
      // Each position grid is cleared and then refilled from the stored lists by
      // restoreSelection(3), so the grids match the lists.
      hundredsView.clearSelection();
      NumsView tenView = (NumsView) subNumsViews.get(1);
      tenView.clearSelection();
      NumsView unitView = (NumsView) subNumsViews.get(2);
      unitView.clearSelection();

      mainNumsView.setVisibility(View.GONE);
      titleView.setText("选出百位十位个位上最可能出现的5个数字，先选出最可能出现的号码，再选次可能出现的号码，以此类推");
      titleLayout.setVisibility(View.GONE);
      mainNumsView.setVisibility(View.GONE);
      shareContainer.setVisibility(View.GONE);
      applySpecTitle("选出定位码", rootView);
      //底部继续选择按钮和选出的号码数量
      resultView.setText("");
      saveButton.setText("查看选号结果");
      updateResultText(3);
      restoreSelection(3);
    }
  }

  @Override
  public final void onNumberChanged(NumberView nums, int counts) {
    // Every branch keeps its list in tap order, which the step-4 summary relies on because its
    // prefixes take the earliest picks.
    if (step == 1) { //胆码
      ArrayList<Integer> l = mainNumsView.getSelectNums();
      updateCount(l.size());

      // The toast only informs; it does not stop further picks, since the exact count is checked
      // only by the save button.
      if (l.size() == 7) {
        AppUtils.showToastSafe("已经选出了7个号码", getActivity());
      }

      // num is a boxed Integer, so remove(num) calls remove(Object) and drops the value, not the
      // element at that index.
      Integer num = Integer.valueOf(nums.getText().toString());

      if (nums.isSelected()) {
        danNums.add(num);
      } else {
        danNums.remove(num);
      }

      updateResultText(1);

    } else if (step == 2) {
      // The enabled-only count is used because the dan balls stay selected but disabled on this
      // shared grid.
      ArrayList<Integer> l = mainNumsView.getEnableSelectNums();
      updateCount(l.size());

      if (l.size() == 2) {
        AppUtils.showToastSafe("已经选出了2个号码", getActivity());
      }

      Integer num = Integer.valueOf(nums.getText().toString());
      if (nums.isSelected()) {
        shaNums.add(num);
      } else {
        shaNums.remove(num);
      }
      updateResultText(2);
    } else if (step == 3) {

      int i = 0, j = 0;
      // Sha balls are disabled again on every tap in the position grids.
      while (i < shaNums.size()) {
        for (j = 0; j < subNumsViews.size(); j++) {
          ((NumsView) subNumsViews.get(j))
              .getSubItem((Integer) shaNums.get(i))
              .setEnabled(false);//被杀的号码不能再选

        }
        i++;
      }
      NumsView hundredsView = (NumsView) subNumsViews.get(0);
      NumsView tenView = (NumsView) subNumsViews.get(1);
      NumsView unitView = (NumsView) subNumsViews.get(2);

      // The shown count is the sum over the three position grids.
      int size = hundredsView.getEnableSelectNums().size() +
          tenView.getEnableSelectNums().size();
      size += unitView.getEnableSelectNums().size();
      updateCount(size);

      Integer num = Integer.valueOf(nums.getText().toString());
      // The tapped ball is assigned to a position list by checking which grid contains it.
      if (hundredsView.getSubItems().contains(nums)) { //百位
        int selectedCount = hundredsView.getEnableSelectNums().size();
        if (selectedCount == 5) {
          AppUtils.showToastSafe("百位已经选出了5个号码", getActivity());

        }
        if (nums.isSelected()) {
          hundredNums.add(num);
        } else {
          hundredNums.remove(num);
        }
      } else if (tenView.getSubItems().contains(nums)) { //十位
        int selectedCount = tenView.getEnableSelectNums().size();
        if (selectedCount == 5) {
          AppUtils.showToastSafe("十位已经选出了5个号码", getActivity());

        }
        if (nums.isSelected()) {
          tenNums.add(num);
        } else {
          tenNums.remove(num);
        }
      } else if (unitView.getSubItems().contains(nums)) { //个位
        int selectedCount = unitView.getEnableSelectNums().size();
        if (selectedCount == 5) {
          AppUtils.showToastSafe("个位已经选出了5个号码", getActivity());
        }
        if (nums.isSelected()) {
          unitNums.add(num);
        } else {
          unitNums.remove(num);
        }
      }
      updateResultText(3);
    }
  }

  /**
   * 按钮点击事件监听
   */
  @Override
  public void onClick(View v) {
    int k = 0;
    int j = 0;
    // Back first tries to step back; only at step 1 does it close the activity.
    if (v.getId() == R.id.back_btn) {
      shareContainer.setVisibility(View.GONE);
      //处理步骤控制
      if (!handleBack()) {
        getActivity().finish();
      }
    } else if (v.getId() == R.id.checkbox_share_txt) {
      shareCheckBox.setChecked(!shareCheckBox.isChecked());
    } else if (v.getId() == R.id.set_btn && step == 4) {

      String danma = "";
      String shama = "";
      //胆码
      while (k < danNums.size()) {
        if (k != danNums.size() - 1) {
          danma += danNums.get(k) + ",";
        } else {
          danma += danNums.get(k);
        }
        k++;
      }
      //杀码
      while (j < shaNums.size()) {
        if (j != shaNums.size() - 1) {
          shama += shaNums.get(j) + ",";
        } else {
          shama += shaNums.get(j);
        }
        j++;
      }
      //定位胆
      String dingwei = "";
      // joinFive reads five entries from each list, e.g. "1,2,3,4,5*0,6,7,8,9*2,3,4,5,6"; the
      // step-3 check counts five per grid before step 4 is reached.
      dingwei +=
          joinFive(hundredNums)
              + "*"
              + joinFive(tenNums)
              + "*"
              + joinFive(unitNums);
      // If put fails, the exception is printed and content holds whichever keys were already
      // added.
      JSONObject json = new JSONObject();
      try {
        json.put("dan", danma);
        json.put("sha", shama);
        json.put("dingwei", dingwei);

      } catch (Exception e) {
        e.printStackTrace();
      }
      String content = json.toString();
      // The button is disabled before the request, so repeated taps cannot send the picks twice.
      setButton.setEnabled(false);
      MasterApi.instance.publishMaster((new ConsumerAction(this,
          (byte) 27)), lotteryKey, content);
    }

    // A separate if, not else-if; set_btn and save_btn have different ids, so at most one branch
    // runs per click.
    if (v.getId() == R.id.save_btn) {
      if (step == 1) { //胆码

        // Step 1 requires exactly 7 picks; the count comes from the grid, not from danNums.
        if (mainNumsView.getSelectNums().size() != 7) {
          AppUtils.showToastSafe("必须选出7个号码!", getActivity());
          return;
        } else {
          step = 2;
          showStep();
        }
      } else if (step == 2) { //杀码
        // The enabled-only count leaves out the disabled dan balls.
        if (mainNumsView.getEnableSelectNums().size() != 2) {
          AppUtils.showToastSafe("必须选出2个号码!", getActivity());
          return;
        } else {
          step = 3;
          showStep();
        }

      } else if (step == 3) { //定位码

        NumsView hundredsView = (NumsView) subNumsViews.get(0);
        NumsView tenView = (NumsView) subNumsViews.get(1);
        NumsView unitView = (NumsView) subNumsViews.get(2);
        int hundredCount = hundredsView.getEnableSelectNums().size();
        int tenCount = tenView.getEnableSelectNums().size();
        int unitCount = unitView.getEnableSelectNums().size();

        // The positions are checked in order and only the first shortfall is reported.
        if (hundredCount != 5) {
          AppUtils.showToastSafe("百位必须选出了5个号码", getActivity());
          return;
        } else if (tenCount != 5) {
          AppUtils.showToastSafe("十位必须选出了5个号码", getActivity());
          return;
        } else if (unitCount != 5) {
          AppUtils.showToastSafe("个位必须选出了5个号码", getActivity());
          return;
        } else {
          step = 4; //跳转到选号结果确认
          shareContainer.setVisibility(View.VISIBLE);
          numbersRoot.setVisibility(View.GONE);
          containerLayout.setVisibility(View.VISIBLE);
          applySpecTitle("选号结果确认", rootView);
          setButton.setText("提交");
          setButton.setVisibility(View.VISIBLE);

          ArrayList temp = new ArrayList();

          // Builds growing prefixes in pick order, e.g. dan [4, 8, 1, 0, 9, 2, 6] gives danMa3 "4
          // 8  1"; needs seven dan and two sha entries.
          String danMa1 = "" + danNums.get(0);
          String danMa2 = danMa1 + "  " + danNums.get(1);
          String danMa3 = danMa2 + "  " + danNums.get(2);
          String shaMa1 = "" + shaNums.get(0);
          String shaMa2 = shaNums.get(0) + "  " + shaNums.get(1);
          String danMa5 = danMa3 + "  " + danNums.get(3) + "  " + danNums.get(4);
          String danMa6 = danMa5 + "  " + danNums.get(5);
          String danMa7 = danMa6 + "  " + danNums.get(6);
          //定位胆的输出
          String str1 = joinRows(3, hundredNums)
              + " *  "
              + joinRows(3, tenNums)
              + " *  "
              + joinRows(3, unitNums);

          String str2 = joinRows(4, hundredNums)
              + " *  "
              + joinRows(4, tenNums)
              + " *  "
              + joinRows(4, unitNums);

          String str3 = joinRows(5, hundredNums)
              + " *  "
              + joinRows(5, tenNums)
              + " *  "
              + joinRows(5, unitNums);
          temp.add(danMa1);//枚举输出
          temp.add(danMa2);
          temp.add(danMa3);
          temp.add(shaMa1);
          temp.add(shaMa2);
          temp.add(danMa5);
          temp.add(danMa6);
          temp.add(danMa7);
          temp.add(str1);
          temp.add(str2);
          temp.add(str3);

          ViewGroup.MarginLayoutParams params =
              new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
          // setMargins takes pixels, so these gaps do not scale with screen density.
          params.setMargins(0, 20, 0, 0);

          ViewGroup.MarginLayoutParams params2 =
              new LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT);
          params2.setMargins(0, 7, 0, 0);

          // Clearing first keeps the rows from piling up when the user returns to step 3 and then
          // opens step 4 again.
          containerLayout.removeAllViews();
          for (int i = 0; i < optionNames.length; i++) {
            String name = optionNames[i];
            String ball = (String) temp.get(i);
            TextView ballTextView = new TextView(getActivity());
            ballTextView.setTextSize(13.0F);
            ballTextView.setTextColor(Color.parseColor("#999999"));
            ballTextView.setText(name);
            TextView ballValueView = new TextView(getActivity());
            ballValueView.setTextSize(15.0F);
            // None of the current optionNames contain "蓝球", so every value uses the first colour.
            if (TextUtils.isEmpty(name) || !name.contains("蓝球")) {
              ballValueView.setTextColor(Color.parseColor("#ea2a2f"));
            } else {
              ballValueView.setTextColor(Color.parseColor("#2786f6"));
            }
            ballValueView.setText(ball);
            containerLayout.addView(ballTextView, params);
            containerLayout.addView(ballValueView, params2);
          }
        }
      }
    }
  }

  /**
   * Comma-joins exactly the first five entries, e.g. [3, 1, 4, 1, 5] gives "3,1,4,1,5"; a list
   * with fewer than five entries throws IndexOutOfBoundsException.
   */
  public static String joinFive(ArrayList nums) {
    String joined = "";
    for (int i = 0; i < 5; i++) {
      if (i == 4) {
        joined += nums.get(i);
      } else {
        joined += nums.get(i) + ",";
      }
    }
    return joined;
  }

  /**
   * Joins the first row entries, each followed by two spaces, e.g. row 3 over [7, 8, 9, 0] gives
   * "7  8  9  "; the list needs at least row entries.
   */
  public static String joinRows(int row, ArrayList nums) {
    String joined = "";
    for (int i = 0; i < row; i++) {
      joined += nums.get(i) + "  ";
    }
    return joined;
  }

}
