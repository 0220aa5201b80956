/*
 * Classifies a field's restriction values. SET applies if a SET restriction is present, otherwise
 * MULTUSET if a MULTISET one is present, else NOT_SET.
 */
package com.syratec.cc.interfaces;

import java.util.Collection;

public enum FieldSetType {
    NOT_SET,
    SET,
    MULTUSET;


    public static FieldSetType getFieldSetType(Collection<CRMFieldRestrictionValue> restrictions){
       // SET is checked first, so a collection holding both kinds yields SET.
       if (null!=CRMFieldRestrictionValue.getValueByType(restrictions,CRMFieldRestrictionType.SET)){
          return SET;
       }
        if (null!=CRMFieldRestrictionValue.getValueByType(restrictions,CRMFieldRestrictionType.MULTISET)){
            return MULTUSET;
        }
        return NOT_SET;
    }
}
