package com.syratec.inf.acct.interfaces;

/**
 * Exception thrown when a bill rate isn't found for the target PSTN number.
 *
 * @see com.syratec.inf.acct.interfaces.InvalidNumberException
 */
public class PSTNBillRateNotFoundException extends InvalidNumberException {

        /**
         * Keep this value fixed so that instances serialized earlier still deserialize.
         */
        private static final long serialVersionUID = 1110426918056312136L;

        /**
         * constructor
         *
         * @param msg message text
         */
        public PSTNBillRateNotFoundException(String msg) {
                // Handlers that catch InvalidNumberException also receive this exception.
                super(msg);
        }

        /**
         * constructor
         *
         * @param msg   message text
         * @param cause the underlying cause
         */
        public PSTNBillRateNotFoundException(String msg, Throwable cause) {
                super(msg, cause);
        }
}
