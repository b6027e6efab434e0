/*
 * Wraps an InputStream in one of three read modes, chosen by the constructor and by streamFlags: a
 * length-limited segment that forwards reads until a byte budget is spent, a 512-byte read-ahead
 * buffer, or plain pass-through. segmented is checked first in both read methods, so a segment
 * never uses the buffer. The buffered and pass-through modes add each byte taken from the source
 * into element 0 of byteCounter when that array is set. close can fold that count once into
 * BrowserEngine.totalBytesReceived.
 */
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class BufferedCountingInputStream extends InputStream {
    // 1 when the stream is limited to a fixed number of bytes
    private byte segmented = 0;
    /**
     * Public and shared by two modes: the bytes still allowed in a segment, or the bytes left
     * unread in buffer from bufferPos on in buffered mode. Setting it from outside changes how
     * many reads are served before the next refill or the end.
     */
    public int remaining = 0;
    /**
     * Index of the next unread byte in buffer; each refill resets it to 0.
     */
    private int bufferPos = 0;
    /**
     * Only the one-argument constructor allocates it, so the segment constructor leaves it null.
     */
    private byte[] buffer = null;
    private InputStream source = null;
    private static int defaultBufferSize = 512;
    /**
     * Read through Utils.hasFlag: flag 1 selects the read-ahead buffer outside segment mode, and
     * flag 2 makes close add the count to the global total. It starts as 1.
     */
    public byte streamFlags = 1;
    /**
     * Only element 0 is used, and whoever supplies the array can read the running count from it.
     * Segment mode never updates it.
     */
    public int[] byteCounter = null;

    /**
     * Segment mode: at most totalLength bytes are served from sourceStream, and no buffer is
     * allocated.
     */
    public BufferedCountingInputStream(InputStream sourceStream, int totalLength) {
        this.remaining = totalLength;
        this.source = sourceStream;
        this.segmented = 1;
    }

    public BufferedCountingInputStream(InputStream sourceStream) {
        this.remaining = 0;
        this.buffer = new byte[defaultBufferSize];
        this.source = sourceStream;
    }

    public final int read() throws IOException {
        if (this.segmented == 1) {
            if (this.remaining <= 0) {
                // Single-byte reads past the segment end throw, while the array read below returns
                // -1 in the same case.
                throw new EOFException();
            }
            this.remaining--;
            return this.source.read();
        }
        if (Utils.hasFlag(this.streamFlags, 1)) {
            if (this.remaining <= 0) {
                this.bufferPos = 0;
                // Refill: remaining becomes the number of bytes the source delivered, up to 512,
                // and bufferPos restarts at 0. Counting happens here, once per refill, not once
                // per byte handed out.
                this.remaining = this.source.read(this.buffer, 0, defaultBufferSize);
                if (this.remaining > 0 && this.byteCounter != null) {
                    this.byteCounter[0] += this.remaining;
                }
                if (this.remaining < 0) {
                    return -1;
                }
            }
            this.remaining--;
            // Masking with 255 turns the signed byte into 0..255, so a 0xFF byte is not mistaken
            // for the -1 end marker.
            return this.buffer[this.bufferPos++] & 255;
        }
        // Pass-through mode counts one byte at a time and does not count the -1 end marker.
        int value = this.source.read();
        if (value >= 0 && this.byteCounter != null) {
            this.byteCounter[0]++;
        }
        return value;
    }

    public final int read(byte[] target, int offset, int length) throws IOException {
        if (this.segmented == 1) {
            // Reads stop at the limit, and the end of the segment or the source gives -1.
            if (this.remaining <= 0) {
                return -1;
            }
            // The request is capped by the budget, e.g. length 100 with 30 remaining asks the
            // source for 30.
            int bytesRead = this.source.read(target, offset, Math.min(length, this.remaining));
            if (bytesRead > 0) {
                this.remaining -= bytesRead;
            }
            return bytesRead;
        }
        if (!Utils.hasFlag(this.streamFlags, 1)) {
            int bytesRead = this.source.read(target, offset, length);
            if (bytesRead > 0 && this.byteCounter != null) {
                this.byteCounter[0] += bytesRead;
            }
            return bytesRead;
        }
        int totalRead = 0;
        // Bytes still buffered from earlier single-byte reads go out first. With 100 cached and
        // length 700, it copies 100 and then asks the source for the other 600 directly into
        // target, bypassing buffer.
        if (this.remaining > 0) {
            int cached = Math.min(this.remaining, length);
            System.arraycopy(this.buffer, this.bufferPos, target, offset, cached);
            this.remaining -= cached;
            this.bufferPos += cached;
            totalRead = cached;
            offset += cached;
            length -= cached;
        }
        // Keeps reading until length is filled. If the source ends after some bytes, the partial
        // total is returned; -1 comes back only when nothing was read.
        while (length > 0) {
            int current = this.source.read(target, offset, length);
            if (current < 0) {
                if (totalRead == 0) {
                    return -1;
                }
                return totalRead;
            }
            // Direct reads are counted as well, so the total covers buffered and unbuffered bytes
            // alike.
            if (this.byteCounter != null) {
                this.byteCounter[0] += current;
            }
            totalRead += current;
            offset += current;
            length -= current;
        }
        return totalRead;
    }

    public final boolean markSupported() {
        return false;
    }

    public final void close() throws IOException {
        super.close();
        // add the counted bytes to the global total once, then clear the flag
        if (Utils.hasFlag(this.streamFlags, 2) && this.byteCounter != null && this.byteCounter[0] > 0) {
            BrowserEngine.totalBytesReceived += this.byteCounter[0];
            this.streamFlags = (byte) Utils.clearFlag(this.streamFlags, 2);
        }
        if (this.source != null) {
            this.source.close();
        }
        // After close, reads reach a null source or buffer, so the instance cannot be reused.
        this.buffer = null;
        this.source = null;
    }
}
