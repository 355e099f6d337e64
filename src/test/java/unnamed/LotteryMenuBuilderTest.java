package unnamed;

import static org.junit.Assert.assertEquals;

import com.pelmebex.core.util.ItemConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The per-lottery feature menu of a draw's page: which entries a lottery gets, in order. */
@RunWith(RobolectricTestRunner.class)
public class LotteryMenuBuilderTest {
    private static List<Integer> types(ArrayList items) {
        List<Integer> types = new ArrayList<>();
        for (Object item : items) {
            types.add(((ItemConfig) item).type);
        }
        return types;
    }

    @Test
    public void menuFollowsTheLotterysRules() {
        LotteryMenuBuilder builder = new LotteryMenuBuilder();
        // trend, pick, library; no recommend (not a trend code); query; heat, DNA; calculator
        assertEquals(Arrays.asList(5, 2, 11, 13, 7, 6, 10), types(builder.buildMenu("shuangseqiu")));
        // keno: recommend, but no query; the 22nd game code still gets the calculator
        assertEquals(Arrays.asList(5, 2, 11, 1, 7, 6, 10), types(builder.buildMenu("jinuo")));
        // a code outside the game list gets neither recommend nor the calculator
        assertEquals(Arrays.asList(5, 2, 11, 13, 7, 6), types(builder.buildMenu("huadong_dongfang6jia1")));
    }
}
