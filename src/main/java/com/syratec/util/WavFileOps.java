/*
 * Checks and repairs RIFF/WAVE files in place, and rewrites them to keep only selected chunks,
 * both from code and from a command line. A scan reads the 12-byte RIFF header and then walks
 * 8-byte chunk headers in order. It reads and patches size fields with the little-endian helpers
 * getValueByOffset and setValueByOffset, and grades the file as OK, RECOVERABLE or UNRECOVERABLE.
 * When writing is enabled, the same scan patches bytes through a second RandomAccessFile handle on
 * the same file. fixChunks runs that repair first, then picks an allow or deny list from system
 * properties and copies the accepted chunks into a new file that replaces the original. Other
 * methods shorten the data chunk of a file, build and test zero-filled template copies, and
 * rebuild a fixed 60-byte header from one of two preset fmt descriptions.
 */
package com.syratec.util;

import com.syratec.helper.Filter;
import com.syratec.helper.Filters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Iterator;

import javax.sound.sampled.UnsupportedAudioFileException;

//simple class for wave files operations
public class WavFileOps {

    /**
     * Logger used only to report a leftover .orig file that could not be deleted.
     */
    private static final org.jboss.logging.Logger LOG = org.jboss.logging.Logger.getLogger(WavFileOps.class);

    /**
     * Length of the RIFF header: the "RIFF" id, a 4-byte size and the "WAVE" form type, so the
     * first chunk header starts at byte 12.
     */
    private static final int MainHeaderLength  = 12;
    /**
     * Each chunk header is a 4-byte id followed by a 4-byte little-endian size. The size counts
     * neither these 8 bytes nor any pad byte.
     */
    private static final int SubHeadersLength  = 8;
    /**
     * Position of the size field in both the main header and every chunk header, which is read
     * over ChunkSizeLength bytes.
     */
    private static final int ChunkSizeOffset   = 4;
    private static final int ChunkSizeLength   = 4;


    //time in milliseconds
    public static final long CUT_DTMF_MS = 250;
    
    /**
     * Grade of a scan: OK when no header value needed changing; RECOVERABLE when at least one size
     * or alignment value was corrected, or in check mode would have been; UNRECOVERABLE when the
     * file could not be read through as RIFF/WAVE.
     */
    public enum WavChunksQuality {
    	OK, RECOVERABLE, UNRECOVERABLE
    };

    /**
     * Writes to standard output; all command-line messages go through here.
     */
    public static void dump(String message) {
        System.out.println(message);
    }

    /**
     * Check-only gate that lets RECOVERABLE files through and rejects only those the scan cannot
     * walk; nothing is written to the file.
     */
    public static void checkWavChunks(File file)
        throws FileNotFoundException, UnsupportedAudioFileException
    {
        if( getChunksQuality(file) == WavChunksQuality.UNRECOVERABLE ){
            throw new UnsupportedAudioFileException("can't recover");
        }
    }
    
    public static WavChunksQuality getChunksQuality(File file)
    throws FileNotFoundException
{
    // Passing false keeps the scan read-only: no RandomAccessFile is opened, so corrections change
    // only in-memory buffers and the returned grade.
    return checkAndFixIfNeed(file, false);
}    

	//return false if file hasn't been modified, true if it has been modified
    public static boolean fixChunks(File file)
    throws UnsupportedAudioFileException, IOException
{
	// The in-place header repair runs first, so the chunk filtering below reads a file whose size
	// fields are already patched on disk.
	WavChunksQuality result = checkAndFixIfNeed(file, true);
	if (result == WavChunksQuality.UNRECOVERABLE) {
		//throw exception if file is UNRECOVERABLE after fixing
		throw new UnsupportedAudioFileException("can't recover");
	}

    RiffFile riffFile = new RiffFile(file);
    // Mode 1 (allow list) is the fallback when the property is absent or is not a number.
    int mode = Integer.parseInt(modeDefault);
    try {
        mode = Integer .valueOf(System.getProperty(modeName, modeDefault));
    }
    catch (NumberFormatException ignore) {
        dump("failed to recognize mode "+System.getProperty(modeName)+"; using " + modeDefault + "(allowed only)");
    }
    // Mode 0 builds a deny filter from the comma-separated denied list, and every other mode value
    // builds an allow filter from the allowed list. Entries come from a plain split on commas, so
    // they are not trimmed.
    Filter<String> chunkFilter =
        (mode==0)
        ? Filters.<String>exclude(System.getProperty(chunkListDeniedName, chunkListDeniedDefault).split(","))
        : Filters.<String>include(System.getProperty(chunkListAllowedName, chunkListAllowedDefault).split(","));

    //check if file contain denied chunks (filter it if yes)
    //if file doesnt contain denied chunks return the result of header fixing
    if (containProhibitedChunks(riffFile, chunkFilter)) {
    	// The file is replaced by a copy holding only accepted chunks, so the result is true even
    	// when the header pass found nothing to fix.
    	filterWav(riffFile, chunkFilter);
    	return true;
   }

    // No chunk needs dropping, so the result tells only whether the header pass patched anything.
    return (result == WavChunksQuality.RECOVERABLE);
}

    
    /**
     * Expects the stream to sit just after an 8-byte "fmt " header, whose size field gives how
     * many content bytes to consume. Afterwards the stream sits at the end of that content; a pad
     * byte after an odd size is not skipped here.
     */
    public static RiffFMTChunk getFMTChunk(InputStream iFile, byte chunkFmtHeader[])
        throws UnsupportedAudioFileException, IOException, FileNotFoundException
    {
        long chunkLength =  getValueByOffset(chunkFmtHeader, ChunkSizeOffset, ChunkSizeLength);
        // 16 bytes is the smallest fmt body that holds format, channels, sample rate, byte rate,
        // block alignment and bits per sample.
        if(chunkLength < 16){
            throw new UnsupportedAudioFileException("error reading 'fmt' chunk: too short");
        }
        byte chunkContent[] = new byte[(int)chunkLength];
        // A single read must return the whole body; a short read is reported as an unsupported
        // file and is not retried.
        if( iFile.read(chunkContent) != chunkContent.length ){
            throw new UnsupportedAudioFileException("error reading 'fmt' chunk content");
        }
        return RiffParser.getFMTChunkByChunkContent(chunkContent, (int)chunkLength);
    }

