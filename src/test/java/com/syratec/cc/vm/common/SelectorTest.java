/*
 * Pins the SQL that Selector builds for keyset paging: the sort field with id as tie-breaker, a
 * LIMIT of the page size, and for next or previous pages a condition relative to the boundary
 * record's sort value and id.
 */
package com.syratec.cc.vm.common;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.rec.RecordingField;

import org.junit.jupiter.api.Test;

class SelectorTest {

    @Test
    void pagesForwardAndBackFromTheBoundaryRecord() {
        Selector<VoicemailField> first = Selector.newInstance(50, VoicemailField.CREATED, true);
        assertEquals("ORDER BY created ASC, id ASC LIMIT 50", first.toSql());
        // With the boundary at created=5, id=42, the next page takes rows after it: a greater
        // created, or an equal created and a greater id.
        assertEquals("(created>5 OR (created=5 AND id>42)) ORDER BY created ASC, id ASC LIMIT 50",
                first.nextPage(5L, 42).toSql());
        // The previous page flips both comparisons and sorts DESC, so LIMIT takes the 50 rows
        // nearest before the boundary.
        assertEquals("(created<5 OR (created=5 AND id<42)) ORDER BY created DESC, id DESC LIMIT 50",
                first.prevPage(5L, 42).toSql());
    }

    @Test
    void textValuesAreQuotedAndMissingCampaignSortsAsZero() {
        assertEquals("(number>'it\\'s' OR (number='it\\'s' AND id>1)) ORDER BY number ASC, id ASC LIMIT 10",
                Selector.newInstance(10, VoicemailField.NUMBER, true).nextPage("it's", 1).toSql());
        // A null campaign is compared and sorted as 0 through ifnull; a page size of 301 is
        // rejected.
        assertEquals("(ifnull(pd_campaign_fk,0)>3) ORDER BY ifnull(pd_campaign_fk,0) ASC, id ASC LIMIT 10",
                Selector.newInstance(10, RecordingField.PD_CAMPAIGN_FK, 3L, true).toSql());
        assertThrows(IllegalArgumentException.class, () -> Selector.newInstance(301, VoicemailField.CREATED, true));
    }
}
