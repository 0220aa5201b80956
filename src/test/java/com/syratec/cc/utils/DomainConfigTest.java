/*
 * Tests DomainConfig defaults and its XML round trip. A config built from null already carries the
 * default time zone assignment and state dialing rule. An older "<config/>" document gains them
 * through updateDefaultSettings. Values set on one config survive getXML and a fresh parse.
 */
package com.syratec.cc.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.StateDialingRule;
import com.syratec.cc.interfaces.TimeZoneAssignment;

import org.junit.jupiter.api.Test;

class DomainConfigTest {

    @Test
    void blankConfigGetsDefaultsWhereTheGettersReadThem() throws Exception {
        DomainConfig config = new DomainConfig(null);
        assertEquals(TimeZoneAssignment.PHONE_NUMBER.name(), config.getElemValue(DomainConfig.STR_TIME_ZONE_ASSIGNMENT_PATH));
        assertEquals(StateDialingRule.PHONE_NUMBER.name(), config.getElemValue(DomainConfig.STR_STATE_DIALING_RULE_PATH));

        DomainConfig old = new DomainConfig("<config/>");
        // The first call adds the missing defaults and answers true; the second finds nothing to
        // add and answers false.
        assertTrue(old.updateDefaultSettings());
        assertFalse(old.updateDefaultSettings());
        assertEquals(StateDialingRule.PHONE_NUMBER.name(), old.getElemValue(DomainConfig.STR_STATE_DIALING_RULE_PATH));
    }

    @Test
    void settingsWrittenToXmlAreReadBack() throws Exception {
        DomainConfig config = new DomainConfig(null);
        config.setStateDialingRule(StateDialingRule.REGION_THEN_PHONE_NUMBER);
        config.setTimeZoneAssignment(TimeZoneAssignment.POSTCODE_THEN_PHONE_NUMBER);

        // Parsing the written XML into a new object shows that the setters' values are stored in
        // the XML that getXML returns.
        DomainConfig read = new DomainConfig(config.getXML());
        assertEquals(StateDialingRule.REGION_THEN_PHONE_NUMBER, read.getStateDialingRule());
        assertEquals(TimeZoneAssignment.POSTCODE_THEN_PHONE_NUMBER, read.getTimeZoneAssignment());
    }
}
