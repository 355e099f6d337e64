/*
 * Handles a tap on the retry control of a failed live message. With no network it only shows an
 * error dialog and leaves the error views showing. Otherwise the message's priority decides: 101
 * resends the message, 102 and 104 return at once, and every other value falls through. All paths
 * that reach the end hide the view's error layout and button group, including the 101 branches
 * that stop at the dialog or the login screen.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.LiveMessageView;
import com.pelmebex.login.LoginActivity;

public final class FailedMessageRetryListener implements View.OnClickListener {

    public final LiveMessageView messageView;

    public final LiveMsg message;

    public FailedMessageRetryListener(LiveMessageView liveMessageView, LiveMsg liveMsg) {
        this.messageView = liveMessageView;
        this.message = liveMsg;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        LiveMessageView liveMessageView = this.messageView;
        if (!AppUtils.isNetworkAvailable()) {
            CommonDialog.showDialog(liveMessageView.getContext(), "出错了", "请检查网络后重试", "知道了", true, null);
            return;
        }
        LiveMsg liveMsg = this.message;
        switch (liveMsg.priority) {
            case 101:
                if (!AppUtils.isNetworkAvailable()) {
                    CommonDialog.showDialog(liveMessageView.getContext(), "出错了", "请检查网络后重试", "知道了", true, null);
                    break;
                }
                // A logged-out user is sent to login instead of resending; the break still hides
                // the error views.
                if (!User.isCurrentUserLogin()) {
                    LoginActivity.startLoginWithSpec(liveMessageView.getContext(), null);
                    break;
                }
                PostDraft postDraft = PostDraft.instance;
                // The message is put back into a sending state and saved as the draft, and the
                // draft's failure flag is cleared, before the message is dispatched.
                liveMsg.subType = 0;
                liveMsg.sending = true;
                postDraft.saveDraft(liveMsg);
                postDraft.draft.sendFailed = false;
                TypedDelegate.getInstance().dispatch(liveMsg);
                if (liveMsg.type == 3) {
                    AppUtils.showToastSafe("已发送，审核通过后，将在“中奖”中显示。", DoubleBallApplication.instance);
                }
                if (!liveMsg.imgs.isEmpty()) {
                    // images need an upload token before the message can be published
                    MasterApi masterApi = MasterApi.instance;
                    // The message's hash code serves as the request code, and the handler built
                    // with mode 13 receives the draft and the message for when the token response
                    // arrives.
                    int requestId = liveMsg.hashCode();
                    MultiTypeHandler handler = new MultiTypeHandler(postDraft, liveMsg, (byte) 13, false);
                    String url = UrlBuilder.build(new String[]{"v6/thirdpart/qiniuauth"});
                    ApiRequest request = new ApiRequest();
                    request.requestCode = requestId;
                    request.url = url;
                    request.callback = handler;
                    request.user = User.getCurrentUser();
                    request.authType = 1;
                    masterApi.makeRequest(request);
                    break;
                }
                // Without images the message is published right away, with an empty string as the
                // second argument.
                postDraft.publish(liveMsg, "");
                break;
            case 102:
            // These priorities return before the error views are hidden, so they stay visible.
            case 104:
                return;
            case 103:
                break;
            default:
                break;
        }
        liveMessageView.errorLayout.setVisibility(View.GONE);
        liveMessageView.errorButtonGroup.setVisibility(View.GONE);
    }
}
