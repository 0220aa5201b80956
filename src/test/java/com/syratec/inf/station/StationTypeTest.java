/*
 * Checks that station ids are validated by the rules of their StationType. A PSTN type accepts
 * digits and the empty string, and rejects letters and dashes with an InvalidStation whose message
 * names the id. A VoIP type accepts any address, and type names must match exactly.
 */
package com.syratec.inf.station;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StationTypeTest {

    @Test
    void stationIdsAreCheckedByTheRulesOfTheirType() throws Exception {
        StationType pstn = StationType.getType("PSTN");
        pstn.checkStation("9252012000");
        pstn.checkStation("");
        InvalidStation e = assertThrows(InvalidStation.class, () -> pstn.checkStation("925-CALL-NOW"));
        assertTrue(e.getMessage().contains("925-CALL-NOW"), e.getMessage());
        // any VoIP address is taken as it is
        StationType.getType("VoIP").checkStation("sip:agent@10.0.0.1");
        // A blank name maps to the EMPTY type, while a known name in the wrong case throws
        // IllegalArgumentException.
        assertSame(StationType.EMPTY, StationType.getType(" "));
        assertThrows(IllegalArgumentException.class, () -> StationType.getType("VOIP"));
    }
}
