package com.syratec.cc.interfaces.agent;

import com.syratec.cc.cav.CAVValue;
import com.syratec.cc.cav.CAVValueUtils;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Generated;

public final class AgentCAVValue implements CAVValue {

    private final NamedIdObject<Long> cavGroup;
    private final Long id;
    private final String name;
    private final Long systemId;
    private final CRMFieldDataType type;
    private final Collection<CRMFieldRestrictionValue> fieldRestrictions;
    private final boolean secure;

    public AgentCAVValue(CAVValue value) {
        super();
        this.id = value.getId();
        this.name = value.getName();
        this.systemId = value.getSystemId();
        this.type = value.getType();
        this.fieldRestrictions = new ArrayList<CRMFieldRestrictionValue>(value.getFieldRestrictions());
        this.cavGroup = NamedIdObject.Factory.create(value.getCavGroup());
        this.secure = value.isSecure();
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Long getSystemId() {
        return systemId;
    }

    @Override
    public CRMFieldDataType getType() {
        return type;
    }

    @Override
    public NamedIdObject<Long> getCavGroup() {
        return cavGroup;
    }

    @Override
    public Collection<CRMFieldRestrictionValue> getFieldRestrictions() {
        return fieldRestrictions;
    }

    public boolean isSystem() {
        return CAVValueUtils.isSystem(this);
    }

    @Override
    public boolean isSecure() {
        return this.secure;
    }

    @Override
    @Generated
    public String toString() {
        return "AgentCAVValue(cavGroup=" + this.getCavGroup() + ", id=" + this.getId() + ", name=" + this.getName() + ", systemId=" + this.getSystemId() + ", type=" + this.getType() + ", fieldRestrictions=" + this.getFieldRestrictions() + ", secure=" + this.isSecure() + ")";
    }
}
