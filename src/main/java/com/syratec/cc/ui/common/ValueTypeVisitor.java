package com.syratec.cc.ui.common;

/**
 * The ValueTypeVisitor interface defines the list of all known value types.
 * When a new type is added to ValueType, one should add it to the
 * ValueType.VALUES list and add a method to this interface. As soon as a new
 * method is added into the ValueTypeVisitor interface, the implementations of
 * this interface will be identified by the compiler and one should update them.
 * 
 **/

public interface ValueTypeVisitor {
    /**
     * Each method corresponds to the visit call of one or more ValueType constants.
     * Implementations must handle every value kind, even if only by ignoring or rejecting it.
     */
    public abstract void visitUnknown();
    
    public abstract void visitLong();

    /**
     * The current value for these two methods is a Pair of Long or a Pair of Double, not a single
     * number.
     */
    public abstract void visitPairLongLong();
    
    public abstract void visitDouble();
    
    public abstract void visitPairDoubleDouble();

    public abstract void visitMoney();
    
    public abstract void visitText();
    
    public abstract void visitTextContainer();
    
    public abstract void visitTime();
    
    public abstract void visitPercentage();

    /**
     * Kept separate from visitPercentage so visitors can treat the two differently. Both visitors
     * shown handle it as a Double.
     */
    public abstract void visitPercentagePrec();

    public abstract void visitDate();
    
    public abstract void visitBool();
    
}
