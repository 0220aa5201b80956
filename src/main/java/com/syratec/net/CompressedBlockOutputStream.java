package com.syratec.net;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

/**
 * Output stream that sends its data in deflated blocks: what is written is buffered up to
 * blockSize bytes and sent, compressed, when the buffer is full or the stream is flushed. Each
 * block is its compressed length, its plain length (two ints) and the compressed bytes; a
 * CompressedBlockInputStream reads it back.
 */
public class CompressedBlockOutputStream extends FilterOutputStream
{
    private final byte[] buffer;
    private byte[] compressed;
    private int count;
    private final Deflater deflater = new Deflater();
    private final DataOutputStream dataOut;

    public CompressedBlockOutputStream(OutputStream out, int blockSize)
    {
        super(out);
        this.buffer = new byte[blockSize];
        this.compressed = new byte[blockSize + blockSize / 100 + 64];
        this.dataOut = new DataOutputStream(out);
    }

    @Override
    public synchronized void write(int b) throws IOException
    {
        if (count == buffer.length)
        {
            sendBlock();
        }
        buffer[count++] = (byte) b;
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) throws IOException
    {
        while (len > 0)
        {
            if (count == buffer.length)
            {
                sendBlock();
            }
            int n = Math.min(len, buffer.length - count);
            System.arraycopy(b, off, buffer, count, n);
            count += n;
            off += n;
            len -= n;
        }
    }

    @Override
    public synchronized void flush() throws IOException
    {
        sendBlock();
        dataOut.flush();
    }

    @Override
    public void close() throws IOException
    {
        try
        {
            flush();
        }
        finally
        {
            deflater.end();
            out.close();
        }
    }

    private void sendBlock() throws IOException
    {
        if (count == 0)
        {
            return;
        }
        deflater.reset();
        deflater.setInput(buffer, 0, count);
        deflater.finish();
        int size = 0;
        while (!deflater.finished())
        {
            if (size == compressed.length)
            {
                compressed = java.util.Arrays.copyOf(compressed, compressed.length * 2);
            }
            size += deflater.deflate(compressed, size, compressed.length - size);
        }
        dataOut.writeInt(size);
        dataOut.writeInt(count);
        dataOut.write(compressed, 0, size);
        count = 0;
    }
}
