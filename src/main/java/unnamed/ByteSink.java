/*
 * Declares a chainable byte writer: each write method except writeSource returns a ByteSink so
 * calls can be strung together, and buffer2 returns a SegmentBuffer.
 */
package unnamed;

public interface ByteSink extends ByteSink2 {
    SegmentBuffer buffer2();
    ByteSink write(byte[] source);
    ByteSink writeRange(int offset, byte[] source, int byteCount);
    long writeSource(ByteSource source);
    ByteSink writeByteString(ImmutableBytes byteString);
    ByteSink writeText(String string);
    ByteSink writeByte(int b);
    ByteSink writeShort(int s);
    ByteSink writeInt(int i);
    ByteSink writeLongLe(long v);
    ByteSink writeDecimalLong(long v);

}
