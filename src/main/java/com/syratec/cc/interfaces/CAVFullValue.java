/*
 * Mutable serializable model of a CAV: name, data type, default, group and flags, plus its field
 * restrictions and per-disposition entries, each held in a DiffCollection. getCavId identifies it
 * by id, or by systemId when id is null. isTheSame compares systemIds when both sides have one and
 * otherwise falls back to equals. equals covers every own field except systemId and first defers
 * to NamedValue. toString delegates to appendToString, which caps how many disposition entries it
 * lists.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.cav.CAVValue;
import com.syratec.cc.cav.CAVValueUtils;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedValue;
import com.syratec.util.DiffCollection;

import java.io.Serializable;

public final class CAVFullValue extends NamedValue implements Serializable, NamedIdObject<Long>, CAVValue {

    /**
     * The full constructor sets this through NamedIdObject.Factory.create rather than storing the
     * argument directly; after the no-arg constructor it stays null.
     */
    private NamedIdObject<Long> cavGroup;

    private Long id;

    private String name;

    /**
     * Has no setter, so only the full constructor and copyFrom set it; equals and hashCode leave
     * it out, but isTheSame relies on it.
     */
    private Long systemId;

    private String description;

    private CRMFieldDataType type;

    private String defaultValue;

    private boolean isCCF;

    private boolean applyToAllDispositions;

    private boolean secure;

    /**
     * Both collections start empty, so the getters and appendToString work even after the no-arg
     * constructor; copyFrom replaces them with the source's instances, after which two values
     * share the same collections.
     */
    private DiffCollection<CRMFieldRestrictionValue> fieldRestrictions = new DiffCollection<>();

    private DiffCollection<DispositionCCFFullValue> dispositionCCFs = new DiffCollection<>();

    /**
     * Caps how many disposition entries appendToString lists; it is static and non-final, so one
     * value applies to every instance.
     */
    private static int MAX_CCFs_TO_OUTPUT = 20;

    /**
     * Leaves every scalar field null or false; only the two collections start non-null.
     */
    public CAVFullValue() {
    }

    public CAVFullValue(Long id, String name, String description, CRMFieldDataType type, String defaultValue,
            boolean isCCF,
            NamedIdObject<Long> cavGroup) {
        // Delegates with a null systemId, so getCavId returns null if id is null as well.
        this(id, name, null, description, type, defaultValue, isCCF, cavGroup);
    }

    public CAVFullValue(Long id, String name, Long systemId, String description, CRMFieldDataType type,
            String defaultValue, boolean isCCF, NamedIdObject<Long> cavGroup) {
        this.id = id;
        this.name = name;
        this.systemId = systemId;
        this.description = description;
        this.type = type;
        this.defaultValue = defaultValue;
        this.isCCF = isCCF;
        // Every constructor starts with secure false; only setSecure or copyFrom changes it.
        this.secure = false;

        this.cavGroup = NamedIdObject.Factory.create(cavGroup);
    }

    /**
     * Overwrites every own field, systemId included, with the other value's. Collections and
     * cavGroup are shared by reference, and inherited NamedValue state is not copied. A null
     * argument throws NullPointerException.
     */
    public void copyFrom(CAVFullValue otherValue) {
        this.id = otherValue.id;
        this.name = otherValue.name;
        this.systemId = otherValue.systemId;
        this.description = otherValue.description;
        this.type = otherValue.type;
        this.defaultValue = otherValue.defaultValue;
        this.fieldRestrictions = otherValue.fieldRestrictions;
        this.cavGroup = otherValue.cavGroup;
        this.isCCF = otherValue.isCCF;
        this.secure = otherValue.secure;
        this.applyToAllDispositions = otherValue.applyToAllDispositions;
        this.dispositionCCFs = otherValue.dispositionCCFs;
    }

    public Long getCavId() {
        // Prefers id and falls back to systemId: id 42 with systemId 7 gives 42, id null with
        // systemId 7 gives 7, and both null give null.
        return getId() != null ? getId() : getSystemId();
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Long getSystemId() {
        return systemId;
    }

    public String getFullName() {
        return CAVValueUtils.getFullName(this);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public CRMFieldDataType getType() {
        return type;
    }

    public void setType(CRMFieldDataType type) {
        this.type = type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public NamedIdObject<Long> getCavGroup() {
        return cavGroup;
    }

    public boolean isSystem() {
        // Not a stored flag: CAVValueUtils computes it from this value on every call, as it does
        // for isCRM and getFullName.
        return CAVValueUtils.isSystem(this);
    }

    public boolean isCRM() {
        return CAVValueUtils.isCRM(this);
    }

    public boolean isCCF() {
        return isCCF;
    }

    public void setIsCCF(boolean isCCF) {
        this.isCCF = isCCF;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public boolean getApplyToAllDispositions() {
        return applyToAllDispositions;
    }

    public void setApplyToAllDispositions(boolean applyToAllDispositions) {
        this.applyToAllDispositions = applyToAllDispositions;
    }

    @Override
    public DiffCollection<CRMFieldRestrictionValue> getFieldRestrictions() {
        return fieldRestrictions;
    }

    public DiffCollection<DispositionCCFFullValue> getDispositionCCFs() {
        return dispositionCCFs;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(256);
        out.append('{');
        appendToString(out);
        out.append('}');
        return out.toString();
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over the fields equals compares, without systemId and
        // without the superclass hash, so equal objects still hash alike. Booleans add 1231 for
        // true and 1237 for false, matching Boolean.hashCode.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cavGroup == null) ? 0 : cavGroup.hashCode());
        result = prime * result + ((defaultValue == null) ? 0 : defaultValue.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((dispositionCCFs == null) ? 0 : dispositionCCFs.hashCode());
        result = prime * result + ((fieldRestrictions == null) ? 0 : fieldRestrictions.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + (isCCF ? 1231 : 1237);
        result = prime * result + (applyToAllDispositions ? 1231 : 1237);
        result = prime * result + (secure ? 1231 : 1237);
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    /**
     * If both sides have a systemId, only those ids are compared, so two values with systemId 5
     * match even when their names differ; otherwise it uses equals, which ignores systemId. A null
     * other throws NullPointerException when this value has a systemId.
     */
    public boolean isTheSame(CAVFullValue other) {
        if (this.systemId != null && other.systemId != null) {
            return this.systemId.equals(other.systemId);
        } else {
            return this.equals(other);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The inherited NamedValue comparison runs first; only if it passes are the exact class
        // and the own fields checked.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        CAVFullValue other = (CAVFullValue) obj;
        if (cavGroup == null) {
            if (other.cavGroup != null)
                return false;
        } else if (!cavGroup.equals(other.cavGroup))
            return false;
        if (defaultValue == null) {
            if (other.defaultValue != null)
                return false;
        } else if (!defaultValue.equals(other.defaultValue))
            return false;
        if (description == null) {
            if (other.description != null)
                return false;
        } else if (!description.equals(other.description))
            return false;
        if (dispositionCCFs == null) {
            if (other.dispositionCCFs != null)
                return false;
        } else if (!dispositionCCFs.equals(other.dispositionCCFs))
            return false;
        if (fieldRestrictions == null) {
            if (other.fieldRestrictions != null)
                return false;
        } else if (!fieldRestrictions.equals(other.fieldRestrictions))
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (isCCF != other.isCCF)
            return false;
        if (applyToAllDispositions != other.applyToAllDispositions)
            return false;
        if (secure != other.secure)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (type == null) {
            if (other.type != null)
                return false;
        } else if (!type.equals(other.type))
            return false;
        return true;
    }

    /**
     * Writes space-separated name=value pairs read through the getters and ends with the inherited
     * attributes; toString wraps the result in braces.
     */
    protected void appendToString(StringBuilder out) {
        out.append("cavGroup=");
        out.append(getCavGroup());
        out.append(' ');
        out.append("id=");
        out.append(getId());
        out.append(' ');
        out.append("name=");
        out.append(getName());
        out.append(' ');
        out.append("systemId=");
        out.append(getSystemId());
        out.append(' ');
        out.append("description=");
        out.append(getDescription());
        out.append(' ');
        out.append("type=");
        out.append(getType());
        out.append(' ');
        out.append("defaultValue=");
        out.append(getDefaultValue());
        out.append(' ');
        out.append("isCCF=");
        out.append(isCCF());
        out.append(' ');
        out.append("applyToAllDispositions=");
        out.append(getApplyToAllDispositions());
        out.append(' ');
        out.append("secure=");
        out.append(isSecure());
        out.append(' ');
        out.append("fieldRestrictions=");
        out.append(getFieldRestrictions());
        out.append(' ');
        out.append("dispositionCCFs=[size=");
        // Prints the full count even when the listing below is cut short.
        out.append(getDispositionCCFs().getValues().size());
        out.append(';');
        // Only the first MAX_CCFs_TO_OUTPUT entries are printed for large collections
        if (getDispositionCCFs().getValues().size() > MAX_CCFs_TO_OUTPUT) {
            // With 25 entries this prints entries 0 to 19 separated by commas and then ",...";
            // with exactly 20, the else branch prints the whole collection.
            for (int indexCCF = 0; indexCCF < MAX_CCFs_TO_OUTPUT; ++indexCCF) {
                if (indexCCF > 0) {
                    out.append(", ");
                }
                // The cast selects StringBuilder.append(Object), which prints the entry through
                // String.valueOf.
                out.append((Object) getDispositionCCFs().getValuesList().get(indexCCF));
            }
            out.append(",...");
        } else {
            out.append(getDispositionCCFs().getValues());
        }
        // Closes the bracket opened after "dispositionCCFs=" and adds a space before the
        // attributes.
        out.append("] ");
        out.append("attributes=");
        out.append(getAttributes());
    }

}
