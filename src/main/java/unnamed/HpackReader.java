/*
 * Decodes HPACK prefixed integers and length-prefixed strings, which may be Huffman coded, from a
 * SocketSource, and keeps the dynamic header table. entries is filled from the end toward the
 * front, so the newest entry sits at head + 1 and the oldest at the last index. insertEntry evicts
 * the oldest entries through evictEntries before storing. readByteString calls readInt for its
 * length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

public final class HpackReader {
    public final SocketSource source;
    public final ArrayList dynamicTable = new ArrayList();
    public HeaderEntry[] entries = new HeaderEntry[8];
    public int head = 7;
    public int entryCount = 0;
    public int tableByteCount = 0;
    public int maxTableSize = 4096;

    public HpackReader(FrameSource source) {
        Logger logger = IoLogging.logger;
        this.source = new SocketSource(source);
    }

    /**
     * 从表尾开始移除条目，直到释放出指定的字节数
     * @param bytesToEvict 需要释放的字节数
     * @return 移除的条目数量
     */
    public final int evictEntries(int bytesToEvict) {
        int evictedEntries = 0;
        if (bytesToEvict > 0) {
            // Walks from the oldest entry at the last index toward head, subtracting sizes until
            // enough bytes are freed or the table is empty.
            int j = this.entries.length - 1;
            int i;
            while (true) {
                i = this.head;
                if (j < i || bytesToEvict <= 0) {
                    break;
                }
                int c = this.entries[j].size;
                bytesToEvict -= c;
                this.tableByteCount -= c;
                this.entryCount--;
                evictedEntries++;
                j--;
            }
            HeaderEntry[] entries = this.entries;
            int evict = i + 1;
            // Shifts the surviving entries toward the end to close the gap. For example, with 8
            // slots, head 5 and one eviction, entries[6] moves to entries[7] and head becomes 6.
            System.arraycopy(entries, evict, entries, evict + evictedEntries, this.entryCount);
            this.head += evictedEntries;
        }

        return evictedEntries;
    }

    public final void insertEntry(HeaderEntry entry) {
        this.dynamicTable.add(entry);
        int length = entry.size;
        int i = this.maxTableSize;
        // An entry larger than the whole table empties it and is not stored in entries.
        if (length > i) {
            Arrays.fill(this.entries, null);
            this.head = this.entries.length - 1;
            this.entryCount = 0;
            this.tableByteCount = 0;
        } else {
            // Frees just enough room. With maxTableSize 4096, 4000 bytes stored and a 200-byte
            // entry, 104 bytes must go; zero or a negative value evicts nothing.
            evictEntries(this.tableByteCount + length - i);
            int newCount = this.entryCount + 1;
            HeaderEntry[] entries = this.entries;
            // Grows only when full. The old entries are copied into the back half, which keeps the
            // oldest at the last index, and head becomes the last slot of the front half.
            if (newCount > entries.length) {
                HeaderEntry[] doubled = new HeaderEntry[entries.length * 2];
                System.arraycopy(entries, 0, doubled, entries.length, entries.length);
                this.head = this.entries.length - 1;
                this.entries = doubled;
                entries = doubled;
            }
            i = this.head;
            this.head = i - 1;
            entries[i] = entry;
            this.entryCount++;
            this.tableByteCount += length;
        }
    }

    public final ByteString readByteString() {
        byte b = this.source.readByte();
        // the high bit of the first byte marks Huffman-coded data
        int huffman = (b & 0x80) == 128 ? 1 : 0;

        int intByte = b & 0xff;
        int length =  readInt(intByte, 127);
        if (huffman != 0) {
            HuffmanCodec codec = HuffmanCodec.instance;
            source.require(length);
            byte[] encoded = this.source.buffer.readByteArray(length);
            LruCache buf;
            LruCache node;
            int totalBits;
            int bits;
            byte[] in;
            in = encoded;

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            buf = (node = codec.root);
            bits = totalBits = 0;
            for (byte k : in) {
                // Only the low totalBits bits are ever indexed, so bits shifted out of the int do
                // not matter.
                bits = (bits << 8) | (k & 0xFF);
                for (totalBits += 8; totalBits >= 8; ) {
                    // Looks up the next 8 bits. A leaf emits its symbol, consumes only its
                    // bitCount bits and returns to the root; an inner node consumes all 8.
                    node = ((LruCache[]) node.children)[(bits >>> (totalBits - 8)) & 0xFF];
                    if ((LruCache[]) node.children == null) {
                        out.write(node.symbol);
                        totalBits -= node.bitCount;
                        node = buf;
                    }else{
                        totalBits -= 8;
                    }
                }
            }

            // Leftover bits are left-aligned into an 8-bit index. Decoding stops at the first
            // lookup that is not a leaf fitting in the remaining bits, which drops the padding.
            while (totalBits > 0) {
                LruCache child = ((LruCache[]) node.children)[(bits << (8 - totalBits)) & 0xFF];
                if (child.children != null || child.bitCount > totalBits) {
                    break;
                }
                out.write(child.symbol);
                totalBits -= child.bitCount;
                node = buf;
            }
            return ByteString.of(out.toByteArray());
        } else {
            return source.readByteString(length);
        }
    }

    public final int readInt(int firstByte, int prefixMask) {
        int prefix = firstByte & prefixMask;
        // Values below the mask fit in the prefix. For example, mask 31 with prefix 31 followed by
        // the bytes 0x9a and 0x0a gives 31 + 26 + (10 << 7) = 1337.
        if (prefix < prefixMask) {
            return prefix;
        }
        long result = prefixMask;
        int shift = 0;
        while (true) {
            byte b = source.readByte();
            if (shift > 28) {
                throw new IllegalStateException("HPACK integer too large");
            }
            result += ((long) (b & 0x7f)) << shift;
            if (result > Integer.MAX_VALUE) {
                throw new IllegalStateException("HPACK integer too large");
            }
            if ((b & 0x80) == 0) {
                break;
            }
            shift += 7;
        }
        return (int) result;
    }
}
