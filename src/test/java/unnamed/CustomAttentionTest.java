/*
 * Tests the page that edits the followed lotteries, over three fixed lottery configs. The page
 * helper fills the shared lottery cache, marks which lotteries have a loaded latest draw, and
 * saves the follow order under _vct_attention before hosting the page, so each test sets its own
 * state. Drops and removals use the positions of shown rows, yet the saved comma list must be
 * rewritten in full, including followed lotteries the list leaves out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelmebex.common.lotteryopen.LotteryItem;
import com.pelmebex.common.lotteryopen.lotteryconfig.LotteryConfig;
import com.pelmebex.core.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ordering the followed lotteries: a drag moves a lottery and a swipe removes it, and the saved list follows. */
@RunWith(RobolectricTestRunner.class)
public class CustomAttentionTest {
    private static final String CONFIGS = "{\"data\":["
            + "{\"key\":\"shuangseqiu\",\"name\":\"双色球\",\"style\":\"redblue\",\"styleinfo\":[6,1],\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"},"
            + "{\"key\":\"daletou\",\"name\":\"大乐透\",\"style\":\"redblue\",\"styleinfo\":[5,2],\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"},"
            + "{\"key\":\"fucai3d\",\"name\":\"福彩3D\",\"style\":\"red\",\"openinfo\":\"\",\"timeformat\":\"yyyy-MM-dd\"}]}";

    /** The page of the three followed lotteries, of which the given ones have their latest draw loaded. */
    private static CustomAttentionFragment page(String... loaded) throws Exception {
        // LotteryCache is static, so configs are replaced and entries cleared; otherwise draws
        // loaded by an earlier test would add rows.
        LotteryCache.configs = JsonReplyParsers.parseLotteryConfigs(new JSONObject(CONFIGS));
        LotteryCache.entries.clear();
        for (String key : loaded) {
            LotteryItem item = new LotteryItem();
            // A result holding only an issue is enough for the lottery to count as loaded here.
            item.firstResult = ((LotteryConfig) LotteryCache.configs.get(key)).parseSalesResult(new JSONObject("{\"issue\":\"2026140\"}"));
            LotteryCache.entries.put(key, item);
        }
        AppPrefs.instance.putString("_vct_attention", "shuangseqiu,daletou,fucai3d");
        return (CustomAttentionFragment) AccountTestSupport.host(CustomAttentionFragment.class);
    }

    @Test
    public void dragAndRemoveReorderTheSavedFollowList() throws Exception {
        CustomAttentionFragment page = page("shuangseqiu", "daletou", "fucai3d");
        assertEquals(3, page.adapter.getCount());

        // Moving position 2 to 0 puts fucai3d first and shifts the other two down one place.
        page.dropListener.drop(2, 0);
        assertEquals("福彩3D", page.adapter.getItem(0));
        assertEquals("fucai3d,shuangseqiu,daletou", AppPrefs.instance.preferences.getString("_vct_attention", ""));

        // After the drop the order is fucai3d, shuangseqiu, daletou, so removing position 1 drops
        // shuangseqiu.
        page.removeListener.remove(1);
        assertEquals("fucai3d,daletou", AppPrefs.instance.preferences.getString("_vct_attention", ""));
        page.removeListener.remove(0);
        page.removeListener.remove(0);
        // The default "x" shows that the key still exists with an empty value once every lottery
        // is removed.
        assertEquals("", AppPrefs.instance.preferences.getString("_vct_attention", "x"));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.list_empty_des).getVisibility());
    }

    @Test
    public void aFollowedLotteryWithoutALoadedDrawKeepsItsPlace() throws Exception {
        // 大乐透 is followed but its latest draw is not loaded, so the list shows only two rows
        CustomAttentionFragment page = page("shuangseqiu", "fucai3d");
        assertEquals(2, page.adapter.getCount());

        // Only shuangseqiu (0) and fucai3d (1) are shown. Dropping 1 onto 0 puts fucai3d first,
        // and the unloaded daletou keeps its place after them.
        page.dropListener.drop(1, 0);
        assertEquals("fucai3d,shuangseqiu,daletou", AppPrefs.instance.preferences.getString("_vct_attention", ""));
        // Position 1 is now shuangseqiu; removing it leaves daletou saved even though it is not
        // shown.
        page.removeListener.remove(1);
        assertEquals("fucai3d,daletou", AppPrefs.instance.preferences.getString("_vct_attention", ""));
    }
}
