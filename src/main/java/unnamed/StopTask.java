/*
 * Stops and recycles a frame-based animated drawable and releases its bitmap. It also reports a
 * size figure made from the frame data length plus the bitmap's byte size. The wrapped drawable
 * must be a FrameProvider, because both methods cast to it.
 */
package unnamed;

public final class StopTask extends DrawableSupplier
{
	public StopTask(AnimatedDrawable animatedDrawable)
	{
		super(animatedDrawable);
	}
	
	@Override
	public final void release()
	{
		FrameProvider frameController = (FrameProvider) drawable;
		frameController.stop();
		// The drawable is marked recycled before its bitmap is handed back through the
		// transformation's release.
		frameController.isRecycled = true;
		BitmapDrawableState drawState = frameController.state;
		drawState.transformation.release(drawState.bitmap);
		GifFrameLoader resourceManager = frameController.frameLoader;
		resourceManager.isStarted = false;
		BaseTarget animationListener = resourceManager.pendingFrame;
		// A pending frame's request is cleared and detached on the main thread, so no queued frame
		// load finishes after release.
		if (animationListener != null)
		{
			AnimatedDrawableController.assertMainThread();
			Request2 request = animationListener.getRequest();
			if (request != null)
			{
				request.clear();
				animationListener.setRequest(null);
			}
			resourceManager.pendingFrame = null;
		}
		// needsRedraw is set and the loader is left stopped, so any later start has to redraw.
		resourceManager.needsRedraw = true;
		resourceManager.isStarted = false;
	}
	
	@Override
	public final int getCount()
	{
		BitmapDrawableState mState = ((FrameProvider) drawable).state;
		int numOfFrames = mState.data.length;
		// Sums the byte length of the frame data and the bitmap's byte size; for example, 1000
		// bytes of data and a 40000-byte bitmap give 41000.
		return numOfFrames + AnimatedDrawableController.getByteSize(mState.bitmap);
	}
}
