package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Feedback page: the text is required; a sent feedback is confirmed, and OK closes the page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void closeScreens() {
        AccountTestSupport.closeScreens();
    }

    @Test
    public void feedbackIsPostedAndItsConfirmationClosesThePage() throws Exception {
        server.Server.Store store = TestServer.start();
        AccountTestSupport.signInAt("13800138000", "abc123");
        FeedbackFragment feedback = (FeedbackFragment) AccountTestSupport.host(
                new FragmentSpec(FeedbackFragment.class.getName(), null));
        feedback.getView().findViewById(R.id.btnFeedback).performClick();
        assertEquals("请输入反馈内容", AccountTestSupport.lastToast());

        feedback.detailInput.setText("开奖推送太慢");
        feedback.contactInput.setText("13800138000");
        feedback.getView().findViewById(R.id.btnFeedback).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("反馈成功", ((TextView) done.findViewById(R.id.contents_main)).getText().toString());
        com.google.gson.JsonObject kept = store.array("feedback").get(0).getAsJsonObject();
        assertEquals("开奖推送太慢", kept.get("detail").getAsString());
        assertEquals("13800138000", kept.get("contact").getAsString());
        assertEquals(101, kept.get("user_id").getAsInt());

        done.findViewById(R.id.btn_ok).performClick();
        assertTrue(feedback.getActivity().isFinishing());
    }
}
