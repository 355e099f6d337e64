/*
 * Walks a BalancedTreeMap's nodes by following prev links from header.prev until it reaches the
 * header again. Type 0 yields the nodes themselves and any other type yields their values. The
 * map's modCount is captured at the start; nextNode throws ConcurrentModificationException if the
 * map changed by any route other than this iterator's remove, which resyncs the count after
 * deleting.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator
{
    public final byte type;
    public int expectedModCount;
    public TreeNode lastReturned;
    public TreeNode next;
    public final BalancedTreeMap map;

    public EntryIterator(final BalancedTreeMap map, final byte type) {
        this.type = type;
        this.map = map;
        // If header.prev is the header itself, hasNext is false from the start.
        this.next = map.header.prev;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.map.header;
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0:
                return nextNode();
            default:
                // other modes yield the node's value instead of the node
                return nextNode().value;
        }
    }

    @Override
    public final void remove() {
        final TreeNode lastReturned = this.lastReturned;
        if (lastReturned != null) {
            final BalancedTreeMap map = this.map;
            map.removeNode(lastReturned, true);
            // Clearing lastReturned allows one remove per next; a second remove throws
            // IllegalStateException.
            this.lastReturned = null;
            // The map's own removal changes modCount, so the snapshot is refreshed to keep later
            // next calls from throwing.
            this.expectedModCount = map.modCount;
            return;
        }
        throw new IllegalStateException();
    }

    public final TreeNode nextNode() {
        final TreeNode next = this.next;
        final BalancedTreeMap map = this.map;
        if (next == map.header) {
            throw new NoSuchElementException();
        }
        if (map.modCount == this.expectedModCount) {
            this.next = next.prev;
            return this.lastReturned = next;
        }
         throw new ConcurrentModificationException();
    }
}
