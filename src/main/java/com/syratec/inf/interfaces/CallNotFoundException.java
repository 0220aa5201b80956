/*
 * Checked exception whose four constructors mirror those of Exception. A failure can therefore
 * carry a message, an underlying cause, both or neither.
 */
package com.syratec.inf.interfaces;

@SuppressWarnings("serial")
public class CallNotFoundException extends Exception {

        public CallNotFoundException() {
                super();
        }

        public CallNotFoundException(String message, Throwable cause) {
                super(message, cause);
        }

        public CallNotFoundException(String message) {
                super(message);
        }

        public CallNotFoundException(Throwable cause) {
                super(cause);
        }
        
}
