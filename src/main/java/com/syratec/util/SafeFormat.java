package com.syratec.util;

import java.util.MissingFormatArgumentException;

public final class SafeFormat {
    private SafeFormat() { }
    /**
     * a wrapper to String.format(format, (Object[]) args)
     * Instead of throwing, for example, a MissingFormatArgumentException,
     * it returns a clear description of the bad format and its arguments
     * @see String#format(String, Object...)
     * @see java.util.Formatter
     * @return formated String or error message
     */
    public static String format(String fmt, Object... args) {
        // MissingFormatArgumentException is an IllegalFormatException, so it is caught first to
        // get its own prefix.
        try {
            return String.format(fmt, args);
        }
        catch (MissingFormatArgumentException e) {
            return describeBadFormatAs("missing_format_argument", fmt, args);
        }
        catch(Exception e) {
            if (args == null || args.length == 0) {
                // for any format, even illegal, if args not provided it is string
                return fmt;
            }
            // For example, format("%d", "x") returns illegal_format("%d", x).
            return describeBadFormatAs("illegal_format", fmt, args);
        }
    }

    private static String describeBadFormatAs(String prefix, String fmt, Object... args) {
        StringBuilder sb = new StringBuilder(prefix + "(\"" + fmt + '"');
        if (args.length > 0) {
            sb.append(", ");
            join(args, ", ", sb);
        }
        sb.append(')');
        return sb.toString();
    }

    private static void join(Object [] args, String separator, StringBuilder result) {
        for (int i = 0; i<args.length; i++) {
            // Goes through StringBuilder.append, so null elements show as "null".
            result.append(args[i]);
            if (i != args.length - 1) {
                result.append(separator);
            }
        }
    }
}
