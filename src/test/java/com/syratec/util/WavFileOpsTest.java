/*
 * Runs WavFileOps.main in-process with its -c, -d, -f and -F switches on small WAV files built
 * byte by byte, then checks what it prints and reads back the files it rewrote. wav() lays out a
 * 56-byte header whose size fields can be set freely. write() stores the bytes in the per-test
 * temporary directory. run() redirects System.out around one call of main, and intAt() decodes the
 * little-endian size fields of the result. Tests that set the chunk-mode system property clear it
 * in finally, so later tests see the default mode.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the WAV tool the way its users do: WavFileOps.main with -c, -f and -F. */
class WavFileOpsTest {
    /**
     * JUnit injects a new temporary directory for each test, so tests that use the same file name
     * don't collide.
     */
    @TempDir
    Path dir;

    /** RIFF/WAVE: fmt (PCM 8 kHz 16-bit mono), an extra chunk, and data; riffSize and dataSize as given. */
    private static byte[] wav(String extraChunk, int riffSize, int dataSize, int dataBytes) {
        // Offsets: the RIFF header is 0-11 and the fmt chunk 12-35 (an 8-byte header plus a
        // 16-byte PCM body). The extra chunk is 36-47 with the 4-byte body "INFO", the data header
        // 48-55, and the samples start at 56. extraChunk must be exactly four bytes for these
        // offsets to hold.
        ByteBuffer b = ByteBuffer.allocate(12 + 24 + 12 + 8 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(riffSize).put("WAVE".getBytes());
        // The fields are format 1, one channel, 8000 samples per second, 16000 bytes per second
        // and a block align of 2, so a data size that fits whole frames must be even.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        b.put(extraChunk.getBytes()).putInt(4).put("INFO".getBytes());
        // dataSize is written independently of dataBytes, so a test can declare a size that
        // differs from what the file holds.
        b.put("data".getBytes()).putInt(dataSize);
        // Each sample byte is its running index cut to a byte, so the data is not all zeros.
        for (int i = 0; i < dataBytes; i++) {
            b.put((byte) i);
        }
        return b.array();
    }

    private File write(String name, byte[] content) throws Exception {
        return Files.write(dir.resolve(name), content).toFile();
    }

    private static String run(String... args) {
        // Restoring the old stream in finally keeps a throwing main from leaving System.out
        // redirected for the rest of the run.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            WavFileOps.main(args);
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    private static int intAt(byte[] b, int offset) {
        return ByteBuffer.wrap(b, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    @Test
    void checkTellsGoodFromRepairableAndBrokenFiles() throws Exception {
        // The 56 header bytes plus 1000 samples make 1056, so the correct RIFF size is 1048.
        int len = 12 + 24 + 12 + 8 + 1000;
        File good = write("good.wav", wav("LIST", len - 8, 1000, 1000));
        // wrong RIFF size and an odd data size for 2-byte frames
        File damaged = write("damaged.wav", wav("LIST", 5, 999, 1000));
        // This file doesn't even start with RIFF, so the checker rates it as beyond repair.
        File broken = write("broken.wav", "RIFX not a wave".getBytes());

        String out = run("-c", good.getPath(), damaged.getPath(), broken.getPath());

        assertTrue(out.contains(good.getPath() + " : OK"), out);
        assertTrue(out.contains(damaged.getPath() + " : RECOVERABLE"), out);
        assertTrue(out.contains(broken.getPath() + " : UNRECOVERABLE"), out);

        // The -d dump prints each signature without its trailing space, as the expected "fmt"
        // shows.
        String chunks = run("-d", good.getPath());
        assertTrue(chunks.contains("riffChunk{signature=fmt, length=16}") && chunks.contains("riffChunk{signature=LIST, length=4}")
                && chunks.contains("riffChunk{signature=data, length=1000}"), chunks);
    }

    @Test
    void fixRepairsSizesAndKeepsOnlyAllowedChunks() throws Exception {
        File damaged = write("damaged.wav", wav("LIST", 5, 999, 1000));

        run("-f", damaged.getPath());

        byte[] fixed = Files.readAllBytes(damaged.toPath());
        // the LIST chunk is gone (default: fmt and data only), data is cut to whole frames and the
        // sizes are right again
        assertEquals(12 + 24 + 8 + 998, fixed.length);
        // With LIST removed, the data header sits at 36 and its size field at 40. 999 is rounded
        // down to 998, a whole number of 2-byte frames, and the RIFF size becomes 1042 - 8 = 1034.
        assertEquals(998, intAt(fixed, 40));
        assertEquals(fixed.length - 8, intAt(fixed, 4));
        assertEquals("data", new String(fixed, 36, 4));
        // Checking the repaired file with the same quality check that -c reports ties -f and -c
        // together.
        assertEquals(WavFileOps.WavChunksQuality.OK, WavFileOps.getChunksQuality(damaged));
    }

    @Test
    void filterInDenyModeDropsOnlyDeniedChunks() throws Exception {
        int len = 12 + 24 + 12 + 8 + 100;
        File file = write("bext.wav", wav("bext", len - 8, 100, 100));
        // With the mode property at "0", the bext chunk is dropped while fmt and data stay; the
        // last test shows LIST surviving in this mode, unlike in the default mode.
        System.setProperty("com.syratec.inf.WavChunks.mode", "0");
        try {
            run("-F", file.getPath());
        } finally {
            System.clearProperty("com.syratec.inf.WavChunks.mode");
        }

        byte[] filtered = Files.readAllBytes(file.toPath());
        // Only the 12-byte bext chunk is gone: 156 - 12 = 144 bytes, with fmt still at 12 and data
        // moved up to 36.
        assertEquals(len - 12, filtered.length);
        assertEquals("fmt ", new String(filtered, 12, 4));
        assertEquals("data", new String(filtered, 36, 4));
        assertEquals(filtered.length - 8, intAt(filtered, 4));
    }

    @Test
    void fixKeepsTheDataAfterAnOddSizedChunkAndItsPadByte() throws Exception {
        // LIST takes 14 bytes: an 8-byte header, a 5-byte body and one pad byte, since RIFF pads
        // odd-sized chunks to an even length. The total is 12 + 24 + 14 + 8 + 100 = 158.
        ByteBuffer b = ByteBuffer.allocate(12 + 24 + 14 + 8 + 100).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(b.capacity() - 8).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        // The data header therefore starts at 50, not at 36 + 8 + 5 = 49, so a parser that ignored
        // the pad byte would read the wrong bytes as the data chunk.
        b.put("LIST".getBytes()).putInt(5).put("INFO!".getBytes()).put((byte) 0);
        b.put("data".getBytes()).putInt(100);
        File file = write("odd.wav", b.array());

        run("-f", file.getPath());

        byte[] fixed = Files.readAllBytes(file.toPath());
        // Only LIST and its pad byte go, which leaves 144 bytes with all 100 sample bytes intact.
        assertEquals(12 + 24 + 8 + 100, fixed.length);
        assertEquals("data", new String(fixed, 36, 4));
        assertEquals(100, intAt(fixed, 40));
        assertEquals(fixed.length - 8, intAt(fixed, 4));
    }

    @Test
    void fixKeepsTheChunkAfterADataChunkCutToWholeFrames() throws Exception {
        // The data chunk declares 999 bytes but occupies 1000, the 999 plus its pad byte. LIST
        // therefore starts at 44 + 1000 = 1044 and ends at the end of the file.
        ByteBuffer b = ByteBuffer.allocate(12 + 24 + 8 + 1000 + 12).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(b.capacity() - 8).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        // Moving the position instead of writing leaves the 1000 data bytes as zeros.
        b.put("data".getBytes()).putInt(999).position(b.position() + 1000);
        b.put("LIST".getBytes()).putInt(4).put("INFO".getBytes());
        File file = write("midData.wav", b.array());
        // Mode "0" keeps LIST, so the test can see whether the chunk after the data survives the
        // repair.
        System.setProperty("com.syratec.inf.WavChunks.mode", "0");
        try {
            run("-f", file.getPath());
        } finally {
            System.clearProperty("com.syratec.inf.WavChunks.mode");
        }

        byte[] fixed = Files.readAllBytes(file.toPath());
        // The data size is cut to 998, yet LIST is still the last 12 bytes with its size of 4.
        // This shows the repair located LIST from the declared size plus the pad byte before
        // trimming the data.
        assertEquals(998, intAt(fixed, 40));
        assertEquals("LIST", new String(fixed, fixed.length - 12, 4));
        assertEquals(4, intAt(fixed, fixed.length - 8));
    }
}
