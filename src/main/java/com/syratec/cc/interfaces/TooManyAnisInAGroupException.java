/*
 * Raised when an ANI group holds too many area codes; getNum returns the count passed to the
 * constructor.
 */
package com.syratec.cc.interfaces;

public class TooManyAnisInAGroupException extends Exception {

	private static final long serialVersionUID = 1L;

	private int num;
	
	public TooManyAnisInAGroupException(int aniNum) {
		super("Too many Area codes are configured in ANI group: " + aniNum);
		num = aniNum;
	}

	public int getNum() {
		return num;
	}

}
