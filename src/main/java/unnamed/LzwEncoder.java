/*
 * Packs LZW codes of codeSize bits each into bitBuffer, lowest bits first, and moves whole bytes
 * into packet. Each packet that fills is written to the stream as a count byte followed by its
 * data. After each code the width is checked against freeCode, maxCode and clearPending, and it is
 * widened or reset. The end code flushes every pending bit and the last partial packet. All of
 * this state carries over between write calls, so codes must be written in stream order.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;

/**
 * Packs variable-width LZW codes into byte-counted data blocks.
 */
public final class LzwEncoder {
    /**
     * Bits not yet written, lowest first; only the low bitCount bits are valid.
     */
    public int bitBuffer;
    public int bitCount;
    public byte[] packet;
    public byte[] pixels;
    public int remaining;
    public int curPixel;
    public int packetLength;
    public int prefix;
    /**
     * Indexed by the current bitCount to keep only the valid low bits of bitBuffer before a new
     * code is added above them.
     */
    public int[] bitMasks;
    /**
     * Next unassigned code; once it exceeds maxCode, the next write widens codeSize by one bit.
     */
    public int freeCode;
    /**
     * When set, the next width check resets codeSize to initCodeSize instead of widening it.
     */
    public boolean clearPending;
    public int endCode;
    public int codeSize;
    public int maxCode;
    public int initCodeSize;
    public int[] hashTable;

    /**
     * Code i is packed with the codeSize in force on entry, so a width change made here applies
     * from the next code on. Example: bitCount 3 and codeSize 9 give 12 bits, so one byte is
     * emitted and 4 bits stay buffered.
     */
    public final void write(int i, BufferedOutputStream bufferedOutputStream) throws IOException {
        byte[] bArr = this.packet;
        int i2 = this.bitBuffer;
        int[] iArr = this.bitMasks;
        int i3 = this.bitCount;
        int masked = iArr[i3] & i2;
        this.bitBuffer = masked;
        if (i3 > 0) {
            this.bitBuffer = masked | (i << i3);
        } else {
            this.bitBuffer = i;
        }
        this.bitCount = i3 + this.codeSize;
        while (true) {
            int i4 = this.bitCount;
            if (i4 >= 8) {
                byte b = (byte) (this.bitBuffer & 255);
                int i5 = this.packetLength;
                this.packetLength = i5 + 1;
                bArr[i5] = b;
                int i6 = this.packetLength;
                // A packet is sent once it holds 254 bytes, count first and data second, and the
                // packet then restarts at zero.
                if (i6 >= 254 && i6 > 0) {
                    bufferedOutputStream.write(i6);
                    bufferedOutputStream.write(bArr, 0, this.packetLength);
                    this.packetLength = 0;
                }
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            } else {
                int i7 = this.freeCode;
                // The width check runs only after fewer than 8 bits remain buffered.
                if (i7 > this.maxCode || this.clearPending) {
                    if (this.clearPending) {
                        int i8 = this.initCodeSize;
                        this.codeSize = i8;
                        this.maxCode = (1 << i8) - 1;
                        this.clearPending = false;
                    } else {
                        int i9 = this.codeSize + 1;
                        this.codeSize = i9;
                        // At 12 bits maxCode becomes 4096, not 4095, so freeCode must pass 4096
                        // before another widening.
                        this.maxCode = i9 == 12 ? 4096 : (1 << i9) - 1;
                    }
                }
                // For the end code, the remaining bits go out as a final partial byte, then any
                // packet left unsent is written with its count byte.
                if (i == this.endCode) {
                    while (true) {
                        int i10 = this.bitCount;
                        if (i10 <= 0) {
                            break;
                        }
                        byte b2 = (byte) (this.bitBuffer & 255);
                        int i11 = this.packetLength;
                        this.packetLength = i11 + 1;
                        bArr[i11] = b2;
                        int i12 = this.packetLength;
                        if (i12 >= 254 && i12 > 0) {
                            bufferedOutputStream.write(i12);
                            bufferedOutputStream.write(bArr, 0, this.packetLength);
                            this.packetLength = 0;
                        }
                        this.bitBuffer >>= 8;
                        this.bitCount -= 8;
                    }
                    int i13 = this.packetLength;
                    if (i13 > 0) {
                        bufferedOutputStream.write(i13);
                        bufferedOutputStream.write(bArr, 0, this.packetLength);
                        this.packetLength = 0;
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
