package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pelmebex.common.lotteryopen.lotteryconfig.RedBlueConfig;
import com.pelmebex.core.R;
import com.pelmebex.core.view.NineRingBlock;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nine-ring chart: one titled block per loaded 双色球 draw with its red balls marked; a mode button redraws every block. */
@RunWith(RobolectricTestRunner.class)
public class NineRingTest {
    @Test
    public void loadedDrawsGetABlockEachAndAModeButtonRedrawsThem() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, HostActivity.createIntent(
                RuntimeEnvironment.getApplication(), new FragmentSpec(NineRingFragment.class.getName(), null))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NineRingFragment page = (NineRingFragment) host.currentFragment;

        RedBlueConfig config = new RedBlueConfig("shuangseqiu", "双色球", "yyyy-MM-dd", "", 6, 1);
        ArrayList draws = new ArrayList();
        draws.add(config.parseDrawResult(new JSONObject("{\"issue\":\"2026140\",\"result\":\"01,05,12,19,23,30,08\"}")));
        draws.add(config.parseDrawResult(new JSONObject("{\"issue\":\"2026139\",\"result\":\"02,06,13,20,24,31,09\"}")));
        LotterySelector.getInstance().onSuccess(0, draws, null);

        assertEquals(4, page.contentLayout.getChildCount());
        assertEquals(" 双色球第2026140期", ((TextView) page.contentLayout.getChildAt(0)).getText().toString());
        NineRingBlock block = (NineRingBlock) page.contentLayout.getChildAt(1);
        assertArrayEquals(new String[]{"01", "05", "12", "19", "23", "30"}, block.highlighted.toArray());
        assertEquals(33, block.mode);

        page.getView().findViewById(R.id.btn_9).performClick();
        assertEquals(9, ((NineRingBlock) page.contentLayout.getChildAt(3)).mode);
    }
}
