package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.doubleball.MainActivity;
import com.pelmebex.login.UserManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Shared steps of the account tests: a signed-in user, a hosted screen, the last toast's and dialog's text. */
final class AccountTestSupport {
    /** The screens opened here, closed by closeScreens (their listeners stay on the shared UserManager until then). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private AccountTestSupport() {
    }

    /** Closes the screens opened here and signs out, so that no later test hears them. */
    static void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen of an earlier test that its own test closed already
            }
        }
        OPENED.clear();
        signOut();
    }

    /** No one signed in (the current user is static and outlives a test). */
    static void signOut() {
        User.logOut(RuntimeEnvironment.getApplication());
    }

    /**
     * Signs in through the server's password login (the running TestServer's user of that phone), as the login
     * screen hands the reply on: the login is saved and restored.
     */
    static User signInAt(String phone, String password) throws Exception {
        final User[] reply = new User[1];
        UserManager.getInstance().doLoginWithUsername(1, phone, password, new RequestCallback() {
            @Override
            public void onSuccess(int id, Object result, Object extras) {
                reply[0] = (User) result;
            }

            @Override
            public boolean onError(int id, Object result, Object extras) {
                throw new AssertionError("login of " + phone + " failed: " + result);
            }
        });
        if (!TestServer.await(() -> reply[0] != null, 5000)) {
            throw new AssertionError("no login reply for " + phone);
        }
        UserManager.getInstance().onUserLogin(reply[0], RuntimeEnvironment.getApplication());
        return User.getCurrentUser();
    }

    /** A fresh server, and its user 彩友老张 signed in through its password login. */
    static Server.Store signedIn() throws Exception {
        Server.Store store = TestServer.start();
        signInAt("13800138000", "abc123");
        return store;
    }

    /** The 我的 tab of the program's main page, once the server's balances show on it. */
    static MyZoneFragment myZone() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(screen);
        MainActivity main = screen.get();
        main.tabLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MyZoneFragment zone = (MyZoneFragment) main.fragments.get(2);
        TextView coins = zone.contentView.findViewById(R.id.text_caibi);
        TestServer.await(() -> !coins.getText().toString().isEmpty() && !"0".equals(coins.getText().toString()), 3000);
        shadowOf(main).clearNextStartedActivities();
        return zone;
    }

    /** The screen an entry of the 我的 tab opens. */
    static SpecFragment fromMyZone(int entry) throws Exception {
        MyZoneFragment zone = myZone();
        zone.contentView.findViewById(entry).performClick();
        return host(shadowOf(zone.getActivity()).getNextStartedActivity());
    }

    /** The next activity the given one starts, waiting while the server's replies come. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestServer.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000);
        return started[0];
    }

    /** The text of the app's last dialog (CommonDialog: the error dialog 出错了 and the like), or null. */
    static String lastDialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!(ShadowDialog.getLatestDialog() instanceof CommonDialog)) {
            return null;
        }
        return ((CommonDialog) ShadowDialog.getLatestDialog()).contentsMain.getText().toString();
    }

    /** A page's spec with the given string arguments (name, value, ...), as its callers build it. */
    static FragmentSpec spec(Class<?> page, String... arguments) {
        FragmentSpec spec = new FragmentSpec(page.getName(), null);
        for (int i = 0; i < arguments.length; i += 2) {
            spec.putString(arguments[i], arguments[i + 1]);
        }
        return spec;
    }

    static SpecFragment host(Class<?> page, String... arguments) {
        return host(spec(page, arguments));
    }

    /** Starts the screen the way HostActivity.startFragmentSpec does and returns its fragment. */
    static SpecFragment host(FragmentSpec spec) {
        return host(HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec));
    }

    /** Opens the screen an intent that the program started names. */
    static SpecFragment host(Intent intent) {
        ActivityController<HostActivity> screen = Robolectric.buildActivity(HostActivity.class, intent).setup();
        OPENED.add(screen);
        HostActivity host = screen.get();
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

    /** The text of the TextView with this id in a row or screen. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
