/*
 * Base document listener for text components: subclasses override update to react to edits and
 * call getNonLatin1Chars to collect the characters that ISO-8859-1 cannot encode.
 */
package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.ui.SimpleDocumentAdapter;

import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.event.DocumentEvent;

/**
 * A simple document adapter with a helper for finding characters that
 * cannot be encoded in Latin-1.
 */
class StringComponentDocumentAdapter extends SimpleDocumentAdapter {

    private static final int MAX_CHARS_TO_SHOW = 10;

    protected final CharsetEncoder latin1Encoder = StandardCharsets.ISO_8859_1.newEncoder();

    protected String getNonLatin1Chars(String v) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            if (!latin1Encoder.canEncode(v.charAt(i))) {
                result.append(v.charAt(i));
                // The cap is checked after appending, so 11 characters are kept before ".." is
                // added; for example 15 unencodable characters give the first 11 plus "..", and
                // text with none gives an empty string.
                if (result.length() > MAX_CHARS_TO_SHOW) {
                    result.append("..");
                    break;
                }
            }
        }
        return result.toString();
    }

    @Override
    protected void update(DocumentEvent e) {

    }

}
