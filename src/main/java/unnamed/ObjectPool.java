/*
 * Fixed-capacity pool that keeps reusable objects as a stack in items, with size counting the
 * filled slots from index 0. acquire pops the top item or returns null when empty, and release
 * pushes an object unless it is already pooled or the pool is full. Nothing is synchronized.
 */
package unnamed;

public class ObjectPool {
    public final Object[] items;
    public int size;

    public Object acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        Object[] objArr = this.items;
        Object obj = objArr[i2];
        // Clearing the slot drops the pool's reference to the object handed out.
        objArr[i2] = null;
        this.size = i2;
        return obj;
    }

    public boolean release(Object obj) {
        int i = 0;
        while (true) {
            int i2 = this.size;
            Object[] objArr = this.items;
            if (i < i2) {
                // Duplicates are found by identity, not equals; when the pool is full, release
                // returns false and the object is not kept.
                if (objArr[i] == obj) {
                    HttpClientFactory.throwIllegalStateMessage("Already in the pool!");
                    return false;
                }
                i++;
            } else if (i2 >= objArr.length) {
                return false;
            } else {
                objArr[i2] = obj;
                this.size = i2 + 1;
                return true;
            }
        }
    }

    public ObjectPool(int i) {
        if (i <= 0) {
            HttpClientFactory.throwIllegalArgumentOnly("The max pool size must be > 0");
            // If the helper returns, throw null raises a NullPointerException, so no pool with a
            // non-positive size is built.
            throw null;
        }
        this.items = new Object[i];
    }

    public ObjectPool() {
        this(256);
    }
}
