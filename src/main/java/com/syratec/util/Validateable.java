package com.syratec.util;

/**
 * The Validateable interface should be implemented by anything that needs to validate its data integrity.
 */
public interface Validateable {

    /**
     * 
     * @return true if the data in the <code>Validateable</code> is valid (not corrupt)
     */
    public boolean validate();

}
