/*
 * On click, opens a simple share dialog recommending the trend-chart app. The dialog uses fixed
 * Chinese text, an empty subject and the URL given at construction, with the fragment's activity
 * as its context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class TrendShareClickListener implements View.OnClickListener {
    public final TrendFeatureFragment fragment;
    public final String shareUrl;

    public TrendShareClickListener(TrendFeatureFragment fragment, String shareUrl) {
        this.fragment = fragment;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View view) {

        try {
            Context context = this.fragment.getActivity();
            String content = "手机上非常强大的走势图软件，推荐你试试";
            String subject = "";

            ShareContent shareContent = new ShareContent(subject,
                    content, "专业彩票资讯，预测，技巧文章大全",
                    this.shareUrl);
            LotteryDialogs.showSimpleShareDialog(context, shareContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
