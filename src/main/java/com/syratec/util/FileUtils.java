package com.syratec.util;

import com.syratec.util.interfaces.NASFileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * File helpers: whole-file reads and writes, temp files, file name parts, and the NAS path mapping.
 */
public final class FileUtils {
    private static final org.jboss.logging.Logger LOG = org.jboss.logging.Logger.getLogger(FileUtils.class);

    private static final NASFileUtil nasFileUtil = new NASFileUtilCommonImpl();

    /** Greetings are 16-bit PCM, 11025 Hz, mono. */
    private static final long GREETING_SAMPLE_RATE = 11025;

    /** Message patterns of the validation failures; {0} is the file. */
    private static final Map<ValidateWavFileException.Cause, String> REASON_MESSAGES =
            new EnumMap<ValidateWavFileException.Cause, String>(ValidateWavFileException.Cause.class);
    static {
        REASON_MESSAGES.put(ValidateWavFileException.Cause.NOT_FOUND, "The file {0} does not exist.");
        REASON_MESSAGES.put(ValidateWavFileException.Cause.NOT_WAV, "The file {0} must be a valid WAV file.");
        REASON_MESSAGES.put(ValidateWavFileException.Cause.NO_PCM, "The file {0} must be PCM encoded.");
        REASON_MESSAGES.put(ValidateWavFileException.Cause.NO_SIXTEEN_BIT, "The file {0} must have 16 bits per sample.");
        REASON_MESSAGES.put(ValidateWavFileException.Cause.NO_11_KHZ, "The file {0} must be sampled at 11 kHz.");
        REASON_MESSAGES.put(ValidateWavFileException.Cause.NOT_MONO, "The file {0} must be mono.");
        REASON_MESSAGES.put(ValidateWavFileException.Cause.CORRUPTED, "The file {0} is corrupted.");
        REASON_MESSAGES.put(ValidateWavFileException.Cause.FAILED, "The file {0} could not be checked.");
    }

    private FileUtils() {
    }

    public static NASFileUtil getNasFileUtil() {
        return nasFileUtil;
    }

    /** The whole file, or null (logged) when it cannot be read. */
    public static byte[] loadFile(String fileName) {
        return loadFile(new File(fileName));
    }

    /** The whole file, or null (logged) when it cannot be read. */
    public static byte[] loadFile(File file) {
        try {
            return loadFile(new FileInputStream(file));
        } catch (IOException e) {
            LOG.error("Cannot read file " + file, e);
            return null;
        }
    }

    /** Everything the stream gives until its end, or null (logged) on a read error; the stream is closed. */
    public static byte[] loadFile(InputStream stream) {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LOG.error("Cannot read stream", e);
            return null;
        }
    }

    /** Writes data as the whole content of file, replacing what was there. */
    public static void createFile(File file, byte[] data) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /** A new empty file in the temp directory, deleted when the JVM exits; see {@link File#createTempFile}. */
    public static File createTempFile(String prefix, String suffix) throws IOException {
        File file = File.createTempFile(prefix, suffix);
        file.deleteOnExit();
        return file;
    }

    /**
     * Checks that the file is a sound file a greeting can be made of: an intact 16-bit PCM WAV
     * file, 11 kHz, mono. Throws with the first rule it breaks.
     */
    public static void validateWavFile(File file) throws ValidateWavFileException {
        if (!file.isFile()) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.NOT_FOUND);
        }
        RiffFMTChunk fmt;
        try (InputStream in = new FileInputStream(file)) {
            RiffParser.checkRiffAndSkipMainHeader(in);
            fmt = RiffParser.getFMTChunk(in);
        } catch (javax.sound.sampled.UnsupportedAudioFileException e) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.NOT_WAV, e);
        } catch (IOException e) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.FAILED, e);
        }
        if (fmt.getFormatTag() != AudioEncodingType.PCM.getId()) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.NO_PCM);
        }
        if (fmt.getBitsPerSample() != 16) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.NO_SIXTEEN_BIT);
        }
        if (fmt.getSamplesPerSec() != GREETING_SAMPLE_RATE) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.NO_11_KHZ);
        }
        if (fmt.getChannels() != 1) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.NOT_MONO);
        }
        try {
            if (WavFileOps.getChunksQuality(file) == WavFileOps.WavChunksQuality.UNRECOVERABLE) {
                throw new ValidateWavFileException(ValidateWavFileException.Cause.CORRUPTED);
            }
        } catch (IOException e) {
            throw new ValidateWavFileException(ValidateWavFileException.Cause.FAILED, e);
        }
    }

    /** The message pattern for a validation failure; {0} stands for the file. */
    public static String reasonToMessage(ValidateWavFileException.Cause reason) {
        return REASON_MESSAGES.get(reason);
    }

    /** The text after the last '.' of the name, or "" when there is none. */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        int sep = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return dot > sep ? fileName.substring(dot + 1) : "";
    }

    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    /** The name with every character that is not allowed in a file name replaced by '_'. */
    public static String safeFilename(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1F]", "_");
    }
}
