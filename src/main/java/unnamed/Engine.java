/*
 * Holds one of two unrelated sets of objects in its generic Object fields, depending on the
 * constructor. One constructor just stores a group of layout views. The other builds
 * resource-cache machinery: a throttled callback handler, a lazily built disk cache, two maps for
 * active and weakly held resources, and a job helper backed by two thread pools. Resources
 * reported ready move out of the active map and, when cacheable, into the weak map. Those weak
 * entries are tied to a reference queue that is created on first use and drained by an idle
 * handler.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelmebex.common.widget.XRecyclerListWithLoadingView;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public final class Engine {
    public final Object activeResources;
    public final Object jobFactory;
    public final Object memoryCache;
    public final Object owner;
    public final Object resourceRecycler;
    public final Object weakResources;
    public final Object diskCacheProvider;
    public Object referenceQueue;

    /**
     * Stores the given views without any setup; the coordinator layout argument is not kept.
     */
    public Engine(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, BallViews ballViews, StatViews statViews, TextView textView, XRecyclerListWithLoadingView xRecyclerListWithLoadingView, LinearLayout linearLayout2, TextView textView2, LinearLayout linearLayout3) {
        this.activeResources = linearLayout;
        this.weakResources = ballViews;
        this.memoryCache = statViews;
        this.owner = textView;
        this.jobFactory = xRecyclerListWithLoadingView;
        this.resourceRecycler = linearLayout2;
        this.diskCacheProvider = textView2;
        this.referenceQueue = linearLayout3;
    }

    /**
     * The job helper is handed this engine, and the callback handler's target is set to it, so
     * both call back into this instance.
     */
    public Engine(ThrottledCallbackHandler throttledCallbackHandler, DiskCacheFactory diskCacheFactory, PriorityThreadPool sourcePriorityThreadPool, PriorityThreadPool transformationPriorityThreadPool) {
        this.owner = throttledCallbackHandler;
        this.diskCacheProvider = new LazyProvider(diskCacheFactory);
        this.weakResources = new HashMap();
        this.memoryCache = new MultiTypeHandler2((byte) 11);
        this.activeResources = new HashMap();
        this.jobFactory = new ResourceHelper(sourcePriorityThreadPool, transformationPriorityThreadPool, this, (byte) 6);
        this.resourceRecycler = new BoundSource();
        throttledCallbackHandler.target = this;
    }

    public static void logTimeTaken(String str, long time, EngineKey engineKey) {
        // The message has the form "<str> in <elapsed>ms, key: <key>" and is logged at verbose
        // level under the tag "Engine".
        Log.v("Engine", StringHelper.newBuilderWith(str, " in ").append(TimeUtils.formatElapsed(time)).append("ms, key: ").append(engineKey).toString());
    }

    /**
     * Built lazily on the first call; that call needs a looper on the calling thread, because the
     * cleaner is added as an idle handler to that thread's message queue.
     */
    public ReferenceQueue getReferenceQueue() {
        if (this.referenceQueue == null) {
            this.referenceQueue = new ReferenceQueue();
            ReferenceCleaner runnable = new ReferenceCleaner((Map) this.weakResources, (ReferenceQueue) this.referenceQueue);
            Looper.myQueue().addIdleHandler(runnable);
        }
        return (ReferenceQueue) this.referenceQueue;
    }

    /**
     * Must run on the main thread. It sets the resource's key and makes this engine its listener
     * before caching it.
     */
    public void onResourceReady(EngineKey engineKey, EngineResource engineResource) {
        AnimatedDrawableController.assertMainThread();
        if (engineResource != null) {
            engineResource.key = engineKey;
            engineResource.listener = this;
            if (engineResource.cacheable) {
                ((Map) this.weakResources).put(engineKey, new CleanupReference(engineKey, engineResource, getReferenceQueue()));
            }
        }
        ((Map) this.activeResources).remove(engineKey);
    }
}
