package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SMS-code screen (phone binding, password recovery): a sent code counts down, and an SMS fills the code in. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest {
    @Test
    public void sentCodeCountsDownAndAnSmsFillsItIn() {
        SmsVerificationFragment sms = (SmsVerificationFragment) AccountTestSupport.host(SmsVerificationFragment.class, "phone", "13800138000", "smsId", "s1", "buziId", "1");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(sms.waitText.getText().toString().startsWith("预计手机接收短信倒计时"));

        sms.dispatch(103, "【旺彩】您的验证码是5821，5分钟内有效");
        assertEquals("5821", sms.codeInput.getText());
        assertEquals("已自动填写验证码", AccountTestSupport.lastToast());
        // the code is in: the countdown and the SMS receiver are let go
        assertNull(sms.countdownTimer);
        assertNull(sms.smsReceiver);
    }
}
