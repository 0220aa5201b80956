package com.syratec.cc.interfaces;

/**
 * This exception is thrown when the user tries to create (or update) Reason Code with a shortcut that is already used by other Reason Code.
 */
public class ReasonCodeShortcutUniquenessException extends Exception {
    /**
     * A primitive char, so this exception always carries a shortcut. The reason code that already
     * owns it is kept by name.
     */
    private final char shortcut;
    private final String usedByReasonCode;

    /**
     * Constructs an instance of <code>ReasonCodeShortcutUniquenessException</code>.
     * @param shortcut shortcut of reason code that caused an exception.
     * @param usedByReasonCode reason code name that already uses the given shortcut.
     */
    public ReasonCodeShortcutUniquenessException(char shortcut, String usedByReasonCode) {
        // The char is boxed for String.format, so the message shows the character itself. For
        // example, 'A' gives Shortcut "A".
        super(String.format("Shortcut \"%1$s\" is already used by Reason Code \"%2$s\"", shortcut, usedByReasonCode));
        this.shortcut = shortcut;
        this.usedByReasonCode = usedByReasonCode;
    }

    /**
     * Returns reason code shortcut that was already used by other object.
     * 
     * @return reason code shortcut that caused an exception.
     */
    public char getShortcut() {
        return shortcut;
    }

    /**
     * Returns reason code name that was already used to set the shortcut.
     * 
     * @return reason code name that caused an exception.
     */
    public String getUsedByReasonCode() {
        return usedByReasonCode;
    }
}
