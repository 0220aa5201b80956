package com.syratec.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Special Exception for helping to wrap Throwable into Exception. All calls are
 * delgated to the wrapped Throwable
 * 
 * 
 */
@SuppressWarnings("serial")
public class ThrowableWrapperException extends Exception {

	/**
	 * 
	 * @param cause
	 *            a {@link Throwable} object which was wrapped.
	 * @throws NullPointerException
	 */
	public ThrowableWrapperException(Throwable cause) {
		super(cause);
		// Every delegating method below dereferences the cause, so null is refused here.
		if(cause == null)
			throw new NullPointerException("ThrowableWrapperException cause is null");
	}

	/**
	 * Exceptions pass through unchanged; only other Throwables get wrapped. wrap(null) throws
	 * NullPointerException from the constructor.
	 */
	public static Exception wrap(Throwable t) {
		if(t instanceof Exception)
			return ((Exception)t);
		return new ThrowableWrapperException(t);
	}
	
	/**
	 * Always throws, letting any Throwable leave through a throws Exception signature.
	 */
	public static void raise(Throwable t) throws Exception {
			throw wrap(t);
	}

	/**
	 * Returns the <code>Throwable</code> that caused this
	 * <code>ThrowableWrapperException</code> to be thrown.
	 * 
	 * @return the wrapped <code>Throwable</code>.
	 */
	public Throwable getWrappedCause() {
		return super.getCause();
	}

	@Override
	public synchronized Throwable fillInStackTrace() {
		// this throwable is not constructed per se, but wraps an existing one
		Throwable wrapped = getWrappedCause();
		// called from Throwable's constructor before the cause is set
		if (wrapped == null)
			return this;
		// Later calls refill the wrapped throwable's trace, not this object's.
		return wrapped.fillInStackTrace();
	}

	@Override
	public Throwable getCause() {
		// Skips one level, so the wrapper is invisible in cause chains. getWrappedCause returns
		// the wrapped throwable itself.
		return getWrappedCause().getCause();
	}

	@Override
	public String getLocalizedMessage() {
		return getWrappedCause().getLocalizedMessage();
	}

	@Override
	public String getMessage() {
		return getWrappedCause().getMessage();
	}

	@Override
	public StackTraceElement[] getStackTrace() {
		return getWrappedCause().getStackTrace();
	}

	@Override
	public synchronized Throwable initCause(Throwable cause) {
		// Throwable's rules for initCause apply to the wrapped object.
		return getWrappedCause().initCause(cause);
	}

	@Override
	public void printStackTrace() {
		getWrappedCause().printStackTrace();
	}

	@Override
	public void printStackTrace(PrintStream s) {
		getWrappedCause().printStackTrace(s);
	}

	@Override
	public void printStackTrace(PrintWriter s) {
		getWrappedCause().printStackTrace(s);
	}

	@Override
	public void setStackTrace(StackTraceElement[] stackTrace) {
		getWrappedCause().setStackTrace(stackTrace);
	}

	@Override
	public String toString() {
		return getWrappedCause().toString();
	}

}
