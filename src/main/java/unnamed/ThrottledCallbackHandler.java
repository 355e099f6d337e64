/*
 * Sizes each value by its Recyclable count. When b receives a value while target is set, it
 * recycles the value through the RecycleQueue in target.f; if that queue is already recycling, the
 * value is posted to its handler as message 1 instead.
 */
package unnamed;

import android.os.Handler;

public final class ThrottledCallbackHandler extends p20 {

    public bq target;

    public ThrottledCallbackHandler(int sizeBytes) {
        super(sizeBytes);
    }

    @Override
    public final int a(Object value) {
        return ((Recyclable<?>) value).getCount();
    }

    @Override
    public final void b(Object hashableKey, Object value) {
        Recyclable<?> valueRecyclable = (Recyclable<?>) value;

        if (null != target) {
            ThreadGuard.checkMainThread();
            RecycleQueue recycler = (RecycleQueue) target.f;
            ThreadGuard.checkMainThread();
            // 正在回收时交给 Handler 稍后处理，避免重入
            if (recycler.recycling) {
                ((Handler) recycler.handler).obtainMessage(1, valueRecyclable).sendToTarget();
                return;
            }
            recycler.recycling = true;
            valueRecyclable.recycle();
            recycler.recycling = false;
        }
    }
}
