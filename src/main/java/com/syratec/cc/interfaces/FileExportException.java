/*
 * Checked exception pairing a message with one of four FileExportExceptionCause codes, which
 * getExportExceptionCause returns.
 */
package com.syratec.cc.interfaces;

public class FileExportException extends Exception {
	private static final long serialVersionUID = -5717193407474622491L;
	private final FileExportExceptionCause exportExceptionCause;

	/**
	 * The cause code is not a Throwable, so no chained exception is set.
	 */
	public FileExportException(String message, FileExportExceptionCause exportExceptionCause) {
		super(message);
		this.exportExceptionCause = exportExceptionCause;
	}

	public FileExportExceptionCause getExportExceptionCause() {
		return exportExceptionCause;
	}

	public static enum FileExportExceptionCause {
		EXPORT_SERVICE_NOT_FOUND,
		FTP_ROLE_SERVER_NOT_FOUND,
		FINDER_EXCEPTION,
		RULE_RUN_ERROR
	}
}
