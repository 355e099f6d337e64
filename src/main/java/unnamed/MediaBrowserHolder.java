/*
 * Wraps a MediaBrowserServiceCompat; start creates a MediaService for that service with this
 * object as its callbacks, stores it as serviceImpl, and calls its onCreate.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserHolder extends MediaBrowserServiceDelegate implements MediaServiceCallbacks {
   public final MediaBrowserServiceCompat service;

   public MediaBrowserHolder(MediaBrowserServiceCompat compat) {
      super(compat);
      this.service = compat;
   }

   @Override
   public void start() {
      (this.serviceImpl = new MediaService(this.service, this)).onCreate();
   }
}
