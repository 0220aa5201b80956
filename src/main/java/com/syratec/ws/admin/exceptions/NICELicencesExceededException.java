/*
 * Checked exception that holds just a message; it must be declared.
 */
package com.syratec.ws.admin.exceptions;

public class NICELicencesExceededException extends Exception {

    public NICELicencesExceededException(String message) {
        super(message);
    }
}
