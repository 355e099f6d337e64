package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelmebex.common.fragment.video.VideoActivity;
import com.pelmebex.core.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * The draw video screen against the server: the next draw counts down, the issue list follows it with the
 * stored videos newest first, and the asked issue's video plays once the viewer accepts watching off Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawVideoTest {
    private static Server.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = TestServer.start();
        // the newest draw an hour ago: the next one is still to come
        DrawsTestSupport.draw(store, "shuangseqiu", 0).addProperty("open_time", System.currentTimeMillis() / 1000 - 3600);
    }

    private static int seconds(VideoActivity video) {
        return Integer.parseInt(video.dayText.getText().toString()) * 86400 + Integer.parseInt(video.hourText.getText().toString()) * 3600
                + Integer.parseInt(video.minuteText.getText().toString()) * 60 + Integer.parseInt(video.secondText.getText().toString());
    }

    @Test
    public void countdownThenTheAskedIssuePlaysAfterTheDataPrompt() throws Exception {
        DrawsTestSupport.awaitConfigs();
        String issue = DrawsTestSupport.draw(store, "shuangseqiu", 0).get("issue").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("lottery", "shuangseqiu");
        intent.putExtra("issue", issue);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        // the next issue first, then the stored videos, newest first
        assertTrue(TestServer.await(() -> video.adapter.getItemCount() == 3, 5000));
        assertEquals(String.valueOf(Long.parseLong(issue) + 1), ((FilterItem) video.dataList.get(0)).name);
        assertEquals(issue, ((FilterItem) video.dataList.get(1)).name);
        assertEquals(1, video.adapter.selectedPosition);
        // the next draw (in two days at most, at the draw's time of day) counts down
        TestServer.idle(1200);
        int left = seconds(video);
        assertTrue(String.valueOf(left), left > 0 && left <= 3 * 86400);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btn_ok).performClick();
        assertEquals(View.VISIBLE, video.videoLayout.getVisibility());
        assertEquals(View.GONE, video.noVideoLayout.getVisibility());
    }
}
