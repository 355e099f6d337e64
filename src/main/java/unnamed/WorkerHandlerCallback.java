/*
 * Handler callback whose behavior is fixed by mode at construction. In mode 0, FrameRequest
 * messages drive a FrameProvider: what 1 installs the new frame and advances playback, and what 2
 * clears a request. Mode 1 delegates to handleDelivery, which runs posted Runnables and delays a
 * release of the ObjectHolder. Any other mode handles only what 0, dispatching a WeakTargetRef if
 * it is still one of the holder's tracked records. The return value tells the Handler whether the
 * message was consumed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class WorkerHandlerCallback implements Handler.Callback {
    public final byte mode;
    public final Object target;

    public WorkerHandlerCallback(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        byte mode = this.mode;
        boolean handled = true;
        switch (mode) {
            case 0: {
                int what = msg.what;
                if (what == 1) {
                    FrameRequest frameRequest = (FrameRequest) msg.obj;
                    kz loader = (kz) this.target;
                    Handler mainHandler = loader.c;
                    // When the target's h is set, the new request is not shown; it goes straight
                    // back as what 2 so it gets cleared.
                    if (loader.h) {
                        mainHandler.obtainMessage(2, frameRequest).sendToTarget();
                    } else {
                        // The new request replaces the stored one, and the old one is kept so it
                        // is cleared only after the provider has moved on.
                        FrameRequest previous = loader.g;
                        loader.g = frameRequest;
                        FrameProvider frameProvider = loader.a;
                        int index = frameRequest.index;
                        // With no callback, playback is torn down: the provider stops, any pending
                        // request is cleared, the loader's h is set, and the provider invalidates
                        // once more.
                        if (frameProvider.getCallback() == null) {
                            frameProvider.stop();
                            kz frameLoader = frameProvider.loader;
                            frameLoader.d = false;
                            j9 pending = frameLoader.g;
                            if (pending != null) {
                                AnimatedDrawableController.assertMainThread();
                                Request2 request = pending.b();
                                if (request != null) {
                                    request.clear();
                                    pending.h(null);
                                }
                                frameLoader.g = null;
                            }
                            frameLoader.h = true;
                            frameProvider.invalidateSelf();
                        } else {
                            frameProvider.invalidateSelf();
                            // Reaching the last frame completes a loop, so with frameCount 12,
                            // index 11 increments loopCount. A maxLoopCount of -1 skips the limit
                            // check.
                            if (index == frameProvider.state.frameSource.frameCount - 1) {
                                frameProvider.loopCount++;
                            }
                            int maxLoopCount = frameProvider.maxLoopCount;
                            if (maxLoopCount != -1 && frameProvider.loopCount >= maxLoopCount) {
                                frameProvider.stop();
                            }
                        }
                        if (previous != null) {
                            mainHandler.obtainMessage(2, previous).sendToTarget();
                        }
                        loader.e = false;
                        loader.a();
                    }
                } else {
                    if (what == 2) {
                        j9 buf = (FrameRequest) msg.obj;
                        AnimatedDrawableController.assertMainThread();
                        Request2 request = buf.b();
                        if (request != null) {
                            request.clear();
                            buf.h(null);
                        }
                    }
                    // Both what 2 and any other code return false, even after a request was
                    // cleared.
                    handled = false;
                }
                return handled;
            }
            case 1:
                return this.handleDelivery(msg);
            default:
                if (msg.what != 0) {
                    handled = false;
                } else {
                    ObjectHolder holder = (ObjectHolder) this.target;
                    WeakTargetRef record = (WeakTargetRef) msg.obj;
                    // Compared and dispatched under the holder.primary lock, so tertiary and extra
                    // cannot change in between.
                    synchronized (holder.primary) {
                        if ((WeakTargetRef) holder.tertiary == record || (WeakTargetRef) holder.extra == record) {
                            holder.dispatchMessage(record, 2);
                        }
                    }
                }
                return handled;
        }
    }

    /**
     * Always returns true. what 0 releases the holder. what 1 runs the Runnable, removes any
     * pending release and schedules a new one 10 seconds out, so release happens 10 s after the
     * latest delivery.
     */
    private final boolean handleDelivery(Message msg) {
        ObjectHolder holder;
        switch (msg.what) {
            case 0:
                holder = (ObjectHolder) this.target;
                holder.release();
                break;
            case 1:
                holder = (ObjectHolder) this.target;
                Runnable callback = (Runnable) msg.obj;
                callback.run();
                synchronized (holder.primary) {
                    ((Handler) holder.tertiary).removeMessages(0);
                    Handler handler = (Handler) holder.tertiary;
                    handler.sendMessageDelayed(handler.obtainMessage(0), 10000L);
                }
        }

        return true;
    }
}
