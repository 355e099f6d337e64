package unnamed;

import android.content.Context;
import android.view.View;

import com.pelmebex.advertisement.self.AdItem;
import com.pelmebex.core.R;

/**
 * The buttons of the WeChat official-account tip that a web ad of type "weixin" opens: OK copies
 * the account (the ad's target) and opens WeChat; cancel only closes the tip.
 */
public final class DialogClickDelegate implements View.OnClickListener {
    public final Context context;
    public final AdItem adItem;

    public DialogClickDelegate(Context context, AdItem adItem) {
        this.context = context;
        this.adItem = adItem;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            AppUtils.copyAndOpenWeixin(context, adItem.target);
        }
    }
}
