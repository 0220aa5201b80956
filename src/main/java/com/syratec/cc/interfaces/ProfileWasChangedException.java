/*
 * Signals that a profile's name changed, carrying both the old and new names for the caller. No
 * message is passed to Exception, so getMessage returns null and callers must read the two names.
 */
package com.syratec.cc.interfaces;

public class ProfileWasChangedException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ProfileWasChangedException(String oldName, String newName)
    {
        this.oldProfileName = oldName;
        this.newProfileName = newName;
    }
    
    public String getNewProfileName()
    {
        return newProfileName;
    }
    
    public String getOldProfileName()
    {
        return oldProfileName;
    }
    
    private final String newProfileName;
    private final String oldProfileName;
}
