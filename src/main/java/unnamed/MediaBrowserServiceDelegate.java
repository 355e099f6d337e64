/*
 * Connects a MediaBrowserServiceCompat to a MediaBrowserHelper: start() builds the helper around
 * the service and this delegate, then calls its onCreate.
 */
package unnamed;

import android.os.Messenger;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;

public class MediaBrowserServiceDelegate implements MediaServiceCallback {
    public final MediaBrowserServiceCompat service;
    public MediaBrowserHelper helper;
    public Messenger clientMessenger;
    public final ArrayList clients;

    public MediaBrowserServiceDelegate(MediaBrowserServiceCompat serviceCompat) {
        service = serviceCompat;
        clients = new ArrayList();
    }

    @Override
    public void start() {
        // Each start() call replaces the previous helper, so the helper field stays null until
        // start() has run.
        helper = new MediaBrowserHelper(service, this);
        helper.onCreate();
    }
}
