package unnamed;

import android.view.View;

import com.pelmebex.advertisement.self.AdItem;

/**
 * The share button of a web page opened from an ad: shares the ad's page (its title, text, image
 * and url, else the page's url) through the app's share dialog.
 */
public final class ShareParams implements View.OnClickListener {
    public final JsBridgeWebViewFragment fragment;
    public final boolean fromAd;

    public ShareParams(JsBridgeWebViewFragment fragment, boolean fromAd) {
        this.fragment = fragment;
        this.fromAd = fromAd;
    }

    @Override
    public void onClick(View view) {
        if (!fromAd || fragment.getActivity() == null) {
            return;
        }
        AdItem adItem = fragment.getArguments() != null ? (AdItem) fragment.getArguments().getParcelable("web_key_aditem") : null;
        String url = adItem != null && adItem.target != null ? adItem.target : fragment.url;
        String title = adItem != null && adItem.title != null ? adItem.title : "";
        String text = adItem != null && adItem.text != null ? adItem.text : "";
        String image = adItem != null && adItem.image != null ? adItem.image : "";
        LotteryDialogs.showSimpleShareDialog(fragment.getActivity(), new ShareContent(image, title, text, url));
    }
}
