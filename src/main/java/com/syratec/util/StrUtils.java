package com.syratec.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Null-safe string helpers.
 */
public final class StrUtils {
    /** Line width used by {@link #wrapText(String)}. */
    private static final int WRAP_WIDTH = 80;

    private StrUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** True for null, empty and whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean equals(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public static String nonNullStr(String s) {
        return s == null ? "" : s;
    }

    public static String valueOf(Object o) {
        return o == null ? "" : o.toString();
    }

    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /** The trimmed text, or null when it is null or blank. */
    public static String nullTrimStr(String s) {
        return isBlank(s) ? null : s.trim();
    }

    /** Text longer than limit is cut to limit characters and suffix is added. */
    public static String crop(String text, int limit, String suffix) {
        if (text == null || text.length() <= limit) {
            return text;
        }
        return text.substring(0, limit) + nonNullStr(suffix);
    }

    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<?> i = items.iterator(); i.hasNext();) {
            sb.append(i.next());
            if (i.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /** Each line terminator (\r\n, \r or \n) is replaced by replacement. */
    public static String replaceLineTerminators(String text, String replacement) {
        return text == null ? null : text.replaceAll("\r\n|\r|\n", replacement);
    }

    /** Every metaSymbol and backslash gets a backslash before it, as Matcher.appendReplacement wants. */
    public static String escapeMetaSymbol(String text, char metaSymbol) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == metaSymbol || c == '\\') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static String htmlEncode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Keeps the digits, and a '+' when it comes before the first digit. */
    public static String filterDigitsAllowPlusPrefix(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Breaks text into lines of at most WRAP_WIDTH characters at spaces; existing line breaks stay. */
    public static String wrapText(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length() + 16);
        String[] lines = text.split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            if (l > 0) {
                sb.append('\n');
            }
            int lineLen = 0;
            String[] words = lines[l].split(" ", -1);
            for (int w = 0; w < words.length; w++) {
                if (w > 0) {
                    if (lineLen + 1 + words[w].length() > WRAP_WIDTH) {
                        sb.append('\n');
                        lineLen = 0;
                    } else {
                        sb.append(' ');
                        lineLen++;
                    }
                }
                sb.append(words[w]);
                lineLen += words[w].length();
            }
        }
        return sb.toString();
    }

    /** Replaces each field holder of keeper in text by its value (null values by ""). */
    public static String substituteFieldHolders(String text, StringFieldKeeper keeper) {
        if (text == null) {
            return null;
        }
        for (Object id : keeper.getIds()) {
            String holder = keeper.getFieldHolder(id);
            if (!isEmpty(holder) && text.contains(holder)) {
                text = text.replace(holder, nonNullStr(keeper.getValue(id)));
            }
        }
        return text;
    }
}
