package com.syratec.cc.interfaces;

/**
 * Exception is thrown if there is some error in ANI parameter
 */
public class InvalidANIException extends Exception {
    /** The ANI in the exception */
    private final String ani;
    /** The type of ANI in the exception */
    private Type type;

    /**
     * The ANI types for the exception.
     */
    public enum Type {
        /**
         * NA is the default type set by the single-argument constructor.
         */
        NA("na"),
        OUTBOUND("Default Outbound"),
        TRANS("Transfer"),
        CONF("Conference");

        /**
         * Not final, but only assigned in constructors.
         */
        private String name;

        /**
         * The display name is fixed per constant and returned by getName().
         */
        private Type(String name) {
            this.name = name;
        }

        /**
         * Gets the name.
         * 
         * @return the name
         */
        public String getName() {
            return name;
        }
    }

    public InvalidANIException(String ani) {
        // The message is constant and never includes the rejected ANI; use getAni().
        super("The ANI you are attempting to use is invalid.");
        this.ani = ani;
        type = Type.NA;
    }

    /**
     * The type is stored as given and may be null.
     */
    public InvalidANIException(String ani, Type type) {
        super("The ANI you are attempting to use is invalid.");
        this.ani = ani;
        this.type = type;
    }

    public String getAni() {
        return ani;
    }

    /**
     * Gets the type of ANI. The ANI types are defined in Type class.
     * 
     * @return the type
     */
    public Type getType() {
        return type;
    }
}
