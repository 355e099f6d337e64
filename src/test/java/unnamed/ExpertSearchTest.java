package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The expert search, opened from the search entry of the predictions tab's more menu. */
@RunWith(RobolectricTestRunner.class)
public class ExpertSearchTest {

    @Test
    public void aHotExpertOpensHisPageUnderHisName() throws Exception {
        AccountTestSupport.signIn("老张", "13800138000", true);
        Intent landingIntent = HostActivity.createIntent(RuntimeEnvironment.getApplication(),
                new FragmentSpec(RankLandingFragment.class.getName(), null));
        HostActivity landing = Robolectric.buildActivity(HostActivity.class, landingIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        landing.findViewById(R.id.more).performClick();
        ((RankLandingFragment) landing.currentFragment).moreMenu.findContentViewById(R.id.goto_search).performClick();
        SearchFragment search = (SearchFragment) AccountTestSupport.host(shadowOf(landing).getNextStartedActivity());

        search.onSuccess(2, new JSONObject("{\"data\":[{\"master_id\":\"77\",\"master_name\":\"红球王\","
                + "\"master_icon\":\"http://img.example/77.png\"}]}"), null);
        AccountTestSupport.layOut(search.rootView);
        AccountTestSupport.rowWith(search.hotList, R.id.iv_hot).performClick();

        Bundle page = shadowOf(search.getActivity()).getNextStartedActivity().getBundleExtra("config");
        assertEquals("77", page.getString("ik_userid"));
        assertEquals("红球王", page.getString("ik_user_name"));
        assertEquals("http://img.example/77.png", page.getString("ik_user_icon"));
    }
}
