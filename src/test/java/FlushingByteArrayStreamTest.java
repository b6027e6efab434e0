/*
 * Checks that FlushingByteArrayStream holds bytes until it reaches 10240, then passes them all to
 * its target and empties itself, and that flushBuffer passes on what remains.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class FlushingByteArrayStreamTest {
    @Test
    public void passesBytesOnAt10240AndFlushBufferPassesTheRest() throws Exception {
        ByteArrayOutputStream target = new ByteArrayOutputStream();
        FlushingByteArrayStream stream = new FlushingByteArrayStream(target);
        stream.write(new byte[10239], 0, 10239);
        assertEquals(0, target.size());
        stream.write(1);
        assertEquals(10240, target.size());
        assertEquals(0, stream.size());
        stream.write(new byte[] {1, 2, 3}, 0, 3);
        stream.flushBuffer();
        assertEquals(10243, target.size());
        // Index 10242 is the last of the three bytes written after the flush.
        assertEquals(3, target.toByteArray()[10242]);
    }
}
