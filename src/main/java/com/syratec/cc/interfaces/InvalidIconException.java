/*
 * Reports a rejected icon with a message and an optional cause; the nested subtype also records
 * the expected PNG dimensions so a caller can tell the user the required size.
 */
package com.syratec.cc.interfaces;

public class InvalidIconException extends Exception {

    public InvalidIconException(String message) {
        super(message);
    }

    public InvalidIconException(String message, Throwable cause) {
        super(message, cause);
    }


    /**
     * The constructor takes height before width; both are int, so swapping them at a call site
     * would compile without complaint.
     */
    public static class InvalidPngSizeException extends InvalidIconException {
        private final int expectedHeight;
        private final int expectedWidth;
        public InvalidPngSizeException(String message, int expectedHeight, int expectedWidth) {
            super(message);
            this.expectedHeight = expectedHeight;
            this.expectedWidth = expectedWidth;
        }

        public int getExpectedHeight() {
            return expectedHeight;
        }

        public int getExpectedWidth() {
            return expectedWidth;
        }
    }
}
