/*
 * Defines a fixed set of shared value-type constants, each of which compares two values of its
 * kind and dispatches to the matching ValueTypeVisitor method. Callers can therefore sum, divide
 * or sort values without switching on the type themselves. Each constant is an anonymous subclass
 * whose compare casts its arguments to the expected class, so mismatched values throw
 * ClassCastException. On deserialization, readResolve swaps the read object for the constant with
 * the same name, so constants can still be compared by identity. VALUES exposes every constant
 * except UNKNOWN, read-only.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.utils.StringComparator;
import com.syratec.util.Logger;
import com.syratec.util.Pair;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public abstract class ValueType implements Comparator<Object>, Serializable {

	private static final long serialVersionUID = -2529645078909878631L;

	//--------------------------------------------------------------------------------------------------------------
    private static final Logger LOG = new Logger(ValueType.class);
    
    //--------------------------------------------------------------------------------------------------------------
    private final String name;
    
    //--------------------------------------------------------------------------------------------------------------
    /** Creates a new instance of ValueType */
    ValueType(String name) {
        // The name is the only state kept, and readResolve matches on it, so each name in
        // PRIVATE_VALUES must be unique for the lookup to find the intended constant.
        this.name = name;
    }

    //--------------------------------------------------------------------------------------------------------------
    public String toString(){
        return "ValueType [name=" + name + "]";
    }
    
    //--------------------------------------------------------------------------------------------------------------
    public abstract void visit(ValueTypeVisitor visitor);
    
    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType UNKNOWN = new ValueType("dummy") {
        public void visit(ValueTypeVisitor visitor){
            // Unknown values are dispatched as text containers rather than to visitUnknown, so
            // visitors handle them like TEXT_CONTAINER.
            visitor.visitTextContainer();
        }

        public int compare(Object o1, Object o2) {
            // This is not an ordering. It returns 0 when o1 contains o2 and 1 otherwise, never a
            // negative number: compare("abcdef", "cd") is 0, while compare("cd", "abcdef") is 1.
            return ((String)o1).contains((String)o2) ? 0 : 1;           // used for searching elements
        }
    };

    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType LONG = new ValueType("long") {
        public int compare(Object lhv, Object rhv){
            // Both arguments must be Long.
            return  ((Long)lhv).compareTo((Long)rhv);
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitLong();
        }
    };
    
    public static final ValueType PAIR_LONG_LONG = new ValueType("pair_long_long") {
        public int compare(Object lhv, Object rhv){
        	// Pairs order by their first element, then by their second: (1, 5) comes before (1,
        	// 7), and (2, 0) comes after both. Plain Longs compare directly, and any other mix of
        	// classes compares as equal.
        	if (lhv instanceof Pair && rhv instanceof Pair) {
        		Pair<Long, Long> lp = (Pair<Long, Long>)lhv;
        		Pair<Long, Long> rp = (Pair<Long, Long>)rhv;
        		if (lp.first < rp.first) return -1;
        		if (lp.first > rp.first) return 1;
        		if (lp.second < rp.second) return -1;
        		if (lp.second > rp.second) return 1;
        		return 0;
        	} else if (lhv instanceof Long && rhv instanceof Long) {
        		return  ((Long)lhv).compareTo((Long)rhv);
        	}
        	return 0;
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitPairLongLong();
        }
    };

    public static final ValueType PAIR_DOUBLE_DOUBLE = new ValueType("pair_double_double") {
        public int compare(Object lhv, Object rhv){
        	// Follows the same rules as PAIR_LONG_LONG, for Double pairs or plain Doubles.
        	if (lhv instanceof Pair && rhv instanceof Pair) {
        		Pair<Double, Double> lp = (Pair<Double, Double>)lhv;
        		Pair<Double, Double> rp = (Pair<Double, Double>)rhv;
        		if (lp.first < rp.first) return -1;
        		if (lp.first > rp.first) return 1;
        		if (lp.second < rp.second) return -1;
        		if (lp.second > rp.second) return 1;
        		return 0;
        	} else if (lhv instanceof Double && rhv instanceof Double) {
        		return  ((Double)lhv).compareTo(((Double)rhv));
        	}
        	return 0;
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitPairDoubleDouble();
        }
    };
  
    //--------------------------------------------------------------------------------------------------------------
    private abstract static class DoubleValueType extends ValueType{
        DoubleValueType(String name){
            super(name);
        }

        /**
         * Returns the sign of the difference, so 2.5 against Integer 3 gives signum(-0.5) = -1. A
         * NaN difference casts to 0, so NaN compares equal to anything.
         */
        public int compare(Object lhv, Object rhv){
            // Java-compiler does not convert Integer to Double automatically,
            // so using Number as reference
            return (int)Math.signum(((Number)lhv).doubleValue() - ((Number)rhv).doubleValue());
        }
    }
    
    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType DOUBLE = new DoubleValueType("double") {
        // DOUBLE, PERCENTAGE, PERCENTAGE_PREC and MONEY share DoubleValueType's compare and differ
        // only in the visitor method they call.
        public void visit(ValueTypeVisitor visitor) {
            visitor.visitDouble();
        }
    };

    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType PERCENTAGE = new DoubleValueType("percent") {
        public void visit(ValueTypeVisitor visitor) {
            visitor.visitPercentage();
        }
    };

    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType PERCENTAGE_PREC = new DoubleValueType("percent_prec") {
        public void visit(ValueTypeVisitor visitor) {
            visitor.visitPercentagePrec();
        }
    };

    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType MONEY = new DoubleValueType("money") {
        public void visit(ValueTypeVisitor visitor) {
            visitor.visitMoney();
        }
    };

    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType TEXT = new ValueType("text") {
        public int compare(Object lhv, Object rhv){
            // Ordering is delegated to StringComparator, and both arguments must be Strings.
            return StringComparator.comparator().compare((String)lhv, (String)rhv);
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitText();
        }
    };
    
    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType TEXT_CONTAINER = new ValueType("text_container") {
        public int compare(Object lhv, Object rhv){
            // Uses the same containment test as UNKNOWN: 0 when lhv contains rhv, otherwise 1.
            return ((String)lhv).contains((String)rhv) ? 0 : 1;
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitTextContainer();
        }
    };
    
    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType DATE = new ValueType("date") {

        public int compare(Object lhv, Object rhv){
            // Gives chronological order; both arguments must be Date.
            return ((Date)lhv).compareTo((Date)rhv);
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitDate();
        }
    };
    
    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType TIME = new ValueType("time") {
        public int compare(Object lhv, Object rhv){
            // Compares through longValue, so any Number works, but fractions are dropped: 90
            // against 120 gives a diff of -30 and returns -1, while 1.9 against 1 returns 0.
            long diff = ((Number)lhv).longValue() - ((Number)rhv).longValue();
            return diff < 0L ? -1 : diff == 0L ? 0 : 1;
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitTime();
        }
    };
    
    //--------------------------------------------------------------------------------------------------------------
    public static final ValueType BOOL = new ValueType("bool") {

        public int compare(Object lhv, Object rhv){
            // Boolean ordering puts false before true.
            return ((Boolean)lhv).compareTo((Boolean)rhv);
        }

        public void visit(ValueTypeVisitor visitor){
            visitor.visitBool();
        }
    };
    
    //--------------------------------------------------------------------------------------------------------------
    private static final ValueType[] PRIVATE_VALUES = new ValueType[]{
        LONG, DOUBLE, MONEY, PERCENTAGE, TEXT, DATE, TIME, BOOL, PERCENTAGE_PREC, PAIR_LONG_LONG, PAIR_DOUBLE_DOUBLE,
        TEXT_CONTAINER
        
    };
    
    //--------------------------------------------------------------------------------------------------------------
    public static final Collection<ValueType> VALUES = Collections.unmodifiableCollection(Arrays.asList(PRIVATE_VALUES));
    
    //--------------------------------------------------------------------------------------------------------------
    private static ValueType getTypeByName(String name){
        LOG.entering("getTypeByName", name);

        // Searches PRIVATE_VALUES in order by name, and the first match wins.
        for (ValueType element : PRIVATE_VALUES){
            if(element.name.equals(name)){
                return element;
            }
        }

        // An unmatched name is logged and mapped to UNKNOWN rather than failing, so
        // deserialization still yields a usable type. UNKNOWN's own name is not in the array, so a
        // deserialized UNKNOWN also arrives here.
        LOG.error("ValueType with wrong name: \"" + name + "\" is searched for");
        return UNKNOWN;
    }

    //--------------------------------------------------------------------------------------------------------------
    Object readResolve(){
        // Java serialization calls this hook and uses its return value in place of the freshly
        // read instance, of which only name is consulted.
        return getTypeByName(name);
    }
}
