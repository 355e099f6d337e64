/*
 * Overrides the platform onLoadChildren that takes an options Bundle. It prepares the bundle's
 * class loader, then pauses the delegate's lifecycle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaBrowserChildrenLoader extends MediaService {
    public MediaBrowserChildrenLoader(Context context, MediaBrowserServiceDelegate mediaBrowserServiceDelegate) {
        super(context, mediaBrowserServiceDelegate);
    }

    @Override
    public final void onLoadChildren(String str, MediaBrowserService.Result result, Bundle bundle) {
        MediaSessionCompat.ensureClassLoader(bundle);
        // The delegate must be a MediaServiceBase or the cast throws; getClass throws
        // NullPointerException on a null delegate.
        MediaServiceBase serviceBase = (MediaServiceBase) ((ServiceDelegate) this.delegate);
        serviceBase.getClass();
        serviceBase.lifecycle.pause();
    }
}
