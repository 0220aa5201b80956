/*
 * Checks how global features parse their configuration text and name their per-domain properties.
 */
package com.syratec.cc.conf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GlobalVccFeatureTest {

	@Test
	void configValuesAreParsedWithTheirDefaults() {
		// With boolean features, null leaves CRM_CACHING enabled, text such as "yes" disables it,
		// and "TRUE" enables regardless of case.
		assertTrue(GlobalVccFeature.CRM_CACHING.parseConfigValue(null).isEnabled());
		assertFalse(GlobalVccFeature.CRM_CACHING.parseConfigValue("yes").isEnabled());
		assertTrue(GlobalVccFeature.ASYNC_HTTP_QUERY.parseConfigValue("TRUE").isEnabled());

		GlobalVccFeature max = GlobalVccFeature.MAX_NUMBER_OF_ASYNC_HTTP_QUERY_FEATURES;
		// The integer feature keeps values in a range: 40 is cut to 25, -3 is raised to 0, and
		// non-numeric text falls back to 3.
		assertEquals(25, ((GlobalVccFeature.IntegerConfig) max.parseConfigValue("40")).getValue());
		assertEquals(0, ((GlobalVccFeature.IntegerConfig) max.parseConfigValue("-3")).getValue());
		assertEquals(3, ((GlobalVccFeature.IntegerConfig) max.parseConfigValue("abc")).getValue());
	}

	@Test
	void perDomainPropertiesArePrefixedWithTheDomainId() {
		// The property name is the domain id, a dot, then the feature's lower-case key.
		assertEquals("42.crm_caching", GlobalVccFeature.CRM_CACHING.getPerDomainPropertyName(42));
	}
}
