/*
 * Checks that Version compares dotted numbers part by part as integers, and that a trailing empty
 * part is dropped when printed.
 */
package com.syratec.integrations.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class VersionTest {

	private static int compare(String a, String b) throws Exception {
		return Integer.signum(new Version(a).compare(new Version(b)));
	}

	@Test
	void versionsCompareByNumberPartByPart() throws Exception {
		// 100 is greater than 72 as a number, though "100" sorts before "72" as text.
		assertEquals(1, compare("13.0.100", "13.0.72"));
		assertEquals(-1, compare("9.5", "13.0"));
		assertEquals(0, compare("13.0.72", "13.0.72"));
		// A version that is a prefix of a longer one sorts first.
		assertEquals(-1, compare("13.0", "13.0.72"));
		assertEquals("13.0", new Version("13.0.").toString());
	}
}
