/*
 * Passes the given MediaBrowserServiceCompat to MediaServiceBase and adds nothing else.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public final class MediaServiceCompatImpl extends MediaServiceBase {
   public MediaServiceCompatImpl(MediaBrowserServiceCompat service) {
      super(service);
   }
}
