package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import mango.common.a.FragmentSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The toolbox's co-purchase history (我参与的合买) opens and lays out for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CoPurchaseHistoryTest {
    @Test
    public void coPurchaseHistoryLaysOutItsList() throws Exception {
        AccountTestSupport.signIn("合买用户", "13800000000", true);
        FragmentSpec spec = new FragmentSpec(LotteryHistoryFragment.class.getName(), null);
        spec.putString("id", "1");
        LotteryHistoryFragment page = (LotteryHistoryFragment) AccountTestSupport.host(spec);
        assertNotNull(page);
        AccountTestSupport.layOut(page.getView());
        assertTrue(page.recyclerView.getWidth() > 0);
    }
}
