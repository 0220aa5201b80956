/*
 * Shared upper limits for database field name and string/text column lengths.
 */
package com.syratec.db;

public interface DatabaseConstants {
    public static final int FIELD_NAME_MAX_LENGTH = 64;
    public static final int DEFAULT_STRING_MAX_LENGTH = 250;
    public static final int TEXT_MAX_LENGTH = 65535;
    public static final int MEDIUMTEXT_MAX_LENGTH = 16777215;
}
