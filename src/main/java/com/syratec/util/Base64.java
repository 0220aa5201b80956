package com.syratec.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Base64 text of bytes and back (standard alphabet, padded), on {@link java.util.Base64}.
 */
public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static String encode(byte[] data, int offset, int length) {
        return encode(Arrays.copyOfRange(data, offset, offset + length));
    }

    /** Base64 of the UTF-8 bytes of text. */
    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The bytes of Base64 text; line breaks and other whitespace are ignored. */
    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
