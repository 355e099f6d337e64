package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;
import mango.common.a.HostActivitySpec;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** Shared steps of the draws tests: the configs the app loads from the server, a hosted screen, the screen it opens. */
final class DrawsTestSupport {
    private DrawsTestSupport() {
    }

    /** Waits until the app has the server's lottery configs (asked by the application at its start). */
    static void awaitConfigs() throws InterruptedException {
        TestServer.await(() -> LotteryCache.configs.containsKey("shuangseqiu"), 5000);
    }

    /** Hosts a screen as HostActivity.startFragmentSpec does, lets its replies come and lays it out. */
    static HostActivity show(FragmentSpec spec) throws InterruptedException {
        return show(HostActivity.createIntent(RuntimeEnvironment.getApplication(), spec));
    }

    static HostActivity show(Intent intent) throws InterruptedException {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        TestServer.idle(300);
        layOut(host);
        return host;
    }

    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
    }

    /** The screen an activity started last, opened. */
    static HostActivity next(Activity from) throws InterruptedException {
        return show(shadowOf(from).getNextStartedActivity());
    }

    /** The page spec of the activity started last. */
    static FragmentSpec nextSpec(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return (FragmentSpec) ((HostActivitySpec) next.getParcelableExtra("khaf13x")).fragmentSpecs.get(0);
    }

    /** A lottery's stored draws, oldest first. */
    static JsonArray draws(Server.Store store, String key) {
        return store.obj("draws").getAsJsonArray(key);
    }

    static JsonObject draw(Server.Store store, String key, int fromNewest) {
        JsonArray draws = draws(store, key);
        return draws.get(draws.size() - 1 - fromNewest).getAsJsonObject();
    }

    /** The view holding a text, searched in layout order. */
    static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
