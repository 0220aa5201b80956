package com.syratec.cc.ui.login;

/**
 * The exception indicates that login have not been complete. 
 */
@SuppressWarnings("serial")
public class LoginException extends Exception {
    /**
     * Separate from Throwable.getCause() and read through getExceptionCause.
     */
    public enum Cause {
        SESSION_WITH_ACTIVE_CALL,
        USER_CANCELED
    }
    /**
     * Defaults to USER_CANCELED, so the no-argument, message and Throwable constructors all report
     * a user cancellation.
     */
    private Cause cause = Cause.USER_CANCELED;
    
    /**
     * Constructs new exception.
     */
    public LoginException() {
        super();
    }
    
    /**
     * Constructs new exception with specified cause.
     * @param cause exception cause
     */
    public LoginException(Cause cause) {
        super();
        this.cause = cause;
    }
    /**
     * gets the cause of the LoginException
     * @return cause 
     */
    public Cause getExceptionCause(){
        return cause;
    }

    /**
     * Constructs new exception with specified error message.
     * @param msg error message
     */
    public LoginException(String msg) {
        super(msg);
    }

    /**
     * Constructs new exception with specified cause.
     * @param cause exception cause
     */
    public LoginException(Throwable cause) {
        super(cause);
    }
}
