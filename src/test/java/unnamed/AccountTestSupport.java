package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;

import java.time.Duration;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the account tests: a signed-in user, a hosted screen, the last toast's text. */
final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** No one signed in (the current user is static and outlives a test). */
    static void signOut() {
        User.logOut(RuntimeEnvironment.getApplication());
    }

    /** Signs in as a returning user: a login reply is parsed and saved, and the saved login restored. */
    static User signIn(String name, String phone, boolean hasPassword) throws Exception {
        JSONObject reply = new JSONObject()
                .put("sid", "s1").put("token", "t1").put("has_password", hasPassword)
                .put("user", new JSONObject().put("id", 42).put("name", name).put("icon", ""))
                .put("profile", new JSONObject().put("phone", phone));
        Context app = RuntimeEnvironment.getApplication();
        User.saveLoginInfo(app, User.parse(reply));
        return User.tryLoginUser(app);
    }

    /** Starts the screen the way HostActivity.startFragmentSpec does and returns its fragment. */
    static SpecFragment host(FragmentSpec spec) {
        return host(HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec));
    }

    /** Opens the screen an intent that the program started names. */
    static SpecFragment host(Intent intent) {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        // a few frames, so the pager lays out and adds the page's fragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(host).clearNextStartedActivities();
        return host.currentFragment;
    }

    /** Lays a screen out on a phone-sized area, so lists bind their rows. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that holds the view with the given id. */
    static View rowWith(ViewGroup list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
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
