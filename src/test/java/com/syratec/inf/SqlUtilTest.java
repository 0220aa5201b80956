package com.syratec.inf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Values put into SQL text are quoted so that they stay one literal.
 */
class SqlUtilTest {

    @Test
    void quotingEscapesWhatWouldEndTheLiteral() {
        assertEquals("'O\\'Brien\\\\\\n'", SqlUtil.quoteSQLString("O'Brien\\\n"));
        assertEquals("null", SqlUtil.quoteSQLString(null));
        assertEquals("''", SqlUtil.escapeQuoteSQL(null));
        // In a LIKE pattern an escaped wildcard stays escaped and any other backslash matches itself.
        assertEquals("'50\\%\\\\\\\\x'", SqlUtil.quoteSQLString("50\\%\\x", true));
    }

    @Test
    void inListQuotesAllButNumbersAndRefusesAnEmptyList() {
        assertEquals(" IN (1,'a\\'b') ", SqlUtil.getInStatement(Arrays.asList(1L, "a'b")));
        assertThrows(IllegalArgumentException.class, () -> SqlUtil.getInStatement(Collections.emptyList()));
    }
}
