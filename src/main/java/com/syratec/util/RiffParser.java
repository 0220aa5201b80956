/*
 * Reads RIFF/WAVE files directly from streams, without building a RiffFile. It checks the 12-byte
 * main header, scans 8-byte chunk headers forward to a wanted signature while skipping other
 * chunks and their pad bytes, and decodes the "fmt" content into a RiffFMTChunk. Public helpers
 * chain these steps to report duration, data length, encoding, or whether a file already has a
 * non-empty "data" chunk. Each step reads onward from the current stream position, so the main
 * header check must come first, and a chunk that lies before the position is found only after
 * reopening the stream.
 */
package com.syratec.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.UnsupportedAudioFileException;

public class RiffParser {
    public static final int MainHeaderLength = 12;
    public static final int SubHeadersLength = 8;
    /**
     * Main header 12 + one chunk header 8 + 24 bytes, i.e. 44; isCommitted treats any shorter file
     * as not written.
     */
    public static final int MinAudioFileLength = MainHeaderLength + SubHeadersLength + 24;
    public static final int MaximalAvgByterate = 1024 * 1024; // 1 MiB per second
    public static final int MaximalSampleRate = 192 * 1024;

    /**
     * Decodes length bytes as an unsigned little-endian number by walking from the last byte down,
     * e.g. bytes 0x10,0x27,0x00,0x00 give 0x2710 = 10000.
     */
    public static long getValueByOffset(byte [] array, int offset, int length) {
        long result = 0;
        for (int i = offset + length - 1; i >= offset; i--) {
            int arrayI = (int)array[i] & 0xff;
            result = result * 256 + arrayI;
        }
        return result;
    }
    /**
     * Returns false instead of throwing when the string would run past the end of the array.
     */
    private static boolean compareNoCase(byte [] array, int offset, String str) {
        if (offset + str.length() > array.length) return false;

        String lowerStr = str.toLowerCase();
        for (int i = 0; i < lowerStr.length(); i++) {
            if (lowerStr.charAt(i) != Character.toLowerCase(array[offset + i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads a little-endian value and checks it against a maximum.
     * @throws ArithmeticException with message if value > maximum
     */
    private static int getValueByOffset(byte [] array, int offset, int length, int maximum, String message) throws ArithmeticException {
        long result = getValueByOffset(array, offset, length);
        if (result > maximum) {
            throw new ArithmeticException(message);
        }
        return (int)result;
    }

    /**
     * Consumes exactly the 12-byte main header; bytes 4 to 7, the overall RIFF size, are not
     * checked.
     */
    public static void checkRiffAndSkipMainHeader(InputStream iFile) throws UnsupportedAudioFileException, IOException, FileNotFoundException {
        byte [] riffHeader = new byte[MainHeaderLength];
        if (iFile.read(riffHeader) != riffHeader.length) {
            throw new UnsupportedAudioFileException("can't read header: too short file?");
        }
        if (!compareNoCase(riffHeader, 0, "RIFF") || !compareNoCase(riffHeader, 8, "WAVE") ) throw new UnsupportedAudioFileException("it isn't RIFF/WAVE file by header");
    }


    /**
     * Scans forward from the current position to the first chunk whose signature matches, ignoring
     * case, and leaves the stream at that chunk's content. The returned header uses the given
     * signature, not the bytes read. Reaching end of stream without a match throws.
     */
    private static RiffFile.RiffChunkHeader getChunkHeader(InputStream iFile, String signature) throws UnsupportedAudioFileException, IOException, FileNotFoundException {
        byte [] chunkHeader = new byte[SubHeadersLength];
        RiffFile.RiffChunkHeader header = null;
        do {
            if (iFile.read(chunkHeader) != chunkHeader.length) {
                throw new UnsupportedAudioFileException("error reading chunk header");
            }

            long chunkLength = getValueByOffset(chunkHeader, 4, 4);
            if (compareNoCase(chunkHeader, 0, signature)) {
                header = new RiffFile.RiffChunkHeader(signature, chunkLength);
                break;
            } else {
                // Odd-length chunks are followed by a pad byte, so one extra byte is skipped, e.g.
                // a length of 7 skips 8.
                long skipLength = chunkLength + (chunkLength & 1);
                if (chunkLength < 0 || iFile.skip(skipLength) != skipLength) {
                    throw new UnsupportedAudioFileException("error reading chunk header");
                }
            }
        } while (true);
        return header;
    }

    /**
     * Content must hold at least 16 bytes or the fixed-offset reads go past the end of the array.
     */
    public static RiffFMTChunk getFMTChunkByChunkContent(byte [] chunkContent, int chunkSize) {

		// A size of 0 means the content array length is used as the chunk size.
		if (chunkSize == 0) {
			chunkSize = chunkContent.length;
		}

        int formatTag = (int) getValueByOffset(chunkContent, 0, 2);
        int channels = (int) getValueByOffset(chunkContent, 2, 2);
        // Sample rate above 196608 (192 * 1024) or byte rate above 1048576 throws
        // ArithmeticException, treating such values as a sign of a non-audio file.
        long samplesPerSec = getValueByOffset(chunkContent, 4, 4, MaximalSampleRate, "frame rate too high - wrong file format?");
        long avgBytesPerSec = getValueByOffset(chunkContent, 8, 4, MaximalAvgByterate, "BPS to high - wrong file format?");
        int bitsPerSample = (int) getValueByOffset(chunkContent, 14, 2);
        int blockAlign = (int) getValueByOffset(chunkContent, 12, 2);
        return new RiffFMTChunk(chunkSize, formatTag, channels, samplesPerSec, avgBytesPerSec, blockAlign, bitsPerSample);
    }

    /**
     * Turns the range check failure into UnsupportedAudioFileException and keeps the original
     * stack trace.
     */
    public static RiffFMTChunk getFMTChunk(RiffFile.RiffChunkHeader chunkFmtHeader, byte[] chunkContent) throws UnsupportedAudioFileException {
        try{
            return getFMTChunkByChunkContent(chunkContent, (int)chunkFmtHeader.getChunkSize());
        }
        catch (ArithmeticException e) {
            UnsupportedAudioFileException newEx = new UnsupportedAudioFileException(e.getMessage());
            newEx.setStackTrace(e.getStackTrace());
            throw newEx;
        }
    }
    public static RiffFMTChunk getFMTChunk(InputStream iFile) throws UnsupportedAudioFileException, IOException, FileNotFoundException {

        byte [] chunkContent = null;
        RiffFile.RiffChunkHeader chunkFmtHeader = getChunkHeader(iFile, "fmt ");

        // Sixteen bytes are needed to hold every field decoded by getFMTChunkByChunkContent.
        if (chunkFmtHeader.getChunkSize() < 16) {
            throw new UnsupportedAudioFileException("error reading 'fmt' chunk: too short");
        }
        chunkContent = readChunkContent(iFile, chunkFmtHeader.getChunkSize());
        return getFMTChunk(chunkFmtHeader, chunkContent);
    }

    /**
     * Reads up to 8 KiB per call and loops, since one read may return fewer bytes than asked for;
     * end of stream before length bytes throws.
     */
    private static byte[] readChunkContent(InputStream iFile, long length) throws UnsupportedAudioFileException, IOException {
        if (length > Integer.MAX_VALUE) {
            throw new UnsupportedAudioFileException("error reading 'fmt' chunk: too long");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(length, 8192));
        byte[] buf = new byte[8192];
        long remaining = length;
        while (remaining > 0) {
            int n = iFile.read(buf, 0, (int) Math.min(buf.length, remaining));
            if (n < 0) {
                throw new UnsupportedAudioFileException("error reading 'fmt' chunk content");
            }
            out.write(buf, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Finds "fmt", then "data" after it; if no "data" chunk follows, the file is reopened and
     * searched from the start, which covers "data" placed before "fmt". The result is in
     * milliseconds.
     */
    public static long getWaveLengthInMS(String filename) throws UnsupportedAudioFileException, IOException, FileNotFoundException {
        FileInputStream iFile = new FileInputStream(new File(filename));
        RiffFMTChunk chunk = null;
        long dataLength = 0;

        try {
            RiffParser.checkRiffAndSkipMainHeader(iFile);
            chunk = RiffParser.getFMTChunk(iFile);
            RiffFile.RiffChunkHeader dataHeader = null;
            try {
                dataHeader = RiffParser.getChunkHeader(iFile, "data");
                dataLength = dataHeader.getChunkSize();
            }
            catch (UnsupportedAudioFileException ex) {
                 iFile.close();
                 // the data chunk may come before the fmt chunk, so search again from the start
                 iFile = new FileInputStream(new File(filename));

                 RiffParser.checkRiffAndSkipMainHeader(iFile);
                 dataHeader = RiffParser.getChunkHeader(iFile, "data");
                 dataLength = dataHeader.getChunkSize();

            }
        }
        finally {
            iFile.close();
        }

        long frameRate = chunk.getSamplesPerSec();
        int lengthOfFrameInBits = chunk.getChannels() * chunk.getBitsPerSample();

        long bytesPerSec = chunk.getAvgBytesPerSec();

        long realDuration = 0;
        // Used only when both the frame size and the byte rate are zero.
        long supposedDuration = dataLength * 8 / 13;


        // A zero frame rate or frame size would make the main formula divide by zero, so the
        // declared byte rate is used instead, e.g. 16000 data bytes at 16000 bytes per second give
        // 1000 ms.
        if (frameRate*lengthOfFrameInBits == 0) {
            if (bytesPerSec != 0) {
                realDuration = dataLength * 1000 / bytesPerSec;
            }
            else {
                realDuration = supposedDuration;
            }
        }
        else {
            // Data bits times 1000 over bits per second, e.g. 16000 bytes, 8000 Hz, 1 channel, 16
            // bits: 16000 * 1000 * 8 / 128000 = 1000 ms.
            realDuration = (dataLength * 1000 * 8 / (frameRate*lengthOfFrameInBits));
        }


        return realDuration;
    }

    /**
     * Returns the length stored in the "data" chunk header, without any alignment rounding.
     */
    public static long getWaveDataLength(String filename) throws UnsupportedAudioFileException, IOException, FileNotFoundException {
        FileInputStream iFile = new FileInputStream(new File(filename));
        long dataLength = 0;
        try {
            RiffParser.checkRiffAndSkipMainHeader(iFile);
        
            RiffFile.RiffChunkHeader dataHeader = null;
            try {
                dataHeader = RiffParser.getChunkHeader(iFile, "data");
                dataLength = dataHeader.getChunkSize();
            }
            catch (UnsupportedAudioFileException ex) {
                // On failure the file is reopened and searched once more from the main header; a
                // second failure propagates to the caller.
                iFile.close();
                iFile = new FileInputStream(new File(filename));
                
                RiffParser.checkRiffAndSkipMainHeader(iFile);
                dataHeader = RiffParser.getChunkHeader(iFile, "data");
                dataLength = dataHeader.getChunkSize();
            }
        }
        finally {
            iFile.close();
        }
        
        return dataLength;
    }

    /**
     * Returns false for a missing file or one under 44 bytes; for longer files a missing "data"
     * chunk throws rather than returning false.
     */
    public static boolean isCommitted(String filename) throws UnsupportedAudioFileException, IOException {
        File file = new File(filename);
        if (!file.exists()) {
            return false;
        }
        if (file.length() < RiffParser.MinAudioFileLength) {
            return false;
        } 
        RiffFile.RiffChunkHeader chunkHeader = null;

        try(FileInputStream iFile = new FileInputStream(file)) {
            RiffParser.checkRiffAndSkipMainHeader(iFile);
            chunkHeader = RiffParser.getChunkHeader(iFile, "data");
        }
        // The header exists and declares at least one content byte.
        return (chunkHeader != null && chunkHeader.getChunkSize() > 0);
    }

    public static AudioEncodingType getWaveFileEncoding(String filename) throws UnsupportedAudioFileException, IOException, FileNotFoundException {
        RiffFMTChunk chunk = null;
        AudioEncodingType fileType = null;
        
        try(FileInputStream iFile = new FileInputStream(new File(filename))) {
            RiffParser.checkRiffAndSkipMainHeader(iFile);
            chunk = RiffParser.getFMTChunk(iFile);
            fileType = AudioEncodingType.getTypeById(chunk.getFormatTag());
        }

        // A format tag with no known type is reported as Unknown rather than null.
        return fileType == null ? AudioEncodingType.Unknown : fileType;
    }

    /**
     * Same check on an in-memory copy of the file; the "fmt" chunk must come after the main
     * header, since this version does not restart the search.
     */
    public static AudioEncodingType getWaveFileEncoding(byte[] fileContent) throws UnsupportedAudioFileException, IOException, FileNotFoundException {
        InputStream iFile = new ByteArrayInputStream(fileContent);

        RiffParser.checkRiffAndSkipMainHeader(iFile);
        RiffFMTChunk chunk = RiffParser.getFMTChunk(iFile);
        AudioEncodingType fileType = AudioEncodingType.getTypeById(chunk.getFormatTag());


        return fileType == null ? AudioEncodingType.Unknown : fileType;
    }
}
