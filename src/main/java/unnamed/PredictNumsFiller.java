/*
 * Fills a WrapLinearLayout with square TextView cells showing comma-separated numbers, inserting a
 * "+" cell for shuangseqiu, qilecai and daletou and recolouring the cells after it. Nothing
 * happens when nums is empty or the layout or context is null. Cells are created only when the
 * layout has none, and later calls reuse them, blanking any cells beyond the current numbers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelmebex.core.R$color;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.view.WrapLinearLayout;

public class PredictNumsFiller {
    public static void fillPredictNums(Context context, WrapLinearLayout layout, String nums, String code) {
        if(!TextUtils.isEmpty(nums) && layout != null && context != null) {
            boolean addSplit = false;
            if(code.equals("shuangseqiu") || code.equals("qilecai") || code.equals("daletou")) {
                addSplit = true;
            }

            TextView textView = (TextView) LayoutInflater.from(context).inflate(R$layout.item_predict_num, null, false);
            // Each cell is square, sized to the measured width of "00" in the item layout's text
            // paint.
            float textWidth = textView.getPaint().measureText("00");
            int width = (int) textWidth;
            layout.setCellHeight(width);
            layout.setCellWidth(width);
            if(layout.getChildCount() == 0) {
                int count;
                if(addSplit) {
                    // Adds one slot for the "+" cell.
                    count = nums.split(",").length + 1;
                } else {
                    count = nums.split(",").length;
                }

                // Creates count + 1 cells, one more than needed. Example: shuangseqiu with seven
                // numbers gives count 8 and nine cells.
                for(int i = 0; i < count + 1; ++i) {
                    TextView item = (TextView) LayoutInflater.from(context).inflate(R$layout.item_predict_num, null, false);
                    item.setWidth(width);
                    item.setHeight(width);
                    layout.addView(item);
                }
            }

            String[] numByStr;
            int wantedCount;
            if(addSplit) {
                String[] arr = nums.split(",");
                if(code.equals("shuangseqiu") || code.equals("qilecai")) {
                    // shuangseqiu and qilecai keep one trailing number after the "+", daletou
                    // keeps two.
                    wantedCount = arr.length - 1;
                } else {
                    wantedCount = arr.length - 2;
                }

                // One slot larger than the split array to make room for the "+".
                numByStr = new String[arr.length + 1];

                int k;
                for(k = 0; k < arr.length; ++k) {
                    numByStr[k] = arr[k];
                }

                // Shifts the trailing numbers one place right so the "+" can sit at wantedCount.
                // Example: daletou with seven numbers gives wantedCount 5 and the order a, b, c,
                // d, e, +, f, g.
                for(k = wantedCount; k < arr.length; ++k) {
                    numByStr[k + 1] = arr[k];
                }

                numByStr[wantedCount] = "+";
            } else {
                numByStr = nums.split(",");
            }

            // wantedCount is reused as the loop index; every shown cell first gets color_da5454.
            for(wantedCount = 0; wantedCount < numByStr.length; ++wantedCount) {
                ((TextView)layout.getChildAt(wantedCount)).setText(numByStr[wantedCount]);
                ((TextView)layout.getChildAt(wantedCount)).setTextColor(context.getResources().getColor(R$color.color_da5454));
            }

            // Blanks leftover cells, including the spare one and any cells left from a longer
            // earlier fill.
            for(int i = numByStr.length; i < layout.getChildCount(); ++i) {
                ((TextView)layout.getChildAt(i)).setText("");
            }

            // The last cell gets color_4a90e2 and the "+" cell just before it color_222222.
            if(code.equals("shuangseqiu") || code.equals("qilecai")) {
                ((TextView)layout.getChildAt(numByStr.length - 1)).setTextColor(context.getResources().getColor(R$color.color_4a90e2));
                ((TextView)layout.getChildAt(numByStr.length - 2)).setTextColor(context.getResources().getColor(R$color.color_222222));
            }

            // The last two cells get color_4a90e2 and the "+" cell before them color_222222.
            if(code.equals("daletou")) {
                ((TextView)layout.getChildAt(numByStr.length - 1)).setTextColor(context.getResources().getColor(R$color.color_4a90e2));
                ((TextView)layout.getChildAt(numByStr.length - 2)).setTextColor(context.getResources().getColor(R$color.color_4a90e2));
                ((TextView)layout.getChildAt(numByStr.length - 3)).setTextColor(context.getResources().getColor(R$color.color_222222));
            }

        }
    }
}
