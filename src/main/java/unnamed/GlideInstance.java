/*
 * Holds a process-wide image loading setup built on Glide. It has a lazily created singleton, a
 * loader factory mapping model classes to data loaders, a converter registry in
 * modelLoaderRegistry mapping source and resource class pairs to decoders, and a transcoder
 * registry. The constructor fills all three in one pass. getInstance builds the singleton through
 * GlideBuilder and lets each ImageModule from the manifest first adjust options and then register
 * components. Lookups in both registries reuse a shared ClassPairKey under its lock, and
 * getRetriever picks a lifecycle-bound or application-wide request manager depending on the
 * calling thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.transcode.GlideBitmapDrawableTranscoder;
import com.bumptech.glide.module.ManifestParser;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class GlideInstance {
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile GlideInstance instance;
    public final ThrottledCallbackHandler memoryCache;
    public final LoadEngine pool;
    public final GenericLoaderFactory loaderFactory;
    public final BitmapStore bitmapPool;
    public final JsonResponseParser modelLoaderRegistry;
    /**
     * Maps source and result class pairs to transcoders; it is filled in the constructor and read
     * by getTranscoder.
     */
    public final JsonResponseParser transcoderRegistry = new JsonResponseParser((byte) 1);
    public final MultiTypeHandler2 arrayPool = new MultiTypeHandler2((byte) 14);
    /**
     * Passed to both bitmap decoders built in the constructor.
     */
    public final int arrayPoolSize;
    public final CenterCrop centerCrop;
    public final CompositeTransformation centerCropTransformer;
    public final FitCenter fitCenter;
    public final CompositeTransformation fitCenterTransformer;

    public GlideInstance(LoadEngine pool, ThrottledCallbackHandler memoryCache, BitmapStore bitmapPool, Context context, int arrayPoolSize) {
        this.pool = pool;
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.arrayPoolSize = arrayPoolSize;
        this.loaderFactory = new GenericLoaderFactory(context);
        new Handler(Looper.getMainLooper());
        new Handler(Looper.getMainLooper());
        // Receives the decoders, each keyed by its source class and resource class; getEncoder
        // reads from it.
        this.modelLoaderRegistry = new JsonResponseParser((byte) 0);
        DecoderSet streamDecoder = new DecoderSet(this.bitmapPool, this.arrayPoolSize);
        this.modelLoaderRegistry.registerConverter(InputStream.class, Bitmap.class, streamDecoder);
        GlideBitmapDecoders fileDescriptorDecoder = new GlideBitmapDecoders(this.bitmapPool, this.arrayPoolSize);
        this.modelLoaderRegistry.registerConverter(ParcelFileDescriptor.class, Bitmap.class, fileDescriptorDecoder);
        // The combined decoder reuses the stream and file-descriptor decoders built just above, so
        // it has to be created after them.
        DecoderSet imageVideoDecoder = new DecoderSet(streamDecoder, fileDescriptorDecoder);
        this.modelLoaderRegistry.registerConverter(ImageVideoData.class, Bitmap.class, imageVideoDecoder);
        DecoderSet resourceDecoder = new DecoderSet(context, this.bitmapPool);
        this.modelLoaderRegistry.registerConverter(InputStream.class, ResourcePair.class, resourceDecoder);
        // Built from imageVideoDecoder and resourceDecoder, so it must come after both.
        this.modelLoaderRegistry.registerConverter(ImageVideoData.class, MixedResource.class, new DecoderSet(imageVideoDecoder, resourceDecoder, this.bitmapPool));
        this.modelLoaderRegistry.registerConverter(InputStream.class, File.class, new FileStreamDecoder());
        // Each register call maps a model class and a data class to a factory in loaderFactory.
        // Both primitive int and boxed Integer get the same factory kinds, so a resource id
        // resolves in either form.
        register(File.class, ParcelFileDescriptor.class, new TypedLoaderFactory((byte) 0));
        this.register(File.class, InputStream.class, new TypedLoaderFactory((byte) 5));
        this.register(Integer.TYPE, ParcelFileDescriptor.class, new TypedLoaderFactory((byte) 1));
        this.register(Integer.TYPE, InputStream.class, new TypedLoaderFactory((byte) 6));
        this.register(Integer.class, ParcelFileDescriptor.class, new TypedLoaderFactory((byte) 1));
        this.register(Integer.class, InputStream.class, new TypedLoaderFactory((byte) 6));
        this.register(String.class, ParcelFileDescriptor.class, new TypedLoaderFactory((byte) 2));
        this.register(String.class, InputStream.class, new TypedLoaderFactory((byte) 7));
        this.register(Uri.class, ParcelFileDescriptor.class, new TypedLoaderFactory((byte) 3));
        this.register(Uri.class, InputStream.class, new TypedLoaderFactory((byte) 8));
        this.register(URL.class, InputStream.class, new TypedLoaderFactory((byte) 9));
        this.register(ImageUrl.class, InputStream.class, new LoaderFactory());
        this.register(byte[].class, InputStream.class, new TypedLoaderFactory((byte) 4));
        GlideBitmapDrawableTranscoder bitmapTranscoder = new GlideBitmapDrawableTranscoder(context.getResources(), this.bitmapPool);
        ClassPairKey bitmapKey = new ClassPairKey(Bitmap.class, BitmapHolder.class);
        // Transcoders go straight into the registry's map, keyed by source class and result class.
        HashMap transcoders = this.transcoderRegistry.converters;
        transcoders.put(bitmapKey, bitmapTranscoder);
        DrawableTranscoderWrapper mixedTranscoder = new DrawableTranscoderWrapper(new GlideBitmapDrawableTranscoder(context.getResources(), this.bitmapPool));
        transcoders.put(new ClassPairKey(MixedResource.class, AnimatedDrawable.class), mixedTranscoder);
        // Each shared crop transform is also wrapped in a CompositeTransformation over the same
        // bitmap pool.
        this.centerCrop = new CenterCrop(this.bitmapPool);
        this.centerCropTransformer = new CompositeTransformation(this.bitmapPool, this.centerCrop);
        this.fitCenter = new FitCenter(this.bitmapPool);
        this.fitCenterTransformer = new CompositeTransformation(this.bitmapPool, this.fitCenter);
    }

    /**
     * A null model returns null after an optional debug log, so callers must handle null.
     * Otherwise the singleton's loaderFactory resolves the model and data pair.
     */
    public static ObjectFactory getModelLoader(Class model, Class data, Context context) {
        if (model == null) {
            if (Log.isLoggable("Glide", Log.DEBUG)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }
            return null;
        }
        return getInstance(context).loaderFactory.a(model, data);
    }

    public static GlideInstance getInstance(Context context) {
        // The first unlocked check skips locking once the instance exists. The second check, under
        // the class lock, stops two threads from both building it.
        if (GlideInstance.instance == null) {
            synchronized (GlideInstance.class) {
                if (GlideInstance.instance == null) {
                    // The application context is used so the singleton does not keep a
                    // shorter-lived context alive.
                    Context applicationContext = context.getApplicationContext();
                    ManifestParser manifestParser = new ManifestParser(applicationContext);
                    ArrayList modules = manifestParser.a();
                    GlideBuilder builder = new GlideBuilder(applicationContext);
                    Iterator iterator = modules.iterator();

                    while (iterator.hasNext()) {
                        ImageModule module = (ImageModule) iterator.next();
                        module.applyOptions(applicationContext, builder);
                    }

                    // Options are applied before the builder builds, and components are registered
                    // only afterwards, because registration needs the built instance.
                    GlideInstance.instance = builder.a();
                    iterator = modules.iterator();

                    while (iterator.hasNext()) {
                        ImageModule module = (ImageModule) iterator.next();
                        module.registerComponents(applicationContext, GlideInstance.instance);
                    }
                }
            }
        }

        return GlideInstance.instance;
    }

    public static LoadRequestManager getRetriever(SpecFragment fragment) {
        ImageLoader imageLoader = ImageLoader.instance;
        // A fragment whose t() returns null is reported through throwIllegalArgumentOnly with a
        // message saying it is not yet attached.
        if (fragment.t() != null) {
            // On the main thread, the manager is tied to the holder fragment's lifecycle. On any
            // other thread, an application-wide manager from forContext is used.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                androidx.fragment.app.e fragmentManager = fragment.w();
                FragmentActivity activity = fragment.t();
                RequestHolderFragment current = imageLoader.holderFragmentFor(fragmentManager);
                LoadRequestManager requestManager = current.requestManager;
                // The manager is created once and cached on the holder returned for this fragment
                // manager, so later calls that get the same holder reuse it.
                if (requestManager == null) {
                    requestManager = new LoadRequestManager(activity, current.lifecycle);
                    current.requestManager = requestManager;
                }


                return requestManager;
            } else {
                Context applicationContext = fragment.t().getApplicationContext();
                return imageLoader.forContext(applicationContext);
            }
        } else {
            HttpClientFactory.throwIllegalArgumentOnly("You cannot start a load on a fragment before it is attached");
            return null;
        }
    }

    public final ComponentFactory getEncoder(Class model, Class data) {
        JsonResponseParser registry = this.modelLoaderRegistry;
        // primitiveKey is one shared, mutable key. It is filled and used only while synchronized
        // on itself, so concurrent lookups cannot mix each other's classes.
        ClassPairKey key = JsonResponseParser.primitiveKey;
        ComponentFactory component;
        synchronized (key) {
            key.firstClass = model;
            key.secondClass = data;
            component = (ComponentFactory) registry.converters.get(key);
        }

        if (component == null) {
            // A missing converter yields EmptyProvider.INSTANCE rather than null.
            component = EmptyProvider.INSTANCE;
        }

        return component;
    }

    public final ResultTranscoder getTranscoder(Class model, Class data) {
        JsonResponseParser registry = this.transcoderRegistry;
        ResultTranscoder transcoder;
        // When the source and target class are equal, no conversion is needed and the identity
        // transcoder is returned without a lookup; for example, Bitmap to Bitmap takes this
        // branch.
        if (model.equals(data)) {
            transcoder = (ResultTranscoder) IdentityTranscoder.INSTANCE;
            return transcoder;
        }

        // Uses a different shared key from getEncoder, locked the same way.
        ClassPairKey key = JsonResponseParser.objectKey;
        Object result;
        synchronized (key) {
            key.firstClass = model;
            key.secondClass = data;
            result = registry.converters.get(key);
        }

        transcoder = (ResultTranscoder) result;
        if (transcoder != null) {
            return transcoder;
        }

        // An unregistered pair is logged and returns null, whereas getEncoder falls back to a
        // default instead.
        Logger2.logErrorParts("No transcoder registered for ", model, " and ", data);
        return null;
    }

    public final void register(Class model, Class resourceClass, LoaderFactoryBuilder factory) {
        GenericLoaderFactory loaderFactory = this.loaderFactory;
        synchronized (loaderFactory) {
            // Every registration clears loaderFactory.b before the mapping changes.
            loaderFactory.b.clear();
            Map cache = (Map) loaderFactory.a.get(model);
            // A model class seen for the first time gets a new map from data class to factory.
            if (cache == null) {
                cache = new HashMap();
                loaderFactory.a.put(model, cache);
            }

            // put returns the factory mapped before for this pair, or null on the first
            // registration.
            LoaderFactoryBuilder previous = (LoaderFactoryBuilder) cache.put(resourceClass, factory);
            if (previous != null) {
                // scans for another model that still uses the replaced factory; the result is not used
                Iterator iterator = loaderFactory.a.values().iterator();

                while (iterator.hasNext()) {
                    Map map = (Map) iterator.next();
                    if (map.containsValue(previous)) {

                        return;
                    }
                }

            }
        }
    }
}
