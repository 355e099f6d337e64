package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmebex.core.domain.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** The experts tests' helpers: a user with coins signed in on the test server, and the texts a screen shows. */
final class ExpertTestSupport {
    private ExpertTestSupport() {
    }

    /**
     * A user with the given coins, signed in on the server (session s1) and in the app (id 42): his login reply is
     * parsed and saved, and the saved login restored.
     */
    static JsonObject signIn(Server.Store store, double coins) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("id", "42");
        user.addProperty("name", "老张");
        user.addProperty("caibi", coins);
        store.array("users").add(user);
        store.obj("sessions").addProperty("s1", "42");
        JSONObject reply = new JSONObject()
                .put("sid", "s1").put("token", "t1").put("has_password", true)
                .put("user", new JSONObject().put("id", 42).put("name", "老张").put("icon", ""))
                .put("profile", new JSONObject().put("phone", "13800138000"));
        User.saveLoginInfo(RuntimeEnvironment.getApplication(), User.parse(reply));
        User.tryLoginUser(RuntimeEnvironment.getApplication());
        return user;
    }

    /** The texts of the shown views, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The nearest view from the one showing text up that reacts to a tap. */
    static View tappable(View root, String text) {
        View view = withText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View withText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
