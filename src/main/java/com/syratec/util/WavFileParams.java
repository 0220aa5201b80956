/*
 * Reads the format chunk of a RIFF/WAV source into five parameters and matches them against a
 * caller-supplied table of SupportedWavFileFormats. The file-name and byte-array entry points open
 * a stream and delegate to the stream form. The stream form skips the RIFF header, reads the fmt
 * chunk, builds a WavFileParams and scans the table with compareTo. Names ending in .vox skip
 * parsing and map straight to VCC_VOX.
 */
package com.syratec.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.UnsupportedAudioFileException;

public class WavFileParams implements Comparable<WavFileParams>{

    int formatTag = -1;
    long samplesPerSec = 0;
    int bitsPerSample = 0;
    boolean isWav = false;
    boolean isStereo = false;

    WavFileParams(int formatTag, long samplesPerSec, int bitsPerSample,
            boolean isWav, boolean isStereo) {
        super();
        this.formatTag = formatTag;
        this.samplesPerSec = samplesPerSec;
        this.bitsPerSample = bitsPerSample;
        this.isWav = isWav;
        this.isStereo = isStereo;
    }

    /**
     * Stereo is true only for exactly two channels, so mono and any multi-channel count above two
     * both give false.
     */
    WavFileParams(RiffFMTChunk chunk) {
        formatTag = chunk.getFormatTag();
        samplesPerSec = chunk.getSamplesPerSec();
        bitsPerSample = chunk.getBitsPerSample();
        isWav = true;
        isStereo = chunk.getChannels() == 2;
    }

    @Override
    public int compareTo(WavFileParams o) {
        // Acts as an equality test: it returns 0 only when all five fields match and -1 otherwise,
        // so it does not define an ordering.
        if(!(o.formatTag == this.formatTag
            && o.samplesPerSec == this.samplesPerSec
            && o.bitsPerSample == this.bitsPerSample
            && o.isWav == this.isWav
            && o.isStereo == this.isStereo))
            return -1;
        return 0;
    }

    /**
     * Scans in array order and returns the first entry whose params equal this one, or null when
     * none match or the array is empty.
     */
    public SupportedWavFileFormats getSupportedFileFormat(SupportedWavFileFormats[] supported) {
        for(int i = 0; i < supported.length; ++i)
            if(0 == supported[i].params.compareTo(this))
                return supported[i];
        return null;
    }

    @Override
    public String toString() {
        return "(format:"
                +formatTag
                +", sps:"
                +samplesPerSec
                +", bps:"
                +bitsPerSample
                +", wav:"
                +isWav
                + ", stereo:"
                + isStereo
                + ")";
    }

    /**
     * Extension matching is case-sensitive, so a name ending in ".WAV" or any other suffix returns
     * null without opening a file.
     */
    public static WavFileParams getWavFileParams(String filename) throws Exception{
        if(filename.endsWith(".wav")) {
            try(FileInputStream iFile = new FileInputStream(new File(filename));){
                RiffParser.checkRiffAndSkipMainHeader(iFile);
                RiffFMTChunk chunk = RiffParser.getFMTChunk(iFile);
                return new WavFileParams(chunk);
            }
        } else if(filename.endsWith(".vox")) {
            return SupportedWavFileFormats.VCC_VOX.params;
        }
        return null;
    }

    /**
     * Unlike the single-argument form, an unrecognized extension throws instead of returning null.
     */
    public static SupportedWavFileFormats getWavFileParams(String filename, SupportedWavFileFormats[] supported)
            throws Exception {
        if (filename.endsWith(".wav")) {
            try (FileInputStream iFile = new FileInputStream(new File(filename));) {
                return getWavFileParams(iFile, supported);
            }
        }
        else if (filename.endsWith(".vox")) {
                // A .vox name is returned without checking that VCC_VOX appears in the supplied
                // table.
                return SupportedWavFileFormats.VCC_VOX;
        }
        throw new Exception("Unrecognized media file: " + filename);
    }

    public static SupportedWavFileFormats getWavFileParams(byte[] fileContent, SupportedWavFileFormats[] supported)
            throws UnsupportedAudioFileException {
        InputStream iFile = new ByteArrayInputStream(fileContent);
        try {
            return getWavFileParams(iFile, supported);
        }
        finally {
            // The close failure is swallowed so that it cannot replace the result or the exception
            // coming from the parse.
            try {
                iFile.close();
            } catch (IOException e) {
            }
        }
    }

    public static SupportedWavFileFormats getWavFileParams(InputStream iFile, SupportedWavFileFormats[] supported)
            throws UnsupportedAudioFileException
    {
            try {
                RiffParser.checkRiffAndSkipMainHeader(iFile);
                RiffFMTChunk chunk = RiffParser.getFMTChunk(iFile);
                WavFileParams params = new WavFileParams(chunk);

                // Two files with equal rate, bit depth, channels and tag resolve to the same
                // entry; for example 8000 sps, 16 bps, mono, PCM matches only a table entry built
                // with those same values.
                SupportedWavFileFormats fileType = params.getSupportedFileFormat(supported);
                if (fileType == null)
                    throw new UnsupportedAudioFileException("File format" + params + " is not supported");

                return fileType;
            }
            catch (Exception e) {
                UnsupportedAudioFileException ex = new UnsupportedAudioFileException("failed to check file format (file has incorrect format?)");
                ex.initCause(e);
                throw ex;
            }
    }

}
