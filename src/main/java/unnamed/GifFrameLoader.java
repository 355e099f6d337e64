/*
 * Drives playback of an animated image frame by frame. The constructor builds one request builder
 * that turns the AnimationDecoder's current frame into a Bitmap at the given size, plus a Handler
 * on the main looper backed by WorkerHandlerCallback. Each scheduleNextFrame call advances the
 * decoder and sends a FrameRequest, carrying that handler, the frame index and a due time, into
 * the builder. isStarted and isLoading gate the calls, and neither is set to true in this class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class GifFrameLoader {

	public final Handler mainHandler;
	public final FrameProvider frameProvider;
	public final AnimationDecoder animationDecoder;
	public GlideRequestBuilder requestBuilder;
	public FrameRequest pendingFrame;
	public boolean isStarted;
	public boolean isLoading;
	public boolean needsRedraw;

	public GifFrameLoader(Context context, FrameProvider frameProvider, AnimationDecoder animationDecoder, int width, int height) {
		// The builder's pool wrapper is taken from the shared instance's bitmapPool for this
		// context.
		Callback3 bitmapPool = GlideInstance.getInstance(context).bitmapPool;
		BitmapPoolWrapper bitmapPoolWrapper = new BitmapPoolWrapper(bitmapPool);
		FormatConfig formatConfig = new FormatConfig((byte) 1);
		TypedCallback callback = TypedCallback.TWO;
		ImageRequestManager requestManager = ImageLoader.defaultInstance.getRequestManager(context);
		GlideInstance glide = requestManager.glide;
		LoaderBundle loaderBundle = new LoaderBundle(
				formatConfig,
				IdentityTransformation.INSTANCE,
				glide.getEncoder(AnimationDecoder.class, Bitmap.class)
		);
		GlideRequestBuilder builder = new TypedRequestBuilder(
				requestManager.context,
				AnimationDecoder.class,
				loaderBundle,
				Bitmap.class,
				glide,
				requestManager.requestTracker,
				requestManager.lifecycle
		);
		Object defaultValue = requestManager.defaults.value;
		builder.load(animationDecoder);
		LoadOptions options = builder.options;
		// Both options assignments are skipped when the builder has no options object.
		if (options != null) {
			options.callback = callback;
		}
		if (options != null) {
			options.poolWrapper = bitmapPoolWrapper;
		}
		builder.reuseInput = false;
		builder.retryCount = 2;
		builder.override(width, height);
		// A new loader is stopped, so scheduleNextFrame does nothing until isStarted is set
		// elsewhere.
		this.isStarted = false;
		this.isLoading = false;
		Looper mainLooper = Looper.getMainLooper();
		Handler handler = new Handler(mainLooper, new WorkerHandlerCallback(this, (byte) 0));
		this.frameProvider = frameProvider;
		this.animationDecoder = animationDecoder;
		this.mainHandler = handler;
		this.requestBuilder = builder;
	}

	public final void scheduleNextFrame() {
		// isLoading is set before any work, so further calls return immediately until something
		// else clears it. This keeps at most one frame request outstanding from this method.
		if (isStarted && !isLoading) {
			this.isLoading = true;
			AnimationDecoder decoder = animationDecoder;
			decoder.advance();
			long now = SystemClock.uptimeMillis();
			FrameTable frameTable = decoder.frameTable;
			// Duration of the current frame, -1 when there is no valid frame
			int i = -1;
			if (frameTable.frameCount > 0) {
				int index = decoder.frameIndex;
				// An index outside 0 to frameCount-1 keeps the duration at -1.
				if (index >= 0 && index >= 0 && index < frameTable.frameCount) {
					FrameInfo frame = (FrameInfo) frameTable.frames.get(index);
					i = frame.duration;
				}
			}
			// Example: now is 10000 and the frame lasts 100 ms, so the due time is 10100. With no
			// valid frame, the due time is one millisecond before now.
			long targetTime = now + i;
			int frameIndex = decoder.frameIndex;
			Handler h = mainHandler;
			FrameRequest frameRequest = new FrameRequest(h, frameIndex, targetTime);
			// A newly built UuidKey is attached as the signature on every call before the request
			// is sent.
			requestBuilder.signature(new UuidKey()).into(frameRequest);
		}
	}
}
