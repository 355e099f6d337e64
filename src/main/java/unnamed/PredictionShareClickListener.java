/*
 * Opens the share dialog for a master prediction page. The title combines the lottery's display
 * name, the issue and fixed text, and the link points at the prediction share page for the current
 * user. Nothing happens unless the fragment has a lottery key and a logged-in user with a
 * non-empty id.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.common.trend.TrendUtil;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.SysInfo;

import java.util.Locale;

public final class PredictionShareClickListener implements View.OnClickListener {

    public final MasterPredictionDetailFragment fragment;

    public PredictionShareClickListener(MasterPredictionDetailFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        String title;
        title=TrendUtil.getDisplayName(fragment.lotteryKey) + "\u7b2c" + fragment.issue + "\u671f\u53f7\u5927\u5e08\u9884\u6d4b";
        if (!TextUtils.isEmpty(fragment.lotteryKey) && User.getCurrentUser()!=null && !TextUtils.isEmpty(User.getCurrentUser().id)) {
            // The query carries the lottery key, the user id as master_id, max_id and is_hit both
            // set to 0, and the app's package name.
            String shareUrl=UrlBuilder.build(new String[]{String.format(Locale.CHINA, "v8/share/prediction?lottery_key=%s&master_id=%s&max_id=0&is_hit=0&packageName="+ SysInfo.packageName, fragment.lotteryKey, User.getCurrentUser().id)});
            ShareContent shareContent=new ShareContent("", title, "3000\u4f4d\u771f\u5b9e\u4e13\u5bb6\u5b9e\u65f6\u9884\u6d4b\uff0c\u547d\u4e2d\u7387\u8d85\u9ad8\u3002", shareUrl);
            TrendUtil.getDisplayName(fragment.lotteryKey);
            String content="向你的朋友炫耀一下，让他来见证你的神预测！！！";
            LotteryDialogs.showShareDialog(fragment.getActivity(), shareContent, content, new DismissListener3(this, (byte) 9));
        }
    }
}
