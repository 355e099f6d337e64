/*
 * Builds web addresses for lottery tools and opens the DNA page in a JsBridgeWebViewFragment
 * through HostActivity. Prize-calculator and bet-heat links are rooted at the online settings'
 * h5Domain, except that unlisted keys get a fixed static calculator page. The DNA page needs a
 * signed-in user and carries that user's session id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;

public class LotteryWebUrls {
    public static final String[] LOTTERY_HTML_PAGES = new String[]{"ssq.html", "dlt.html", "d11.html", "bjdc.html", "jczq.html", "sfc.html", "f9.html", "jxssc.html", "x3d.html", "qlc.html", "qxc.html", "pl3.html", "pl5.html", "ssc.html", "kl8.html", "jclq.html", "k3.html", "gd_d11.html", "jx_d11.html", "gxk3.html", "oldk3.html", "hlj_d11.html", "k2.html"};

    /**
     * Only the first 22 entries of allGameCodes are compared. A null key never matches and, being
     * empty, gets the static page without a query; a listed key K yields h5Domain +
     * "/#/prize-calculator?lotteryKey=K".
     */
    public static String buildPrizeCalculatorUrl(String lotteryKey) {
        String[] gameCodes = TrendUtil.allGameCodes;
        for (int i = 0; i < 22; i++) {
            if (gameCodes[i].equals(lotteryKey)) {
                String url = StringHelper.appendTwoStrings(new StringBuilder(), OnlineSettings.instance.h5Domain, "/#/prize-calculator");
                if (!TextUtils.isEmpty(lotteryKey)) {
                    return StringHelper.newBuilderWith(url, "?lotteryKey=").append(lotteryKey).toString();
                }
                return url;
            }
        }
        if (!TextUtils.isEmpty(lotteryKey)) {
            return ListUtils2.concat("https://lottery-site.example/static/lottery/bonuscalculation/newbonuscalculation.html?lotteryKey=", lotteryKey);
        }
        return "https://lottery-site.example/static/lottery/bonuscalculation/newbonuscalculation.html";
    }

    public static final String buildBetHeatUrl(String lotteryKey) {
        // The key is appended as it is; a null key produces the text null after key=.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(OnlineSettings.instance.h5Domain);
        stringBuilder.append("/html/betheat.html?key=");
        stringBuilder.append(lotteryKey);
        return stringBuilder.toString();
    }

    public static final void openDnaPage(Context context, String lotteryKey, String numbers) {
        String key = lotteryKey;
        // An empty or null key falls back to the SHUANGSEQIU game code.
        if (TextUtils.isEmpty(lotteryKey)) {
            key = TrendUtil.createGame(LotteryType.SHUANGSEQIU).code;
        }
        // Without a signed-in user, the login screen opens instead and nothing else happens; the
        // URL below needs the user's session id.
        if (User.getCurrentUser() == null) {
            LoginActivity.startLoginWithSpec(context, null);
            return;
        }
        FragmentSpec fragmentSpec = new FragmentSpec(JsBridgeWebViewFragment.class.getName(), null);
        fragmentSpec.title = "\u53f7\u7801DNA";
        StringBuilder stringBuilder = new StringBuilder();
        StringHelper.appendAll(stringBuilder, OnlineSettings.instance.h5Domain, "/api/v6/dna/lotterykind/", key, "/");
        // Result: h5Domain + "/api/v6/dna/lotterykind/" + key + "/" + numbers + "?sid=" +
        // sessionId.
        fragmentSpec.putString("url", stringBuilder.append(numbers).append("?sid=").append(User.getCurrentUser().sessionId).toString());
        fragmentSpec.putBoolean("ksenfp_c0032_", true);
        fragmentSpec.putBoolean("key_from_ad", true);
        // type and number travel alongside the URL, so the web fragment also gets the raw numbers
        // separately from the path.
        fragmentSpec.putString("type", "dna");
        fragmentSpec.putString("number", numbers);
        HostActivity.startFragmentSpec(context, fragmentSpec);
    }
}
