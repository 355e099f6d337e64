/*
 * Action item whose click opens a feedback web view at the URL built from one path segment.
 * context must be assigned before a click, because the constructor leaves it unset.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class MessagePageItem extends ActionItem {
    public Context context;

    public MessagePageItem(String title, String desc, int res) {
        super(title, desc, res);
    }

    @Override
    public void onClick(View view) {
        Context content = this.context;
        String[] segments = {"/v8/share/messagepage"};
        AppUtils.openFeedBackWebView(content, UrlBuilder.build(segments));
    }
}
