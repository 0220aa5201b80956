/*
 * Sorts disposition records through one shared comparator that delegates to compareByTypeAndName
 * and places nulls first.
 */
package com.syratec.cc.interfaces;

import java.util.Comparator;

public class PDDispositionValueComparator implements Comparator<PDDispositionValue>
{
    public static PDDispositionValueComparator getInstance()
    {
        return comparator;
    }

    public int compare(PDDispositionValue o1, PDDispositionValue o2)
    {
        // Puts a null first argument before any record; a null second argument returns 1 from
        // compareByTypeAndName, so nulls stay first either way.
        if(o1 == null) return o2 == null ? 0 : -1;
        
        return o1.compareByTypeAndName(o2);
    }

    public PDDispositionValueComparator()
    {
    }
    
    private static final PDDispositionValueComparator comparator = new PDDispositionValueComparator();
}
