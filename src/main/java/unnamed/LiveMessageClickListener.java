/*
 * Handles clicks in a live-room message row. The login check runs before the view id check, so an
 * anonymous user who clicks any view wired to this listener is sent to login and nothing else
 * happens. A logged-in user clicking the report button starts a follow-status request for the
 * message's author, and the answer is delivered to a TypedDelegate that keeps a reference to this
 * listener.
 */
package unnamed;

import android.view.View;

import com.pelmebex.common.live.LiveMsg;
import com.pelmebex.core.R;
import com.pelmebex.core.domain.User;
import com.pelmebex.login.LoginActivity;

import java.util.HashMap;

public final class LiveMessageClickListener implements View.OnClickListener {
    public final LiveMessageListAdapter liveRoom;
    public final LiveMsg message;
    
    public LiveMessageClickListener(LiveMessageListAdapter liveRoom, LiveMsg message) {
        this.liveRoom = liveRoom;
        this.message = message;
    }
    
    @Override
    public void onClick(View v) {
        if (!User.isCurrentUserLogin()) {
            LoginActivity.startLoginWithSpec(liveRoom.activity, null);
            return;
        }
        if (v.getId() == R.id.btn_report) {
            // The follow-status lookup for the message's author is sent only when the message is not still sending.
            // Its response goes to the TypedDelegate callback built here.
            if (!message.sending) {
                TypedDelegate callback = new TypedDelegate(this, (byte)19);
                // The pair array holds the parameter key followed by its value, the author's
                // numeric id as text.
                String[] userParams = {"user_id", String.valueOf(message.user.userId)};
                String url = UrlBuilder.build(new String[]{"v6/social/isfollow"});
                HashMap params = AppUtils.mapOf(userParams);
                ApiRequest request = new ApiRequest();
                request.authType = 0;
                request.url = url;
                request.params = params;
                request.callback = callback;
                MasterApi.instance.makeRequest(request);
            }
        }
    }
}
