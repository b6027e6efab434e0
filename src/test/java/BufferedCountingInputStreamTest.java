/*
 * Checks BufferedCountingInputStream only by what it returns and counts. A stream given a length
 * ends after that many bytes: single reads then throw EOFException, bulk reads return -1, nothing
 * is counted and no further source bytes are taken. A default stream counts each 512-byte buffer
 * fill in byteCounter[0]. streamFlags 0 counts every read as it happens. close adds the count to
 * BrowserEngine.totalBytesReceived once, and only when bit 2 of the flags is set.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.Arrays;
import org.junit.Test;

public class BufferedCountingInputStreamTest {
    private static byte[] bytes(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // Byte i holds i times 7, so index 3 holds 21, and values wrap after index 36.
            data[i] = (byte) (i * 7);
        }
        return data;
    }

    @Test
    public void segmentEndsAtItsLengthUncounted() throws Exception {
        BufferedCountingInputStream in = new BufferedCountingInputStream(new ByteArrayInputStream(bytes(10)), 3);
        in.byteCounter = new int[1];
        assertEquals(0, in.read());
        assertEquals(7, in.read());
        assertEquals(14, in.read());
        try {
            in.read();
            fail("read past the segment");
        } catch (EOFException expected) {
        }
        // Reads inside a segment leave the counter at zero.
        assertEquals(0, in.byteCounter[0]);

        ByteArrayInputStream source = new ByteArrayInputStream(bytes(10));
        BufferedCountingInputStream bulk = new BufferedCountingInputStream(source, 3);
        assertEquals(3, bulk.read(new byte[8], 0, 8));
        assertEquals(-1, bulk.read(new byte[8], 0, 8));
        // The next source byte is index 3, so the segment stream took exactly three bytes and not
        // a buffer's worth.
        assertEquals(21, source.read());
    }

    @Test
    public void bufferedReadsServeTheBufferThenTheSource() throws Exception {
        byte[] data = bytes(1000);
        BufferedCountingInputStream in = new BufferedCountingInputStream(new ByteArrayInputStream(data));
        in.byteCounter = new int[1];
        assertEquals(0, in.read());
        // A single one-byte read has already counted a whole 512-byte fill.
        assertEquals(512, in.byteCounter[0]);
        byte[] rest = new byte[1200];
        // 999 is the 1000 bytes less the one already read, because a request of 1200 returns only
        // what is left.
        assertEquals(999, in.read(rest, 0, 1200));
        assertArrayEquals(Arrays.copyOfRange(data, 1, 1000), Arrays.copyOf(rest, 999));
        assertEquals(1000, in.byteCounter[0]);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(rest, 0, 10));
    }

    @Test
    public void passThroughCountsEachRead() throws Exception {
        BufferedCountingInputStream in = new BufferedCountingInputStream(new ByteArrayInputStream(bytes(20)));
        in.streamFlags = 0;
        in.byteCounter = new int[1];
        assertEquals(0, in.read());
        assertEquals(10, in.read(new byte[10], 0, 10));
        // 11 is the single read plus the 10 of the bulk read.
        assertEquals(11, in.byteCounter[0]);
    }

    @Test
    public void closeAddsTheCountToTheTotalOnceWithFlagTwo() throws Exception {
        BrowserEngine.totalBytesReceived = 0;
        BufferedCountingInputStream counted = new BufferedCountingInputStream(new ByteArrayInputStream(bytes(20)));
        counted.streamFlags = 3;
        counted.byteCounter = new int[1];
        counted.read(new byte[20], 0, 20);
        counted.close();
        // The second close adds nothing, so the total stays at 20.
        counted.close();
        assertEquals(20, BrowserEngine.totalBytesReceived);

        BufferedCountingInputStream uncounted = new BufferedCountingInputStream(new ByteArrayInputStream(bytes(20)));
        uncounted.byteCounter = new int[1];
        uncounted.read(new byte[20], 0, 20);
        uncounted.close();
        // Without streamFlags set, close adds nothing to the total.
        assertEquals(20, BrowserEngine.totalBytesReceived);
    }
}
