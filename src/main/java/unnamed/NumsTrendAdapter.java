/*
 * Renders each item, a list of per-position number lists, as a row and turns such lists into
 * ticket text. bindItem writes a comma-and-parenthesis string into the shared builder and asks
 * getHighlightStart where the highlighted tail begins, then colours that tail with the shared
 * span. buildNumsText writes a multi-line description for each lottery code. submitNums checks the
 * lists against the game's pick counts, works out the bet type and rewrites the string with a '+'
 * separator. It then either opens the filter page or stores a record. lotteryCode, issue, builder,
 * spanText and highlightSpan must be set before these run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.R;
import com.pelmebex.core.database.MyNumsDbManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mango.common.a.HostActivity;

public final class NumsTrendAdapter extends BaseItemAdapter {
 
  /**
   * Both buildNumsText and bindItem clear and refill this builder, so its contents only last until
   * the next call.
   */
  public StringBuilder builder;
  public Activity activity;
  public SpannableStringBuilder spanText;
  public ForegroundColorSpan highlightSpan;
  
  public String issue;
  public String lotteryCode;
 
  /**
   * Returns an empty string for null input. Each lottery branch first scans the lists to choose 单式
   * or 复式 and then writes the lines for that lottery.
   */
  public final String buildNumsText(ArrayList<List<String>> nums) {
    String code = this.lotteryCode;

    StringBuilder biulder = this.builder;
    if (nums == null) {
      return "";
    }
    if (biulder != null && biulder.toString().length() > 0) {
      biulder.delete(0, biulder.toString().length());
    }

    // 快乐8 returns here and so skips the final trim. Each list gets its own block, and a block is
    // 单式 only when its list has exactly 10 numbers.
    if ("jinuo".equals(code)) {
      for (List<String> numList:nums) {
        biulder.append("快乐8 ");
        biulder.append((numList != null && numList.size() == 10) ? "选十单式" : "选十复式");
        biulder.append("\n");
        biulder.append("选号 ");
        biulder.append(TextUtils.join(" ", numList));
        biulder.append("\n");
        biulder.append("1倍");
        biulder.append("\n");
      }
      return biulder.toString();
    }

    // Red numbers are the first list and blue numbers the second; more than 6 reds or more than 1
    // blue makes it 复式. Reds 01 to 06 with blue 07 give "双色球 单式\n红球 01 02 03 04 05 06 \n蓝球 07
    // \n1倍\n" after the final trim drops one newline.
    if (code.equals("shuangseqiu")) {
      boolean isDs = true;
      //双色球
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        int countRed = 0;
        for (int j = 0; j < itemNums.size(); j++) {
          if (!TextUtils.isEmpty(itemNums.get(j))) {
            countRed++;
            if (countRed > 6 && i == 0) {
              isDs = false;
            }
            if ((countRed > 1 && i == 1)) {
              isDs = false;
            }
          }
        }
      }
      biulder.append("双色球 " + (isDs ? "单式" : "复式") + "\n");
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        if (i == 0) {
          biulder.append("红球 ");
        }else {
          biulder.append("蓝球 ");
        }
        for (int j = 0; j < itemNums.size(); j++) {
          String s = itemNums.get(j);
          if (!TextUtils.isEmpty(s)) {
            // The line break after the first list is written only when that list's last entry is
            // non-empty. An empty last entry leaves both lists on one line.
            if (i == 0 && (j+1) == itemNums.size()) {
              biulder.append(s);
              biulder.append(" \n");
            }else {
              biulder.append(s);
              biulder.append(" ");
            }
          }
        }

      }
      biulder.append("\n" + "1倍" + "\n\n");
    }
    //七乐彩
    else if(code.equals("qilecai")) {
      boolean isDs = true;
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        int count = 0;
        for (int j = 0; j < itemNums.size(); j++) {
          if (!TextUtils.isEmpty(itemNums.get(j))) {
            count++;
            if (count > 7) {
              isDs = false;
            }
          }
        }
      }
      biulder.append("七乐彩 " + (isDs ? "单式" : "复式") + "\n");
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        if (i == 0) {
          biulder.append("红球 ");
        }
        for (int j = 0; j < itemNums.size(); j++) {
          String s = itemNums.get(j);
          if (!TextUtils.isEmpty(s)) {
            if (i == 0 && (j+1) == itemNums.size()) {
              biulder.append(s);
              biulder.append(" \n");
            }else {
              biulder.append(s);
              biulder.append(" ");
            }
          }
        }

      }
      biulder.append("1倍\n\n");
    }
    //七星彩
    else if (code.equals("qixingcai")) {
      // Each list is one position, and a position holding more than one number makes it 复式. Every
      // entry is written, empty ones included.
      boolean isDs = true;
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        if (itemNums != null && itemNums.size() > 1) {
          isDs = false;
        }
      }
      biulder.append("七星彩 " + (isDs ? "单式" : "复式") + "\n");
      int i = 0;
      for (List<String> itemNums:nums) {
        biulder.append("第" + (++i) + "位: ");
        for (int j = 0; j < itemNums.size(); j++) {
          biulder.append(itemNums.get(j));
          biulder.append(" ");
        }
        biulder.append("\n");
      }
      biulder.append("1倍\n\n");
    }
    //大乐透
    else if (code.equals("daletou")) {
      // More than 5 non-empty numbers in the first list, or more than 2 in the second, makes it
      // 复式.
      boolean isDs = true;
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        int countFront = 0;
        for (int j = 0; j < itemNums.size(); j++) {
          if (!TextUtils.isEmpty(itemNums.get(j))) {
            countFront++;
            if (countFront > 5 && i == 0) {
              isDs = false;
            }
            if (countFront > 2 && i == 1) {
              isDs = false;
            }
          }
        }
      }
      biulder.append("大乐透 " + (isDs ? "单式" : "复式") + "\n");
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        if (i == 0) {
          biulder.append("前区 ");
        }else {
          biulder.append("后区 ");
        }
        for (int j = 0; j < itemNums.size(); j++) {
          String s = itemNums.get(j);
          if (!TextUtils.isEmpty(s)) {
            if (i == 0 && (j+1) == itemNums.size()) {
              biulder.append(s);
              biulder.append(" \n");
            }else {
              biulder.append(s);
              biulder.append(" ");
            }
          }
        }

      }
      biulder.append("\n1倍\n\n");
    }
    //排列三。排列五
    else if (code.equals("fucai3d") || code.equals("pailie3") || code.equals("pailie5")) {
      // The index checks reduce to this: one of the first five positions for pailie5, or of the
      // first three otherwise, holding more than one non-empty number makes it 复式. Lists past
      // those indexes are not checked.
      boolean isDs = true;
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);

        if (code.equals("pailie5")) {
          int count = 0;
          for (int j = 0; j < itemNums.size(); j++) {
            if (!TextUtils.isEmpty(itemNums.get(j))) {
              count++;
              if ( (count > 1 && i == 0) || (count > 1 && i == 1) || (count > 1 && i == 2) || (count > 1 && i == 3) ||(count > 1 && i == 4) ) {
                isDs = false;
              }
            }
          }
        }else {
          int count = 0;
          for (int j = 0; j < itemNums.size(); j++) {
            if (!TextUtils.isEmpty(itemNums.get(j))) {
              count++;
              if (count > 1 && i == 0 || (count > 1 && i == 1) || (count > 1 && i == 2)) {
                isDs = false;
              }
            }
          }
        }

      }

      int i = 0;
      String displayName = AppUtils.normalizeLotteryName(TrendUtil.getDisplayName(code));
      biulder.append(displayName + (isDs ? " 直选单式" : " 直选复式") + "\n");
      StringBuffer buffer = new StringBuffer();
      // Every position after the fourth is labelled 个位, and an empty position is shown as "-".
      if (code.equals("pailie5")) {
        for (List<String> itemNums:nums) {
          if (i == 0) {
            buffer.append("万位:");
          } else if(i == 1) {
            buffer.append("\n千位:");
          } else if (i == 2) {
            buffer.append("\n百位:");
          } else if (i == 3) {
            buffer.append("\n十位:");
          } else {
            buffer.append("\n个位:");
          }
          i++;
          if(itemNums.size() == 0) {
            buffer.append("-");
          }else {
            for (int j = 0; j < itemNums.size(); j++) {
              String s = itemNums.get(j);
              if (!TextUtils.isEmpty(s)) {
                buffer.append(s);
                if (j != itemNums.size()-1) {
                  buffer.append(" ");
                }
              }
            }
          }

        }
        // For a single bet the labels are stripped and the digits run together, so 万位:1 through
        // 个位:5 becomes "选号 12345".
        if (isDs) {
          String string = buffer.toString();
          String replace = string.replace("万位:", "选号 ").replace("\n千位:", "").replace("\n百位:", "").replace("\n十位:", "").replace("\n个位:", "");
          biulder.append(replace);
        }else {
          biulder.append(buffer.toString());
        }

      }else {
        for (List<String> itemNums:nums) {
          if (i == 0) {
            buffer.append("百位:");
          } else if(i == 1) {
            buffer.append("\n十位:");
          } else {
            buffer.append("\n个位:");
          }
          i++;
          if(itemNums.size() == 0) {
            buffer.append("-");
          } else {
            for (int j = 0; j < itemNums.size(); j++) {
              String s = itemNums.get(j);
              if (!TextUtils.isEmpty(s)) {
                buffer.append(s);
                if (j != itemNums.size()-1) {
                  buffer.append(" ");
                }
              }
            }
          }

        }
        if (isDs) {
          String string = buffer.toString();
          String replace = string.replace("百位:", "选号 ").replace("\n十位:", "").replace("\n个位:", "");
          biulder.append(replace);
        }else {
          biulder.append(buffer.toString());
        }

      }

      // With more than two lists this trailing newline survives, because the final trim only
      // applies to two or fewer lists.
      biulder.append("\n" + "1倍" + "\n");
    }else {//其他
      // With up to two lists the numbers are comma-separated and " + " follows the first list's
      // last number: [[1,2],[3]] gives "1,2 + 3," and then "1,2 + 3" after the trim. With more
      // lists each list becomes a group such as "(1,2)  ", and an empty list becomes "()  ".
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        if (nums.size() <= 2) {
          for (int j = 0; j < itemNums.size(); j++) {
            String s = itemNums.get(j);
            if (!TextUtils.isEmpty(s)) {
              if(i == 0 && (j+1) == itemNums.size()) {
                biulder.append(s);
                biulder.append(" + ");
              }else {
                biulder.append(s);
                biulder.append(",");
              }
            }
          }
        }else {
          if(itemNums.size() == 0) {
            biulder.append("()  ");
          }else {
            for (int j = 0; j < itemNums.size(); j++) {
              String s = itemNums.get(j);
              if (!TextUtils.isEmpty(s)) {
                if (j == 0) {
                  biulder.append("(");
                }
                biulder.append(s);
                if (j != itemNums.size()-1) {
                  biulder.append(",");
                }
                if (j == itemNums.size()-1 ) {
                  biulder.append(")  ");
                }
              }
            }
          }

        }

      }

    }

    // One trailing character, a comma or a newline, is dropped only when there are two or fewer
    // lists. Longer outputs keep their trailing separators.
    if (biulder.toString().length() >= 1) {
      if (nums.size() > 2) {
        return biulder.toString();
      }
      return biulder.toString().substring(0, biulder.toString().length()-1);
    }
    return "";
  }

  /**
   * Returns where the highlight starts in nums: 0 for null lists, and nums.length() when nothing
   * is highlighted. With two lists, each second-list entry is counted as three characters less the
   * last separator. So "01,02,03,04,05,06,07" with second list [07] has length 20 and gives 20 -
   * (3 - 1) = 18, where 07 starts.
   */
  public final int getHighlightStart(String nums, ArrayList<List<String>> numLists) {
    if (numLists == null) {
      return 0;
    }

    int result = 0;
    String code = this.lotteryCode;
    TrendUtil.LotteryGame game = TrendUtil.createGame(TrendUtil.findLotteryType(code));
    if (numLists.size() == 2) {
      int tempresult = 0;
      for (int i = 0; i < numLists.size(); i++) {
        List<String> list = numLists.get(i);
        if (i == 1) {
          if (list.size() == 0) {
            tempresult = nums.length();
          }else {
            tempresult = nums.length() - (list.size()*3 - 1);
          }
        }
      }
      result = tempresult;
    }else if(numLists.size() > game.mainPickCount) {
      int count = 0;

      for (int i = 0; i < numLists.size(); i += 2) {
        List<String> list = numLists.get(i);
        if (i+1 > game.mainPickCount) {
          count = count+ list.size()*2 + 4;
        }
      }
      result = nums.length() - count;
    }else {
      // The start equals the length here, so the span covers no characters.
      result = nums.length();
    }
    return result;
  }
  
  @Override
  public final int getItemLayout(int i) {
    return R.layout.adapter_trend_num;
  }

  @Override
  public final void bindItem(CategoryViewHolder holder, int position, Object objList) {
    // Unchecked cast: every item of this adapter must be a list of number lists.
    ArrayList<List<String>> nums = (ArrayList<List<String>>)objList;
    // The filter button is shown only for lottery codes listed in TrendFragment.lotteryKeys.
    boolean isOneTicket = Arrays.asList(TrendFragment.lotteryKeys).contains(this.lotteryCode);
    holder.setVisibleOrGone(R.id.filterTextView, isOneTicket);
    holder.setText(R.id.titleTextView, "预选" + (position+1) + "：");
    StringBuilder numBuilder = this.builder;
    String userList = "";
    if (nums != null) {
      if (numBuilder != null && numBuilder.toString().length() > 0) {
        numBuilder.delete(0, numBuilder.toString().length());
      }
      // Same layout as the generic branch of buildNumsText, except that two or fewer lists are all
      // comma-separated with no " + ". getHighlightStart counts back from the end of this string.
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        if (nums.size() <= 2) {
          for (int j = 0; j < itemNums.size(); j++) {
            String s = itemNums.get(j);
            if (!TextUtils.isEmpty(s)) {
              numBuilder.append(s);
              numBuilder.append(",");
            }
          }
        } else if (itemNums.size() == 0) {
          numBuilder.append("()  ");
        } else {
          for (int j = 0; j < itemNums.size(); j++) {
            String s = itemNums.get(j);
            if (!TextUtils.isEmpty(s)) {
              if (j == 0) {
                numBuilder.append("(");
              }
              numBuilder.append(s);
              if (j != itemNums.size()-1) {
                numBuilder.append(",");
              }
              if (j == itemNums.size()-1) {
                numBuilder.append(")  ");
              }
            }
          }
        }
      }
      if (numBuilder.toString().length() >= 1) {
        if (nums.size() > 2) {
          userList = numBuilder.toString();
        } else {
          // Drops the trailing comma, so [[01,02],[03]] gives "01,02,03".
          userList = numBuilder.toString().substring(0, numBuilder.toString().length()-1);
        }
      }
    }
    SpannableStringBuilder span = this.spanText;

    // One builder serves every row, so it is cleared before this row's text is appended.
    span.clear();
    span.append(userList);

    // A start outside the text's range makes setSpan throw. It is caught, so the row still shows
    // its numbers without highlight.
    try {
      int start = getHighlightStart(userList,nums);
      span.setSpan(this.highlightSpan, start, userList.length(),
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }
    
    TextView numberTextView = (TextView) holder.getView(R.id.numberTextView);
    numberTextView.setText(span);
    // Each listener captures this row's lists and TextView; save and filter share
    // NumsClickListener, with flags 0 and 1.
    holder.getView(R.id.saveTextView).setOnClickListener(new NumsClickListener(this,nums,numberTextView,(byte)0));
    holder.getView(R.id.filterTextView).setOnClickListener(new NumsClickListener(this,nums,numberTextView,(byte)1));
    holder.getView(R.id.copyTextView).setOnClickListener(new ClickTaskRunnable(this,nums,(byte)1));
  }

  /**
   * 保存彩号
   * @param biuldNums 号码
   * @param isStraightSelect true 跳转筛选页面，false 存入号码库
   * @param nums 各位置的选号
   */
  public final void submitNums(String biuldNums,boolean isStraightSelect, ArrayList<List<String>> nums) {
    // With no lists nothing is saved or opened, and only a toast is shown.
    if (nums == null) {
      AppUtils.showToastSafe(activity.getString(R.string.please_selected_ball), activity);
      return;
    }

    String code = this.lotteryCode;
    Context activity = this.activity;

    // Bet type passed to the filter page or stored with the record; each branch below either sets
    // it or returns.
    int type = -1;
    TrendUtil.LotteryGame game = TrendUtil.createGame(TrendUtil.findLotteryType(code));

    String deviseNums = biuldNums;
    if ("jinuo".equals(code)) {//快乐8
      int size = 0;
      // Only the first list's size counts for 快乐8.
      for (int i = 0; i < nums.size(); i++) {
        List<String> itemNums = nums.get(i);
        if (i == 0) {
          size = itemNums.size();
        }
      }

      if (size == 0) {
        AppUtils.showToastSafe("选择的号码请至少满足单注要求", activity);
        return;
      }
      // A selection larger than the main pick count is recorded as type 20; otherwise the type is
      // the number of picks.
      if (size > game.mainPickCount) {
        size = 20;
      }
      type = size;

      // With more than one list, the character just before the highlight start becomes '+'.
      // "01,02,03,04,05,06,07" with start 18 turns into "01,02,03,04,05,06+07".
      if (nums.size() != 1) {
        char[] newString = deviseNums.toCharArray();
        int index = getHighlightStart(deviseNums, nums);
        newString[index-1] = new char[]{'+'}[0];
        deviseNums = new String(newString);
      }
    }else {//其他彩票
      // Any empty position stops the save with a toast. The type is 0 only when every position
      // holds exactly one number.
      if (TrendUtil.isLegacyCode(code)) {
        boolean isOneSize = true; //是否每项都只有一个号码
        boolean isZeroSize = false; //其中存在一项等于0
        for (int i = 0; i < nums.size(); i++) {
          List<String> itemNums = nums.get(i);
          if(itemNums.size() == 0) {
            isZeroSize = true;
          }else if(itemNums.size() != 1) {
            isOneSize = false;
          }
        }

      
        if (isZeroSize) {
          AppUtils.showToastSafe(activity.getString(R.string.please_selected_ball), activity);
          return;
        }

        tempTypeCheck: {
        }
        type = isOneSize ? 0 : 1;
        StringBuilder joined = new StringBuilder();
        // split drops trailing empty strings, so "(1)  (2)  (3)  " gives three parts. When each
        // position holds one number, mainPickCount is 3 and there are no extra picks, they become
        // "1,2,3". Otherwise the groups keep their parentheses and are joined with no separator,
        // as "(1,2)(3)(4)".
        String[] parts = deviseNums.split("  ");
        for (int i = 0; i < parts.length; i++) {
          if (isOneSize) {
            parts[i] = parts[i].replace("(", "").replace(")", "");
            if (i < game.mainPickCount - 1) {
              parts[i] = StringHelper.appendTwoStrings(new StringBuilder(), parts[i], ",");
            }
          }
          // When the game has extra picks, '+' follows the last main position: with mainPickCount
          // 3 and parts 1, 2, 3 and 4, the result is "1,2,3+4".
          if (game.extraPickCount != 0 && i + 1 == game.mainPickCount) {
            parts[i] = StringHelper.appendTwoStrings(new StringBuilder(), parts[i], "+");
          }
          joined.append(parts[i]);
        }
        deviseNums = joined.toString();

      }else{
        // The first list gives the main count and the second the extra count; any further lists
        // are not counted.
        int mainCount = 0;
        int extCount = 0;

        for (int i = 0; i < nums.size(); i++) {
          List<String> itemNums = nums.get(i);
          if (i == 0) {
            mainCount = itemNums.size();
          }else if(i == 1) {
            extCount = itemNums.size();
          }
        }

        // 七乐彩 needs no extra numbers; this changes the game object created above before the checks
        // below.
        if(TrendUtil.isQilecai(code)) {
          game.extraPickCount = 0;
        }

        // Too few main or extra numbers stops with a toast. Exactly the required counts give type
        // 0, and anything more gives 1.
        if(mainCount < game.mainPickCount) {
          AppUtils.showToastSafe(activity.getString(R.string.please_selected_ball), activity);
          return;
        }
        if(extCount < game.extraPickCount) {
          AppUtils.showToastSafe(activity.getString(R.string.please_selected_ball), activity);
          return;
        }

        //type 投注的类型 1是复式投注，0是单式投注
        type = (mainCount == game.mainPickCount && extCount == game.extraPickCount) ? 0 : 1;

        // Same '+' substitution as in the 快乐8 branch.
        if (nums.size() != 1) {
          char[] newString = deviseNums.toCharArray();
          int index = getHighlightStart(deviseNums, nums);
          newString[index - 1] = new char[]{'+'}[0];
          deviseNums = new String(newString);
        }
      }
    }

    // An empty number string does nothing at all, and a missing issue stops with a toast before
    // either path runs.
    if(!TextUtils.isEmpty(deviseNums)) {
      if(TextUtils.isEmpty(issue)) {
        AppUtils.showToastSafe(activity.getString(R.string.cant_reslove_issue), activity);
        return;
      }

      if (isStraightSelect) {
        String format = "";
        // issue_format comes from the first pending game whose name equals the lottery code, and
        // stays empty when none matches.
        ArrayList<SelectionNums> pendingGames = GameConfig.INSTANCE.getPendingGames();
        for (int i = 0; i < pendingGames.size(); i++) {
          if (pendingGames.get(i).name.equals(code)) {
            format = pendingGames.get(i).issue;
            break;
          }
        }

        Bundle bundle = new Bundle();
        bundle.putString("lottery_key",code);
        bundle.putInt("nums_type",type);
        bundle.putString("nums ",deviseNums);
        bundle.putString("issue",issue);
        bundle.putString("issue_format",format);
        HostActivity.startFragmentClass(activity, LotteryFilterFragment.class,bundle);
      }else {
        
        MyNumsDbManager manager = new MyNumsDbManager(activity);
        // The stored numbers have every space removed, so "1,2 + 3" is saved as "1,2+3"; the
        // follow-up dialog gets game.code.
        manager.insertRecord(new TicketRecord(type, code,issue,deviseNums.replace(" ","")));
        LotteryDialogs.showGotoNumberLibraryDialog(activity, game.code);

      }
    }
  }

  public NumsTrendAdapter(Context context, List list, byte flag) {
    super(context, list, flag);
  }

}
