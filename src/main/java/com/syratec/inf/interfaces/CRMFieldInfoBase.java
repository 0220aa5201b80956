package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CRMFieldRestrictionValue;

import java.util.Collection;

/**
 * Read-only description of a CRM field. Its Long id and name come from NamedIdObject.
 */
public interface CRMFieldInfoBase
	extends NamedIdObject< Long >
{
    /**
     * The type of the CRM field
     */
    public CRMFieldType getFieldType();
    /**
     * See {@link CRMFieldViewType}
     */
    public CRMFieldViewType getViewType();
    /**
     * Reference to the mapped value if any
     */
    public CrmMappedContentType getMappedContentType();
    /**
     * The type of the field value
     */
    public CRMFieldDataType getDataType();
    /**
     * Values/ranges of the field
     */
    public Collection< CRMFieldRestrictionValue > getRestrictions();
}
