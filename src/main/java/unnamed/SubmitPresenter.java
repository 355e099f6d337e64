/*
 * Drives a lottery number-picking screen: it builds one NumsView row per bet column into
 * numsLayout, reacts to taps and shakes, and turns the selected balls into a bet count and cost
 * summary, copyable slip text and a submission string. rebuildNumsViews has to run before the
 * other methods because they all read numsViews, and it runs again on create, on shake and on
 * resetRandomState. Rows tagged "red" are the front or main zone and every other tag is treated as
 * the back zone; most methods branch on that tag and on lotteryInfo.code or the display name.
 * buildSelectionString sets the shared numsType field, which saveToMyNums and submitNotes then
 * store in a TicketRecord, so it is called first in both.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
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
import mango.common.a.HostActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each row built here gets setSelectionListener(this), so selection changes on any row are
 * reported back to this fragment.
 */
public class SubmitPresenter extends NumberSelectionFragment implements NumberChangeListener {
      /**
       * Play type written by buildSelectionString: 0 for a plain pick, 1 once any row holds more
       * picks than the first figure of its column width, and for jinuo the popup amount, raised by
       * 10 when more balls are picked than that amount.
       */
      public int numsType = 0;

      @Override
      public final void onSaveNumbers() {

            // When loaded is set, the note is submitted straight away; otherwise a dialog asks
            // first, and its two listeners, both bound to this fragment, handle the user's choice.
            if (loaded) {
                  submitNotes();
                  return;
            }
            LotteryDialogs.showGotoLotteryNoteDialog(getContext(), new SubmitClickListener(this), new SubmitNotesListener(this));
      }

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);

            View v = super.onCreateView(inflater, container, savedInstanceState);

            // Rows have to exist before this method's later steps run, because
            // clearSelectedNumbers below reads numsViews to build the summary.
            rebuildNumsViews();

            // Scans lotteryTypes for the current game's type and shows the filter button on a
            // match; i reaching the array length after the loop means there was no match, so the
            // button is hidden.
            int i = 0;
            for (; i < lotteryTypes.length; i++) {
                  if (lotteryTypes[i] == TrendUtil.findLotteryType(lotteryInfo.code)) {
                        filterBtn.setVisibility(View.VISIBLE);
                        break;
                  }
            }
            if (i >= lotteryTypes.length) {
                  filterBtn.setVisibility(View.GONE);
            }

            // Starting summary of zero bets and zero cost, shown before anything is picked.
            String countHtml = "共<font color = \"red\">0</font>注 " +
                "合计<font color = \"red\">¥0</font>";

            hasSelectedView.setText(Html.fromHtml(countHtml));
            // When numberText holds a preset pick, rebuildNumsViews has already applied it to the
            // rows, so clearSelectedNumbers recomputes the real count and cost; otherwise the
            // filter label is given the zero summary as well.
            if (!TextUtils.isEmpty(numberText)) {
                  clearSelectedNumbers();
            } else {
                  hasFilterView.setText(Html.fromHtml(countHtml));
            }
            return v;
      }


      @Override
      public final void onShakeDetected() {
            // A shake does nothing unless shakeEnabled is set, and vibrator is checked because it
            // may be absent.
            if (!shakeEnabled) {
                  return;
            }
            if (vibrator != null) {
                  vibrator.vibrate(50L);
            }

            // Rows are rebuilt before the random fill, so each shake fills newly created NumsView
            // objects.
            rebuildNumsViews();

            if (numsViews != null && numsViews.size() > 0) {
                  for (int i = 0; i < numsViews.size(); i++) {
                        NumsView nv = numsViews.get(i);
                        // Red rows take their random count from rangeStart: for jinuo the first
                        // argument is amount - 1, the same index rebuildNumsViews uses to choose
                        // the jinuo column, while other games pass 0. Every non-red row takes its
                        // count from secondItemFirst.
                        if (nv.getTag().toString().contains("red")) {
                              if ("jinuo".equals(lotteryInfo.code)) {
                                    nv.randomSelect(rangeStart(numberPopup.amount - 1, currentBet));
                              } else {
                                    nv.randomSelect(rangeStart(0, currentBet));
                              }
                        } else {

                              nv.randomSelect(secondItemFirst(currentBet));
                        }
                  }
            }

            // After the fill, the new picks go through updateNumbers with redNums, blueNums,
            // multiNums and a final 1, and the miss display is set again from the _vct_show_miss
            // preference, which defaults to false.
            updateNumbers(redNums, blueNums, multiNums, 1);
            setNeedShowDes(AppPrefs.instance.preferences.getBoolean("_vct_show_miss", false));
      }

      @Override
      public final void clearSelectedNumbers() {
            // Recomputes the summary line from the current selections; nothing is deselected here.
            int total = 0;
            int blueNumsSize = 0;
            int redNumsSize = 0;
            // When there are no rows, counts stays empty, the product loop is skipped and total
            // stays at the starting value of 1.
            int[] counts = {};
            if (numsViews != null && numsViews.size() > 0) {
                  counts = new int[numsViews.size()];

                  for (int i = 0; i < numsViews.size(); i++) {
                        NumsView nv = numsViews.get(i);
                        // Rows are split by the exact tag "red" and any other tag counts as blue;
                        // counts keeps each row's pick count in row order for the product below.
                        if ("red".equals(nv.getTag())) {
                              redNumsSize += nv.getSelectCount();
                        } else {
                              blueNumsSize += nv.getSelectCount();
                        }
                        counts[i] = nv.getSelectCount();
                  }
            }

            int combination = 1;

            // The bet count is the product over all rows of combination(picked, needed), where
            // needed is the popup amount for jinuo, rangeStart(0, currentBet) for red rows and
            // secondItemFirst(currentBet) for the rest.
            for (int i = 0; i < counts.length; i++) {
                  if ("jinuo".equals(lotteryInfo.code))
                        combination = combination * combination(counts[i], numberPopup.amount);
                  else
                        combination = combination * combination(counts[i], numsViews != null && numsViews.size() > 0 && i >= 0 && i < numsViews.size() && numsViews.get(i).getTag().toString().contains("red") ? rangeStart(0, currentBet) : secondItemFirst(currentBet));
                  // A row with no picks sets the product to 0, and later factors keep it at 0, so
                  // the summary shows zero bets until every row has at least one pick.
                  if (counts[i] == 0) {
                        combination = 0;
                  }
            }

            total = combination;

            String selectedInfoHtml = "";

            // The two-zone games named here show both red and blue counts, 快乐8 shows only red, and
            // every other game shows the red count with slightly different spacing. Cost is total
            // * 2 in each case, so 14 bets show ¥28.
            if (TrendUtil.getDisplayName(betInfo.name).equals("双色球") ||
                  TrendUtil.getDisplayName(betInfo.name).equals("大乐透") ||
                  TrendUtil.getDisplayName(betInfo.name).equals("东方6+1") ||
                  TrendUtil.getDisplayName(betInfo.name).equals("浙江体彩6加1") ||
                  TrendUtil.getDisplayName(betInfo.name).equals("黑龙江体彩6+1") ||
                  TrendUtil.getDisplayName(betInfo.name).equals("黑龙江P62")) {

                  selectedInfoHtml = "<font color='#999999'>已选:</font>" +
                      "  红球<font color = \"red\"> " + redNumsSize + "</font>个，蓝球<font color = \"blue\">" + blueNumsSize + "</font>个，共<font color = \"red\">" + total + "</font>注，合计<font color = \"red\">¥" + (total * 2) + "</font>";

            } else if (TrendUtil.getDisplayName(betInfo.name).equals("快乐8")) {
                  selectedInfoHtml = "<font color='#999999'>已选:</font>" +
                      "  红球<font color = \"red\"> " + redNumsSize + "</font>个，共<font color = \"red\">" + total + "</font>注，合计<font color = \"red\">¥" + (total * 2) + "</font>";

            } else {
                  selectedInfoHtml = "<font color='#999999'>已选:</font>" +
                      "   红球<font color = \"red\"> " + redNumsSize + "</font>个" + " 共<font color = \"red\"> " + total + "</font>注" +
                      "  合计<font color = \"red\"> ¥" + total * 2 + "</font>";
            }

            hasSelectedView.setText(Html.fromHtml(selectedInfoHtml));
            // The filter label and lastUpdateTime are updated only while the filter view is
            // visible; lastUpdateTime keeps the bet count that onFilterSaveEmpty compares with
            // 10000.
            if (hasFilterView.getVisibility() == View.VISIBLE) {
                  lastUpdateTime = total;
                  hasFilterView.setText(Html.fromHtml(selectedInfoHtml));
            }
      }

      /**
       * 获取所有的选中的数字
       */
      public final String getSelectionText() {
            // Builds the red picks as comma-separated texts, then for each non-red row appends "+"
            // and that row's comma-separated texts. ListUtils2.trimEnd(1, 0, ...) is applied to
            // the running string after each row.
            String nums_red = "";
            String nums_blue = "";
            if (numsViews != null && numsViews.size() > 0) {
                  for (int i = 0; i < numsViews.size(); i++) {
                        NumsView nv = numsViews.get(i);
                        if ("red".equals(nv.getTag())) {
                              for (int j = 0; j < nv.getSubItems().size(); j++) {
                                    NumberView subItem = nv.getSubItem(j);
                                    if (subItem.isSelected()) {
                                          nums_red += (subItem.getText()) + ",";
                                    }
                              }
                              if (!TextUtils.isEmpty(nums_red))
                                    nums_red = ListUtils2.trimEnd(1, 0, nums_red);

                        } else {
                              // The "+" is added before every back-zone row, even one with no
                              // picks, so getNumsType can split the front and back parts on it.
                              nums_blue = nums_blue + "+";
                              for (int j = 0; j < nv.getSubItems().size(); j++) {
                                    NumberView subItem = nv.getSubItem(j);
                                    if (subItem.isSelected()) {
                                          nums_blue += (subItem.getText()) + ",";
                                    }
                              }
                              if (!TextUtils.isEmpty(nums_blue))
                                    nums_blue = ListUtils2.trimEnd(1, 0, nums_blue);
                        }
                  }
            }
            String red = (TextUtils.isEmpty(nums_red) ? "" : nums_red);
            String blue = (TextUtils.isEmpty(nums_blue) ? "" : nums_blue);

            return "" + red + blue;
      }

      /**
       * 当前的针对各游戏的玩法类型
       */
      public final int getNumsType() {
            // Splits the selection text at "+" into front and back parts. 快乐8 returns the popup
            // amount; otherwise 0 means exactly mainPickCount front picks together with either
            // exactly extraPickCount back picks or no back part, and any other pick gives 1.
            // Example: with mainPickCount 6 and extraPickCount 1, "1,2,3,4,5,6+7" gives 0, and
            // seven front picks give 1.
            String[] split = getSelectionText().split("\\+");
            String nums_red = split.length > 0 ? split[0] : "";
            String nums_blue = split.length > 1 ? split[1] : "";
            if ("快乐8".equals(lotteryInfo.displayName)) {
                  return numberPopup.amount;
            } else if (nums_red.split(",").length == lotteryInfo.mainPickCount &&
                (nums_blue.split(",").length == lotteryInfo.extraPickCount || TextUtils.isEmpty(nums_blue))) {
                  return 0;
            }
            return 1;
      }

      /**
       * 提交的选号
       */
      public final String buildSelectionString() {
            // Reset on every call, so a value from an earlier build never carries into this one.
            numsType = 0;//玩法
            boolean isMiddle = false;//是否有胆拖
            if (numsViews != null && numsViews.size() > 0) {
                  ArrayList<String> redList = new ArrayList<>();
                  ArrayList<String> blueList = new ArrayList<>();
                  for (int i = 0; i < numsViews.size(); i++) {
                        NumsView nv = numsViews.get(i);
                        if ("red".equals(nv.getTag())) {//前区


                              ArrayList<Integer> selectIndexs = nv.getSelectIndexs();
                              String data = "";
                              for (int j = 0; j < selectIndexs.size(); j++) {
                                    // Joins this red row's picked texts with commas, in the order
                                    // getSelectIndexs returns them, into one entry of redList.
                                    data = StringHelper.newBuilderWith(data, nv.getSubItem(selectIndexs.get(j)).getText().toString()).append(j < selectIndexs.size() - 1 ? "," : "").toString();
                              }
                              redList.add(data);

                              // The column width is either a comma list or a dash range, and its
                              // first figure is taken as the row's base pick count, so "5-35" and
                              // "5,35" both give 5. The column is read at row index i, and a
                              // non-numeric first part makes parseInt throw NumberFormatException.
                              final String column = currentBet.columns.get(i).width;
                              int splitQianDan = Integer.parseInt(column.contains(",") ? column.split(",")[0] : column.split("-")[0]);
                              // For jinuo the play type is the popup amount, raised by 10 when
                              // more balls are picked than that amount: amount 5 with 7 picks
                              // gives 15. The jinuo branch never sets isMiddle.
                              if ("jinuo".equals(lotteryInfo.code)) {
                                    if (nv.getSelectCount() > numberPopup.amount) {
                                          numsType = 10 + (numberPopup.amount);
                                    } else {
                                          numsType = numberPopup.amount;
                                    }
                              } else if (nv.getSelectCount() > splitQianDan && !isMiddle) {
                                    isMiddle = true;
                              }
                        } else {//后区
                              ArrayList<Integer> selectIndexs = nv.getSelectIndexs();
                              String data = "";
                              // For the game created from LotteryType.DONGFANG6JIA1, back-zone
                              // picks are written as the names in this array, looked up by pick
                              // index, so index 0 gives 鼠; other games use the ball's own text.
                              String[] arrays = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
                              for (int j = 0; j < selectIndexs.size(); j++) {
                                    data = StringHelper.newBuilderWith(data, lotteryInfo.code.equals(TrendUtil.createGame(LotteryType.DONGFANG6JIA1).code) ? arrays[selectIndexs.get(j)] : nv.getSubItem(selectIndexs.get(j)).getText().toString()).append(j < selectIndexs.size() - 1 ? "," : "").toString();
                              }
                              blueList.add(data);

                              final String column = currentBet.columns.get(i).width;
                              int splitQianDan = Integer.parseInt(column.contains(",") ? column.split(",")[0] : column.split("-")[0]);
                              if (nv.getSelectCount() > splitQianDan && !isMiddle) {
                                    isMiddle = true;
                              }
                        }
                  }
                  String red = "";

                  // When any row exceeds its base and firstItemAboveTen is false, each row's entry
                  // is wrapped in parentheses and the zones are joined by "+", so one red row and
                  // one blue row give "(01,02,03,04,05,06,07)+(07)". Otherwise the entries are
                  // joined without parentheses, as in "01,02,03,04,05,06+07".
                  if (isMiddle && !NumberSelectionFragment.firstItemAboveTen(currentBet)) {
                        for (int i = 0; i < redList.size(); i++) {
                              red = red + "(";
                              red = red + (redList.get(i)) + (i < redList.size() - 1 ? "," : "");
                              red = red + (")");
                        }
                        if (blueList.size() > 0) {
                              red += ("+");
                        }
                        for (int i = 0; i < blueList.size(); i++) {
                              red += ("(");
                              red += (blueList.get(i)) + (i < blueList.size() - 1 ? "," : "");
                              red += (")");
                        }


                  } else {
                        for (int i = 0; i < redList.size(); i++) {
                              red = red + (redList.get(i)) + (i < redList.size() - 1 ? "," : "");
                        }

                        if (blueList.size() > 0) {
                              red += ("+");
                        }
                        for (int i = 0; i < blueList.size(); i++) {
                              red += (blueList.get(i)) + (i < blueList.size() - 1 ? "," : "");
                        }
                  }

                  // Any row above its base count overrides numsType with 1, even after the jinuo
                  // branch has set a value.
                  if (isMiddle) {
                        numsType = 1;
                  }
                  return red;
            }
            // With no rows, the submission string is empty and numsType stays 0.
            return "";
      }

      /**
       * 重新构建选号布局
       */
      public final void rebuildNumsViews() {
            // Old rows are removed from both the layout and the list, so later methods only see
            // the rows built here. numsViews is cleared directly, so it must not be null.
            numsLayout.removeAllViews();
            numsViews.clear();

            for (int i = 0; i < currentBet.columns.size(); i++) {
                  // Each column is preceded by a spacer that is dimens_10_dp high and filled with
                  // the app background colour.
                  LinearLayout.LayoutParams splitLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourceUtils.getDimension(R.dimen.dimens_10_dp));
                  View line = new View(getContext());
                  line.setLayoutParams(splitLP);
                  line.setBackgroundColor(ResourceUtils.getColor(R.color.app_background));
                  numsLayout.addView(line);

                  // jinuo only shows the column of the chosen play
                  int columnIndex = i;
                  if ("jinuo".equals(lotteryInfo.code)) {
                        // Popup amount N maps to column N - 1, so amount 5 uses column index 4;
                        // the loop then stops after building this one row.
                        columnIndex = numberPopup.amount - 1;
                  }

                  // The column's align value decides the row kind: "red" gives a front-zone row
                  // over the first range bounds with the flag true, and any other value gives a
                  // back-zone row.
                  if (currentBet.columns.get(columnIndex).align.equals("red")) {
                        NumsView red = NumsView.createCompactView(getActivity());
                        red.setTag("red");
                        red.addNumberRangeFlagged(firstRangeBounds(currentBet)[0], firstRangeBounds(currentBet)[1], true, NumberSelectionFragment.firstItemAboveTen(currentBet));

                        // Only jinuo rows get a PopupClickListener and the popup amount; the
                        // random icon is wired to a RandomNumsClickListener bound to this row.
                        red.setupTitleLayout(currentBet.columns.get(columnIndex).title, currentBet.columns.get(columnIndex).sort, R.drawable.yao,
                            new RandomNumsClickListener(this, red),
                            "jinuo".equals(lotteryInfo.code) ? new PopupClickListener(this) : null, numberPopup.amount);
                        red.updateSpacing();
                        if (!TextUtils.isEmpty(numberText)) {
                              // A preset numberText pick is applied before
                              // setSelectionListener(this) is attached to the new row.
                              applySelection(currentBet.columns.get(i), red, i);
                        }
                        red.setSelectionListener(this);
                        numsLayout.addView(red);
                        numsViews.add(red);

                  } else {
                        NumsView blue = NumsView.createCompactView(getActivity());
                        blue.setTag("blue");
                        // Back-zone contents depend on the game: the 东方6+1 display name gets
                        // zodiac items, qixingcai gets balls 0 to 14, heilongjiang_fucaip62 gets a
                        // range whose upper end is 1, and all other games get the back range from
                        // rangeBounds(currentBet, true).
                        if (TrendUtil.getDisplayName(betInfo.name).equals("东方6+1")) {
                              blue.addZodiacItems();
                        } else if ("qixingcai".equals(betInfo.name)) {
                              blue.addNumberRangeFlagged(0, 14, false, NumberSelectionFragment.firstItemAboveTen(currentBet));
                        } else {
                              blue.addNumberRangeFlagged(rangeBounds(currentBet, true)[0], betInfo.name.equals("heilongjiang_fucaip62") ? 1 : rangeBounds(currentBet, true)[1], false, NumberSelectionFragment.firstItemAboveTen(currentBet));
                        }

                        blue.setupTitleLayout(currentBet.columns.get(columnIndex).title, currentBet.columns.get(columnIndex).sort, R.drawable.yao, new BlueRowListener(this, blue), null, 0);
                        blue.updateSpacing();
                        if (!TextUtils.isEmpty(numberText)) {
                              applySelection(currentBet.columns.get(i), blue, i);
                        }
                        blue.setSelectionListener(this);
                        numsLayout.addView(blue);
                        numsViews.add(blue);
                  }
                  // jinuo builds a single row, while other games get one row per column.
                  if ("jinuo".equals(lotteryInfo.code)) {
                        break;
                  }

            }
      }

      /**
       * 保存到我的选号
       */
      public final void saveToMyNums() {
            // buildSelectionString has to run before the record is created, because it fills
            // numsType, which becomes the record's type.
            String nums = buildSelectionString();
            TicketRecord myNums = new TicketRecord(numsType, lotteryInfo.code, customIssue, nums);
            // When this screen was opened for a stored record, kuai8Option holds it, and its
            // longTerm value is copied to the new record.
            if (kuai8Option != null) {
                  myNums.longTerm = kuai8Option.longTerm;
            }
            MyNumsDbManager dbManager = new MyNumsDbManager(getActivity());
            dbManager.insertRecord(myNums);

            if ("mynums".equals(sourceType)) {//我的选号点击保存过来
                  // Inserting the new record and deleting the old one replaces the stored entry;
                  // the screen then closes instead of showing the number-library dialog.
                  if (kuai8Option != null) {
                        dbManager.deleteRecord(kuai8Option);
                        getActivity().finish();
                        return;
                  }
            }
            LotteryDialogs.showGotoNumberLibraryDialog(getActivity(), lotteryInfo.code);
      }

      public final void submitNotes() {
            // Builds the pick first so numsType is current, then passes a one-item list, along
            // with loaded, the game code and lastSelection, to the submit dialog.
            String nums = buildSelectionString();
            ArrayList<TicketRecord> numsOrders = new ArrayList<>();
            numsOrders.add(new TicketRecord(numsType, lotteryInfo.code, customIssue, nums));
            LotteryDialogs.submitLotteryNote(getContext(), loaded, lotteryInfo.code, lastSelection, numsOrders);
      }

      @Override
      public final String getSelectedText() {
            // Returns a validation message, or an empty string when the pick is acceptable; an
            // empty string is also returned when there are no rows.
            if (numsViews != null && numsViews.size() > 0) {
                  // For the two-row red-then-blue layout, red picks are checked against
                  // rangeStart(0, currentBet) first. Blue picks are checked against
                  // secondItemFirst only when bonusSize is 0 or less, extraPickCount is above 0
                  // and hasDraw is false.
                  if (numsViews.size() == 2 && numsViews.get(0).getTag().equals("red") &&
                      numsViews.get(1).getTag().equals("blue")) {
                        if (numsViews.get(0).getSelectCount() < rangeStart(0, currentBet)) {
                              return "需要至少选择" + rangeStart(0, currentBet)
                                  + "个红球";
                        } else if (lotteryInfo.bonusSize <= 0 && lotteryInfo.extraPickCount > 0 && !lotteryInfo.hasDraw) {
                              if (numsViews.get(1).getSelectCount() < secondItemFirst(currentBet)) {
                                    return "需要至少选择" + secondItemFirst(currentBet)
                                        + "个蓝球";
                              }
                        }
                  } else {
                        // Every other layout checks its rows in order and returns the first
                        // failure it finds.
                        for (NumsView nv : numsViews) {
                              if (!"jinuo".equals(this.lotteryInfo.code)) {
                                    String gameName = TrendUtil.getDisplayName(betInfo.name);
                                    String[] displayNames = TrendUtil.gameDisplayNames;
                                    // Only the first 23 entries of gameDisplayNames are searched.
                                    // A game found there needs at least rangeStart(0, currentBet)
                                    // picks in each row, and the break ends the search after the
                                    // match.
                                    for (int i = 0; i < 23; i++) {
                                          if (displayNames[i].equals(gameName)) {
                                                if (nv.getSelectCount() < rangeStart(0, currentBet)) {
                                                      return "至少选择" + rangeStart(0, currentBet) + "个号码";
                                                }
                                                break;
                                          }
                                    }
                              } else if (nv.getSelectCount() < numberPopup.amount) {
                                    // A jinuo row needs at least the popup amount of picks, and
                                    // the message gives the amount both in Chinese numerals via
                                    // numberToChinese and as digits.
                                    return new StringBuilder().append("(").append(AppUtils.numberToChinese(numberPopup.amount, false)).append("玩法)至少选择").append(numberPopup.amount).append("个号码").toString();
                              }

                              // Whichever branch ran above, every row must have at least one pick.
                              if (nv.getSelectCount() < 1) {
                                    return "每个位置至少选择一个号码";
                              }
                        }
                  }
            }
            return "";
      }

      @Override
      public final void onFilterEmpty() {
            // Opens LotteryFilterFragment inside a HostActivity with the game code, play type,
            // selection text, issue and issue format. The keys must match what that fragment
            // reads, exactly as they are written here, spacing included.
            Bundle args = new Bundle();
            args.putString("lottery_key", lotteryInfo.code);
            args.putInt("nums_type", getNumsType());
            args.putString("nums ", getSelectionText());
            args.putString("issue", customIssue);
            args.putString("issue_format", betInfo.issue);

            HostActivity.startFragmentClass(getActivity(), LotteryFilterFragment.class, args);
      }

      @Override
      public final String getCopyText() {

            // Builds plain-text slip text in one of four layouts, chosen by the game's display
            // name in the branches below.
            ArrayList<NumsView> numsViews = this.numsViews;

            String nums_red = "";
            String nums_blue = "";

            // Zone games get a title naming single or multiple play, then one labelled line per
            // zone listing the picked texts separated by spaces, then a final 1倍 line.
            if ("双色球".equals(lotteryInfo.displayName) || "大乐透".equals(lotteryInfo.displayName) || "七乐彩".equals(lotteryInfo.displayName) || "快乐8".equals(lotteryInfo.displayName)) {

                  String lotteryName = "";

                  if ("快乐8".equals(lotteryInfo.displayName)) {
                        int selectedCount = 0;
                        if (numsViews != null && numsViews.size() > 0) {
                              for (NumsView nv : numsViews) {
                                    selectedCount += nv.getSelectCount();
                              }
                        }
                        // For 快乐8 the play is 单式 only when the total picks across all rows equal
                        // the popup amount, for example 5 picks for 选5; the title also adds the
                        // amount in Chinese numerals.
                        String count = selectedCount == numberPopup.amount ? "单式" : "复式";

                        lotteryName = lotteryInfo.displayName + " " + AppUtils.numberToChinese(numberPopup.amount, false) + count;
                  } else {
                        // The other zone games use getNumsType, where 0 means single play.
                        String count = getNumsType() == 0 ? " 单式" : " 复式";
                        lotteryName = lotteryInfo.displayName + count;
                  }

                  if (numsViews != null && numsViews.size() > 0) {
                        for (int i = 0; i < numsViews.size(); i++) {
                              NumsView nv = numsViews.get(i);
                              if ("red".equals(nv.getTag())) {
                                    if ("快乐8".equals(lotteryInfo.displayName)) {
                                          nums_red += "\n选号 ";
                                    } else {
                                          // The front label is 红球 for 双色球 and 七乐彩 and 前区 for the
                                          // others, and each red row starts on a new line.
                                          nums_red = (TextUtils.isEmpty(nums_red) ? "" : nums_red) + "\n" + (lotteryInfo.displayName.equals("双色球") || lotteryInfo.displayName.equals("七乐彩") ? "红球 " : "前区 ");
                                    }
                                    for (int j = 0; j < nv.getSubItems().size(); j++) {
                                          NumberView subItem = nv.getSubItem(j);
                                          if (subItem.isSelected()) {
                                                nums_red += (subItem.getText()) + " ";
                                          }
                                    }
                              } else {
                                    nums_blue = (TextUtils.isEmpty(nums_blue) ? "" : nums_blue) + "\n" + (lotteryInfo.displayName.equals("双色球") ? "蓝球 " : "后区 ");
                                    for (int j = 0; j < nv.getSubItems().size(); j++) {
                                          NumberView subItem = nv.getSubItem(j);
                                          if (subItem.isSelected()) {
                                                nums_blue += (subItem.getText()) + " ";
                                          }
                                    }
                              }

                        }
                  }
                  String red = (TextUtils.isEmpty(nums_red) ? "" : nums_red);
                  String blue = (TextUtils.isEmpty(nums_blue) ? "" : nums_blue);

                  return (lotteryName + red + blue) + "\n1倍";

            } else if ("福彩3D".equals(lotteryInfo.displayName) || "排列三".equals(lotteryInfo.displayName) || "排列五".equals(lotteryInfo.displayName)) {
                  String lotteryName = "";

                  // Digit games start as 直选单式 and switch to 直选复式 once any row has a second pick;
                  // each row's line is its title followed by its digits with no separator.
                  String type = " 直选单式";
                  if (numsViews != null && numsViews.size() > 0) {
                        for (int i = 0; i < numsViews.size(); i++) {
                              NumsView nv = numsViews.get(i);
                              if ("red".equals(nv.getTag())) {
                                    nums_red = (TextUtils.isEmpty(nums_red) ? "" : nums_red) + "\n" + nv.titleView
                                        .getText() + ":";
                                    int selectedCount = 0;

                                    for (int j = 0; j < nv.getSubItems().size(); j++) {
                                          NumberView subItem = nv.getSubItem(j);
                                          if (subItem.isSelected()) {
                                                selectedCount++;
                                                if (selectedCount > 1) {
                                                      type = " 直选复式";
                                                }
                                                nums_red += (subItem.getText()) + "";

                                          }
                                    }
                              }
                        }
                  }
                  lotteryName = AppUtils.normalizeLotteryName(lotteryInfo.displayName) + type + (TextUtils.isEmpty(nums_red) ? "" : nums_red);

                  lotteryName = lotteryName + "\n1倍";

                  // For single play the position labels are removed so the digits join into one
                  // line: when the row titles are 百位, 十位 and 个位, the lines 百位:1, 十位:2 and 个位:3
                  // become 选号 123.
                  if (type.contains("单式")) {
                        if (lotteryInfo.displayName.equals("排列五")) {
                              lotteryName = lotteryName.replace("万位:", "选号 ").replace("\n千位:", "").replace("\n百位:", "").replace("\n十位:", "").replace("\n个位:", "");
                        } else {
                              lotteryName = lotteryName.replace("百位:", "选号 ").replace("\n十位:", "").replace("\n个位:", "");
                        }
                  }
                  // The game name 排列三 is shortened to 排列3 in the returned text.
                  return lotteryName.replace("排列三", "排列3");
            } else if ("七星彩".equals(lotteryInfo.displayName)) {
                  // count stays 1 only while no row has more than one pick, and it decides between
                  // 单式 and 复式 in the title.
                  int count = 1;
                  if (numsViews != null && numsViews.size() > 0) {
                        for (int i = 0; i < numsViews.size(); i++) {
                              NumsView nv = numsViews.get(i);
                              int selectCount = 0;
                              for (int j = 0; j < nv.getSubItems().size(); j++) {
                                    NumberView subItem = nv.getSubItem(j);
                                    if (subItem.isSelected()) {
                                          selectCount++;
                                          if (selectCount > 1) {
                                                count = 0;
                                          }
                                    }
                              }
                        }
                  }
                  String result2 = lotteryInfo.displayName + (count == 1 ? " 单式" : " 复式") + " ";
                  String red = "";
                  String blue = "";
                  if (numsViews != null && numsViews.size() > 0) {
                        for (int i = 0; i < numsViews.size(); i++) {
                              NumsView nv = numsViews.get(i);

                              if ("red".equals(nv.getTag())) {
                                    red = (TextUtils.isEmpty(red) ? "" : red) + "\n" + nv.titleView
                                        .getText() + ": ";

                                    for (int j = 0; j < nv.getSubItems().size(); j++) {
                                          NumberView subItem = nv.getSubItem(j);
                                          if (subItem.isSelected()) {
                                                red += (subItem.getText()) + " ";
                                          }
                                    }
                              } else {
                                    blue = (TextUtils.isEmpty(blue) ? "" : blue) + "\n" + nv.titleView
                                        .getText() + ": ";
                                    for (int j = 0; j < nv.getSubItems().size(); j++) {
                                          NumberView subItem = nv.getSubItem(j);
                                          if (subItem.isSelected()) {
                                                blue += (subItem.getText()) + " ";
                                          }
                                    }
                              }
                        }
                  }

                  // The Chinese numerals 一 to 六 in the red text become the digits 1 to 6, and 七 in
                  // the blue text becomes 7, so the row titles are shown with digits.
                  String nums_red1 = red.replace("一", "1").replace("二", "2").replace("三", "3").replace("四", "4").replace("五", "5").replace("六", "6");


                  String nums_blue1 = blue.replace("七", "7");


                  return result2 + (TextUtils.isEmpty(nums_red1) ? "" : nums_red1) + (TextUtils.isEmpty(nums_blue1) ? "" : nums_blue1) + "\n1倍\n";
            } else {
                  // The remaining games use getNumsType to choose 单式 or 复式 and list each row under
                  // its title; unlike the other layouts, this one adds no 1倍 line.
                  String result3 = (lotteryInfo.displayName) +
                      (getNumsType() == 0 ? "单式" : "复式") + " ";
                  String red = "";
                  String blue = "";
                  if (numsViews != null && numsViews.size() > 0) {
                        for (int i = 0; i < numsViews.size(); i++) {
                              NumsView nv = numsViews.get(i);
                              if ("red".equals(nv.getTag())) {
                                    red = (TextUtils.isEmpty(red) ? "" : red) + "\n" + nv.titleView.getText() + ":";
                                    for (int j = 0; j < nv.getSubItems().size(); j++) {
                                          NumberView subItem = nv.getSubItem(j);
                                          if (subItem.isSelected()) {
                                                red += (subItem.getText()) + " ";
                                          }
                                    }
                              } else {
                                    blue = (TextUtils.isEmpty(blue) ? "" : blue) + "\n" + nv.titleView.getText() + ":";
                                    for (int j = 0; j < nv.getSubItems().size(); j++) {
                                          NumberView subItem = nv.getSubItem(j);
                                          if (subItem.isSelected()) {
                                                blue += (subItem.getText()) + " ";
                                          }
                                    }
                              }
                        }
                  }

                  return result3 + (TextUtils.isEmpty(red) ? "" : red) + (TextUtils.isEmpty(blue) ? "" : blue);

            }

      }

      @Override
      public final void onFilterSaveEmpty() {
            // lastUpdateTime holds the last bet count shown in the filter view, and a count above
            // 10000 brings up a dialog instead of saving.
            if (lastUpdateTime > 10000L) {
                  showConfirmDialog("选号注数不可超过1万注");
                  return;
            }
            // Otherwise the same arguments that onFilterEmpty sends are returned to the calling
            // activity as RESULT_OK extras, and this activity then closes.
            Intent intent = new Intent();
            Bundle args = new Bundle();
            args.putString("lottery_key", lotteryInfo.code);
            args.putInt("nums_type", getNumsType());
            args.putString("nums ", getSelectionText());
            args.putString("issue", customIssue);
            args.putString("issue_format", betInfo.issue);
            intent.putExtras(args);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
      }

      @Override
      public final void resetRandomState() {
            // the number views for the chosen play (快乐8's 选N), which resetAndRefill then fills
            rebuildNumsViews();
      }

      /**
       * 判断是否有选号
       */
      @Override
      public final boolean hasSelection() {
            // Only the first row is inspected: the result is false when that row has no picks, and
            // true when it has picks or when there are no rows.
            boolean isStop = true;
            if (numsViews != null) {
                  Iterator<NumsView> iterator = numsViews.iterator();
                  if (iterator.hasNext() && iterator.next().getSelectCount() <= 0) {
                        isStop = false;
                  }
            }
            return isStop;
      }

}
