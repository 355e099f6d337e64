/*
 * Counts down on the main thread toward an end time and reports the whole seconds left to an SMS
 * verification fragment. start computes the end time from the duration, saves it in preferences
 * under a key built from the business id, and posts run, which reschedules itself every second
 * until the time is up. onTick reacts according to the mode set by the constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class CountdownTimer implements Runnable {
    public final String prefsKey;
    public final long durationSeconds;
    public final Handler handler;
    public long endTime;
    public SmsVerificationFragment fragment;
    public byte mode;

    public CountdownTimer(SmsVerificationFragment fragment) {
        // Five-minute timer (300 s) keyed by the suffix five_minute; in mode 0 only the final tick
        // at zero has an effect.
        this("five_minute", 300);
        this.mode = 0;
        this.fragment = fragment;
    }

    public CountdownTimer(SmsVerificationFragment fragment, String buziId) {
        // Sixty-second timer keyed by the business id; in mode 1 every tick updates the wait text.
        this(buziId, 60);
        this.mode = 1;
        this.fragment = fragment;
    }

    public CountdownTimer(String buziId, int seconds) {
        this.handler = new Handler(Looper.getMainLooper());
        this.durationSeconds = seconds;
        this.prefsKey = "buz_last_expected_end_time" + buziId;
        // A null or empty id is logged, and throw null then ends construction with a
        // NullPointerException.
        if (TextUtils.isEmpty(buziId)) {
            AppLog.error("sms", "No buzi id");
            throw null;
        }
    }

    public final void onTick(int secondsRemaining) {
        byte b = this.mode;
        SmsVerificationFragment smsVerificationFragment = this.fragment;
        switch (b) {
            case 0: {
                // At zero, mode 0 leaves the wait state, allows voice sending again and resets the
                // send count.
                if (secondsRemaining == 0) {
                    smsVerificationFragment.showWaitState(false);
                    smsVerificationFragment.canSendVoice = true;
                    smsVerificationFragment.sendCount = 0;
                    return;
                }
                return;
            }
            default: {
                if (secondsRemaining > 0) {
                    smsVerificationFragment.waitText.setText("预计手机接收短信倒计时" + secondsRemaining + "秒");
                    return;
                }
                this.fragment.showWaitState(false);
                return;
            }
        }
    }

    @Override
    public final void run() {
        long nowMillis = System.currentTimeMillis();
        // Integer division truncates toward zero: 1,500 ms left gives 1, while 900 ms gives 0 and
        // ends the count.
        int secondsRemaining = (int) ((endTime - nowMillis) / 1000);
        AppLog.debug("test", "Remaining " + secondsRemaining);
        // At zero or below it reports 0 once and posts nothing more, which stops the loop.
        if (secondsRemaining <= 0) {
            onTick(0);
        } else {
            onTick(secondsRemaining);
            handler.postDelayed(this, 1000);
        }
    }

    public final void start() {
        // For a 60 s timer the end time is now plus 60,000 ms.
        endTime = System.currentTimeMillis() + (1000 * this.durationSeconds);
        AppPrefs.instance.putLong(this.prefsKey, endTime);
        this.handler.post(this);
    }
}
