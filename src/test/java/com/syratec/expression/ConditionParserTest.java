/*
 * Checks how condition expressions are validated and parsed. checkExpression takes a grouping, an
 * expression of numbered conditions joined by AND or OR, and the number of conditions. It returns
 * true, or it throws an exception whose type names the fault. parse lists the condition numbers
 * that the expression uses.
 */
package com.syratec.expression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ConditionParserTest {

    @Test
    void wellFormedExpressionsPass() throws Exception {
        // Under CUSTOM grouping, the keyword "and" is accepted in lower case.
        assertTrue(ConditionParser.checkExpression(ConditionGrouping.CUSTOM, "1 and (2 OR 3)", 3));
        assertTrue(ConditionParser.checkExpression(ConditionGrouping.ALL, "1 AND 2", 2));
        // With 10 as the extra argument, the numbers 11 and 12 pass as the two conditions.
        assertTrue(ConditionParser.checkExpression(ConditionGrouping.ANY, "11 OR 12", 2, 10));
        // Each number is listed once, in the order it is first met, so the second 1 adds nothing.
        assertEquals(Arrays.asList(1, 2, 3), new ConditionParser().parse("(1 OR 2) AND (3 OR 1)"));
    }

    @Test
    void badExpressionsAreRejectedWithTheirReason() {
        // ALL grouping allows only AND, so an OR is refused, and the message names that operator.
        WrongOperatorException wrongOp = assertThrows(WrongOperatorException.class,
                () -> ConditionParser.checkExpression(ConditionGrouping.ALL, "1 or 2", 2));
        assertTrue(wrongOp.getMessage().contains("OR"), wrongOp.getMessage());
        assertThrows(WrongOperatorException.class, () -> ConditionParser.checkExpression(ConditionGrouping.ANY, "1 AND 2", 2));
        // Three conditions are declared but only two are used, so this is a missed condition.
        assertThrows(MissedConditionException.class, () -> ConditionParser.checkExpression(ConditionGrouping.CUSTOM, "1 AND 2", 3));
        // Two conditions are declared but three are used, so this is an extra condition.
        assertThrows(ExtraConditionException.class, () -> ConditionParser.checkExpression(ConditionGrouping.CUSTOM, "1 AND 2 AND 3", 2));
        // The count matches, but 3 is out of range when there are only two conditions.
        assertThrows(WrongIndicesException.class, () -> ConditionParser.checkExpression(ConditionGrouping.CUSTOM, "1 AND 3", 2));
        // An unclosed parenthesis fails as a general parser error.
        assertThrows(ExpressionParserException.class, () -> ConditionParser.checkExpression(ConditionGrouping.CUSTOM, "1 AND (2", 2));
        // parse reports an unknown operator as an unchecked IllegalArgumentException, not as one
        // of the parser's own exceptions.
        assertThrows(IllegalArgumentException.class, () -> new ConditionParser().parse("1 XOR 2"));
    }
}