    /**
     * Shared scan behind getChunksQuality and fixChunks. The FileInputStream drives the walk
     * through chunk headers. When fix is true, a RandomAccessFile writes corrected headers back at
     * the offsets just read, so the stream never rewinds. Any exception inside the try, including
     * a non-RIFF header or a bad fmt chunk, becomes UNRECOVERABLE; only a failure to open the
     * input stream escapes as FileNotFoundException.
     */
    private static WavChunksQuality checkAndFixIfNeed(File file, boolean fix)
        throws FileNotFoundException
    {
        // The length is taken once, and every bound check compares against it. The writes below
        // only overwrite existing bytes, so the length stays valid.
        long fileLength = file.length();
        FileInputStream iFile    = new FileInputStream(file);
        RandomAccessFile oFile   = null;
        WavChunksQuality result  = WavChunksQuality.OK;
        try {
            if( fix )oFile = new RandomAccessFile( file, "rw");

            long offset = 0;

            //fix main header
            byte mainChunk[] = new byte[MainHeaderLength];
            // Fewer than 12 bytes cannot hold a RIFF header.
            if( iFile.read(mainChunk) != mainChunk.length ){
                return WavChunksQuality.UNRECOVERABLE;
            }
            // The same array is passed as both source and target, so a wrong size field is
            // corrected in place. A freshly opened RandomAccessFile is at position 0, which is
            // where this write lands.
            if( fixMainChunk(mainChunk, mainChunk, fileLength) ){
                result = WavChunksQuality.RECOVERABLE;
                if( oFile != null ) oFile.write(mainChunk);
            }

            //fix chunk headers in data body
            //fixing is similar to fixing main header
            byte chunk[] = new byte[SubHeadersLength];
            // Bytes per sample frame, set from the fmt chunk. It stays 1 when a data chunk comes
            // before any fmt chunk, and then no trimming happens.
            long dataAlignment = 1;
            while(true){
                // The stream position is the offset of the next chunk header, because each pass
                // leaves the stream just after the chunk it handled.
                offset = iFile.getChannel().position();
                // Normal end: fewer than 8 bytes remain, so no further header fits. The trailing
                // bytes are ignored and the grade so far is returned.
                if (offset+SubHeadersLength > fileLength) return result;
                if( iFile.read(chunk) != chunk.length ){
                    return WavChunksQuality.UNRECOVERABLE;
                }
                long chunkSize =  getValueByOffset(chunk, ChunkSizeOffset, ChunkSizeLength);
                // A chunk that claims to run past the end of the file is clamped to the bytes that
                // remain. Example: a 1000-byte file with a header at 500 claiming 600 gives
                // 600+500+8 = 1108 > 1000, so the size becomes 1000-500-8 = 492 and the header is
                // rewritten at offset 500.
                if(  chunkSize+offset+SubHeadersLength > fileLength  ){
                    if( fileLength-(chunkSize+offset+SubHeadersLength) >= 2 )return WavChunksQuality.UNRECOVERABLE;
                    result = WavChunksQuality.RECOVERABLE;
                    chunkSize = fileLength-offset-SubHeadersLength;
                    setValueByOffset(chunk, ChunkSizeOffset, ChunkSizeLength, chunkSize);
                    if( oFile != null ){
                        oFile.seek(offset);
                        oFile.write(chunk);
                    }
                }
                // Ids are compared case-insensitively, byte by byte, against "fmt " including its
                // trailing space.
                if( compareNoCase( chunk, 0, "fmt " ) ){
                    RiffFMTChunk fmtChunk = getFMTChunk(iFile, chunk);
                    // Frame size in bytes, e.g. 16 bits × 2 channels / 8 = 4. A product below 8,
                    // such as 4-bit mono, gives 0, which is raised to 1 so the modulo below stays
                    // defined.
                    dataAlignment = (fmtChunk.getBitsPerSample()*fmtChunk.getChannels())/8 ;
                    if( dataAlignment == 0 )dataAlignment = 1;

                    // Only a block alignment larger than the computed one is lowered, and a stored
                    // value of 1 is left alone. A smaller stored value is never changed.
                    if(  fmtChunk.getBlockAlignment() >fmtChunk.calculateBlockAlignment() &&
                         fmtChunk.getBlockAlignment() > 1
                    ){
                        result = WavChunksQuality.RECOVERABLE;
                        if( oFile != null ){
                            // The header buffer is reused as scratch for the two-byte value. This
                            // works because the next iteration rereads all 8 header bytes before
                            // using them.
                            setValueByOffset( chunk,
                                              0,
                                              2,
                                              fmtChunk.calculateBlockAlignment()
                            );

                            // Block alignment sits 12 bytes into the fmt body, after format (2),
                            // channels (2), sample rate (4) and byte rate (4), and the body starts
                            // after the 8-byte chunk header.
                            oFile.seek(offset+SubHeadersLength+12); //offset to block alignment field after header
                            oFile.write(chunk,0,2);
                        }
                    }
                    //the fmt chunk content has already been read
                    continue;
                }
                else if( compareNoCase( chunk, 0, "data" ) ){
                    // The data size is trimmed down to whole frames. 1003 with alignment 4 becomes
                    // 1000. The scan still skips the declared size, where the next chunk starts.
                    if( chunkSize%dataAlignment != 0 ){
                        result = WavChunksQuality.RECOVERABLE;
                        setValueByOffset(chunk, ChunkSizeOffset, ChunkSizeLength, chunkSize-chunkSize%dataAlignment);
                        if( oFile != null ){
                            oFile.seek(offset);
                            oFile.write(chunk);
                        }
                    }
                }
                // A skip shorter than requested means the stream ended before the declared
                // content; the file is graded as unreadable.
                if( iFile.skip(chunkSize) != chunkSize ){
                    return WavChunksQuality.UNRECOVERABLE;
                }
                // A chunk of odd length is followed by one pad byte that its length does not count.
                if( chunkSize%2 != 0 && iFile.getChannel().position() < fileLength )iFile.skip(1);
            }
        }catch(Throwable ex){
            return WavChunksQuality.UNRECOVERABLE;
        }finally{
            // Each close is wrapped separately, so a failure closing the input still lets the
            // writer close.
            try{iFile.close();}catch(Exception ex){}
            try{if( oFile != null ){oFile.close();}}catch(Exception ex){}
        }
    }

