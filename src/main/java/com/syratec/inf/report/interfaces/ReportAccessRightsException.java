/*
 * A separate ReportException subtype, so callers can catch it apart from other report errors. Each
 * constructor passes its message and cause to the superclass unchanged.
 */
package com.syratec.inf.report.interfaces;

public class ReportAccessRightsException extends ReportException {

	public ReportAccessRightsException() {
		super();
	}

	public ReportAccessRightsException(String message) {
		super(message);
	}

	public ReportAccessRightsException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReportAccessRightsException(Throwable cause) {
		super(cause);
	}

}
