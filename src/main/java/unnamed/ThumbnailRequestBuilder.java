/*
 * Configures an image request whose loader wraps a primary and a fallback ObjectFactory in a
 * VolleyModelLoader. The constructor gives the parent a bundle that decodes to ResourcePair and
 * transcodes to AnimatedDrawable. build() assembles a separate bundle producing Bitmap and pairs
 * it with this builder in a RequestInstance. Default options center-crop and error options
 * fit-center. Each added transformation is wrapped with the bitmap pool before it reaches the
 * parent's apply.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;

import java.util.ArrayDeque;

public final class ThumbnailRequestBuilder extends GlideRequestBuilder {

	public final MultiModeCallback listener;
	public final ObjectFactory primaryRequest;
	public final ObjectFactory fallbackRequest;

	public ThumbnailRequestBuilder(Class modelClass,
			ObjectFactory primaryRequest, ObjectFactory fallbackRequest,
			Context context, GlideInstance glide, SaveCallback requestTracker,
			ResultCallback3 lifecycle, MultiModeCallback optionsApplier) {
		super(context, modelClass,
				createLoaderBundle(glide, primaryRequest, fallbackRequest),
				AnimatedDrawable.class, glide, requestTracker, lifecycle);
		// init runs before the final fields are assigned and only sets transitionFactory.
		this.init();
		this.primaryRequest = primaryRequest;
		this.fallbackRequest = fallbackRequest;
		this.listener = optionsApplier;
	}

	private static LoaderBundle createLoaderBundle(GlideInstance glide,
			ObjectFactory primaryRequest, ObjectFactory fallbackRequest) {
		// With neither factory present there is nothing to load, so the parent gets a null bundle;
		// build follows the same rule.
		if (primaryRequest == null && fallbackRequest == null) {
			return null;
		} else {
			Transcoder transcoder =
					glide.getTranscoder(ResourcePair.class,
							AnimatedDrawable.class);
			ComponentFactory decoder =
					glide.getEncoder(ImageVideoData.class,
							ResourcePair.class);
			VolleyModelLoader loader =
					new VolleyModelLoader(
							primaryRequest,
							fallbackRequest);
			return new LoaderBundle(loader, transcoder,
					decoder);
		}
	}

	@Override
	public final GlideRequestBuilder
			setTransitionOptions(UuidKey transitionOptions) {
		this.transitionOptions = transitionOptions;
		return this;
	}

	@Override
	public final GlideRequestBuilder apply(
			IdentifiedTransformer[] requestOptions) {
		super.apply(requestOptions);
		return this;
	}

	@Override
	public final void applyDefaultOptions() {
		centerCrop();
	}

	@Override
	public final void applyErrorOptions() {
		super.apply(this.glide.fitCenterTransformer);
	}

	@Override
	public final GlideRequestBuilder copyBuilder() {
		// copyBuilder and clone both cast the parent's copy, so the parent must return a
		// ThumbnailRequestBuilder.
		return (ThumbnailRequestBuilder) super.copyBuilder();
	}

	@Override
	public final Object clone() {
		return (ThumbnailRequestBuilder) super.copyBuilder();
	}

	@Override
	public final ImageTarget into(ImageView view) {
		return super.into(view);
	}

	public final RequestInstance build() {
		ObjectFactory model = this.primaryRequest;
		ObjectFactory error = this.fallbackRequest;
		GlideInstance glide = this.glide;
		LoaderBundle loaderBundle;

		if (model != null || error != null) {
			Transcoder transcoder =
					glide.getTranscoder(Bitmap.class,
							Bitmap.class);
			ComponentFactory decoder =
					glide.getEncoder(ImageVideoData.class,
							Bitmap.class);
			VolleyModelLoader loader =
					new VolleyModelLoader(
							model, error);
			loaderBundle = new LoaderBundle(loader,
					transcoder,
					decoder);
		} else {
			loaderBundle = null;
		}

		// The RequestInstance is always given Bitmap.class as its resource class, along with this
		// builder.
		RequestInstance builder =
				new RequestInstance(loaderBundle, Bitmap.class,
						this);

		ArrayDeque queue = ArrayPool.pool;
		BitmapPool pool = glide.bitmapPool;
		int arrayPoolSize = glide.arrayPoolSize;
		StreamBitmapDecoder streamDecoder =
				new StreamBitmapDecoder(pool, arrayPoolSize);
		FileDescriptorBitmapDecoder decoder =
				new FileDescriptorBitmapDecoder(pool,
						arrayPoolSize);
		Object callbackTarget = this.listener.delegate;
		return builder;
	}

	public final void addTransformations(
			IdentifiedTransformer... requestOptions) {
		CompositeTransformation[] transformations =
				new CompositeTransformation[requestOptions
						.length];

		// Each option is wrapped with the shared bitmap pool, so slot i holds option i; an empty
		// array applies an empty set.
		for (int index = 0; index < requestOptions.length; ++index) {
			BitmapPool pool = this.glide.bitmapPool;
			IdentifiedTransformer option = requestOptions[index];
			CompositeTransformation compositeOption =
					new CompositeTransformation(
							pool, option);
			transformations[index] = compositeOption;
		}
		super.apply(transformations);
	}

	public final void centerCrop() {
		super.apply(this.glide.centerCropTransformer);
	}

	public final void init() {
		this.transitionFactory =
				new ResourceHelper((byte) 5);
	}

	/**
	 * The size goes straight to the parent's override, bypassing this class's own override method.
	 */
	public final void overrideSize(int width, int height) {
		super.override(width, height);
	}

	@Override
	public final GlideRequestBuilder override(int width, int height) {
		throw null;
	}

}