    /**
     * Shortens the last data chunk of a WAVE file in place by about a quarter second of audio,
     * then patches the RIFF size and truncates the file. The walk mirrors checkAndFixIfNeed: it
     * always opens the file for writing and clamps overlong chunk sizes the same way. It needs a
     * fmt chunk before the data chunk to know the sample rate. The data chunk is cut only when no
     * further 8-byte header fits after it; otherwise the walk goes on and returns the grade at end
     * of file without cutting.
     */
    public static WavChunksQuality cutDTMF(File file)
    throws FileNotFoundException
{
    long fileLength = file.length();
    FileInputStream iFile    = new FileInputStream(file);
    RandomAccessFile oFile   = null;
    WavChunksQuality result  = WavChunksQuality.OK;
    try {
    	oFile  = new RandomAccessFile( file, "rw");

        long offset = 0;

        //read main header
        byte mainChunk[] = new byte[MainHeaderLength];
        // The main header is only read here. It is validated and corrected only against the new
        // length after the cut.
        if( iFile.read(mainChunk) != mainChunk.length ){
            return WavChunksQuality.UNRECOVERABLE;
        }

        //fix chunk headers in data body
        //fixing is similar to fixing main header
        byte chunk[] = new byte[SubHeadersLength];
        // dataAlignment stays 1 and samPerSec stays 0 until a fmt chunk is read; a data chunk that
        // qualifies for cutting before that yields UNRECOVERABLE.
        long dataAlignment = 1;
        long samPerSec = 0;
        while(true) {
            offset = iFile.getChannel().position();
            if (offset+SubHeadersLength > fileLength) return result;
            if( iFile.read(chunk) != chunk.length ){
                return WavChunksQuality.UNRECOVERABLE;
            }
            long chunkSize =  getValueByOffset(chunk, ChunkSizeOffset, ChunkSizeLength);
            // Overlong sizes are clamped and written back exactly as in checkAndFixIfNeed.
            if(  chunkSize+offset+SubHeadersLength > fileLength  ){
                if( fileLength-(chunkSize+offset+SubHeadersLength) >= 2 )return WavChunksQuality.UNRECOVERABLE;
                result = WavChunksQuality.RECOVERABLE;
                chunkSize = fileLength-offset-SubHeadersLength;
                setValueByOffset(chunk, ChunkSizeOffset, ChunkSizeLength, chunkSize);
                oFile.seek(offset);
                oFile.write(chunk);
            }            
            boolean isData = false;
            if( compareNoCase( chunk, 0, "fmt " ) ){
                RiffFMTChunk fmtChunk = getFMTChunk(iFile, chunk);
                // The unit here is two frames, bitsPerSample × channels × 2 / 8, so 16-bit mono
                // gives 4 bytes.
                dataAlignment = (fmtChunk.getBitsPerSample()*fmtChunk.getChannels()*2)/8 ;
                samPerSec = fmtChunk.getSamplesPerSec();
                if( dataAlignment == 0 )dataAlignment = 1;
                // getFMTChunk has already consumed the fmt body, so the next header follows
                // directly.
                continue;
            }
            if( compareNoCase( chunk, 0, "data" ) ){
                isData = true;
            }
            if( iFile.skip(chunkSize) != chunkSize ){
                return WavChunksQuality.UNRECOVERABLE;
            }
            // A chunk of odd length is followed by one pad byte that its length does not count.
            if( chunkSize%2 != 0 && iFile.getChannel().position() < fileLength )iFile.skip(1);
            // The data chunk counts as the last one when fewer than 8 bytes remain after it for
            // another header. A data chunk clamped above always qualifies, since
            // offset+8+chunkSize then equals fileLength.
            if(isData && offset+SubHeadersLength+chunkSize+SubHeadersLength>fileLength) {
                if( samPerSec==0) return WavChunksQuality.UNRECOVERABLE;
                long allignedChunkSize = chunkSize-chunkSize%dataAlignment;
                // Removes (samPerSec/8 + 1) two-frame units. Example: 8000 Hz 16-bit mono with
                // size 16003 gives alignment 4, an aligned size of 16000, and a removal of 1001 ×
                // 4 = 4004 bytes (2002 samples, just over 250 ms), so the new size is 11996.
                long newChunkSize = allignedChunkSize-((samPerSec/8)+1)*dataAlignment;
                // Data shorter than the cut cannot be shortened.
                if (newChunkSize<0) return WavChunksQuality.UNRECOVERABLE;
                // The file ends right after the shortened data; anything that followed it is
                // dropped by the truncate below.
                long newFileSize = offset+SubHeadersLength+newChunkSize;
                setValueByOffset(chunk, ChunkSizeOffset, ChunkSizeLength, newChunkSize);
                oFile.seek(offset);
                oFile.write(chunk);
                // The RIFF size becomes newFileSize-8 in the same array. The grade turns
                // RECOVERABLE only through this header change or an earlier clamp, never through
                // the cut by itself.
                if( fixMainChunk(mainChunk, mainChunk, newFileSize) ){
                    result = WavChunksQuality.RECOVERABLE;
                    oFile.seek(0);
                    oFile.write(mainChunk);
                }
                // Truncating through the RandomAccessFile channel removes the cut audio; the input
                // stream is not read again after this.
                oFile.getChannel().truncate(newFileSize);
                return result;
            }
        }
    }catch(Throwable ex){
        return WavChunksQuality.UNRECOVERABLE;
    }finally{
        try{iFile.close();}catch(Exception ex){}
        try{if( oFile != null ){oFile.close();}}catch(Exception ex){}
    }
}

