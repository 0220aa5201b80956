package com.syratec.cc.interfaces;

/**
 * Provide a checked view of the runtime exceptions that get thrown server side.
 * Use this as a way to throw runtime exceptions from the server to the client.
 */
public class VCCServerRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 5281146859023884776L;

	private final String causeClassName;

	public VCCServerRuntimeException() {
		// The cast picks the Throwable overload over the String one; the cause is recorded as
		// absent.
		this((Throwable) null);
	}

	public VCCServerRuntimeException(String message) {
		this(message, (Throwable) null);
	}

	/**
	 * Keeps only the cause's class name, never the Throwable itself, so getCause() stays null and
	 * the cause object is not serialized with this exception.
	 */
	public VCCServerRuntimeException(Throwable causeNonstorable) {
		this.causeClassName = causeNonstorable == null ? null : causeNonstorable.getClass().getName();
	}

	public VCCServerRuntimeException(String message, Throwable causeNonstorable) {
		super(message);
		this.causeClassName = causeNonstorable == null ? null : causeNonstorable.getClass().getName();
	}

	/**
	 * Return <code>true</code> if this exception was "caused" by the runtime
	 * exception identified by <code>causeClass</code>.
	 * 
	 * @param causeClass
	 *            -- the class of the cause of this exception.
	 */
	public boolean isCausedBy(Class<? extends Throwable> causeClass) {
		if (causeClass == null) {
			throw new IllegalArgumentException("\"causeClass\" cannot be null");
		}

		// Matches the exact class name only, so a subclass of causeClass does not match. With no
		// recorded cause this is always false.
		return causeClass.getName().equals(this.causeClassName);
	}

	boolean isCauseSpecified() {
		return this.causeClassName != null;
	}
}
