/*
 * One ArrayDeque serves as a free list for bitmap keys, pool entries, bitmap jobs or pooled
 * requests. Each obtain method reuses a polled object or creates a new one. The release methods
 * clear references before offering an object back. The pool id only sets the deque's initial
 * capacity (20 for id 3), and each obtain casts whatever it polls, so one instance must hold one
 * kind of object. Locking differs between methods: obtainPoolItem and releaseItem lock the deque,
 * the job and request methods lock the instance, and obtainKey locks nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

public final class ObjectPools {
    public final ArrayDeque pool;

    public ObjectPools(byte poolId) {
        switch(poolId) {
            case 1: {
                pool=new ArrayDeque(0);
                break;
            }
            case 2: {
                pool=new ArrayDeque(0);
                break;
            }
            case 3: {
                pool=new ArrayDeque(20);
                break;
            }
            default: {
                pool=new ArrayDeque();
                break;
            }
        }
    }

    public BitmapKey obtainKey(int size, Bitmap.Config config) {
        BitmapKey key=(BitmapKey) pool.poll();
        if (key==null) key=new BitmapKey(this);
        key.size=size;
        key.config=config;
        return key;
    }

    public PoolEntry obtainPoolItem() {
        PoolEntry poolItem;
        synchronized(pool) {
            poolItem=(PoolEntry) pool.poll();
        }
        if (poolItem==null) {
            return new PoolEntry();
        }
        return poolItem;
    }

    public synchronized BitmapJob obtainJob(JobCallback listener) {
        BitmapJob request=(BitmapJob) pool.poll();
        if (request==null) {
            request=new BitmapJob(listener);
        } else {
            request.owner=listener;
        }
        return request;
    }

    public void releaseItem(PoolEntry item) {
        synchronized(pool) {
            // Entries are kept only while fewer than ten are pooled; any beyond that are simply
            // dropped.
            if (pool.size()<10) {
                pool.offer(item);
            }
        }
    }

    public synchronized void releaseJob(BitmapJob request) {
        // References are cleared so that a pooled job does not keep its data reachable.
        request.resultData=null;
        request.inputData=null;
        request.extraData=null;
        Bitmap bitmap=request.bitmap;
        // recycle the bitmap only when the owner's pool does not take it back
        if (bitmap!=null && !request.owner.pool.offer(bitmap)) {
            bitmap.recycle();
        }
        request.bitmap=null;
        request.source=null;
        pool.offer(request);
    }

    public synchronized void releaseRequest(PooledRequest request) {
        request.target=null;
        request.payload=null;
        pool.offer(request);
    }
}