    /**
     * Copies a WAVE file to a new path with its audio zeroed except for roughly the last quarter
     * second. It expects the fmt chunk right after the RIFF header and treats the chunk after fmt
     * as the audio. Headers are copied unchanged, and the content is zeroed from its start. The
     * source must exist and the target must not, or a plain Exception is thrown before anything is
     * written.
     */
    public static void createTemplate(File src, String res)throws Exception
    {
        File resFile = new File(res);
        if( !src.exists() ){
            throw new Exception("Source file don't exists.");
        }
        if( resFile.exists() ){
            throw new Exception("Result file already exists.");
        }
        resFile.createNewFile();
        FileInputStream   iFile = new FileInputStream(src);
        FileOutputStream  oFile = new FileOutputStream(resFile);

        try{
            byte mainChunk[] = new byte[MainHeaderLength];
            // The main header is copied without validation.
            iFile.read(mainChunk);
            oFile.write(mainChunk);
            byte chunkHeader[] = new byte[SubHeadersLength];
            iFile.read(chunkHeader);
            if( !compareNoCase( chunkHeader, 0, "fmt ") ){
                throw new Exception("fmt chunk not found");
            }
            oFile.write(chunkHeader);
            long chunkLength =  getValueByOffset(chunkHeader, ChunkSizeOffset, ChunkSizeLength);
            if(chunkLength < 16){
                throw new UnsupportedAudioFileException("error reading 'fmt' chunk: too short");
            }
            byte chunkContent[] = new byte[(int)chunkLength];
            if( iFile.read(chunkContent) != chunkContent.length ){
                throw new UnsupportedAudioFileException("error reading 'fmt' chunk content");
            }
            // Channel count, sample rate and bits per sample sit at bytes 2, 4 and 14 of the fmt
            // body.
            int hannels = (int)getValueByOffset(chunkContent, 2, 2);
            long samplesPerSec = getValueByOffset(
                chunkContent,
                4,
                4
            );
            int bitsPerSample = (int) getValueByOffset(
                chunkContent,
                14,
                2
            );
            oFile.write(chunkContent);
            iFile.read(chunkHeader);
            oFile.write(chunkHeader);
            long chunkSize  =  getValueByOffset(chunkHeader, ChunkSizeOffset, ChunkSizeLength);
            chunkContent = new byte[(int)chunkSize];
            iFile.read(chunkContent);
            // Bytes kept at the end: byte rate / 4 − 1. Example: 16-bit mono at 8000 Hz gives 16 ×
            // 1 × 8000 / 4 / 8 − 1 = 3999 bytes.
            long tail = (bitsPerSample*hannels*samplesPerSec)/4/8-1;
            // Only the first length − tail bytes are zeroed. When the content is no longer than
            // tail, limit is zero or negative and nothing is zeroed.
            for( int i=0 , limit=(int)(chunkContent.length-tail); i<limit; i++) chunkContent[i]=0;
            oFile.write(chunkContent);
        }finally{
            try{iFile.close();}catch(Exception ex){}
            try{oFile.close();}catch(Exception ex){}
        }
    }

    
    /**
     * Reports whether the second chunk of a file holds only zero bytes. It skips the 12-byte main
     * header and the first chunk whatever its id, reads the next chunk's content, and returns
     * false at the first non-zero byte. Empty content yields true.
     */
    public static boolean checkTestFile(File file)
        throws IOException
    {
        FileInputStream   iFile = new FileInputStream(file);
        boolean res = true;
        try{
            iFile.skip(MainHeaderLength);
             byte chunkHeader[] = new byte[SubHeadersLength];
            iFile.read(chunkHeader);
            long chunkLength =  getValueByOffset(chunkHeader, ChunkSizeOffset, ChunkSizeLength);
            iFile.skip(chunkLength);
            iFile.read(chunkHeader);
            long chunkSize  =  getValueByOffset(chunkHeader, ChunkSizeOffset, ChunkSizeLength);
            byte chunkContent[] = new byte[(int)chunkSize];
            iFile.read(chunkContent);
            for( int i=0; i<chunkSize; i++){
                if(chunkContent[i] != 0){
                    res = false;
                    break;
                }
            }
        }finally{
            try{iFile.close();}catch(Exception ex){}
        }
        return res;
    }
    
