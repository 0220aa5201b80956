/*
 * Once one of its visit methods runs, this visitor holds the reset value for that value type.
 * Numeric, time and pair types get zeros, text types get an empty string, booleans get false,
 * unknown types get null, and dates get the current moment.
 */
package com.syratec.cc.ui.common;

import com.syratec.util.Pair;

import java.util.Date;

/**
 * Реализация {@link ValueTypeVisitor} для получения сброшенного значения для
 * поля из заданного набора параметров поля.
 */
public class EmptyValueTypeVisitor implements ValueTypeVisitor
{
    /**
     * Stays null until a visit method runs. Each visit overwrites it, so read getResult right
     * after the visit.
     */
    private Object result = null;

    public Object getResult()
    {
        return result;
    }

    public void visitUnknown()
    {
        this.result = null;
    }

    public void visitLong()
    {
        this.result = 0L;
    }

    public void visitDouble()
    {
        this.result = 0.0d;
    }

    public void visitMoney()
    {
        this.result = 0.0d;
    }

    public void visitText()
    {
        this.result = "";
    }

    public void visitTextContainer()
    {
        this.result = "";
    }

    public void visitTime()
    {
        this.result = 0L;
    }

    public void visitPercentage()
    {
        this.result = 0.0d;
    }

    public void visitDate()
    {
        // Unlike every other type, a date resets to the moment of the visit rather than to a fixed
        // value.
        this.result = new Date();
    }

    public void visitBool()
    {
        this.result = new Boolean(false);
    }

    public void visitPairLongLong()
    {
        this.result = Pair.make(0L, 0L);
    }

    public void visitPairDoubleDouble()
    {
        this.result = Pair.make(0.0d, 0.0d);
    }

    public void visitPercentagePrec()
    {
        this.result = 0.0d;
    }
}
