/*
 * Checked exception extending Exception directly and carrying only a message.
 */
package com.syratec.ws.exceptions;

public class IvrScriptOwnershipNotFoundException extends Exception {

    public IvrScriptOwnershipNotFoundException(String message) {
        super(message);
    }
}
