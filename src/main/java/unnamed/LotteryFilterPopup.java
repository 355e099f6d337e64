/*
 * Holds lookup tables for a lottery filter popup. expertTypes and lotteryKeys hold the values, and
 * the entry at the same index in expertTypeNames and lotteryNames is the label shown for it, so
 * each pair of arrays must stay the same length.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class LotteryFilterPopup
extends PopupWindow
implements View.OnClickListener {
    public static final String[] expertTypeNames = new String[]{"\u6536\u8d39\u4e13\u5bb6", "\u514d\u8d39\u4e13\u5bb6"};
    public static final String[] expertTypes = new String[]{"paid", "free"};
    public static String[] lotteryKeys = new String[]{"shuangseqiu", "daletou", "fucai3d", "pailie3", "qilecai"};
    public static String[] lotteryNames = new String[]{"\u53cc\u8272\u7403", "\u5927\u4e50\u900f", "\u798f\u5f693D", "\u6392\u52173", "\u4e03\u4e50\u5f69"};
}
