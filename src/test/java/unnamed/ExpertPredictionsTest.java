/*
 * Drives the master rank and prediction screens against the test server on a very tall screen, so
 * long lists lay out without scrolling. The first test walks from a rank row to the master's page.
 * It checks the view counter in the server store, the hit counts of two issues, and that
 * favouriting stores a record and lists him among the favourites. The others open the rank page
 * for an unknown category, and on its second page. pageAdapter unwraps each pager page's list
 * adapter, and firstHitAfter scans the flat list of shown texts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelmebex.common.widget.XRecyclerViewWithTips;
import com.pelmebex.core.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

/**
 * A master's row on a category's rank page opens his predictions of that category, each against its
 * draw with the numbers it caught, and a signed-in user can keep him among the favourites (我的关注).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ExpertPredictionsTest {

    @Test
    public void aRankRowOpensHisPredictionsWithTheirHitsAndFavouritesHim() throws Exception {
        Server.Store store = AccountTestSupport.signedIn();
        CategoryRankFragment rank = (CategoryRankFragment) AccountTestSupport.host(CategoryRankFragment.createSpec(0, "4", "shuangseqiu"));
        View rankScreen = rank.getActivity().getWindow().getDecorView();
        // Lists fill in after server replies, so each poll lays the screen out again until the
        // name appears or 10 seconds pass.
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(rankScreen);
            return ExpertTestSupport.withText(rankScreen, "红球王") != null;
        }, 10000));
        // tappable climbs from the text view to the first ancestor with a click listener, which is
        // the row.
        ExpertTestSupport.tappable(rankScreen, "红球王").performClick();

        // the tap counted a view of his
        assertTrue(TestServer.await(() -> store.find("masters", "id", "501").get("views").getAsInt() == 133, 5000));
        // The tap starts a new activity; hosting the next started intent gives the master's page.
        View screen = AccountTestSupport.host(shadowOf(rank.getActivity()).getNextStartedActivity()).getActivity().getWindow().getDecorView();
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(screen);
            return ExpertTestSupport.texts(screen).contains("第2026150期");
        }, 10000));
        // 红球独胆 first: 2026150's draw 02,08,10,21,22,29+07 holds his 02, 2026149's (01,02,07,17,18,24+16) not his 13
        List<String> texts = ExpertTestSupport.texts(screen);
        assertEquals("红球王", texts.get(0));
        // firstHitAfter returns the first 中 text at or after the issue label, which is that card's
        // hit count as long as the card shows one.
        assertEquals("中1", firstHitAfter(texts, "第2026150期"));
        // The eighth text after the 2026149 label is his pick, 13, which that draw lacks, hence
        // 中0.
        assertEquals("13", texts.get(texts.indexOf("第2026149期") + 8));
        assertEquals("中0", firstHitAfter(texts, "第2026149期"));

        screen.findViewById(R.id.favs).performClick();
        // The toast is the sign the save finished, so the test waits for it before reading the
        // store.
        assertTrue(TestServer.await(() -> "专家收藏成功!".equals(AccountTestSupport.lastToast()), 5000));
        assertEquals("501", store.array("master_favs").get(0).getAsJsonObject().get("master_id").getAsString());

        // the predictions tab's 我的关注 lists him
        FavouriteSpecialistFragment favourites = (FavouriteSpecialistFragment) AccountTestSupport.host(FavouriteSpecialistFragment.class);
        View list = favourites.getActivity().getWindow().getDecorView();
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(list);
            return ExpertTestSupport.withText(list, "红球王") != null;
        }, 5000));
    }

    @Test
    public void aRankPageOfACategoryTheAppDoesNotListOpens() throws Exception {
        AccountTestSupport.signedIn();
        // Category "99" is not among the app's categories, so the title's middle part is empty,
        // leaving two spaces between the separators.
        CategoryRankFragment rank = (CategoryRankFragment) AccountTestSupport.host(CategoryRankFragment.createSpec(1, "99", "shuangseqiu"));
        View rankScreen = rank.getActivity().getWindow().getDecorView();
        AccountTestSupport.layOut(rankScreen);
        assertEquals("双色球 -  - 大师预测排行榜", AccountTestSupport.text(rankScreen, R.id.category_title));
    }

    /** Opened on its second page (免费专家), as a rank push opens it, 已发预测 filters that page, not the first. */
    @Test
    public void theFilterReloadsThePageShownWhenOpenedOnTheSecondPage() throws Exception {
        AccountTestSupport.signedIn();
        CategoryRankFragment rank = (CategoryRankFragment) AccountTestSupport.host(CategoryRankFragment.createSpec(1, "4", "shuangseqiu"));
        View rankScreen = rank.getActivity().getWindow().getDecorView();
        AccountTestSupport.layOut(rankScreen);
        // more opens the menu holding the predict radio group.
        rankScreen.findViewById(R.id.more).performClick();
        rank.predictRadioGroup.findViewById(R.id.had_predict_master).performClick();
        // Only the shown page's adapter, type "free", takes the filter; the "paid" page keeps its
        // old setting.
        assertTrue(pageAdapter(rank, "free").hasPredicted);
        assertFalse(pageAdapter(rank, "paid").hasPredicted);
        AccountTestSupport.closeScreens();
    }

    private static RankListAdapter pageAdapter(CategoryRankFragment rank, String masterType) {
        // Each pager child holds a list whose adapter is wrapped in a HeaderFooterAdapter, and the
        // wrapped adapter carries the master type; null comes back when no page has that type.
        for (int i = 0; i < rank.viewPager.getChildCount(); i++) {
            XRecyclerViewWithTips list = rank.viewPager.getChildAt(i).findViewById(R.id.xrecycle_list);
            RankListAdapter adapter = (RankListAdapter) ((HeaderFooterAdapter) list.getRecyclerView().getAdapter()).wrappedAdapter;
            if (masterType.equals(adapter.masterType)) {
                return adapter;
            }
        }
        return null;
    }

    private static String firstHitAfter(List<String> texts, String issue) {
        // Starting at the issue's label skips the hits of earlier cards.
        for (int i = texts.indexOf(issue); i < texts.size(); i++) {
            if (texts.get(i).startsWith("中")) {
                return texts.get(i);
            }
        }
        return null;
    }
}
