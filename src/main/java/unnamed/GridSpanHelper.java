/*
 * Mixes three jobs on two loosely typed fields, receiver and host, which each constructor fills
 * differently. The first job works out grid rows and columns from getSpanSize. The second
 * registers a PaySuccessReceiver against the host's Context, using getIntentFilter. The third
 * caches one MenuItemAdapter per ExtendedMenuItem in a map stored in host. Each method casts these
 * fields to the type it expects, so it only works on an instance built with the matching
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.MenuItem;

public abstract class GridSpanHelper {

    public Object receiver;
    public Object host;

    public abstract int getSpanCount();

    /**
     * 获取某个类目的span大小
     *
     * @param position Adapter position
     * @return 类目span大小
     */
    public int getSpanSize(int position) {
        return 1;
    }

    /**
     * Walks every earlier position in order, so the cost grows with position. A running sum that
     * hits spanCount closes the row. A sum that overshoots means item i wrapped, and it starts the
     * next row. For example, with spanCount 3 and sizes 2, 2, 1, position 2 lands in group 1.
     */
    public int getSpanGroupIndex(int position, int spanCount) {
        int size = getSpanSize(position);

        int lastSpan = 0;
        int groupIndex = 0;

        for (int i = 0; i < position; i++) {
            int s = getSpanSize(i);
            lastSpan += s;
            if (lastSpan == spanCount) {
                lastSpan = 0;
                groupIndex++;
            } else if (lastSpan > spanCount) {
                lastSpan = s;
                groupIndex++;
            }
        }
        // The current item also starts a new row if it does not fit into what is left of the last
        // row.
        if (lastSpan + size > spanCount) groupIndex++;
        return groupIndex;
    }


    /**
     * Uses the same row walk as getSpanGroupIndex but returns the column offset. With the default
     * size of 1 and spanCount 3, position 7 gives 1. With sizes 2, 2, 1, position 2 gives 2.
     */
    public int getSpanIndex(int position, int spanCount) {
        int size = getSpanSize(position);
        // A full-width item always starts at column 0, so the walk is skipped.
        if (size == spanCount) return 0;

        int lastSpan = 0;
        for (int i = 0; i < position; i++) {
            int s = getSpanSize(i);
            lastSpan += s;
            if (lastSpan == spanCount) lastSpan = 0;
            else if (lastSpan > spanCount) lastSpan = s;
        }
        if (lastSpan + size > spanCount) lastSpan = 0;
        return lastSpan;
    }

    public GridSpanHelper() {
        this.receiver = new SparseIntArray();
        this.host = new SparseIntArray();
    }

    public GridSpanHelper(Context context) {
        this.receiver = context;
    }

    public GridSpanHelper(DropdownController host) {
        this.host = host;
    }

    /**
     * 清空缓存
     */
    public void clearCache() {
        ((SparseIntArray) receiver).clear();
    }

    public abstract void invalidate();

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered. The catch makes a repeated call harmless, and clearing the field afterwards lets
     * register create a fresh receiver.
     */
    public void unregister() {
        PaySuccessReceiver receiver = (PaySuccessReceiver) this.receiver;

        if (receiver == null) {
            return;
        }

        try {
            ((DropdownController) this.host).context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // already unregistered
        }
        this.receiver = null;
    }

    public abstract IntentFilter getIntentFilter();

    public MenuItem wrapMenuItem(MenuItem item) {

        // Only ExtendedMenuItem instances are wrapped. Any other item is returned as is.
        if (!(item instanceof ExtendedMenuItem)) return item;

        ExtendedMenuItem item1 = (ExtendedMenuItem) item;
        BaseArrayMap map = (ArrayMapImpl) host;
        if (map == null) {
            map = new ArrayMapImpl();
            host = map;
        }
        // Repeated calls for the same item return the same cached adapter.
        MenuItem result = (MenuItem) map.getOrDefault(item, null);

        if (result == null) {
            result = new MenuItemAdapter((Context) receiver, item1);
            ((ArrayMapImpl) host).put(item1, result);
        }

        return result;
    }

    public void register() {
        // Unregistering first means one receiver is never registered twice.
        unregister();

        IntentFilter filter = getIntentFilter();

        // An empty filter leaves nothing registered.
        if (filter.countActions() == 0) return;

        PaySuccessReceiver receiver = (PaySuccessReceiver) this.receiver;
        if (receiver == null) {
            receiver = new PaySuccessReceiver(this, (byte) 0);
            this.receiver = receiver;
        }

        ((DropdownController) host).context.registerReceiver(receiver, filter);
    }
}
