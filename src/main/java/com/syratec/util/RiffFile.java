/*
 * Turns a RIFF/WAVE file into a list of chunk descriptors, each holding a header (signature and
 * length) plus the chunk's data offset in the file. The constructor walks the file once and reads
 * only the small "fmt" chunk into memory; other chunks are read later on demand through getRawData
 * or transferDataTo. A "fmt" chunk that comes before the "data" chunk sets a per-encoding
 * alignment, and the recorded "data" length is rounded down to that alignment. Chunks can be
 * looked up by signature, ignoring case, or iterated in file order.
 */
package com.syratec.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.UnsupportedAudioFileException;

public class RiffFile {
    /**
     * Byte offsets and field sizes of the format fields, counted from the start of the "fmt" chunk
     * content; chunkSize alone is an offset inside the 8-byte chunk header. minChunkLength 16
     * covers every field through bitsPerSample (14 + 2).
     */
    public static class RiffFMTChunkOffset {
        public static final int chunkSize 		=	4;
            public static final int chunkSizeSize	=	4;
        public static final int formatTag		=	0;
            public static final int formatTagSize	=	2;
        public static final int channels		=	2;
            public static final int channelsSize	=	2;
        public static final int samplesPerSec	=	4;
            public static final int samplesPerSecSize	=	4;
        public static final int avgBytesPerSec	=	8;
            public static final int avgBytesPerSecSize	=	4;
        public static final int blockAlignment	=	12;
            public static final int blockAlignmentSize	=	2;
        public static final int bitsPerSample	=	14;
            public static final int bitsPerSampleSize	=	2;
            public static final int minChunkLength = 16;
     }

    /**
     * Immutable signature and length pair; for a "data" chunk the length may already be rounded
     * down to the encoding's alignment.
     */
    public static class RiffChunkHeader {
        private long chunkSize;
        private String signature;

        public RiffChunkHeader(String signature, long chunkSize) {
            this.signature = signature;
            this.chunkSize = chunkSize;
        }

        public String getSignature() {
            return signature;
        }

        public long getChunkSize() {
            return chunkSize;
        }

        @Override
        public String toString() {
            return "riffChunk{" + "signature=" + signature + ", length=" + chunkSize + '}';
        }
    }
	/**
	 * Points at one chunk's content in the file by offset and length, with a lazily filled cache
	 * of its bytes.
	 */
	public static class RiffChunk {
		private RiffChunkHeader chunkHeader;
		private File filename;
		/**
		 * Chunk data starting position
		 */
		private long chunkDataOffset;
		private byte[] buffer; // null if data not loaded

		public RiffChunk(RiffChunkHeader chunkHeader, File filename, long chunkDataOffset) {
            this.chunkHeader = chunkHeader;
			this.filename = filename;
			this.chunkDataOffset = chunkDataOffset;
		}

        public long getLength() {
            return chunkHeader.getChunkSize();
        }

        public String getSignature() {
            return chunkHeader.getSignature();
        }

        public RiffChunkHeader getChunkHeader() {
            return chunkHeader;
        }

		/**
		 * Returns chunk raw data. Loads from file if not loaded already
		 * @return raw byte content
		 * @throws IOException
		 */
		public byte[] getRawData() throws IOException {
			// The first call reads from disk; later calls return the same cached array, so changes
			// a caller makes to it are seen by later callers.
			if (buffer == null) {
                long size = chunkHeader.getChunkSize();
                // Rejects lengths that do not fit a Java array or that would run past the end of
                // the file, before allocating anything.
                if (size < 0 || size > Integer.MAX_VALUE || chunkDataOffset + size > filename.length()) {
                    throw new IOException("file '" + filename + "' :failed to read " + size + " bytes from offset " + chunkDataOffset);
                }
                byte [] buf = new byte[(int) size];

				try(FileInputStream file = new FileInputStream(filename)) {
					// The stream opens at byte 0, so skipping chunkDataOffset bytes positions it
					// at the first content byte.
					if (file.skip(chunkDataOffset) != chunkDataOffset) {
						throw new IOException("file '" + filename + "' :failed to seek to " + chunkDataOffset);
					}
					// A single read call must fill the whole buffer; a short read is reported as
					// an error rather than retried.
					if (file.read(buf) != buf.length) {
						throw new IOException("file '" + filename + "' :failed to read " + buf.length + " bytes from offset " + chunkDataOffset);
					}
					buffer = buf;
				}
			}
			return buffer;
		}

