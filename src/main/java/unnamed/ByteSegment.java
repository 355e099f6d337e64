/*
 * Holds a window [pos, limit) of a byte array and links segments into a circular doubly linked
 * list through next and prev. push inserts after this node, pop removes this node, and writeTo
 * moves bytes from this segment's unread range into a sink. The sink's shared flag must be set to
 * receive bytes, and its owner flag blocks compaction.
 */
package unnamed;

public final class ByteSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public final boolean shared;
    public boolean owner;
    public ByteSegment next;
    public ByteSegment prev;

    public ByteSegment() {
        this.data = new byte[8192];
        this.shared = true;
        this.owner = false;
    }

    public ByteSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = false;
        this.owner = true;
    }

    /**
     * The new segment views the same array and range as shareWith, and shareWith gets owner set.
     * After that, writeTo throws instead of compacting shareWith as a sink.
     */
    public ByteSegment(ByteSegment shareWith) {
        this(shareWith.data, shareWith.pos, shareWith.limit);
        shareWith.owner = true;
    }

    public final ByteSegment pop() {
        // Returns null when this was the only node, since next then points back to itself.
        ByteSegment result = this.next != this ? this.next : null;
        this.next.prev = this.prev;
        this.prev.next = this.next;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(ByteSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final void writeTo(ByteSegment sink, int byteCount) {
        if (sink.shared) {
            if (sink.limit + byteCount > 8192) {
                if (sink.owner) {
                    ErrorUtils.throwIllegalArgument();
                    return;
                }
                // Example: a sink with pos 100 and limit 8000 receiving 200 bytes passes 8192, so
                // its 7900 unread bytes move to index 0 and the copy lands at 7900.
                if ((sink.limit + byteCount) - sink.pos > 8192) {
                    ErrorUtils.throwIllegalArgument();
                    return;
                }
                System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        ErrorUtils.throwIllegalArgument();
    }
}
