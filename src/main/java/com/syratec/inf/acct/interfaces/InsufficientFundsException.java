/*
 * Account exception for insufficient funds. Its constructor passes only a message to the parent.
 */
package com.syratec.inf.acct.interfaces;

public class InsufficientFundsException extends AccountException {

	public InsufficientFundsException(String ee) {
		super(ee);
	}
}
