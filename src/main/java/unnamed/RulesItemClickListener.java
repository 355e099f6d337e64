package unnamed;

import android.content.Context;
import android.view.View;

import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.ItemConfig;
import com.pelmebex.login.LoginActivity;

import java.util.Calendar;
import java.util.HashMap;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public final class RulesItemClickListener implements View.OnClickListener {

    /**
     * Its source supplies the fragment that every route starts its screen from.
     */
    public final MultiTypeAdapter3 host;

    /**
     * Supplies the title shown on the web pages and the target that onClick routes on.
     */
    public final ItemConfig item;

    public RulesItemClickListener(MultiTypeAdapter3 host, ItemConfig item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        // The host adapter's source is cast to LotteryRulesFragment, so a click from any other
        // source type throws ClassCastException.
        final androidx.fragment.app.Fragment fragment = (LotteryRulesFragment) this.host.source;

        final ItemConfig item = this.item;
        final String title = item.title;
        final String target = item.target;

        if (target.startsWith("http://") || target.startsWith("https://")) {
            FragmentSpec spec = JsBridgeWebViewFragment.createSpec(target, title, false, true);
            spec.putBoolean("ksenfp_c0032_", true);
            HostActivity.startFragmentSpec(fragment.getActivity(), spec);
            return;
        }

        if (target.startsWith("s://")) {
            String path = target.substring("s://".length());
            if ("kaijiangzhibo".equals(path)) {
                Context context = fragment.getContext();
                String domain = UrlBuilder.instance.domain;
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from zero, hence the +1, and no field is zero-padded, so
                // month index 2 and day 5 give YEAR-3-5.
                String today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                String liveUrl = "https://" + domain + "/static/live/shuangseqiu.html?date=" + today;

                FragmentSpec spec = JsBridgeWebViewFragment.createSpec(liveUrl, title, false, false);
                spec.putBoolean("ksenfp_c0032_", true);
                HostActivity.startFragmentSpec(context, spec);
                return;
            } else if ("haomatuijian".equals(path)) {
                HostActivity.startFragmentClass(fragment.getContext(), RecommendFragment.class, null);
                return;
            } else if ("xuetang".equals(path)) {
                HostActivity.startFragmentClass(fragment.getContext(), HelpListFragment.class, null);
                return;
            } else if ("haomachaxun".equals(path)) {
                // The base URL is the H5 domain followed by the weblogin path, and the page to
                // open travels as the action parameter.
                String baseUrl = StringHelper.appendTwoStrings(new StringBuilder(), OnlineSettings.instance.h5Domain, "/api/v1/user/weblogin");
                HashMap<String, String> parameters = new HashMap<>(1);
                parameters.put("action", "/static/search_number.html");
                AppLog.debug("Webview going to load url", "url".concat(baseUrl));
                String generatedUrl;
                // The URL is signed with the current user's session id and token when a user
                // exists, otherwise with nulls for both.
                if (User.getCurrentUser() != null) {
                    generatedUrl = ApiManager.generateVerifiedUrl(baseUrl, parameters, User.getCurrentUser().sessionId, User.getCurrentUser().token);
                } else {
                    generatedUrl = ApiManager.generateVerifiedUrl(baseUrl, parameters, null, null);
                }

                FragmentSpec spec = JsBridgeWebViewFragment.createSpec(generatedUrl, "加载中...", true, false);
                spec.showHeader = false;
                spec.putBoolean("ksenfp_c0032_", true);
                spec.putBoolean("KUWTAST_c0032_", true);
                // A logged-out user goes through login carrying the same spec, so the page can
                // open after signing in.
                if (User.isCurrentUserLogin()) {
                    HostActivity.startFragmentSpec(fragment.getActivity(), spec);
                } else {
                    LoginActivity.startLoginWithSpec(fragment.getContext(), spec);
                }

                return;
            } else if ("jiuzhuan".equals(path)) {
                // These two routes start from the activity, while haomatuijian and xuetang start
                // from the context.
                HostActivity.startFragmentClass(fragment.getActivity(), NineRingFragment.class, null);
                return;
            } else if ("zhongjiang".equals(path)) {
                HostActivity.startFragmentClass(fragment.getActivity(), WinResultFragment.class, null);
                return;
            }
        }

        AppUtils.showToastSafe("应用版本太低，请到应用商店升级到最新版本。", fragment.getContext());
    }

}
