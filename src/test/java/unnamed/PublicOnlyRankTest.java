package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

import com.pelmebex.experimentalprediction.module.Master;

import mango.common.a.FragmentSpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rank of one prediction kind with its public-only switch (PredictionRankDetailFragment), opened
 * from a rank grid row as the build that shows it ("oppo") opens it, both ranked by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicOnlyRankTest {
    private String packageName;

    @Before
    public void start() throws Exception {
        TestServer.start();
        packageName = SysInfo.packageName;
        SysInfo.packageName = "oppo";
    }

    @After
    public void restore() {
        SysInfo.packageName = packageName;
    }

    /** Opens the grid's second kind (红球10码 of 大乐透) and waits for its rank. */
    private PredictionRankDetailFragment openFromGrid() throws Exception {
        FragmentSpec spec = new FragmentSpec(RankGridFragment.class.getName(), null);
        spec.putString("lotterykey", "daletou");
        spec.putInt(0, "type");
        RankGridFragment grid = (RankGridFragment) AccountTestSupport.host(spec);
        assertTrue(TestServer.await(() -> grid.items.size() > 2, 10000));
        RankGridItem kind = (RankGridItem) grid.items.get(2);
        assertEquals("红球10码", kind.name);
        DrawsTestSupport.row(grid.rankAdapter, grid.recyclerView, 2).findViewById(R.id.pre_rankgrid_group).performClick();

        PredictionRankDetailFragment page = (PredictionRankDetailFragment) AccountTestSupport.host(shadowOf(grid.getActivity()).getNextStartedActivity());
        assertTrue(TestServer.await(() -> !page.dataList.isEmpty(), 10000));
        return page;
    }

    private static String names(PredictionRankDetailFragment page) {
        StringBuilder names = new StringBuilder();
        for (Object o : page.dataList) {
            names.append(((Master) o).user.name).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void publicOnlySwitchReloadsTheRankAndIsRemembered() throws Exception {
        // 红球10码: 红球王 has published the next issue's numbers, 蓝海老李 only a drawn issue's
        PredictionRankDetailFragment page = openFromGrid();
        assertEquals(24, page.predictId);
        assertEquals("红球王 蓝海老李", names(page));

        page.publicOnlyCheckBox.performClick();
        assertEquals(0, page.dataList.size());
        assertTrue(page.loadingDialog.isShowing());
        assertTrue(TestServer.await(() -> !page.dataList.isEmpty(), 10000));
        assertFalse(page.loadingDialog.isShowing());
        assertEquals("红球王", names(page));

        // The same rank opened again keeps the switch on and shows published masters only.
        PredictionRankDetailFragment again = openFromGrid();
        assertTrue(again.publicOnlyCheckBox.isChecked());
        assertEquals("红球王", names(again));
    }
}
