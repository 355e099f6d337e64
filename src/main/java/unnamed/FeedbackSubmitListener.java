/*
 * Handles the submit tap on a feedback form. Empty detail text only shows a toast. Otherwise the
 * contact and detail values are form-encoded and POSTed to the feedback endpoint through the
 * shared API manager, with a ConsumerAction built from this listener as the response callback.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.pelmebex.common.DoubleBallApplication;

import java.util.HashMap;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final FeedbackFragment fragment;

    @Override
    public void onClick(View view) {
        FeedbackFragment fragment = this.fragment;
        // Only the detail field is required. An empty contact value is still sent, as an empty
        // string.
        if (TextUtils.isEmpty(fragment.detailInput.getText().toString())) {
            AppUtils.showToastSafe("请输入反馈内容", DoubleBallApplication.instance);
        } else {
            ApiManager api = MasterApi.instance;
            // The array alternates keys and values: "contact", its text, "detail", its text.
            String[] fields = new String[]{"contact", fragment.contactInput.getText().toString(), "detail", fragment.detailInput.getText().toString()};

            // The byte picks the behavior ConsumerAction runs for this response. The listener
            // passes itself as the owner.
            ConsumerAction callback = new ConsumerAction(this, (byte) 22);

            String[] paths = new String[]{"v6/other/userfeedback"};
            String url = UrlBuilder.build(paths);
            HashMap params = AppUtils.mapOf(fields);
            ApiRequest request = new ApiRequest();
            request.authType = 0;
            request.url = url;
            request.isPost = true;
            // The body is the form-encoded parameter string, turned into bytes with the platform
            // default charset.
            request.body = AppUtils.toUrlEncodedString(params).getBytes();
            request.callback = callback;
            api.makeRequest(request);
        }
    }

    public FeedbackSubmitListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
