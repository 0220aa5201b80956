/*
 * Holds one CRM field's id, name, view type, field type, data type and restriction values as a
 * mutable object that serves both as field info and as a named id. Both constructors go through
 * the setters, so a null view type becomes SHORT, a null field type becomes SYSTEM and a null data
 * type becomes STRING. Restrictions are kept exactly as passed, null included.
 */
package com.syratec.cc.interfaces.agent;

import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.CRMFieldInfoBase;
import com.syratec.inf.interfaces.CRMFieldType;
import com.syratec.inf.interfaces.CRMFieldViewType;
import com.syratec.inf.interfaces.CrmMappedContentType;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.ArrayList;
import java.util.Collection;

import lombok.ToString;

@ToString
public class AgentCRMFieldInfoLight implements CRMFieldInfoBase, NamedIdObject<Long> {
    protected Long id;
    protected String name;
    protected CRMFieldType fieldType;
    protected CRMFieldViewType viewType = CRMFieldViewType.SHORT;
    protected CRMFieldDataType dataType;
    protected Collection<CRMFieldRestrictionValue> restrictions;

    /**
     * Passing null as the field type lets setFieldType turn it into SYSTEM; the restrictions start
     * as a new, empty, modifiable list.
     */
    public AgentCRMFieldInfoLight(String name, Long id) {
        this(name, id, CRMFieldViewType.SHORT, null, CRMFieldDataType.STRING, new ArrayList<CRMFieldRestrictionValue>());
    }

    /**
     * Uses the setters rather than plain assignment so that null arguments get the same defaults
     * as later setter calls.
     */
    public AgentCRMFieldInfoLight(String name, Long id, CRMFieldViewType viewType, CRMFieldType fieldType, CRMFieldDataType dataType, Collection<CRMFieldRestrictionValue> restrictions) {
        this.id = id;
        this.name = name;
        this.setViewType(viewType);
        this.setFieldType(fieldType);
        this.setDataType(dataType);
        this.setRestrictions(restrictions);
    }

    public Collection<CRMFieldRestrictionValue> getRestrictions() {
        return this.restrictions;
    }

    /**
     * Set CRM Field Restriction values.
     *
     * @param restrictions the restriction values
     */
    public void setRestrictions(Collection<CRMFieldRestrictionValue> restrictions) {
        // Keeps the caller's collection itself rather than a copy, so later changes the caller
        // makes to it show up here.
        this.restrictions = restrictions;
    }

    public CRMFieldViewType getViewType() {
        return this.viewType;
    }

    public void setViewType(CRMFieldViewType viewType) {
        // For example, setViewType(null) leaves the view type as SHORT rather than null.
        this.viewType = viewType == null ? CRMFieldViewType.SHORT : viewType;
    }

    public CRMFieldType getFieldType() {
        return this.fieldType;
    }

    public void setFieldType(CRMFieldType fieldType) {
        if (fieldType == null) {
            fieldType = CRMFieldType.SYSTEM;
        }
        this.fieldType = fieldType;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    /**
     * Always returns null; this class never maps a content type.
     */
    public CrmMappedContentType getMappedContentType() {
        return null;
    }

    public CRMFieldDataType getDataType() {
        return this.dataType;
    }

    public void setDataType(CRMFieldDataType dataType) {
        if (dataType != null) {
            this.dataType = dataType;
        } else {
            this.dataType = CRMFieldDataType.STRING;
        }
    }
}
