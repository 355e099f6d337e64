package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Ball-number helpers (dp to pixels is AppUtils.dpToPx).
 */
public final class DensityUtil {
    private static final Random RANDOM = new Random();

    private DensityUtil() {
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
