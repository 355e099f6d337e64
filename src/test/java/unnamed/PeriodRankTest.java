/*
 * Opens a prediction kind's rank screen through its deep link, with a saved preference set first,
 * and checks its two pages against the server's ranking. For the week page and then the month
 * page, the test waits for items, lays out the view, and reads the header and first row. The month
 * page also checks the second record's fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The week and month rank of one prediction kind, opened from its push link, ranked by the server. */
@RunWith(RobolectricTestRunner.class)
public class PeriodRankTest {

    @Test
    public void weekPageAsksTheWeekRankAndListsItsMasters() throws Exception {
        TestServer.start();
        // commit writes the preference at once, so it is set before the link is handled.
        AppPrefs.instance.preferences.edit().putBoolean(SysInfo.IS_PREVIOUS_SHOW_PREDICTION, true).commit();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PushManager.handleDeepLink(from, new Intent(Intent.ACTION_VIEW,
                Uri.parse("pelmebex://app/weekly_or_monthly?lottery_key=shuangseqiu&predict_id=1&sub_title=红球25码")), true);
        SpecFragment rank = AccountTestSupport.host(shadowOf(from).getNextStartedActivity());
        assertTrue(rank instanceof PredictionRankFragment);
        MultiTypePagerAdapter pages = (MultiTypePagerAdapter) ((PredictionRankFragment) rank).viewPager.getAdapter();
        // 红球25码 in the week of the newest draw (2026150 alone): all three caught it, by id
        PredictionNoticeFragment week = (PredictionNoticeFragment) pages.getItem(0);
        // Both pages wait up to 10 seconds for the ranking to arrive.
        assertTrue(TestServer.await(() -> !week.items.isEmpty(), 10000));
        // Laying out the view is what gives the recycler view rows to read.
        AccountTestSupport.layOut(week.getView());
        assertEquals("周榜 2026150期", ((TextView) week.getView().findViewById(R.id.tv_notice_header_name)).getText().toString());
        // A hidden status layout means the list is shown instead of a loading or empty state.
        assertEquals(View.GONE, week.statusLayout.getVisibility());
        View row = AccountTestSupport.rowWith(week.recyclerView, R.id.text);
        assertEquals("1. 红球王  1中1", ((TextView) row.findViewById(R.id.text)).getText().toString());
        assertEquals(3, week.items.size());

        // in December's seven draws (2026144-2026150): 福彩小诸葛 all seven, then 红球王 and 蓝海老李 five each
        PredictionNoticeFragment month = (PredictionNoticeFragment) pages.getItem(1);
        assertTrue(TestServer.await(() -> !month.items.isEmpty(), 10000));
        AccountTestSupport.layOut(month.getView());
        assertEquals("月榜 2026150期", ((TextView) month.getView().findViewById(R.id.tv_notice_header_name)).getText().toString());
        row = AccountTestSupport.rowWith(month.recyclerView, R.id.text);
        assertEquals("1. 福彩小诸葛  7中7", ((TextView) row.findViewById(R.id.text)).getText().toString());
        UserRecord second = (UserRecord) month.items.get(1);
        // Reads the second record as name, hit count and the last number, e.g. "红球王 7中5 3".
        assertEquals("红球王 7中5 3", second.user.name + " " + second.nInM + " " + second.evenIn);
    }
}
