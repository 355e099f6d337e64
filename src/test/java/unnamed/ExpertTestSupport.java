package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmebex.experimentalprediction.MasterdetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** The experts tests' helpers: a master page's tab, paying with coins, and the texts a screen shows. */
final class ExpertTestSupport {
    private ExpertTestSupport() {
    }

    /** A master page's tab of the given kind, once its list is filled. */
    static CurrentForecastFragment forecastTab(MasterdetailActivity master, String kind) throws InterruptedException {
        CurrentForecastFragment[] tab = new CurrentForecastFragment[1];
        assertTrue(TestServer.await(() -> {
            for (Fragment f : master.getSupportFragmentManager().getFragments()) {
                if (f instanceof CurrentForecastFragment && kind.equals(((CurrentForecastFragment) f).predictName)) {
                    tab[0] = (CurrentForecastFragment) f;
                }
            }
            return tab[0] != null && tab[0].forecastItems.size() > 0;
        }, 5000));
        return tab[0];
    }

    /** Pays on the shown pay page with coins (旺彩币, then 确定), until the server's answer shows. */
    static void payWithCoins(View screen) throws InterruptedException {
        // the coin row asks for confirmation only once the order's price has come in
        assertTrue(TestServer.await(() -> {
            tappable(screen, "旺彩币").performClick();
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && withText(shown.getWindow().getDecorView(), "确定") != null;
        }, 5000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tappable(confirm.getWindow().getDecorView(), "确定").performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != confirm || AccountTestSupport.lastToast() != null, 5000);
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
