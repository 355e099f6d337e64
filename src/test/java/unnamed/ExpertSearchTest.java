/*
 * Opens the expert search as a user does, from the rank landing page's more menu. It checks a miss
 * and a hit of the name search, and the page a hot-list row opens. Views are reached through the
 * fragment's fields, and server answers are awaited by polling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelmebex.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The expert search, opened from the search entry of the predictions tab's more menu: hot masters and a search by name. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSearchTest {

    @Test
    public void searchFindsMastersByNameAndAHotOneOpensHisPage() throws Exception {
        AccountTestSupport.signedIn();
        RankLandingFragment landing = (RankLandingFragment) AccountTestSupport.host(RankLandingFragment.class);
        landing.getView().findViewById(R.id.more).performClick();
        // The menu item starts the search activity; hosting the next started intent gives the
        // search fragment.
        landing.moreMenu.findContentViewById(R.id.goto_search).performClick();
        SearchFragment search = (SearchFragment) AccountTestSupport.host(shadowOf(landing.getActivity()).getNextStartedActivity());
        View screen = search.rootView;

        // a name no master has finds nothing
        EditText input = screen.findViewById(R.id.content_input);
        input.setText("不存在");
        screen.findViewById(R.id.search).performClick();
        // A search with no match shows the empty layout instead of a list.
        assertTrue(TestServer.await(() -> search.emptyLayout.getVisibility() == View.VISIBLE, 5000));

        // The search matches part of a name, so the one character 王 finds 红球王.
        input.setText("王");
        screen.findViewById(R.id.search).performClick();
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(screen);
            return ExpertTestSupport.withText(search.searchResultsList, "红球王") != null;
        }, 5000));
        assertTrue(ExpertTestSupport.texts(search.searchResultsList).contains("被收藏数：0  被浏览数:132"));

        // the hot list, most viewed first, opens a master's page under his name
        assertTrue(TestServer.await(() -> {
            AccountTestSupport.layOut(screen);
            // A hot row is recognised by its iv_hot marker, and the first one found is tapped.
            return AccountTestSupport.rowWith(search.hotList, R.id.iv_hot) != null;
        }, 5000));
        AccountTestSupport.rowWith(search.hotList, R.id.iv_hot).performClick();
        // The master page receives a "config" bundle naming the master by id, name and icon URL.
        Bundle page = shadowOf(search.getActivity()).getNextStartedActivity().getBundleExtra("config");
        assertEquals("501", page.getString("ik_userid"));
        assertEquals("红球王", page.getString("ik_user_name"));
        assertEquals("http://localhost:8080/img/master501.png", page.getString("ik_user_icon"));
    }
}
