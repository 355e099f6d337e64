/*
 * Builds ModelLoaderWrapper objects in mode 0 that all share the one mode-5 MultiModeCallback this
 * factory creates.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;

public final class LoaderFactory implements LoaderFactoryBuilder {
    public final MultiModeCallback mapper = new MultiModeCallback((byte) 5);

    @Override
    public final ObjectFactory build(Context context, GenericLoaderFactory multiFactory) {
        return new ModelLoaderWrapper(this.mapper, (byte) 0);
    }
}
