/*
 * Extends ByteArrayOutputStream with public access to its backing array and an optional hand-off
 * to another OutputStream. Writes grow the array by doubling. When built with a target stream,
 * each write checks whether at least 10240 bytes are held; if so, it passes the whole content to
 * the target and starts again from empty. flushBuffer does the same hand-off on demand, at any
 * size.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FlushingByteArrayStream extends ByteArrayOutputStream {
    private OutputStream target = null;
    /**
     * Set to 1 only by the OutputStream constructor; otherwise it stays 0 and writes only
     * accumulate.
     */
    private byte autoFlush;

    /**
     * Ignores its argument and keeps the superclass default capacity, with no target and no
     * automatic hand-off.
     */
    public FlushingByteArrayStream(byte noFlush) {
    }

    public FlushingByteArrayStream() {
        super(128);
    }

    public FlushingByteArrayStream(OutputStream out) {
        this.target = out;
        this.autoFlush = 1;
    }

    /**
     * Returns the live internal array, not a copy. Only the first size() bytes are valid, and a
     * later write may replace the array when it grows.
     */
    public final byte[] getBuffer() {
        return this.buf;
    }

    public final void write(int oneByte) {
        int newcount = this.count + 1;
        ensureCapacity(newcount);
        this.buf[this.count] = (byte) oneByte;
        this.count = newcount;
        if (this.autoFlush == 1 && this.target != null) {
            // An IOException from the target is dropped; count is then not reset, so the bytes
            // stay in the buffer.
            try {
                flushIfFull();
            } catch (IOException e) {
            }
        }
    }

    public final void write(byte[] b, int off, int len) {
        // The off + len < 0 test catches an int overflow that would otherwise slip past the other
        // checks.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return;
        }
        int newcount = this.count + len;
        ensureCapacity(newcount);
        System.arraycopy(b, off, this.buf, this.count, len);
        this.count = newcount;
        if (this.autoFlush == 1 && this.target != null) {
            try {
                flushIfFull();
            } catch (IOException e) {
            }
        }
    }

    private void ensureCapacity(int minCapacity) {
        if (minCapacity > this.buf.length) {
            byte[] newBuf;
            try {
                // Grows to twice the current length or to the needed size, whichever is larger.
                // For example, 128 bytes holding 120 plus a 20-byte write grows to 256.
                newBuf = new byte[Math.max(this.buf.length << 1, minCapacity)];
            } catch (OutOfMemoryError e) {
                // doubling failed, grow by a small margin instead
                newBuf = new byte[minCapacity + 1024];
            }
            // Only the first count bytes hold data, so only they are copied.
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.buf = newBuf;
        }
    }

    // writes the buffer through once it holds at least 10 KB
    private void flushIfFull() throws IOException {
        if (this.count >= 10240) {
            this.target.write(this.buf, 0, this.count);
            this.count = 0;
        }
    }

    /**
     * Writes whatever is held, even under 10240 bytes, and needs target to be set.
     */
    public final void flushBuffer() throws IOException {
        if (this.count > 0) {
            this.target.write(this.buf, 0, this.count);
            this.count = 0;
        }
    }
}
