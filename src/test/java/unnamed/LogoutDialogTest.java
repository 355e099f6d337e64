/*
 * Opens settings while signed in, taps logout, and checks the confirmation dialog's text and OK
 * label before confirming. After the confirm click, the main looper is idled so work queued by the
 * click runs before sign-out, dialog and finishing are asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pelmebex.common.fragment.more.MoreFragmentActivityBase;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.TwoButtonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings' logout asks first in the two-button dialog; "是的" signs the user out and closes settings. */
@RunWith(RobolectricTestRunner.class)
public class LogoutDialogTest {
    @Test
    public void confirmingTheDialogSignsOut() throws Exception {
        AccountTestSupport.signedIn();
        MoreFragmentActivityBase more = Robolectric.buildActivity(MoreFragmentActivityBase.class).setup().get();
        more.findViewById(R.id.logout).performClick();
        // The logout click shows the dialog at once, so the latest dialog is this one.
        TwoButtonDialog ask = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录？", ask.contentView.getText().toString());
        assertEquals("是的", ((TextView) ask.findViewById(R.id.btn_ok)).getText().toString());

        ask.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(User.isCurrentUserLogin());
        assertFalse(ask.isShowing());
        assertTrue(more.isFinishing());
    }
}
