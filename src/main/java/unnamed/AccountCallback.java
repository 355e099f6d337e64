/*
 * Backs the coins page (AccountCaibiFragment) in two roles. refresh opens the coins explanation as
 * a web page fragment in a new host activity. onSuccess writes the coin balance from an account
 * reply into the page's opt_text view. onError does nothing.
 */
package unnamed;

import android.widget.TextView;

import com.pelmebex.core.R;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

import org.json.JSONObject;

/**
 * My coins page: the title bar's right text opens the coins explanation, and the account reply
 * (v7/user/account) puts the coin balance into the page.
 */
public final class AccountCallback implements Refreshable, RequestCallback {
    public final AccountCaibiFragment fragment;

    public AccountCallback(AccountCaibiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refresh() {
        FragmentSpec spec = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
        // The explanation page's address is the online h5 domain with a hash route appended; the
        // web fragment receives it under the "url" key.
        spec.putString("url", OnlineSettings.instance.h5Domain + "/#/GoldExplain");
        spec.title = "旺彩币说明";
        HostActivity.startFragmentSpec(fragment.getActivity(), spec);
    }

    @Override
    public void onSuccess(int id, Object result, Object extras) {
        JSONObject data = ((JSONObject) result).optJSONObject("data");
        // Skips the update when the reply has no data object or the fragment's view is gone; a
        // missing caibi value shows as 0 because optInt defaults to 0.
        if (data != null && fragment.rootView != null) {
            ((TextView) fragment.rootView.findViewById(R.id.opt_text)).setText(String.valueOf(data.optInt("caibi")));
        }
    }

    @Override
    public boolean onError(int id, Object result, Object extras) {
        return false;
    }
}
