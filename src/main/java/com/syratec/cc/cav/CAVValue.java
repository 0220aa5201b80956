/*
 * Describes a CAV definition beyond its id and name: system id, owning group, data type, field
 * restrictions and a secure flag.
 */
package com.syratec.cc.cav;

import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Collection;

public interface CAVValue extends NamedIdObject<Long> {
    Long getSystemId();
    NamedIdObject<Long> getCavGroup();
    CRMFieldDataType getType();
    Collection<CRMFieldRestrictionValue> getFieldRestrictions();
    boolean isSecure();
}
