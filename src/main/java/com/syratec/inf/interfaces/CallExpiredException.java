/*
 * Checked exception whose no-argument and message constructors pass straight through to Exception.
 */
package com.syratec.inf.interfaces;

@SuppressWarnings("serial")
public class CallExpiredException extends Exception {
        public CallExpiredException() {
                super();
        }

        public CallExpiredException(String message) {
                super(message);
        }
        
}
