package com.syratec.cc.interfaces;

import lombok.Getter;

/**
 * Defines IvrResourceException thrown in cases like:
 *  resource name length is invalid
 *  resource description length is invalid
 *  resource content size is invalid
 *  resource content is not formatted as expected
 */
@SuppressWarnings("serial")
public class InvalidIvrResourceException extends IvrResourceException {
    public static final int DESC_MAX_LENGTH = 250;
    public static final int NAME_MAX_LENGTH = 200;
    /**
     * 1 * 1024 * 1024 = 1,048,576 bytes.
     */
    public static final int CONTENT_MAX_SIZE_BYTES = 1 * 1024 * 1024;
    
    public enum ValidationCause {
        NULL_VALUE,
        NAME_ALREADY_EXIST,
        INVALID_NAME_FORMAT,
        MAX_NAME_LENGTH,
        MAX_DESC_LENGTH,
        INVALID_ALPHANUM_CONTENT_FORMAT,
        INVALID_GRAMMAR_CONTENT_FORMAT,
        MAX_CONTENT_SIZE_BYTES,
    }
    
    /**
     * Lombok generates getValidationCause() and getInvalidEntry() for these fields.
     */
    @Getter private final ValidationCause validationCause;
    @Getter private final String invalidEntry;
    
    
    /**
     * Both constructors pass Reason.INVALID_VALUE to the superclass, so the ValidationCause is
     * what tells the failures apart. This one leaves invalidEntry null.
     */
    public InvalidIvrResourceException(String message, ValidationCause cause) {
        super(message, Reason.INVALID_VALUE);
        validationCause = cause;
        invalidEntry = null;
    }
    
    /**
     * Also records the offending value for the caller.
     */
    public InvalidIvrResourceException(String message, ValidationCause cause, String invalidEntry) {
        super(message, Reason.INVALID_VALUE);
        validationCause = cause;
        this.invalidEntry = invalidEntry;
    }
}
