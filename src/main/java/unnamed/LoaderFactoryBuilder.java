/*
 * Builds an ObjectFactory from a context and Glide's generic loader factory.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;

public interface LoaderFactoryBuilder {
    ObjectFactory build(Context context, GenericLoaderFactory factory);
}
