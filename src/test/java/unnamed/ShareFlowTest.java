package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing: this build's package is on no open platform, so a share goes out through the system share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    @Test
    public void shareSendsTitleSummaryAndLinkThroughTheSystemSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LotteryDialogs.showSimpleShareDialog(activity,
                new ShareContent("", "双色球开奖", "第2026001期", "http://127.0.0.1/share/1"));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("双色球开奖\n第2026001期\nhttp://127.0.0.1/share/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
