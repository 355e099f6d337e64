package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Shared steps of the picker tests (hosting a screen and reading toasts are AccountTestSupport's). */
final class PickerTestSupport {
    private PickerTestSupport() {
    }

    /** A lottery's picking screen as a row's 选号 opens it, turned to the page at the index. */
    static Object page(String lotteryKey, int index) {
        SelectionNumberFragment screen = (SelectionNumberFragment) AccountTestSupport.host(SelectionNumberFragment.class, "lottery_key", lotteryKey);
        screen.viewPager.setCurrentItem(index);
        idle();
        return screen.pageFragments.get(index);
    }

    /** Runs what is due on the main looper, and a few frames more. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
