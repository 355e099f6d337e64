/*
 * Input stream wrapper that counts the bytes read and, when the wrapped stream reports end of
 * data, throws IOException if fewer than expectedLength bytes arrived. Reads beyond expectedLength
 * pass through unchecked, and read(byte[]) goes through the ranged read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public LengthLimitInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        // 预期的输入流长度
        this.expectedLength = expectedLength;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Returns the larger of the bytes still expected and what the wrapped stream reports; e.g.
        // expected 100, read 40 and in.available() 10 gives 60.
        return (int) Math.max(this.expectedLength - ((long) this.bytesRead), (long) this.in.available());
    }

    /**
     * 累加已读取的字节数；i 为负表示流已结束，此时若读取的字节少于预期长度则抛出异常
     */
    public final void onBytesRead(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
        } else if (this.expectedLength - ((long) this.bytesRead) > 0) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }
    }

    @Override
    public final synchronized int read() throws IOException {
        int read = super.read();
        // A single-byte read counts as 1, and -1 is passed on so the end-of-data check runs.
        onBytesRead(read != -1 ? 1 : -1);
        return read;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int read = super.read(bArr, i, i2);
        onBytesRead(read);
        return read;
    }
}
