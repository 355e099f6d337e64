package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.NumberView;
import com.pelmebex.core.view.NumsView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivitySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** 号码DNA: a random pick fills each row with its count of balls, and the picked numbers open the DNA page the server makes. */
@RunWith(RobolectricTestRunner.class)
public class DnaNumbersTest {
    private static String picked(NumsView row) {
        StringBuilder text = new StringBuilder();
        for (NumberView ball : row.getSubItems()) {
            if (ball.isSelected()) {
                text.append(text.length() == 0 ? "" : ",").append(ball.getText());
            }
        }
        return text.toString();
    }

    @Test
    public void aRandomPickOpensTheDnaPageWithItsNumbers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JSONObject login = new JSONObject().put("sid", "s1").put("token", "t1").put("has_password", true)
                .put("user", new JSONObject().put("id", 42).put("name", "小王").put("icon", ""))
                .put("profile", new JSONObject().put("phone", "13800000000"));
        User.saveLoginInfo(app, User.parse(login));
        User.tryLoginUser(app);

        FragmentSpec spec = new FragmentSpec(DnaCreateFragment.class.getName(), null);
        spec.putString("lottery_key", "shuangseqiu");
        DnaCreateFragment page = (DnaCreateFragment) AccountTestSupport.host(spec);
        NumsView red = (NumsView) page.dataList.get(0);
        NumsView blue = (NumsView) page.dataList.get(1);

        page.firstView.performClick();
        // 选6个红球 and 选1个蓝球
        assertEquals(6, red.getSelectCount());
        assertEquals(1, blue.getSelectCount());

        page.secondView.performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        HostActivitySpec opened = next.getParcelableExtra("khaf13x");
        FragmentSpec dna = (FragmentSpec) opened.fragmentSpecs.get(0);
        assertEquals(WebViewFragment2.class.getName(), dna.className);
        assertEquals(picked(red) + "," + picked(blue), dna.extras.getString("number"));

        // the page the server makes of them, for the signed-in user (user 42 of session s1)
        Server.Store store = TestServer.start();
        JsonObject user = new JsonObject();
        user.addProperty("id", "42");
        store.array("users").add(user);
        store.obj("sessions").addProperty("s1", "42");
        String html;
        try (InputStream in = new URL(dna.extras.getString("url")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("红球 " + red.getSubItem(red.getSelectIndexs().get(0)).getText() + "：开出"));
        assertTrue(html, html.contains("蓝球 " + picked(blue) + "：开出"));
    }
}
