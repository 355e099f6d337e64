/*
 * Handles a tap on a live message's praise control. If the message is not yet praised and a user
 * is logged in, the count rises by one and is stored in both PraiseCountCache and the message. The
 * listener then redraws the count text and highlight, records the praise in PraiseUtil's
 * preferences, and sends the message id to v6/social/upmessage. A logged-out user is sent to the
 * login screen, and an already praised message is left unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.core.R$color;
import com.pelmebex.core.domain.User;
import com.pelmebex.core.util.PraiseUtil;
import com.pelmebex.login.LoginActivity;

import java.util.HashMap;

public final class PraiseClickListener implements View.OnClickListener {
    public final LiveMessageListAdapter itemHolder;
    public final LiveMsg message;
    public final LiveMessageViewHolder praiseHolder;

    public PraiseClickListener(LiveMessageListAdapter itemHolder, LiveMsg message, LiveMessageViewHolder praiseHolder) {
        this.itemHolder = itemHolder;
        this.message = message;
        this.praiseHolder = praiseHolder;
    }

    @Override
    public void onClick(View v) {
        LiveMessageViewHolder praiseHolder = this.praiseHolder;
        TextView nicknameTextView = praiseHolder.nickname;
        Context context = this.itemHolder.activity;
        PraiseCountCache instance = PraiseCountCache.instance;
        LiveMsg message = this.message;
        String id = message.id;
        instance.getClass();

        // The praised check comes first, so taps on an already praised message do nothing, not
        // even the login prompt.
        boolean isPraised = PraiseUtil.isPraised(id);
        if (!isPraised) {
            if (User.isCurrentUserLogin()) {
                String id2 = message.id;
                // The new count is one more than the count PraiseCountCache.resolveCount gives for
                // this message's stored count and id.
                int intValue = instance.resolveCount(message.thumbUpCount, id2) + 1;
                instance.putCount(intValue, message.id);
                message.thumbUpCount = intValue;
                if (intValue == 0) {
                    nicknameTextView.setText("赞");
                } else if (intValue / 10000 <= 1) {
                    nicknameTextView.setText(String.valueOf(intValue));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(String.valueOf(message.thumbUpCount / 10000));
                    sb.append("万");
                    nicknameTextView.setText(sb.toString());
                }

                // The selected avatar and the red text color mark the message as praised.
                praiseHolder.avatar.setSelected(true);
                nicknameTextView.setTextColor(context.getResources().getColor(R$color.color_d91d36));

                String praisedMessageId = message.id;
                // The key is praise_, then the part StringHelper.appendTwoStrings builds from the
                // user id and an underscore, then the message id.
                if(!TextUtils.isEmpty(praisedMessageId)) {
                    String userPart = "";
                    if (User.isCurrentUserLogin()) {
                        userPart = StringHelper.appendTwoStrings(new StringBuilder(), User.getCurrentUser().id, "_");
                    }
                    StringBuilder key = new StringBuilder();
                    key.append("praise_");
                    key.append(userPart);
                    key.append(praisedMessageId);
                    // commit writes synchronously, so the flag is stored before the request below
                    // is sent.
                    PraiseUtil.praisePreferences.edit().putBoolean(key.toString(), true).commit();
                }

                // report the praise to the server
                if (!TextUtils.isEmpty(message.id)) {
                    String[] params = new String[2];
                    params[0] = "message_id";
                    // The id must parse as an int; parsing and then formatting sends it in plain
                    // decimal form, so 007 is sent as 7.
                    final int messageId = Integer.parseInt(message.id);
                    MasterApi service = MasterApi.instance;
                    ActionTypeHandler handler = new ActionTypeHandler((byte) 8);
                    params[1] = "" + messageId;
                    service.getClass();
                    UrlBuilder urlBuilder = UrlBuilder.instance;
                    String[] paths = {"v6/social/upmessage"};
                    urlBuilder.getClass();
                    String url = UrlBuilder.build(paths);
                    HashMap map = AppUtils.mapOf(params);
                    // The request uses authType 0 and an ActionTypeHandler of kind 8 as its
                    // callback, and it is sent through MasterApi.makeRequest.
                    ApiRequest request = new ApiRequest();
                    request.authType = 0;
                    request.url = url;
                    request.params = map;
                    request.callback = handler;
                    service.makeRequest(request);
                }

            } else {
                LoginActivity.startLoginWithSpec(context, null);
            }
        }
    }
}
