/*
 * Opens a content Uri through a ContentResolver for its base class, returning either a
 * ParcelFileDescriptor opened read-only or an InputStream according to mode. closeResource closes
 * whichever kind of resource was returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

// Mode 0 opens a file descriptor, any other mode opens an input stream.
public final class UriContentLoader extends BaseAssetFetcher {
    public final byte mode;

    @Override
    public final void closeResource(Object resource) throws IOException {
        // The cast follows the same mode, so closeResource must only receive what this instance's
        // openStream returned.
        byte currentMode = this.mode;
        if (currentMode == 0) {
            ((ParcelFileDescriptor) resource).close();
        } else {
            ((InputStream) resource).close();
        }
    }

    @Override
    public final Object openStream(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // Mode 0 unwraps the ParcelFileDescriptor from an asset descriptor opened with read mode
        // "r".
        return this.mode == 0 ? contentResolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor() : contentResolver.openInputStream(uri);
    }

    public UriContentLoader(Context context, Uri uri, byte mode) {
        super(context, uri);
        this.mode = mode;
    }
}