    /**
     * Reads an unsigned little-endian value of length bytes starting at offset, going from the
     * most significant byte down. Example: bytes 10 27 00 00 give 0x2710 = 10000. Masking with
     * 0xFF keeps Java's signed bytes from adding negative parts, so a 4-byte field always lands
     * between 0 and 4294967295.
     */
    public static long getValueByOffset(byte array[], int offset, int length ){
        long result        = 0;
        long cur                =  0;
        for( int i=offset+length-1; i>=offset; i-- ){
            cur = array[i]; cur &= 0x00FF;
            result = result*256;
            result += cur;
        }
        return result;
    }

    /**
     * Writes the low length bytes of value in little-endian order and drops the higher bits. So
     * 10000 becomes 10 27 00 00, and −8 written as 4 bytes becomes F8 FF FF FF.
     */
    public static void setValueByOffset(byte array[], int offset, int length, long value ){
        for( int i=0; i<length; i++ ){
            array[offset+i] = (byte)(value & 0xFFL);
            value >>= 8;
        }
    }


    /**
     * Case-insensitive match of str against the bytes at offset, taking each byte as a character.
     * Returns false when str would run past the end of the array.
     */
    private static boolean compareNoCase(byte array[], int offset, String str){
        if( offset+str.length() > array.length  )return false;
        String lowerStr = str.toLowerCase();
        for( int i=0; i<lowerStr.length(); i++){
            if( lowerStr.charAt(i) != Character.toLowerCase(array[offset+i] )){
                return false;
            }
        }
        return true;
    }

