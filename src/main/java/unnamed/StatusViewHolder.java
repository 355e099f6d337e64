/*
 * Switches a status panel between loading, no-data, no-network and server-error displays by
 * toggling the visibility and text of its child views. Each show method returns early if any of
 * the six child views is unset, then calls applyVisibility and fills in the image and text from
 * resources. showError chooses between the no-network and server-error displays, and it checks
 * connectivity before it looks at the error object.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.widget.CommonViewStatusLayout;
import com.pelmebex.core.R;

public final class StatusViewHolder
{
    public ImageView imageView;
    public LinearLayout container;
    public TextView titleView;
    public TextView messageView;
    public TextView detailView;
    public TextView actionView;
    public CommonViewStatusLayout statusLayout;
    public OnLoadMoreListener listener;
    
    public final boolean isViewsMissing() {
        return this.imageView == null || this.titleView == null || this.container == null || this.messageView == null || this.detailView == null || this.actionView == null;
    }
    
    /**
     * The detail view is always hidden.
     */
    public final void applyVisibility(final boolean showContainer, final boolean showTitle, final boolean showImage, final boolean showMessage, final boolean showAction) {
        if (this.isViewsMissing()) {
            return;
        }
        // The outer layout is made visible on every call, so any display state also reveals the
        // panel itself.
        this.statusLayout.setVisibility(View.VISIBLE);
        this.container.setVisibility(showContainer ? View.VISIBLE : View.GONE);
        this.titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        this.imageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
        this.messageView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        this.detailView.setVisibility(View.GONE);
        this.actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
    }
    
    public final void showError(final Object o, final OnLoadMoreListener listener) {
        // Only the first non-null listener is kept; a later one never replaces it.
        if (listener != null && this.listener == null) {
            this.listener = listener;
        }
        final DoubleBallApplication application = DoubleBallApplication.instance;
        // Connectivity is checked first, so when offline the no-network display wins, whatever
        // error object was passed.
        if (!AppUtils.isNetworkAvailable()) {
            this.showNoNetwork();
            return;
        }
        if (o instanceof Throwable) {
            final Throwable t = (Throwable)o;
            t.printStackTrace();
            final String message = t.getMessage();
            String message2;
            if (message == null) {
                message2 = "";
            }
            else {
                message2 = message;
            }
            // the error texts are composed but not displayed
            if (o instanceof ServerError) {
                final StringBuilder sb = new StringBuilder("对不起，暂时无法完成您的请求。请确定您已经升级到最新版本，或稍后再试。\n\n");
                sb.append(message2);
            }
            else if (o instanceof VolleyError) {
                final StringBuilder sb2 = new StringBuilder("请检查您的网络是否连通，并且您已经升级到最新版本。\n\n");
                sb2.append(message2);
            }
            else {
                final StringBuilder sb3 = new StringBuilder("对不起，暂时无法完成您的请求。请确定您已经升级到最新版本，或稍后再试。\n\n");
                sb3.append(message2);
            }
        }
        // The retry action is shown only when this call passed a listener, even if one was stored
        // earlier; a null o or a non-Throwable also ends here.
        this.showServerError(listener != null);
    }
    
    public final void showLoading() {
        if (this.isViewsMissing()) {
            return;
        }
        // Shows only the container and the title, hiding the image, message and action.
        this.applyVisibility(true, true, false, false, false);
        String text;
        if (TextUtils.isEmpty("")) {
            text = ResourceUtils.getString(R.string.loading);
        }
        else {
            text = "";
        }
        this.titleView.setText(text);
    }
    
    public final void showNoData(final String s) {
        if (this.isViewsMissing()) {
            return;
        }
        this.applyVisibility(false, false, true, true, false);
        this.imageView.setImageResource(R.drawable.failed_no_data_icon);
        String text;
        // TextUtils.isEmpty is true for null and for an empty string, so both fall back to the
        // default no-data text.
        if (TextUtils.isEmpty(s)) {
            text = ResourceUtils.getString(R.string.at_no_failed_data);
        }
        else {
            text = s;
        }
        this.messageView.setText(text);
        // The action text is set even though this state hides the action view.
        this.actionView.setText(ResourceUtils.getString(R.string.at_click_wifi_load));
    }
    
    public final void showNoNetwork() {
        if (this.isViewsMissing()) {
            return;
        }
        // Unlike the no-data state, this one shows the action view alongside the image and
        // message.
        this.applyVisibility(false, false, true, true, true);
        this.imageView.setImageResource(R.drawable.failed_wifi_icon);
        this.messageView.setText(ResourceUtils.getString(R.string.base_no_network));
        this.actionView.setText(ResourceUtils.getString(R.string.at_click_wifi_load));
    }
    
    public final void showServerError(final boolean b) {
        if (this.isViewsMissing()) {
            return;
        }
        // b decides whether the action view is visible; the image and message are always shown.
        this.applyVisibility(false, false, true, true, b);
        this.imageView.setImageResource(R.drawable.failed_no_data_icon);
        this.messageView.setText(ResourceUtils.getString(R.string.at_server_error_first_text));
        this.actionView.setText(ResourceUtils.getString(R.string.at_click_wifi_load));
    }
}
