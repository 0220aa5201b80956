package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 *
 *
 * <p>
 * Agent desktop L360 Settings wrapper
 *
 */

@ToString(exclude = "password")
@EqualsAndHashCode
public class L360Settings implements Serializable {

	public final String userName;
	/**
	 * Stored without copying, so the caller and this object share one array. Lombok's equals
	 * compares it by content, and toString leaves it out.
	 */
	public final byte[] password;
	public final boolean assignOnScreenPop;
	public final boolean reassignOnScreenPop;

	/**
	 * <p>
	 * Constructor for L360Settings.
	 * </p>
	 *
	 * @param userName the user name
	 * @param password the password
	 * @param assignOnScreenPop the assign on screen pop
	 * @param reassignOnScreenPop the reassign on screen pop
	 */
	public L360Settings(String userName, byte[] password, boolean assignOnScreenPop, boolean reassignOnScreenPop) {

		this.userName = userName;
		this.password = password;
		this.assignOnScreenPop = assignOnScreenPop;
		this.reassignOnScreenPop = reassignOnScreenPop;
	}
}
