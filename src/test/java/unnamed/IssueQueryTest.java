package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.fragment.LotteryDetailQueryFragment;
import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The draw query by issue: it opens on the latest draw with its prize table; a too short issue is
 * refused; an issue without a draw shows the no-detail state.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueQueryTest {
    @Test
    public void showsTheLatestDrawAndAnswersAQueriedIssue() throws Exception {
        LotteryCache.configs = LotteryJsonParser2.parseLotteryConfigs(new JSONObject("{\"data\":["
                + "{\"key\":\"shuangseqiu\",\"name\":\"双色球\",\"style\":\"redblue\",\"styleinfo\":[6,1],\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"}]}"));
        LotteryConfig config = (LotteryConfig) LotteryCache.configs.get("shuangseqiu");
        LotteryItem latest = new LotteryItem();
        latest.firstResult = config.parseDrawResult(new JSONObject("{\"issue\":\"2026140\",\"open_time\":1765800000,"
                + "\"result\":\"01,05,12,19,23,30,08\",\"money\":\"380000000\",\"balance\":\"2100000000\","
                + "\"detail\":[{\"name\":\"一等奖\",\"count\":3,\"money\":\"8000000\"},{\"name\":\"二等奖\",\"count\":90,\"money\":\"200000\"}]}"));
        LotteryCache.entries.put("shuangseqiu", latest);

        FragmentSpec spec = new FragmentSpec(LotteryDetailQueryFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryDetailQueryFragment query = (LotteryDetailQueryFragment) host.currentFragment;
        View page = query.getView();
        assertEquals("2026140期开奖结果", ((TextView) page.findViewById(R.id.issue)).getText().toString());
        LinearLayout table = page.findViewById(R.id.winner_detail);
        // header, two prize levels, sales, pool
        assertEquals(5, table.getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.no_detail_layout).getVisibility());

        query.issueEditText.setText("140");
        query.submitButton.performClick();
        assertEquals("请输入正确的期号", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text)).getText().toString());

        query.issueEditText.setText("2026001");
        query.onError(0, null, null);
        assertEquals("2026001期开奖结果", ((TextView) page.findViewById(R.id.issue)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_detail_layout).getVisibility());
        assertTrue(table.getVisibility() == View.GONE);
    }
}
