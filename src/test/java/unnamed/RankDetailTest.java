/*
 * Follows a prediction push link under the "oppo" package name and checks the rank page it opens.
 * The page should list the sample's three masters for 红球25码 by their current run of hits. Tapping
 * a row should open that master by id, and load-more should find nothing past the last rank.
 * SysInfo.packageName is a static shared by every test in the process, so it is saved first and
 * put back in the finally block even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

import com.pelmebex.experimentalprediction.module.Master;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The longest-run rank of one prediction kind that the oppo build opens from its push link, ranked by the server. */
@RunWith(RobolectricTestRunner.class)
public class RankDetailTest {

    @Test
    public void rankDetailListsTheRankAndPagesOnFromTheLastRank() throws Exception {
        // Saved before the override so the finally block can restore it and later tests see the
        // real package name.
        String packageName = SysInfo.packageName;
        try {
            TestServer.start();
            SysInfo.packageName = "oppo";
            // Prediction links are followed only while this flag says predictions are shown, so it
            // is committed before the link is handled.
            AppPrefs.instance.preferences.edit().putBoolean(SysInfo.IS_PREVIOUS_SHOW_PREDICTION, true).commit();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            PushManager.handleDeepLink(from, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("pelmebex://app/predict_successive?lottery_key=shuangseqiu&predict_id=1&sub_title=红球25码")), true);
            // The link starts an activity on the plain host activity; that intent is hosted so its
            // fragment can be reached directly.
            PredictionRankDetailFragment page = (PredictionRankDetailFragment) AccountTestSupport.host(shadowOf(from).getNextStartedActivity());
            // TestServer.await runs the main loop until the list fills, allowing four times the
            // given time (40 seconds here) before failing.
            assertTrue(TestServer.await(() -> !page.dataList.isEmpty(), 10000));
            // Rows only exist after a layout pass, so the decor view is laid out before rows are
            // looked up.
            AccountTestSupport.layOut(page.getActivity().getWindow().getDecorView());

            // 红球25码 by the current run of hits in the sample's draws: 福彩小诸葛 8, 红球王 3, 蓝海老李 1
            assertEquals(View.GONE, page.statusLayout.getVisibility());
            assertEquals(3, page.dataList.size());
            // The first laid-out row holding a title view, which is the top rank.
            View row = AccountTestSupport.rowWith(page.recyclerView, R.id.tv_prechild_title);
            assertEquals("福彩小诸葛", ((TextView) row.findViewById(R.id.tv_prechild_title)).getText().toString());
            assertEquals("8连中", ((TextView) row.findViewById(R.id.tv_prechild_dedc)).getText().toString());
            assertEquals("查看数 45", ((TextView) row.findViewById(R.id.tv_prechild_look)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_prechild_paidfalg).getVisibility());
            // The third entry is the last rank; its reason and unpaid flag are read from the data
            // rather than from a row that may not be laid out.
            assertEquals("1连中", ((Master) page.dataList.get(2)).reason);
            assertFalse(((Master) page.dataList.get(2)).paid);

            // The row's group view carries the click that opens the master page, keyed by the
            // master's id.
            row.findViewById(R.id.group).performClick();
            Intent detail = shadowOf(page.getActivity()).getNextStartedActivity();
            assertEquals("503", detail.getStringExtra("master_id"));

            // the list's load-more asks after the last rank shown (3): the server has no more
            page.recyclerView.loadingListener.onConfirm();
            assertTrue(TestServer.await(() -> page.recyclerView.isNoMore, 10000));
            assertEquals(3, page.dataList.size());
        } finally {
            SysInfo.packageName = packageName;
        }
    }
}