    //returns false if the main header needs no fixing,
    //true if it needs fixing (the fixed header is written to mainChunkFixed when it is given)
    private static boolean fixMainChunk(byte[] mainChunk, byte[] mainChunkFixed, long fileLength)
    throws IllegalArgumentException, javax.sound.sampled.UnsupportedAudioFileException
{
    // The array must be exactly 12 bytes. Callers pass the same array twice, which is allowed,
    // since copying an array onto itself leaves it unchanged.
    if( mainChunk.length != MainHeaderLength ){
        throw new IllegalArgumentException("array with main chunk has improper size");
    }
    long mainHeaderLength  = getValueByOffset(mainChunk, ChunkSizeOffset, ChunkSizeLength);
    // Only a header with RIFF at byte 0 and WAVE at byte 8 is accepted; anything else throws
    // UnsupportedAudioFileException.
    if(
            (compareNoCase( mainChunk, 0, "RIFF" )
            && compareNoCase( mainChunk, 8, "WAVE" ))
        ){
        // The RIFF size counts every byte after the 8-byte "RIFF"+size prefix, so a 1044-byte file
        // must store 1036.
        if( mainHeaderLength == fileLength-8 )return false;
        else{
            // A null target turns this into a pure check.
            if( mainChunkFixed == null )return true;
            if( mainChunk.length != mainChunkFixed.length ||
                mainChunk.length != MainHeaderLength
            ){
                throw new IllegalArgumentException("arrays with chunks aren't equal or has improper size");
            }
            System.arraycopy(mainChunk, 0, mainChunkFixed, 0, mainChunk.length);
            setValueByOffset(mainChunkFixed,ChunkSizeOffset,ChunkSizeLength,fileLength-8);
            return true;
        }
    }
    else{
        throw new UnsupportedAudioFileException("it isn't RIFF/WAVE file by header");
    }
}


//writes header and data of every chunk accepted by the filter
public static void transferDataTo(FileOutputStream output, RiffFile file, Filter<String> chunkFilter)
    throws IOException
{
    Iterator<RiffFile.RiffChunk> chunkIterator = file.getChunkIterator();
    while (chunkIterator.hasNext()) {
        RiffFile.RiffChunk chunk = chunkIterator.next();
        // A rejected chunk is skipped whole, header and data.
        if( !chunkFilter.verify(chunk.getSignature()) )continue;
        chunk.writeChunkHeaderTo(output);
        // The header goes through the stream and the data through its channel. FileOutputStream
        // has no buffer of its own, so the two writes keep their order.
        chunk.transferDataTo(output.getChannel());
        // A chunk of odd length is followed by one pad byte that its length does not count.
        if( chunk.getLength()%2 != 0 )output.write(0);
    }
}

// "RIFF....WAVE"
// 0123456789111111
//           012345
static byte[] mainRiffHeader = {
        'R','I','F','F',0x00,0x00,0x00,0x00,'W','A','V','E'
 };

/**
 * Fixed length of the header that fixWavFileHeader rewrites: 0x3c = 60 bytes, with the audio
 * assumed to start right after it.
 */
static final int AUDIOCODES_WAV_HEADER_SIZE = 0x3c;

public static void writeWavHeader(OutputStream output, long fileLength)
    throws IOException
{
    // The RIFF size excludes the 8-byte prefix: fileLength − 12 + 4 equals fileLength − 8, so 1044
    // gives 1036. fileLength must include the 12 header bytes.
    long valueInMainHeader = fileLength-12+4;
    // Cloned so the shared template keeps its zero size field for later calls.
    byte[] header = mainRiffHeader.clone();

    setValueByOffset(header, ChunkSizeOffset, ChunkSizeLength, valueInMainHeader);

    output.write(header);
}

/**
 * Writes a new WAVE file at output holding a 12-byte RIFF header followed by the chunks that
 * chunkFilter accepts. The total length is known only after copying, so a placeholder header goes
 * first. The channel position then gives the length, and the header is rewritten at position 0.
 * Any existing file at output is deleted first.
 */
public static void filterWav(File output, RiffFile file, Filter<String> chunkFilter)
    throws IOException
{
    if (output.exists()) {
        output.delete();
    }

    FileOutputStream outputFile = new FileOutputStream(output);
    try {
        // A length of 0 writes a size of −8, stored as F8 FF FF FF, which is overwritten below.
        writeWavHeader(outputFile, 0);
        transferDataTo(outputFile, file, chunkFilter);
        long fileLength = outputFile.getChannel().position();
        // Moving the channel position also moves where the stream's next write lands, so the new
        // header replaces the placeholder.
        outputFile.getChannel().position(0);
        writeWavHeader(outputFile, fileLength);
    } finally {
        outputFile.close();
    }
}

/**
 * Rewrites the first 60 bytes of a file that starts with a fixed-size header followed directly by
 * audio. It writes a standard RIFF/WAVE prefix and the sample and byte rates from the RiffFMTChunk
 * preset that isG711 selects. It also writes the fact sample count and the data size when those
 * fields are found. Returns the duration in milliseconds from updateWavHeader, or 0 when either
 * field is missing. Every failure, including a file of 60 bytes or less, is rethrown as an
 * IOException wrapping the cause.
 */
public static long fixWavFileHeader(String filename, boolean isG711)
    throws IOException
{
    long length = 0;
    RandomAccessFile file = null;
    try {
        RiffFMTChunk fmt =
            isG711
            ? RiffFMTChunk.G711U_FMT_CHUNK
            : RiffFMTChunk.GSM610MS_FMT_CHUNK;
        file = new RandomAccessFile(filename, "rw");
        byte[] header = new byte[AUDIOCODES_WAV_HEADER_SIZE];
        try {
            file.read(header);
        }  catch (Exception e) {
        	throw new IOException("fixWavFileHeader() reading file error", e);
        }

        long fileSize = file.length();
        // All bytes after the 60 header bytes count as audio, so a file of 60 bytes or less is
        // rejected.
        long dataSize = fileSize - AUDIOCODES_WAV_HEADER_SIZE;
        if (dataSize<=0) {
        	throw new IOException(filename + " dataSection has size="+dataSize);
        }
        // replaces the first 12 bytes with a proper RIFF/WAVE header
        for (int i=0; i<mainRiffHeader.length; i++)
            header[i] = mainRiffHeader[i];
        // The RIFF size counts all bytes after the first 8, so a 1060-byte file stores 1052.
        setValueByOffset(header, ChunkSizeOffset, ChunkSizeLength, fileSize - 8);
        length = updateWavHeader(header, fmt, dataSize);
        file.seek(0);
        file.write(header);
    }
    catch (Exception e) {
        throw new IOException("fixWavFileHeader() error", e);
    }
    finally {
        if (file != null) file.close();
    }

    return (length);
}

/**
 * Absolute offsets of the fmt sample-rate and byte-rate fields when the fmt chunk header directly
 * follows the 12-byte RIFF header: 12 + 8 + 4 = 24, and 24 + 4 = 28.
 */
static int SAMPLE_RATE_OFFSET = 24;
static int BYTE_RATE_OFFSET = 28;

/**
 * Patches a header buffer from fmt and the data size and returns the duration in milliseconds. The
 * rates are always written at fixed offsets, while the fact and data fields are located by
 * searching the header bytes as text.
 */
private static long updateWavHeader(byte[] header, RiffFMTChunk fmt, long datasize) {
    long length = 0;

    setValueByOffset(header, SAMPLE_RATE_OFFSET, 4, fmt.getSamplesPerSec());
    setValueByOffset(header, BYTE_RATE_OFFSET, 4, fmt.getAvgBytesPerSec());

    String headerString = new String(header);
    // The sample count sits 8 bytes after the "fact" id, past the id and its own size field.
    int samplesWrittenOffset = headerString.indexOf("fact")+4+4;

    // The limit of 56 keeps the 4-byte write inside the 60-byte header. The data size is written
    // only when the fact field was found.
    if (headerString.indexOf("fact")>=0 && samplesWrittenOffset<=56) {
        setValueByOffset(header, samplesWrittenOffset, 4,
                         fmt.calculateSamplesWritten(datasize));
        // The data size field follows the "data" id directly.
        int dataSizeOffset = headerString.indexOf("data")+4;

        if (headerString.indexOf("data")>=0 && dataSizeOffset<=56) {
            setValueByOffset(header, dataSizeOffset, 4, datasize);
            // Duration from sample count and rate: 16000 samples at 8000 per second give 16000 ×
            // 1000 / 8000 = 2000 ms.
            length = (fmt.calculateSamplesWritten(datasize)*1000L)/fmt.getSamplesPerSec();
        }
    }

    return (length);
}

// system property names and defaults for chunk filtering
private final static String chunkListAllowedName="com.syratec.inf.WavChunks.allowed";
private final static String chunkListDeniedName ="com.syratec.inf.WavChunks.denied";
/**
 * Default allow list, used in every mode other than 0.
 */
private final static String chunkListAllowedDefault="fmt,data";
/**
 * Default deny list, used only in mode 0.
 */
private final static String chunkListDeniedDefault ="FLLR,bext";
// mode: 0(denied only) 1(allowed only)
private final static String modeName="com.syratec.inf.WavChunks.mode";
/**
 * Mode 1 is also the fallback when the property is not a number.
 */
private final static String modeDefault="1";

/**
 * Replaces the file behind riffFile with a filtered copy by renaming. The copy is written to
 * name.new, the original becomes name.orig, the copy takes the original name, and name.orig is
 * deleted. If the copy cannot take the original name, name.orig is renamed back and an IOException
 * is thrown. A leftover name.orig after success is only logged.
 */
public static void filterWav(RiffFile riffFile, Filter<String> chunkFilter)
    throws IOException, UnsupportedAudioFileException
{
    File file = riffFile.getFile();
    File tempNewName = new File(file.toString()+".new");
    File origName = new File(file.toString()+".orig");

    filterWav(tempNewName, riffFile, chunkFilter);

    file.renameTo(origName);
    if (!tempNewName.renameTo(file)) {
        origName.renameTo(file);
        throw new IOException("Can't rename "+tempNewName+" to "+file);
    }

    if (!origName.delete()) {
        LOG.debug("Can't delete "+origName);
    }
}



/**
 * Returns true at the first chunk whose signature chunkFilter rejects. Returns false when every
 * chunk passes, including a file with no chunks.
 */
public static boolean containProhibitedChunks(RiffFile riffFile, Filter<String> chunkFilter)
    throws IOException, UnsupportedAudioFileException
{
    Iterator<RiffFile.RiffChunk> chunkIterator = riffFile.getChunkIterator();
    while (chunkIterator.hasNext()) {
        RiffFile.RiffChunk chunk = chunkIterator.next();
        if( !chunkFilter.verify(chunk.getSignature()) )return true;
    }

    return false;
}

/**
 * Help text built from the same property names and defaults that fixChunks and main read.
 */
public static void usage() {
    dump("Usage: WavFileOps -d|-c|-f|-F fileList");
    dump("\t-d - dump the list of chunks (outputs something like 'riffChunk{signature=fmt, length=18}' for every chunk)");
    dump("\t-c - check the main header and the data chunks quality (correctness)");
    dump("\t-f - check and fix (if it possible) the main header and the data chunks quality (correctness) + perform '-F' option");
    dump("\t-F - check for denied chunks and replace the original file with the file containing only allowed chunks" +
      " (original file is renamed into .orig)");
    dump("\nthe behaviour of last option is controlled with java variables:");
    dump("\t"+modeName+"(default="+modeDefault+"(allowed only))");
    dump("\t"+chunkListAllowedName+"(default="+chunkListAllowedDefault+")");
    dump("\t"+chunkListDeniedName+"(default="+chunkListDeniedDefault+")");
    dump("there are two following modes for filtering chunks: (0) deny only denoted chunks (1) allow only denoted chunks");
}

/**
 * Command-line entry: the first argument picks an action that applies to every later path. A
 * failure on one path is printed without stopping the rest. Without a recognised option, every
 * argument, including the first, is checked as with -c.
 */
public static void main(String[] args) {
    int mode = Integer.parseInt(modeDefault);
    try {
        mode = Integer .valueOf(System.getProperty(modeName, modeDefault));
    }
    catch (NumberFormatException ignore) {
        dump("failed to recognize mode "+System.getProperty(modeName)+"; using " + modeDefault + "(allowed only)");
    }
    // Same mode and filter choice as in fixChunks; only the -F action uses this filter.
    Filter<String> chunkFilter =
        (mode==0)
        ? Filters.<String>exclude(System.getProperty(chunkListDeniedName, chunkListDeniedDefault).split(","))
        : Filters.<String>include(System.getProperty(chunkListAllowedName, chunkListAllowedDefault).split(","));

    // No arguments, -? or -h print the usage text and stop.
    if( args.length == 0 ||
            args[0].compareToIgnoreCase("-?") == 0 ||
            args[0].compareToIgnoreCase("-h") == 0
          ){
        usage();
        return;
    }
    int i=0;
    WavChunksQuality result = null;
    // -c is matched ignoring case, while -f, -F and -d use a case-sensitive compare, which is what
    // keeps -f and -F apart.
    if( args[i].compareToIgnoreCase("-c") == 0 ){
        for( i=1; i<args.length; i++ ){
            try{
                result = WavFileOps.getChunksQuality( new File(args[i]));
                dump(args[i] + " : "+result);
            }catch(java.io.FileNotFoundException ex){
                dump(args[i] + " : "+"ERROR ");
                ex.printStackTrace();
            }
        }
    }else if( args[i].compareTo("-f") == 0 ){
        for( i=1; i<args.length; i++ ){
            try{
                dump(args[i] + " : ");
                // The boolean from fixChunks is not printed; only errors are reported for each
                // path.
                fixChunks(new File(args[i]));
            }catch(Exception ex){
                dump(args[i] + " : "+"ERROR ");
                ex.printStackTrace();
            }
        }
    } else if( args[i].compareTo("-F") == 0 ){
        for( i=1; i<args.length; i++ ){
            try{
                dump(args[i] + " : ");
                RiffFile riffFile = new RiffFile(new File(args[i]));
                if (containProhibitedChunks(riffFile, chunkFilter)) {
                    dump("file "+args[i]+" contain prohibited chunks: filter it");
                    filterWav(riffFile, chunkFilter);
                    dump("...done");
                }
            }catch(Exception ex){
                dump(args[i] + " : "+"ERROR ");
                ex.printStackTrace();
            }
        }
    }
    else if( args[i].compareTo("-d") == 0 ){
        for( i=1; i<args.length; i++ ){
            try{
                dump(args[i] + " : ");
                RiffFile riffFile = new RiffFile(new File(args[i]));
                // Prints the header of each chunk in iteration order.
                for (Iterator<RiffFile.RiffChunk> it = riffFile.getChunkIterator(); it.hasNext();) dump(it.next().getChunkHeader().toString());
            }catch(Exception ex){
                dump(args[i] + " : ERROR ");
                ex.printStackTrace();
            }
        }
    }else{
        // Starts at index 0, so the first argument is treated as a path too.
        for( i=0; i<args.length; i++ ){
            try{
               result = WavFileOps.getChunksQuality( new File(args[i]));
               dump(args[i]+" : "+result);
            }catch(java.io.FileNotFoundException ex){
               dump(args[i]+" : ERROR ");
               ex.printStackTrace();
            }
        }
    }
 }
}
