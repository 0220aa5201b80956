package com.syratec.cc.interfaces;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/*
 * Criteria for jumping from a question to another.
 * This class encapsulates the fact whether to
 * jump to a question and if yes to which one.
 */
@XmlRootElement(name = "AnswerCriteriaValue")
public class AnswerCriteriaValue implements Serializable {

    private static final long serialVersionUID = 3666698600159231340L;

    /**
     * No-argument constructor used by JAXB binding; it leaves every field unset.
     */
    private AnswerCriteriaValue() {
    }

    public AnswerCriteriaValue(
            int questionType,
            Object valueToCheck,
            String questionToJumpTo
    ) {
        this.questionType = questionType;
        this.valueToCheck = valueToCheck;
        this.questionToJumpTo = questionToJumpTo;
    }

    /**
     * Equality is decided by the argument's equals method, and a null argument throws
     * NullPointerException. Types must match as well: an Integer 1 does not equal a Long 1.
     */
    public boolean criteriaMet(Object o) {
        return o.equals(valueToCheck);
    }

    /*
     * type of the question this criteria is linked to
     */
    private int questionType;

    /*
     * value to check. type of the value must correspond to
     * the question type.
     */
    public Object valueToCheck;

    /*
     * this field indicates whether a jump
     * should be performed and to which one
     */
    public String questionToJumpTo;

    @Override
    public String toString() {
        return "AnswerCriteriaValue [questionToJumpTo=" + questionToJumpTo + ", questionType=" + questionType
                + ", valueToCheck=" + valueToCheck + "]";
    }

}
