package unnamed;

import android.text.TextUtils;

import com.pelmebex.common.trend.TrendUtil;

/**
 * One recommended number line of RecommendFragment: values holds the numbers, comma separated
 * ("01,02,03,04,05,06,07") or with "+" before the extra zone; range is the game whose main pick
 * count splits them into the prefix (main zone) and the window (extra zone).
 */
public final class TrendWindow {
    /** 0 for a line from the recommendation service. */
    public final int kind;
    public String values;
    public String source;
    public TrendUtil.LotteryGame range;

    public TrendWindow(int kind) {
        this.kind = kind;
    }

    /** The main-zone numbers, comma separated. */
    public String getPrefix() {
        return part(0);
    }

    /** The extra-zone numbers, comma separated; "" for games without one. */
    public String getWindow() {
        return part(1);
    }

    private String part(int zone) {
        if (TextUtils.isEmpty(values)) {
            return "";
        }
        String text = values.replace(" ", "");
        int plus = text.indexOf('+');
        if (plus >= 0) {
            return zone == 0 ? text.substring(0, plus) : text.substring(plus + 1);
        }
        String[] nums = text.split(",");
        int main = range == null || range.mainPickCount <= 0 ? nums.length : Math.min(range.mainPickCount, nums.length);
        int from = zone == 0 ? 0 : main;
        int to = zone == 0 ? main : nums.length;
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            sb.append(sb.length() > 0 ? "," : "").append(nums[i]);
        }
        return sb.toString();
    }
}
