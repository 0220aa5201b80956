/*
 * Undoes the block framing of CompressedBlockOutputStream: each block is two big-endian ints,
 * compressed size then plain size, followed by the deflated bytes. The read methods call readBlock
 * only once the current block is used up, and readBlock resets buffer, pos and count together;
 * both arrays grow to the largest block seen and are then reused.
 */
package com.syratec.net;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads the deflated blocks that a CompressedBlockOutputStream writes, and gives back the plain
 * data.
 */
public class CompressedBlockInputStream extends FilterInputStream
{
    private final DataInputStream dataIn;
    private final Inflater inflater = new Inflater();
    /**
     * Empty with pos and count at 0, so the first read loads a block.
     */
    private byte[] buffer = new byte[0];
    private byte[] compressed = new byte[0];
    private int pos;
    private int count;

    public CompressedBlockInputStream(InputStream in)
    {
        super(in);
        this.dataIn = new DataInputStream(in);
    }

    @Override
    public synchronized int read() throws IOException
    {
        if (pos == count && !readBlock())
        {
            return -1;
        }
        return buffer[pos++] & 0xff;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException
    {
        if (len == 0)
        {
            return 0;
        }
        if (pos == count && !readBlock())
        {
            return -1;
        }
        // Never crosses a block boundary, so a read may return fewer bytes than asked while more
        // blocks follow.
        int n = Math.min(len, count - pos);
        System.arraycopy(buffer, pos, b, off, n);
        pos += n;
        return n;
    }

    @Override
    public synchronized int available() throws IOException
    {
        // Counts only bytes already inflated, not blocks still waiting in the underlying stream.
        return count - pos;
    }

    @Override
    public boolean markSupported()
    {
        return false;
    }

    @Override
    public void close() throws IOException
    {
        inflater.end();
        in.close();
    }

    /** Reads and inflates the next block; false at the end of the stream. */
    private boolean readBlock() throws IOException
    {
        int compressedSize;
        try
        {
            compressedSize = dataIn.readInt();
        }
        catch (EOFException e)
        {
            // EOF right at a block boundary ends the stream; EOF inside a header or a block body
            // throws EOFException instead.
            return false;
        }
        int plainSize = dataIn.readInt();
        if (compressedSize < 0 || plainSize < 0)
        {
            throw new IOException("Corrupt compressed block header");
        }
        if (compressed.length < compressedSize)
        {
            compressed = new byte[compressedSize];
        }
        if (buffer.length < plainSize)
        {
            buffer = new byte[plainSize];
        }
        dataIn.readFully(compressed, 0, compressedSize);
        inflater.reset();
        inflater.setInput(compressed, 0, compressedSize);
        try
        {
            int n = 0;
            // Stops at the stated plain size or when inflation ends; a header claiming 1000 plain
            // bytes over data that inflates to 900 is reported as corrupt, not returned short.
            while (n < plainSize && !inflater.finished())
            {
                int r = inflater.inflate(buffer, n, plainSize - n);
                if (r == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                {
                    break;
                }
                n += r;
            }
            if (n != plainSize)
            {
                throw new IOException("Corrupt compressed block");
            }
        }
        catch (DataFormatException e)
        {
            throw new IOException(e);
        }
        pos = 0;
        count = plainSize;
        return true;
    }
}
