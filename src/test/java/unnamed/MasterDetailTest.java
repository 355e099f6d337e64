package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmebex.experimentalprediction.MasterdetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The master's prediction detail page, opened as a rank row opens it (ExpertLauncher.startMasterDetail), against the
 * server: a failed load says so; a paid result loads the page again (its tabs are RefundListTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class MasterDetailTest {
    private static MasterdetailActivity open(String masterId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ExpertLauncher.startMasterDetail(from, "shuangseqiu", masterId, "", "排行榜");
        return Robolectric.buildActivity(MasterdetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void failedLoadClosesTheDialogAndSaysSo() throws Exception {
        TestServer.start();
        // no master of that id: the server refuses
        MasterdetailActivity page = open("77");
        assertTrue(TestServer.await(() -> "获取当期数据失败".equals(AccountTestSupport.lastToast()), 5000));
        assertFalse(page.loadingDialog.isShowing());
    }

    @Test
    public void payResultReloadsTheDetail() throws Exception {
        TestServer.start();
        MasterdetailActivity page = open("503");
        assertTrue(TestServer.await(() -> !page.loadingDialog.isShowing(), 5000));
        page.onActivityResult(2011, Activity.RESULT_OK, new Intent());
        assertTrue(page.loadingDialog.isShowing());
        assertTrue(TestServer.await(() -> !page.loadingDialog.isShowing(), 5000));
    }
}
