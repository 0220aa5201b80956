/*
 * Adds one value at a time into a running total, with the addition chosen by the ValueType that
 * dispatches to it. Callers set the value with setCurrent, call that type's visit, then read
 * getTotal. Numeric and pair types add, while bool, date, text and unknown leave the total
 * unchanged. The starting value must already have the type's runtime class (Double, Long or Pair),
 * since each addition casts total to it.
 */
package com.syratec.cc.ui.common;

import com.syratec.util.Pair;

/**
 * 
 * Calculates sum of visited objects
 */
public class ValueCounterVisitor implements ValueTypeVisitor{
    private Object total;
    private Object current = null;
    
    /** Creates a new instance of ValueCounterVisitor */
    public ValueCounterVisitor(Object value) {
        total = value;
    }
    
    public void setCurrent(Object value) {
        current = value;
    }
    
    @Override
     public void visitBool(){
    }
    
    @Override
     public void visitDate(){
    }
    
    @Override
     public void visitDouble(){
        // A null current counts as 0.0; for example, total 1.5 with current 2.0 becomes 3.5.
        total = ((Double)total).doubleValue() + (current != null ? (Double)current : Double.valueOf(0d));
    }
    
    
    @Override
     public void visitLong(){
        // A null current is skipped, so the total keeps its value.
        if (current != null)
            total = ((Long)total).longValue() + ((Long)current).longValue();
    }
    
    @Override
     public void visitMoney(){
        visitDouble();
    }
    
    @Override
     public void visitPercentage(){
        visitDouble();
    }

     public void visitText(){
    }

     public void visitTextContainer(){
    }

     public void visitTime(){
        visitLong();
    }
    
     public void visitUnknown(){
    }
    
    public Object getTotal(){
        return total;
    }

	public void visitPairLongLong() {
    	// Pairs add component by component, and a null current counts as (0, 0); for example, (2,
    	// 3) plus (1, 4) gives (3, 7).
    	Pair<Long, Long> pc = current != null ? (Pair<Long, Long>)current : Pair.make(Long.valueOf(0), Long.valueOf(0));
    	Pair<Long, Long> pt = (Pair<Long, Long>) total;
    	total = new Pair(
    			pt.first.longValue() + pc.first.longValue(),
    			pt.second.longValue() + pc.second.longValue());		
	}

	public void visitPairDoubleDouble() {
    	Pair<Double, Double> pc = current != null ? (Pair<Double, Double>)current : Pair.make(Double.valueOf(0d), Double.valueOf(0d));
    	Pair<Double, Double> pt = (Pair<Double, Double>) total;
    	total = new Pair(
    			pt.first.doubleValue() + pc.first.doubleValue(),
    			pt.second.doubleValue() + pc.second.doubleValue());		
		
	}

	public void visitPercentagePrec() {
		visitDouble();
	}
}
