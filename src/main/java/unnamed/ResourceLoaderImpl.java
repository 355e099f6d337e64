/*
 * Passes all seven constructor arguments unchanged to GlideRequestBuilder and adds no behaviour of
 * its own.
 */
package unnamed;

import android.content.Context;

public final class ResourceLoaderImpl extends GlideRequestBuilder {
    public ResourceLoaderImpl(Context context, Class cls, DataSource dataSource, Class cls2, GlideInstance glideInstance, SaveCallback saveCallback, ResultCallback3 resultCallback3) {
        super(context, cls, dataSource, cls2, glideInstance, saveCallback, resultCallback3);
    }
}
