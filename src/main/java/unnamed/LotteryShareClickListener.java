/*
 * Share button handler for one lottery draw result. On click it builds a title from the lottery's
 * display name and the draw's issue number, plus a fixed description. It also builds a share link
 * from the owning fragment's lottery key and the app package name, then hands the content to
 * LotteryDialogs for the chosen channel. The key is read from the fragment at click time rather
 * than stored here.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.common.lotteryopen.lotteryresult.LotteryResult;
import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.util.SysInfo;

import java.util.Locale;

public final class LotteryShareClickListener implements View.OnClickListener {
    public final LotteryResultFragment owner;
    public final LotteryResult lotteryResult;
    public final String channel;

    public LotteryShareClickListener(LotteryResultFragment owner, LotteryResult lotteryResult, String channel) {
        this.owner = owner;
        this.lotteryResult = lotteryResult;
        this.channel = channel;
    }

    @Override public void onClick(View v) {
        // With no lottery key, no title or link can be built, so the click does nothing.
        if (TextUtils.isEmpty(owner.lotteryKey)) {
            return;
        }

        // The title is the display name, then "第", then the issue, then "期号开奖快讯".
        String title =
                StringHelper.appendTwoStrings(
                        new StringBuilder().append(TrendUtil.getDisplayName(owner.lotteryKey)).append("第"),
                        lotteryResult.issue, "期号开奖快讯");
        // The key fills the %s in the path, and the package name is appended before formatting.
        // With key k, the path is /v8/share/lotterynumberslist/k?packageName= followed by the
        // package name, and UrlBuilder turns that path into the final link.
        String href = UrlBuilder.build(String.format(Locale.CHINA, "/v8/share/lotterynumberslist/%s?packageName=" + SysInfo.packageName, owner.lotteryKey));
        ShareContent content = new ShareContent(title, "快来和我一起看看这期号码的规律", href);
        LotteryDialogs.shareToPlatform(owner.getActivity(), content, channel);
    }
}
