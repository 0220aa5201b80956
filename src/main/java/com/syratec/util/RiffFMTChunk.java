package com.syratec.util;

/**
 * Content of the "fmt " chunk of a RIFF/WAVE file: the audio format of its data chunk.
 */
public class RiffFMTChunk {
    /** GSM 6.10 packs 320 samples into each 65-byte block. */
    private static final int GSM610_BLOCK_ALIGN = 65;
    private static final int GSM610_SAMPLES_PER_BLOCK = 320;

    /** G.711 mu-law, 8 kHz, 8 bits, mono. */
    public static final RiffFMTChunk G711U_FMT_CHUNK =
            new RiffFMTChunk(20, AudioEncodingType.G711_ULaw.getId(), 1, 8000, 8000, 1, 8);
    /** GSM 6.10 (Microsoft framing), 8 kHz, mono: 1625 bytes a second. */
    public static final RiffFMTChunk GSM610MS_FMT_CHUNK =
            new RiffFMTChunk(20, AudioEncodingType.GSM0610.getId(), 1, 8000, 1625, GSM610_BLOCK_ALIGN, 0);

    private final int size;
    private final int formatTag;
    private final int channels;
    private final long samplesPerSec;
    private final long avgBytesPerSec;
    private final int blockAlign;
    private final int bitsPerSample;

    public RiffFMTChunk(int size, int formatTag, int channels, long samplesPerSec, long avgBytesPerSec,
            int blockAlign, int bitsPerSample) {
        this.size = size;
        this.formatTag = formatTag;
        this.channels = channels;
        this.samplesPerSec = samplesPerSec;
        this.avgBytesPerSec = avgBytesPerSec;
        this.blockAlign = blockAlign;
        this.bitsPerSample = bitsPerSample;
    }

    /** Size of the chunk content in bytes. */
    public int getSize() {
        return size;
    }

    public int getFormatTag() {
        return formatTag;
    }

    public int getChannels() {
        return channels;
    }

    public long getSamplesPerSec() {
        return samplesPerSec;
    }

    public long getAvgBytesPerSec() {
        return avgBytesPerSec;
    }

    /** The block alignment the chunk declares. */
    public int getBlockAlignment() {
        return blockAlign;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    /**
     * The block alignment the format calls for: 65 for GSM 6.10, else the bytes of one sample
     * frame (channels times whole bytes per sample). A format without bits per sample keeps its
     * declared alignment.
     */
    public int calculateBlockAlignment() {
        if (formatTag == AudioEncodingType.GSM0610.getId()) {
            return GSM610_BLOCK_ALIGN;
        }
        if (bitsPerSample <= 0) {
            return blockAlign;
        }
        return channels * ((bitsPerSample + 7) / 8);
    }

    /** Number of samples (per channel) that dataSize bytes of this format hold. */
    public long calculateSamplesWritten(long dataSize) {
        if (formatTag == AudioEncodingType.GSM0610.getId()) {
            return dataSize / GSM610_BLOCK_ALIGN * GSM610_SAMPLES_PER_BLOCK;
        }
        int frame = calculateBlockAlignment();
        return frame > 0 ? dataSize / frame : 0;
    }

    @Override
    public String toString() {
        return "fmt(size=" + size + ", format=" + formatTag + ", channels=" + channels + ", sps=" + samplesPerSec
                + ", avgBps=" + avgBytesPerSec + ", blockAlign=" + blockAlign + ", bits=" + bitsPerSample + ")";
    }
}
