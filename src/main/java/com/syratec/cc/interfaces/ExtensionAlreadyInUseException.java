/*
 * Checked exception for an extension that is already taken, holding the owner id, owner name and
 * extension. The four-argument constructor fills these fields and labels the id as a userId or
 * campaignId according to isUser.
 */
package com.syratec.cc.interfaces;

public class ExtensionAlreadyInUseException extends Exception {

    private Long id;
    private String ext;
    private String name;


    public Long getId() {
        return id;
    }

    public String getExt() {
        return ext;
    }

    public String getName() {
        return name;
    }


    /**
     * Every constructor except the four-argument one leaves id, ext and name null.
     */
    public ExtensionAlreadyInUseException() {
    }

    public ExtensionAlreadyInUseException(Long id, String name, String ext, boolean isUser) {
        // isUser only shapes the message and is not stored.
        super("Extension " + ext + " is already in use by " + (isUser ? "userId: " : "campaignId: ") + id + ", name: " + name);
        this.id = id;
        this.ext = ext;
        this.name = name;
    }

    public ExtensionAlreadyInUseException(String message) {
        super(message);
    }

    public ExtensionAlreadyInUseException(Throwable cause) {
        super(cause);
    }

    public ExtensionAlreadyInUseException(String message, Throwable cause) {
        super(message, cause);
    }
}
