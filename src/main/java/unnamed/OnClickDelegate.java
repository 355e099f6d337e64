/*
 * On a click, posts a form-encoded request to /v6/lottery_note/del through MasterApi with
 * ticket_id set to the id held by the edit listener's callback; the reply goes to a ConsumerAction
 * built on this delegate.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

public final class OnClickDelegate implements View.OnClickListener {

    public final LotteryNoteEditClickListener editListener;

    public OnClickDelegate(LotteryNoteEditClickListener lotteryNoteEditClickListener) {
        this.editListener = lotteryNoteEditClickListener;
    }

    @Override
    public void onClick(View view) {
        MasterApi api = MasterApi.instance;
        String[] params = {"ticket_id", String.valueOf(this.editListener.callback.id)};
        ConsumerAction handler = new ConsumerAction(this, (byte) 21);
        api.getClass();
        UrlBuilder urlBuilder = UrlBuilder.instance;
        String[] paths = {"/v6/lottery_note/del"};
        urlBuilder.getClass();
        String build = UrlBuilder.build(paths);
        HashMap paramMap = AppUtils.mapOf(params);
        ApiRequest request = new ApiRequest();
        request.requestCode = 0;
        request.url = build;
        request.isPost = true;
        // The body is the URL-encoded form of the map, turned into bytes by getBytes() in the
        // platform default charset.
        request.body = AppUtils.toUrlEncodedString(paramMap).getBytes();
        request.callback = handler;
        api.makeRequest(request);
    }
}
