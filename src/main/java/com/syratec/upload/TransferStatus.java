/*
 * Enumerates transfer outcomes, each pairing a numeric status code with a readable message;
 * toString renders a constant as "code: message".
 */
package com.syratec.upload;

public enum TransferStatus {
	OK(31, "transfer finished successfully"),
	EXPIRED(32, "operation timeout has expired"),
	LACK_OF_RESOURCES(44, "lack of resources"),
	/**
	 * Codes are not unique: HOST_UNREACHABLE, NO_SUCH_HOST and CANT_LOGIN all share 33, so a code
	 * alone cannot tell these constants apart.
	 */
	HOST_UNREACHABLE(33, "can't connect to host"),
	NO_SUCH_HOST(33, "unexisting host"),
	CANT_LOGIN(33, "login error (bad host, user or password)"),
	REMOTE_FILE_IOERROR(34, "remote file IO error (this may include connection problem)"),
	FILE_DOES_NOT_EXIST(35, "file to transfer doesn't exist"),
	UNABLE_TO_CREATE_DIR(36, "unable to create directory"),
	UNABLE_TO_CHANGE_DIR(37, "unable to change directory"),
	LOCAL_FILE_IOERROR(38, "local file IO error (out of space or device problem)"),
	BAD_CONFIGURATION(43, "current mode is incompartible with requested mode"),
	SERVER_DOESNT_SUPPORT_OP(39, "server doesn't support this operation"),
	UNSUPPORTED_FTP_COMMAND(40, "unsupported ftp command (extension)"),
	FAIL(41, "transfer fail for some reason"),
	PATH_ERROR(42, "actually this value doesn't appear in the table, it is just a mark");

	/**
	 * Numeric status code returned by getBit and put before the message by toString.
	 */
	private final int bit;
	private final String message;
	
	TransferStatus(int bit, String message) {
		this.bit = bit;
		this.message = message;
	}

	public int getBit() {
		return bit;
	}

	public String getMessage() {
		return message;
	}
	
	@Override
	public String toString() {
		// For OK this yields "31: transfer finished successfully".
		return Integer.toString(bit) + ": " + message;
	}
}
