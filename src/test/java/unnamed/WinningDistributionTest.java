package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;
import com.pelmebex.common.model.WinWhereFucai3d;
import com.pelmebex.core.R;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 3D draw's winning distribution: the detail page's link opens the per-province table with a
 * totals row, sorted by direct wins (most first); tapping the sales column sorts by sales.
 */
@RunWith(RobolectricTestRunner.class)
public class WinningDistributionTest {
    private static String provinces(ArrayList rows) {
        StringBuilder text = new StringBuilder();
        for (Object row : rows) {
            text.append(((WinWhereFucai3d) row).province).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void detailLinkOpensTheProvinceTableSortedByWins() throws Exception {
        FragmentSpec spec = new FragmentSpec(LotteryResultDetailFragment.class.getName(), null);
        spec.putString("klk11c", "fucai3d");
        spec.putString("kli11d", "2026330");
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryResultDetailFragment detail = (LotteryResultDetailFragment) host.currentFragment;
        detail.showFucai3dWinWhere(new JSONObject("{\"data\":["
                + "{\"id\":1,\"province\":\"广东\",\"sale\":100,\"dan\":5,\"zu3\":0,\"zu6\":2},"
                + "{\"id\":2,\"province\":\"北京\",\"sale\":300,\"dan\":1,\"zu3\":0,\"zu6\":7}]}"));
        detail.getView().findViewById(R.id.win_where_lly).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        HostActivity tableHost = Robolectric.buildActivity(HostActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WinWhereFragment table = (WinWhereFragment) tableHost.currentFragment;
        assertEquals("组6注数", table.winTextZu.getText().toString());
        assertEquals("总计 广东 北京", provinces(table.adapter.items2));

        table.onClick(tableHost.findViewById(R.id.sale_lly));
        assertEquals("广东 北京 总计", provinces(table.adapter.items2));
    }
}
