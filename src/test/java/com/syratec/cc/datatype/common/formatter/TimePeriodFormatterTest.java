/*
 * Checks that a time period formatter made from a field's hh:mm format turns milliseconds into UI
 * text and back, and that a too large period is refused.
 */
package com.syratec.cc.datatype.common.formatter;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.datatype.common.validator.exceptions.TimePeriodTooBigException;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.inf.interfaces.CRMFieldDataType;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class TimePeriodFormatterTest {

    @Test
    @SuppressWarnings("unchecked")
    void uiTextIsReadWithTheFieldFormatAndCheckedAgainstTheMaximum() throws Exception {
        Formatter<Long> f = (Formatter<Long>) FormatterFactory.create(CRMFieldDataType.TIME_PERIOD,
                Collections.singletonList(CRMFieldRestrictionValue.createTimePeriodFormat("hh:mm")));
        // 5400000 ms is 90 minutes, shown as 01:30 and read back to the same number.
        assertEquals("01:30", f.formatToUI(5400000L));
        assertEquals(5400000L, f.convertFromUI("01:30"));

        // 99 hours with 60 minutes is refused with TimePeriodTooBigException instead of being
        // converted.
        assertThrows(TimePeriodTooBigException.class,
                () -> new TimePeriodFormatter("hh:mm:ss.SSS").convertFromUI("99:60:00.000"));
    }
}
