package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.fragment.LotteryResultDetailFragment;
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

/**
 * A draw's detail page: the issue reply shows the numbers, sales, pool and prize table, offers the
 * draw video, and steps to the neighbouring issues it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawDetailTest {
    @Test
    public void issueReplyFillsThePageAndItsNeighbourButtons() throws Exception {
        LotteryCache.configs = LotteryJsonParser2.parseLotteryConfigs(new JSONObject("{\"data\":["
                + "{\"key\":\"shuangseqiu\",\"name\":\"双色球\",\"style\":\"redblue\",\"styleinfo\":[6,1],\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"}]}"));
        LotteryConfig config = (LotteryConfig) LotteryCache.configs.get("shuangseqiu");
        FragmentSpec spec = new FragmentSpec(LotteryResultDetailFragment.class.getName(), null);
        spec.title = "双色球";
        spec.putString("klk11c", "shuangseqiu");
        spec.putString("kli11d", "2026140");
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LotteryResultDetailFragment detail = (LotteryResultDetailFragment) host.currentFragment;

        // the reply of the issue request: the draw and its neighbours (next, previous)
        Object result = new LotteryParser(config, "detail", (byte) 1).parse(new JSONObject("{\"data\":{\"issue\":\"2026140\","
                + "\"open_time\":1765800000,\"result\":\"01,05,12,19,23,30,08\",\"sales\":\"380000000\",\"balance\":\"2100000000\","
                + "\"detail\":[{\"name\":\"一等奖\",\"count\":3,\"money\":\"8000000\"}]},\"neighbours\":[\"\",\"2026139\"]}"));
        detail.onSuccess(0, result, null);
        View page = detail.getView();
        assertTrue(((TextView) page.findViewById(R.id.issue)).getText().toString().startsWith("2026140期"));
        assertEquals("380000000", detail.sellMoneyText.getText().toString());
        assertEquals("2100000000", detail.openPoolText.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_look_video).getVisibility());
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.winner_detail)).getChildCount());
        // the latest draw: no next issue yet, a previous one
        assertFalse(detail.nextButton.isEnabled());
        assertTrue(detail.preButton.isEnabled());
    }
}
