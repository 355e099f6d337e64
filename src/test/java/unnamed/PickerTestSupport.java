package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmebex.core.R;

import java.time.Duration;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the picker tests: a hosted screen, the main looper run on, the last toast's text. */
final class PickerTestSupport {
    private PickerTestSupport() {
    }

    /** Starts the screen the way HostActivity.startFragmentSpec does and returns its fragment. */
    static SpecFragment host(FragmentSpec spec) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = HostActivity.createIntent(app, spec);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        idle();
        shadowOf(host).clearNextStartedActivities();
        return host.currentFragment;
    }

    /** Runs what is due on the main looper, and a few frames more. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app's toasts carry a custom view (toast_center); this reads its text. */
    static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text);
        return text.getText().toString();
    }
}
