/*
 * Renders and counts grouped number selections written as "(a,b)(c,d)". renderGroup turns one row
 * into gray bracket views around blue (row 0) or red (other rows) number views, highlighting
 * numbers equal to the row's winning entry for their group. populate draws rows 0 and 1. indexOf
 * multiplies per-group combination counts from the first row to get the bet count.
 */
package unnamed;

import android.text.TextUtils;

import com.pelmebex.mynums.NumsView;

import java.util.ArrayList;

public class GroupedNumsRenderer implements NumsCallback {
    /**
     * 渲染每一个分组球
     *
     * @param allNums    所有号码
     * @param row        号码行
     * @param numsSelect 号码选择控制器
     */
    public static void renderGroup(NumsView numsView, String[] allNums, String[] winningNums, MyNumsAdapter numsSelect, int row) {

        // Rows missing from allNums draw nothing, so a single-row array makes populate draw only
        // row 0.
        if (allNums.length <= row) {
            return;
        }

        String rowNums0 = allNums[row];
        String[] winningNums0 = null;
        if (winningNums != null && winningNums.length > row) {
            // The winning row is comma separated, one entry per group, and is matched to groups by
            // index i, so it needs at least as many entries as the row has groups.
            winningNums0 = winningNums[row].split(",");
        }

        //每一行 根据(  )()() 分组
        String[] split = rowNums0.substring(1, rowNums0.length() - 1).split("\\)\\(");

        for (int i = 0; i < split.length; i++) {
            String[] gNums = split[i].split(",");
            //每一个分组前面 加个 (
            numsView.addViews(numsSelect.createGrayNum("("));

            for (String gNum : gNums) {
                String needRedStr = "";
                if (winningNums0 != null) {
                    needRedStr = winningNums0[i];
                }

                String goalNum = gNum;
                // Single digits are padded for the comparison only: "5" becomes "05" to match a
                // winning "5" padded the same way, while the view still shows gNum unpadded.
                if (gNum.length() <= 1) {
                    goalNum = "0".concat(goalNum);
                }

                if (winningNums != null) {
                    if (!TextUtils.isEmpty(needRedStr) && needRedStr.length() <= 1) {
                        needRedStr = "0".concat(needRedStr);
                    }
                }

                // Without winning numbers nothing is highlighted. Otherwise needRed marks a number
                // equal to its group's winning entry, and row 0 uses blue views while every later
                // row uses red ones.
                boolean needRed = false;
                if (winningNums != null) {
                    needRed = needRedStr.equals(goalNum);
                }
                if (row == 0) {
                    numsView.addViews(numsSelect.createBlueNum(gNum, needRed));
                } else {
                    numsView.addViews(numsSelect.createRedNum(gNum, needRed));
                }
            }

            //每一个分组后面 加个 )
            numsView.addViews(numsSelect.createGrayNum(")"));
        }
    }

    @Override
    public final void populate(NumsView numsView, String[] allNums,
                               String[] jcData, MyNumsAdapter partSelectNums, int source) {
        renderGroup(numsView, allNums, jcData, partSelectNums, 0);
        renderGroup(numsView, allNums, jcData, partSelectNums, 1);
    }

    @Override
    public final int indexOf(String[] allNums, SelectionNums.TypeBean context, String betOrderNums) {
        //判断每一个分组的注数
        // 6,8),(1,9)(4,8
        String[] split = allNums[0].split("\\)\\(");

        // Only the first row is counted; for "(6,8)(1,9)(4,8)" the group sizes are 2, 2 and 2.
        ArrayList<Integer> groupNums = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            //去掉组的括号
            String gNum = split[i].replaceAll("\\(", "").replaceAll("\\)", "");
            String[] nums = gNum.split(",");
            groupNums.add(nums.length);
        }

        int index = 1; //注数

        //求出各分组组合数的乘积

        for (int i = 0; i < groupNums.size(); i++) {
            int realN = groupNums.get(i);

            // The pick count is the part of the first column's width before '-', so a width of
            // "2-5" gives 2, and the same pick applies to every group.
            int pick = Integer.parseInt(((SelectionNums.TypeBean.ColumnBean) context.columns.get(0)).width.split("-")[0]);

            // The bet count is the product of combination(size, pick) over all groups, starting
            // from 1.
            index *= NumberSelectionFragment.combination(realN, pick);

            if (groupNums.get(i) == 0) {
                index = 0;
            }
        }

        return index;
    }
}
