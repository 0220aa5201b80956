/*
 * Covers two small parsers. A boolean expression over numbered placeholders is evaluated against a
 * boolean array, rendered as SQL and checked for placeholder count. SQL LIKE patterns are matched
 * against strings.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BooleanExpressionParserTest {

    @Test
    void placeholderExpressionsEvaluateWithPrecedenceAndBuildSql() throws Exception {
        // Placeholder n reads element n-1 of the array. Keywords are accepted in any letter case.
        BooleanExpressionParser p = new BooleanExpressionParser("(NOT(1 OR 2) AND (3 AND 4 OR 5 and 2)) oR 4");
        // Trace: NOT(T or F)=F, so the AND group is false; 4 is F, so the result is false.
        assertFalse(p.execute(new boolean[] { true, false, true, false, false }));
        // Placeholder 4 is true, so the final OR makes the whole expression true.
        assertTrue(p.execute(new boolean[] { false, false, false, true, false }));

        BooleanExpressionParser xor = new BooleanExpressionParser("(1 xor 2) and not ((3))");
        // T xor F = T and NOT 3 = NOT F = T, giving true. In the next line, T xor T = F, giving
        // false.
        assertTrue(xor.execute(new boolean[] { true, false, false }));
        assertFalse(xor.execute(new boolean[] { true, true, false }));
        // build puts each placeholder's SQL text in parentheses in its place.
        String sql = xor.build(new String[] { "a=1", "b=2", "c=3" });
        assertTrue(sql.contains("(a=1)") && sql.contains("(c=3)"), sql);
        // Three values cover placeholders up to 3; two values do not.
        assertTrue(xor.checkPlaceHolders(3));
        assertFalse(xor.checkPlaceHolders(2));
        // a placeholder without a value
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> xor.validate(new boolean[] { true }));
    }

    @Test
    void sqlLikePatternsMatchRunsSingleCharsAndEscapes() {
        // % matches a run of characters, and _ matches exactly one. A backslash makes % literal.
        assertTrue(SqlLikeParser.match("a%c", "abbc"));
        assertTrue(SqlLikeParser.match("a_c", "abc"));
        assertFalse(SqlLikeParser.match("a_c", "abbc"));
        assertTrue(SqlLikeParser.match("a\\%", "a%"));
        assertFalse(SqlLikeParser.match("a\\%", "ab"));
        // Matching is case-sensitive unless the leading flag is true.
        assertFalse(SqlLikeParser.match("ABC", "abc"));
        assertTrue(SqlLikeParser.match(true, "A%", "abc"));
    }
}
