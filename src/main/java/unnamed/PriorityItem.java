/*
 * Record that orders by priority in descending order.
 */
package unnamed;

public class PriorityItem implements Comparable {
    public int size;
    public int index;
    public String tag;
    public String name;
    public int priority;
    public int type;

    @Override
    public final int compareTo(Object another) {
        // Subtracting this priority from the other's puts higher priorities first: this=5 against
        // 2 gives 2-5=-3, so 5 sorts ahead.
        return ((PriorityItem) another).priority - this.priority;
    }
}
