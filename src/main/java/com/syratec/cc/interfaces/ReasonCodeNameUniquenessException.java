package com.syratec.cc.interfaces;

/**
 * This exception is thrown when the user tries to create (or update) Reason Code with name that already exist.
 */
public class ReasonCodeNameUniquenessException extends Exception {
    /**
     * Kept as its own field so callers can report the duplicate name without parsing the message.
     */
    private final String reasonCodeName;

    /**
     * Constructs an instance of <code>ReasonCodeNameUniquenessException</code>.
     *
     * @param reasonCodeName reason code name that caused an exception.
     */
    public ReasonCodeNameUniquenessException(String reasonCodeName) {
        // The explicit index %1$s inserts the name. A null name appears as "null" in the message.
        super(String.format("Reason Code with name \"%1$s\" already exist", reasonCodeName));
        this.reasonCodeName = reasonCodeName;
    }

    /**
     * Returns reason code name that caused this exception.
     *
     * @return reason code name that caused this exception.
     */
    public String getReasonCodeName() {
        return reasonCodeName;
    }
}
