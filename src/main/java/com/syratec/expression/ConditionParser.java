/*
 * Validates condition expressions made of positive index numbers joined by AND or OR, with
 * optional brackets. parse descends through parseExp, which handles either a bracketed
 * sub-expression or a number via parseArg, then parseOp and the rest. It collects each distinct
 * number into argList, which every call resets, so an instance holds one parse at a time. The
 * static checkExpression works on its own: it checks operators against the grouping, then that the
 * indices are exactly 1 to operatorCount, then the syntax.
 */
package com.syratec.expression;

import com.syratec.util.BooleanExpressionParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConditionParser {
    /**
     * Distinct numbers in order of first appearance; null until the first number is stored.
     */
    private List<Integer> argList = null;

    private void storeArg(String str) {
        if (argList == null) {
            argList = new ArrayList<Integer>();
        }
        // A digit run too large for an int throws NumberFormatException, which is an
        // IllegalArgumentException, so parse treats it like any other syntax error.
        Integer num = new Integer(str);
        if (!argList.contains(num)) {
            argList.add(num);
        }
    }

    /**
     * Expects in to start with '(' and returns the index where nesting depth drops back to zero,
     * e.g. 7 for "(1 OR 2) AND 3".
     */
    private static int getCloseBracketPos(String in) throws IllegalArgumentException {
        int cnt = 0;
        for (int idx = 0; idx < in.length(); idx++) {
            if (in.charAt(idx) == '(') {
                cnt++;
            }
            if (in.charAt(idx) == ')') {
                cnt--;
            }
            if (cnt == 0) {
                return idx;
            }
        }
        throw new IllegalArgumentException("')' is missed");
    }

    private String parseArg(String in) throws IllegalArgumentException {
        in = in.trim();
        if (!Character.isDigit(in.charAt(0))) {
            throw new IllegalArgumentException("Wrong argument - should be positive number only");
        }
        int idx = 1;
        // Consumes the whole digit run, so "12 AND 3" stores 12 and returns "AND 3".
        for (; in.length() > idx && Character.isDigit(in.charAt(idx)); idx++) {
        }
        storeArg(in.substring(0, idx));
        return in.substring(idx).trim();
    }

    private static String parseOp(String in) throws IllegalArgumentException {
        in = in.trim();
        // The prefix match ignores case and needs no space after the operator, so "or2" leaves
        // "2".
        if (in.toUpperCase().indexOf(ConditionOperand.OR.toString()) == 0) {
            return in.substring(2);
        }
        if (in.toUpperCase().indexOf(ConditionOperand.AND.toString()) == 0) {
            return in.substring(3);
        }
        throw new IllegalArgumentException("Wrong operation - should be AND or OR only at this part of string: " + in);
    }


    private void parseExp(String in) throws IllegalArgumentException {
        in = in.trim();
        if (in.length() == 0) {
            throw new IllegalArgumentException("Waited expression, but empty string is not a valid expression");
        }

        // A bracketed operand parses its inside and then continues after the matching ')'; "()"
        // fails as an empty expression.
        if (in.charAt(0) == '(') {
            int lastIdx = getCloseBracketPos(in);
            parseExp(in.substring(1, lastIdx));
            in = in.substring(lastIdx + 1);
        } else {
            in = parseArg(in).trim();
        }

        // Any remaining text must be an operator followed by another expression. There is no
        // precedence, so "1 AND 2 OR 3" is accepted.
        if (in.length() > 0) {
            in = parseOp(in);
            parseExp(in);
        }
    }

    /**
     * parse expression from string
     * @param in syntax:
     * <exp> ::= (<exp>) AND|OR (<exp>) | NUM AND|OR NUM
     *
     * <exp> ::= NUM AND|OR NUM
     *
     * NUM -> positive number
     *
     * AND,OR are case insensitive
     *
     * @return list of arguments in expression
     * @throws IllegalArgumentException
     */
    public List<Integer> parse(String in) throws IllegalArgumentException {
        argList = null;
        try {
            parseExp(in);
        } catch (IllegalArgumentException pe) {
            // Cleared so that a failed call never leaves a partial list behind.
            argList = null;
            throw pe;
        }
        return argList;
    }

    public static boolean checkExpression(ConditionGrouping conditionGrouping, String expression, int operatorCount)
            throws ExpressionException {
        return checkExpression(conditionGrouping, expression, operatorCount, 0);
    }

    public static boolean checkExpression(ConditionGrouping conditionGrouping, String expression, int operatorCount, int conditionIndexOffset)
            throws ExpressionException {
        // Uppercasing makes the operator checks case-insensitive. CUSTOM has no case here, so it
        // allows both operators.
        expression = expression.toUpperCase();
        switch (conditionGrouping) {
            case ALL:
                if (expression.contains(ConditionOperand.OR.toString())) {
                    throw new WrongOperatorException(ConditionOperand.OR);
                }
                break;
            case ANY:
                if (expression.contains(ConditionOperand.AND.toString())) {
                    throw new WrongOperatorException(ConditionOperand.AND);
                }
                break;
        }

        HashSet<Integer> expNumSet = new HashSet<Integer>();
        Pattern p = Pattern.compile("(\\d+)");
        Matcher m = p.matcher(expression);
        while (m.find()) {
            // Every digit run counts and duplicates collapse; with offset 10, "11 AND 12 OR 11"
            // gives {1, 2}.
            expNumSet.add(Integer.valueOf(m.group()) - conditionIndexOffset);
        }


        HashSet<Integer> critNums = new HashSet<Integer>();
        for (int i = 1; i <= operatorCount; i++) {
            critNums.add(i);
        }

        // Sizes decide the error first. With operatorCount 2, "1 AND 3" has the right size, but
        // {1, 3} differs from {1, 2}, which gives WrongIndicesException.
        if (expNumSet.size() < critNums.size()) {
            throw new MissedConditionException();
        } else if (expNumSet.size() > critNums.size()) {
            throw new ExtraConditionException();
        } else if (!critNums.equals(expNumSet)) {
            throw new WrongIndicesException();
        }
        try {
            // An empty expression gets here only when operatorCount is 0, and then it passes.
            // Otherwise the parser is built only to see whether it throws, so the method returns
            // true or throws, never false.
            if (!expression.equals("")) {
                new BooleanExpressionParser(expression);
            }
            return true;
        } catch (Exception e) {
            throw new ExpressionParserException(e);
        }
    }
}
