/*
 * MediaService answers onLoadItem by wrapping the platform Result in a MultiModeCallback with mode
 * 2 and sending null through that wrapper's delegate.
 */
package unnamed;

import android.content.Context;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

public  class MediaService  extends BaseMediaService{

    public MediaService(Context context, MediaBrowserServiceDelegate serviceDelegate) {
        super(context, serviceDelegate);
    }

    @Override
    public final void onLoadItem(String callback, MediaBrowserService.Result msgParser) {
        // serviceCallback must be a MediaBrowserCallback that is also a MediaBrowserHolder, or
        // these casts throw.
        MediaBrowserCallback browserCallback = (MediaBrowserCallback) serviceCallback;
        MultiModeCallback resultWrapper = new MultiModeCallback(msgParser, (byte)2);
        MediaBrowserServiceCompat service = ((MediaBrowserHolder) browserCallback).service;
        ((MediaBrowserService.Result) resultWrapper.delegate).sendResult(null);
    }


}
