package com.syratec.csv;

/**
 * Thrown when imporing handler can't create new instance of imported item.
 */
public class CSVCreateItemException extends CSVParsingException {

    static final long serialVersionUID = 20060115;
    private Class<?> cls;       

    /**
     * The message uses the class's toString, e.g. "Cannot instantiate new object of class a.B". A
     * null class gives "...of null".
     */
    public CSVCreateItemException(Class<?> cls, Throwable cause) {
        super("Cannot instantiate new object of " + cls, cause);
        this.cls = cls;
    }
    
    public Class<?> getCls() {
        return cls;
    }
}
