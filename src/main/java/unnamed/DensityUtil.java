package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Density conversion (dp to pixels) and ball-number helpers.
 */
public final class DensityUtil {
    private static final Random RANDOM = new Random();

    private DensityUtil() {
    }

    public static float dipToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Rounded to the nearest pixel, away from zero. */
    public static int dpToPx(Context context, float dp) {
        float px = dipToPxFloat(context, dp);
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPixelSize(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** 7 gives "07", 12 gives "12". */
    public static String twoDigits(int n) {
        return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
    }

    public static String formatNumber(int n) {
        return twoDigits(n);
    }

    public static String formatBallNumber(int n) {
        return twoDigits(n);
    }

    /**
     * One line of a random pick: the fixed numbers (the bankers) of min..max (both included) and
     * count different others drawn from the rest of the range, in ascending order. fixed holds the
     * numbers as Integers or as ball texts ("7" or "07"). Fewer come back when the range runs out.
     */
    public static ArrayList<Integer> pickNumbers(int count, int min, int max, List<?> fixed) {
        ArrayList<Integer> pool = new ArrayList<>();
        ArrayList<Integer> picked = new ArrayList<>();
        for (int n = min; n <= max; n++) {
            if (fixed != null && (fixed.contains(n) || fixed.contains(String.valueOf(n)) || fixed.contains(twoDigits(n)))) {
                picked.add(n);
            } else {
                pool.add(n);
            }
        }
        Collections.shuffle(pool, RANDOM);
        picked.addAll(pool.subList(0, Math.max(0, Math.min(count, pool.size()))));
        Collections.sort(picked);
        return picked;
    }
}
