package unnamed;

/**
 * A fusable source that hands out the int values from index (inclusive) up to end (exclusive).
 */
public final class ArrayFusedIterator extends IntStateQueueDisposable {

    public final ResultCallback array;

    public long index;

    public final long end;

    public boolean fusionRequested;

    public ArrayFusedIterator(ResultCallback array, long index, long end) {
        super();
        this.array = array;
        this.index = index;
        this.end = end;
    }

    /**
     * 重写父类的方法
     * {@inheritDoc}
     */
    @Override
    public int requestFusion() {
        // Always reports mode 1, whatever mode was asked for.
        fusionRequested = true;
        return 1;
    }

    /**
     * 重写父类的方法
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        // Moving index to end makes isEmpty true and every later poll return null.
        index = end;
        lazySet(1);
    }

    /**
     * 重写父类的方法
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        set(1);
    }

    /**
     * 重写父类的方法
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
        return index == end;
    }

    /**
     * 重写父类的方法
     * {@inheritDoc}
     */
    @Override
    public Object poll() {
        // Hands out the current index and then advances it. Once index reaches end, it returns
        // null and sets the state to 1.
        long i = index;
        if (i != end) {
            index = i + 1;
            return (int) i;
        }
        lazySet(1);
        return null;
    }
}
