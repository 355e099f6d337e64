package unnamed;

import java.util.ArrayList;

/**
 * The daily sign-in figures: today's reward amount, the sign state (0 signed, 1 not yet), the days
 * signed in a row and the rewards of the week's days.
 */
public final class AmountStats {
    public final AmountDetail detail = new AmountDetail();

    public static final class AmountDetail {
        public int amount;
        public int state;
        public int days;
        public final ArrayList<Integer> weeklyAmounts = new ArrayList<>();
    }
}
