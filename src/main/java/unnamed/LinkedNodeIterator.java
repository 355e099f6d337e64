/*
 * Walks the nodes of a SafeIterableMap from head along next links. As a RemovalObserver, it moves
 * its cursor back to the previous node when the current one is removed, so the following next call
 * lands on the removed node's successor.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator implements Iterator, RemovalObserver {
    public final SafeIterableMap map;
    public boolean beforeStart;
    public ListNode current;

    public LinkedNodeIterator(SafeIterableMap map) {
        this.map = map;
        beforeStart = true;
    }

    /**
     * 当前节点被移除时退回到它的前一个节点
     */
    @Override
    public final void onRemove(ListNode listNode) {
        if (listNode == this.current) {
            this.current = this.current.previous;
            // If the removed node had no predecessor, the cursor goes back to before head, so next
            // returns the new head.
            this.beforeStart = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.beforeStart ? this.map.head != null : (this.current == null || this.current.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        ListNode listNode;
        if (this.beforeStart) {
            this.beforeStart = false;
            listNode = this.map.head;
        } else {
            // Returns the node itself; past the end it yields null instead of throwing.
            listNode = this.current != null ? this.current.next : null;
        }
        this.current = listNode;
        return this.current;
    }
}
