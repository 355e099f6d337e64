package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmebex.common.fragment.video.VideoActivity;
import com.pelmebex.core.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The draw video screen: the next draw counts down, the issue list follows it, and the asked issue's
 * video plays once the viewer accepts watching off Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawVideoTest {
    @Test
    public void countdownThenTheAskedIssuePlaysAfterTheDataPrompt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("lottery", "shuangseqiu");
        intent.putExtra("issue", "2026140");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // v6/chatroom/nextissuecountdown: the next draw is 1 h 1 min 5 s away
        new ResultLoadingListener(new ServiceHolder(video.presenter), (byte) 15).onSuccess(0,
                new JSONObject("{\"status\":0,\"opentime_count_down\":3665,\"video_issue\":\"2026141\"}"), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("01:01:04", video.hourText.getText() + ":" + video.minuteText.getText() + ":" + video.secondText.getText());

        // v6/live/livevideos: the drawn issues with their videos
        new ResultLoadingListener(new TaggedRef(video.presenter, video.pageSize), (byte) 14).onSuccess(0,
                new JSONObject("{\"status\":\"0\",\"data\":[{\"id\":1,\"open_time\":1765800000,\"issue\":\"2026140\","
                        + "\"lottery\":\"shuangseqiu\",\"url\":\"http://127.0.0.1/2026140.mp4\"}]}"), null);
        assertEquals(2, video.adapter.getItemCount());
        assertEquals(1, video.adapter.selectedPosition);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btn_ok).performClick();
        assertEquals(View.VISIBLE, video.videoLayout.getVisibility());
        assertEquals(View.GONE, video.noVideoLayout.getVisibility());
    }
}