        /**
         * Streams getLength() bytes, the possibly rounded-down length, straight from the file
         * channel to the output.
         */
        public void transferDataTo(WritableByteChannel output) throws IOException {
            // copy chunk data to the channel without creating a byte array
            try(FileInputStream inFile = new FileInputStream(filename)) {
                long position = chunkDataOffset;
                long remaining = getLength();
                while (remaining > 0) {
                    // transferTo may move fewer bytes than asked for, so the loop advances
                    // position and shrinks remaining until everything is sent; a zero result ends
                    // the loop with an error so it cannot spin forever.
                    long transferred = inFile.getChannel().transferTo(position, remaining, output);
                    if (transferred <= 0) {
                        throw new IOException("file '" + filename + "' :failed to transfer " + remaining + " bytes from offset " + position);
                    }
                    position += transferred;
                    remaining -= transferred;
                }
            }
        }

		public void writeChunkHeaderTo(OutputStream output) throws IOException {
			long valueInMainHeader = chunkHeader.chunkSize;
			// Builds an 8-byte RIFF chunk header: four signature bytes, prefilled with spaces
			// (32), then the length as little-endian 32 bits, e.g. signature "fmt" and length 16
			// give 'f','m','t',' ',16,0,0,0.
			byte[] header = {
				32, 32, 32, 32,
				(byte) (valueInMainHeader & 0xff), (byte) ((valueInMainHeader >> 8) & 0xff),
				(byte) ((valueInMainHeader >> 16) & 0xff), (byte) ((valueInMainHeader >> 24) & 0xff)
			};

			// Only the first four characters are copied; a shorter signature keeps its trailing
			// spaces, which restores the space stripped while parsing.
			for (int i = 0; i < 4; i++ ) {
				if (i < chunkHeader.signature.length()) {
					header[i] = (byte) chunkHeader.signature.charAt(i);
				}
				else {
					break;
				}
			}
			output.write(header);
		}
	}
    public static final String fmtChunkSignature = "fmt ";
    public static final String dataChunkSignature = "data";
    private static final org.jboss.logging.Logger log = org.jboss.logging.Logger.getLogger(RiffFile.class);

    /**
     * Per-encoding rule giving the block size in bytes that a "data" chunk length is rounded down
     * to.
     */
    private static interface FormatSpecific {
        int getDataSegmentAlignment();
        EnumSet<AudioEncodingType> getEncodingTypes();

    }

    /**
     * Used for PCM and OKI ADPCM and for any encoding without an entry in specifics; an alignment
     * of 1 leaves lengths unchanged.
     */
    private static class DefaultFormatSpecific implements FormatSpecific {
        static EnumSet<AudioEncodingType> supportedFormats = EnumSet.of(AudioEncodingType.PCM,AudioEncodingType.OKI_ADPCM);
        @Override
        public int getDataSegmentAlignment() {
            return 1;
        }

        @Override
        public final EnumSet<AudioEncodingType> getEncodingTypes() {
            return supportedFormats;
        }
    }

    /**
     * G.711 data lengths are made even, e.g. 1001 becomes 1000.
     */
    private static class G711FormatSpecific implements FormatSpecific {
        static EnumSet<AudioEncodingType> supportedFormats = EnumSet.of(AudioEncodingType.G711_ALaw, AudioEncodingType.G711_ULaw);
        @Override
        public int getDataSegmentAlignment() {
            return 2;
        }
        @Override
        public EnumSet<AudioEncodingType> getEncodingTypes() {
            return supportedFormats;
        }
    };

    /**
     * GSM 6.10 data lengths become a multiple of 65, e.g. 1000 becomes 975 (1000 % 65 = 25).
     */
    private static class GSM0610FormatSpecific implements FormatSpecific {
        static EnumSet<AudioEncodingType> supportedFormats = EnumSet.of(AudioEncodingType.GSM0610);
        @Override
        public int getDataSegmentAlignment() {
            return 65;
        }
        @Override
        public EnumSet<AudioEncodingType> getEncodingTypes() {
            return supportedFormats;
        }
    };


    
	/**
	 * Keyed by lowercased signature; a repeated signature replaces the earlier entry here, while
	 * chunksList keeps both.
	 */
	private Map<String, RiffChunk> chunks =  new HashMap<>();
	/**
	 * All chunks in the order they appear in the file.
	 */
	private List<RiffChunk> chunksList = new ArrayList<>(8);
    private final File file;

    /**
     * Shared by all instances and replaced by each constructor with a fully filled map before
     * parsing. getFormatSpecific reads it.
     */
    private static volatile Map<AudioEncodingType, FormatSpecific> specifics;

