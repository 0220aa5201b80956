/*
 * Checked exception with a message only, and no cause or data.
 */
package com.syratec.ws.admin.exceptions;

public class IvrScriptNotFoundException extends Exception {

    public IvrScriptNotFoundException(String message) {
        super(message);
    }
}
