/*
 * Checked exception listing user ids and campaign ids found out of range. Both collections must be
 * non-null, because the message converts them to arrays.
 */
package com.syratec.cc.interfaces;

import java.util.Arrays;
import java.util.Collection;

public class ExtensionsOutOfRangeException extends Exception {

	private final Collection<Long> users;
	private final Collection<Long> campaigns;

	public ExtensionsOutOfRangeException(Collection<Long> users, Collection<Long> campaigns) {
		super("Users " + Arrays.toString(users.toArray()) + " and campaigns " + Arrays.toString(campaigns.toArray()) + " out of range.");
		// Both collections are kept by reference, not copied.
		this.users = users;
		this.campaigns = campaigns;
	}

	public Collection<Long> getUsers() {
		return users;
	}

	public Collection<Long> getCampaigns() {
		return campaigns;
	}
}