    /**
     * Parses the chunk list right away; throws UnsupportedAudioFileException for a file that is
     * not RIFF/WAVE or whose chunk headers or contents cannot be read.
     */
    public RiffFile(File file) throws IOException, UnsupportedAudioFileException {
        Map<AudioEncodingType, FormatSpecific> newSpecifics = new HashMap<>();
        FormatSpecific[] particularSpecifics = {
            new GSM0610FormatSpecific(),
            new G711FormatSpecific()
        };

        // fill specifics
        for (FormatSpecific fs: particularSpecifics) {
            for(AudioEncodingType type:fs.getEncodingTypes()) {
                newSpecifics.put(type, fs);
            }
        }
        // The map is filled completely before it is published, so getFormatSpecific never sees a
        // partly built map.
        specifics = newSpecifics;
        this. file = file;

        long fileLength = file.length();
        byte [] chunkHeader = new byte[RiffParser.SubHeadersLength];
        // Offset tracks the absolute file position of the next unread byte, starting after the
        // 12-byte RIFF/WAVE header.
        long offset = RiffParser.MainHeaderLength; // skipped main header
        RiffChunkHeader header = null;
        // Until a "fmt" chunk is seen, alignment is 1, so a "data" chunk placed before "fmt" keeps
        // its full length.
        FormatSpecific formatSpecific = new DefaultFormatSpecific();
        if (log.isDebugEnabled()) log.debug("file " + file.toString());
        // read
        try(FileInputStream iFile = new FileInputStream(file)) {
            RiffParser.checkRiffAndSkipMainHeader(iFile);
            // The loop goes on while at least 8 bytes remain, enough for one more chunk header;
            // fewer trailing bytes are ignored.
            do {
                if (iFile.read(chunkHeader) != chunkHeader.length) throw new UnsupportedAudioFileException("error reading chunk header");
                offset += chunkHeader.length;
                long chunkLength = RiffParser.getValueByOffset(chunkHeader, 4, 4);
                // get signature
                StringBuilder buf = new StringBuilder(5);
                // The signature stops at the first zero or space byte, so "fmt " is stored as
                // "fmt".
                for (int i = 0; i < 4 && chunkHeader[i] != 0 && chunkHeader[i] != 0x20; i++) {
                    buf.append((char)chunkHeader[i]);
                }
                long countedChunkLength = chunkLength;
                if (dataChunkSignature.equalsIgnoreCase(buf.toString())) {
                    // Only the recorded length is rounded; the stream still skips the full
                    // chunkLength, so the next header is read at the correct position.
                    countedChunkLength -= countedChunkLength % formatSpecific.getDataSegmentAlignment();
                }

                header = new RiffChunkHeader(buf.toString(), countedChunkLength);

                RiffChunk chunk = new RiffChunk(
                        header,
                        file,
                        offset
                );
                // The key has any trailing space already removed, e.g. "fmt" rather than "fmt ".
                chunks.put(header.getSignature().toLowerCase(), chunk);
                chunksList.add(chunk);
                if (log.isDebugEnabled()) log.debug(header.toString());
                // Only a "fmt" chunk under 100 bytes is read into memory here; a longer one is
                // skipped like any other chunk.
                if (fmtChunkSignature.trim().equalsIgnoreCase(header.getSignature()) && countedChunkLength < 100) {
                    byte [] fmtChunkContent = new byte[(int) countedChunkLength];
                    if (iFile.read(fmtChunkContent) != fmtChunkContent.length) {
                        throw new UnsupportedAudioFileException("error skipping chunk content");
                    }
                    // Prefilling the buffer lets getRawData return this content without reopening
                    // the file.
                    chunk.buffer = fmtChunkContent; //save chunk content
                    // try update format specific here
                    formatSpecific = getFormatSpecific(RiffParser.getFMTChunk(header, fmtChunkContent));
                }
                else {
                    // skip to next chunk
                    if (chunkLength < 0 || iFile.skip(chunkLength) != chunkLength) throw new UnsupportedAudioFileException("error skipping chunk content");
                }
                // The offset advances by the length stored in the file, not the rounded one, to
                // match the bytes actually consumed.
                offset += chunkLength;
                // A chunk of odd length is followed by one pad byte that its length does not count.
                if ((chunkLength & 1) != 0 && offset < fileLength) {
                    if (iFile.skip(1) != 1) throw new UnsupportedAudioFileException("error skipping chunk content");
                    offset++;
                }

            } while (fileLength - offset >= RiffParser.SubHeadersLength); // if left less than 8 bytes then exit
        }

    }

    /**
     * Looks up the alignment rule for the format tag; a tag with no entry falls back to the
     * default alignment of 1.
     */
    private static FormatSpecific getFormatSpecific(RiffFMTChunk fmtChunk) {
        AudioEncodingType encodingType = AudioEncodingType.getTypeById(fmtChunk.getFormatTag());
        if (specifics.get(encodingType) != null) {
            if (log.isDebugEnabled()) log.debug("Detected: " + encodingType);

            return specifics.get(encodingType);
        }
        else
            return new DefaultFormatSpecific();
    }
	/**
	 * The signature is lowercased before lookup but not trimmed, so it must match the stored form,
	 * e.g. "data" or "fmt".
	 */
	public RiffChunk getChunk(String signature) {
        return chunks.get(signature.toLowerCase());
    }

	public Iterator<RiffChunk> getChunkIterator() {
		return chunksList.iterator();
	}

    public File getFile() {
        return file;
    }
}
