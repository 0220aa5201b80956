/*
 * Raised when a domain has too many ANI groups; the count goes into the message and getNum returns
 * it.
 */
package com.syratec.cc.interfaces;

public class TooManyAniGroupsException extends Exception {

	private static final long serialVersionUID = 1L;

	private int num;
	
	public TooManyAniGroupsException(int aniNum) {
		super("Too many ANI groups are configured in domain: " + aniNum);
		num = aniNum;
	}

	public int getNum() {
		return num;
	}

}
