package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmebex.core.R;
import com.pelmebex.core.view.LoadingDialog;

import mango.common.a.HostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopkeeperReplyTest {
    /** The shop-data reply (ShopConfigUtil's callback, action 3) opens the first shopkeeper's page. */
    @Test
    public void shopDataReplyOpensTheFirstShopkeepersPage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, R.style.load_dialog_style);
        dialog.show();
        new ComplexColorHolder(dialog, 3, activity, (byte) 2).onSuccess(0, new JSONObject(
                "{\"data\":[{\"wechatPic\":\"http://127.0.0.1/qr.png\",\"descript\":\"Open daily\",\"name\":\"Li\","
                        + "\"shopPic\":[\"http://127.0.0.1/a.png\"]},"
                        + "{\"wechatPic\":\"x\",\"descript\":\"y\",\"name\":\"Wang\"}]}"), null);
        assertFalse(dialog.isShowing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        HostActivity host = Robolectric.buildActivity(HostActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = host.currentFragment.getView().findViewById(R.id.tvShopkeeperName);
        TextView describe = host.currentFragment.getView().findViewById(R.id.tvDescribe);
        assertEquals("Li", name.getText().toString());
        assertEquals("Open daily", describe.getText().toString());
    }
}
