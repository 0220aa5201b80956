/*
 * Carries one question and its settings between layers, bound to XML through JAXB field
 * annotations: an id and name as attributes, and the position, type code, data and view types,
 * field restrictions, description, options and answer criteria as elements. Objects are built by
 * JAXB through the no-argument constructor, by the full constructor, or as a copy that shares its
 * collections with the source. equals first requires an id on both sides and then compares the id
 * and, through isIdentical, every other field. hashCode mixes in the same fields so that equal
 * values hash alike, and toString prints them all in declaration order.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.DiffCollection;

import java.util.Collection;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With NONE, JAXB binds only annotated fields and ignores getters, so a new field is left out of
 * the XML unless it is annotated.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "PDQuestionValue")
public class PDQuestionValue implements NamedIdObject<Long>
{
    public static final long serialVersionUID = 2112337191778021980L;

    /**
     * JAXB needs a no-argument constructor to create the object before it fills the annotated
     * fields. Every field starts null or zero, except fieldRestrictions, which gets its empty
     * DiffCollection from the initializer.
     */
    public PDQuestionValue()
    {
    }

    /**
     * Does not take fieldRestrictions, so it keeps the empty collection from its initializer.
     */
    public PDQuestionValue(Long id,
                           String name,
                           int idx,
                           int type,
                           CRMFieldDataType dataType,
                           FieldViewType viewType,
                           String description,
                           HashMap<String,Object> options,
                           Collection<AnswerCriteriaValue> answerCriteria)
    {
        this.id = id;
        this.name = name;
        this.idx = idx;
        this.type = type;
        this.dataType = dataType;
        this.viewType = viewType;
        this.description = description;
        this.options = options;
        // The options map and the criteria collection are kept by reference, so later changes to
        // them by the caller show here. A null for either stays null, and equals and hashCode
        // handle that case.
        this.answerCriteria = answerCriteria;
    }

    /**
     * The collections fieldRestrictions, options and answerCriteria are shared with the source,
     * not copied. A change made through either object shows in both.
     */
    public PDQuestionValue(PDQuestionValue otherValue)
    {
        // otherValue must not be null, or reading its fields throws NullPointerException before
        // anything is copied.
        this.id = otherValue.id;
        this.name = otherValue.name;
        this.idx = otherValue.idx;
        this.type = otherValue.type;
        this.dataType = otherValue.dataType;
        this.viewType = otherValue.viewType;
        this.fieldRestrictions = otherValue.fieldRestrictions;
        this.description = otherValue.description;
        this.options = otherValue.options;
        this.answerCriteria = otherValue.answerCriteria;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getIdx()
    {
        return idx;
    }

    public void setIdx(int idx)
    {
        this.idx = idx;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public CRMFieldDataType getDataType()
    {
        return dataType;
    }

    public void setDataType(CRMFieldDataType dataType)
    {
        this.dataType = dataType;
    }

    public FieldViewType getViewType()
    {
        return viewType;
    }

    public void setViewType(FieldViewType viewType)
    {
        this.viewType = viewType;
    }

    /**
     * There is no setter. Callers get the live collection and change it in place.
     */
    public DiffCollection<CRMFieldRestrictionValue> getFieldRestrictions()
    {
        return fieldRestrictions;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public HashMap<String, Object> getOptions()
    {
        return options;
    }

    public void setOptions(HashMap<String, Object> options)
    {
        this.options = options;
    }

    public Collection<AnswerCriteriaValue> getAnswerCriteria()
    {
        return answerCriteria;
    }

    public void setAnswerCriteria(Collection<AnswerCriteriaValue> answerCriteria)
    {
        this.answerCriteria = answerCriteria;
    }

    @Override
    public String toString()
    {
        // 256 is only the starting capacity and the builder grows as needed. A null field is
        // printed as "null", giving output such as {id=5 name=null idx=0 ...}.
        StringBuilder out = new StringBuilder(256);
        out.append('{');
        out.append("id=");
        out.append(getId());
        out.append(" name=");
        out.append(getName());
        out.append(" idx=");
        out.append(getIdx());
        out.append(" type=");
        out.append(getType());
        out.append(" dataType=");
        out.append(getDataType());
        out.append(" viewType=");
        out.append(getViewType());
        out.append(" fieldRestrictions=");
        out.append(getFieldRestrictions());
        out.append(" description=");
        out.append(getDescription());
        out.append(" options=");
        out.append(getOptions());
        out.append(" answerCriteria=");
        out.append(getAnswerCriteria());
        out.append('}');
        return out.toString();
    }

    protected boolean hasIdentity()
    {
        // True only when an id is set. equals checks this on both sides, so a value that has not
        // yet got an id can never match another object, even one with identical fields.
        return id != null;
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other) return true;
        // A value without an id equals only itself.
        if (!hasIdentity()) return false;
        // instanceof is false for null, so equals(null) on a value with an id falls through to
        // return false.
        if(other instanceof PDQuestionValue)
        {
            PDQuestionValue that = (PDQuestionValue)other;
            if (!that.hasIdentity()) return false;
            // Example: two values with id 7 and the same name, idx, types, description and
            // collections are equal. Two otherwise identical values with ids 7 and 8 are not.
            boolean lEquals = true;
            if( id == null)
            {
                lEquals = lEquals && that.id == null;
            }
            else
            {
                lEquals = lEquals && id.equals(that.id);
            }
            // Matching ids are not enough; every other field must match as well.
            lEquals = lEquals && isIdentical(that);
            return lEquals;
        }
        return false;
    }
    
    /**
     * Compares all fields except id. Unlike PDDispositionValue there is no canEqual step, so a
     * subclass instance with the same fields compares equal.
     */
    public boolean isIdentical(Object other)
    {
        if(other instanceof PDQuestionValue)
        {
            PDQuestionValue that = (PDQuestionValue)other;
            boolean lEquals = true;
            if( name == null)
            {
                lEquals = lEquals && that.name == null;
            }
            else
            {
                lEquals = lEquals && name.equals(that.name);
            }
            // Primitive ints are compared by value. Values that differ only in idx are not
            // identical, so reordering questions changes equality.
            lEquals = lEquals && idx == that.idx;
            lEquals = lEquals && type == that.type;
            if( dataType == null)
            {
                lEquals = lEquals && that.dataType == null;
            }
            else
            {
                lEquals = lEquals && dataType.equals(that.dataType);
            }
            if( viewType == null)
            {
                lEquals = lEquals && that.viewType == null;
            }
            else
            {
                lEquals = lEquals && viewType.equals(that.viewType);
            }
            if( fieldRestrictions == null)
            {
                lEquals = lEquals && that.fieldRestrictions == null;
            }
            else
            {
                // The result depends on DiffCollection's own equals for its items, which are
                // CRMFieldRestrictionValue objects.
                lEquals = lEquals && fieldRestrictions.equals(that.fieldRestrictions);
            }
            if( description == null)
            {
                lEquals = lEquals && that.description == null;
            }
            else
            {
                lEquals = lEquals && description.equals(that.description);
            }
            if( options == null)
            {
                lEquals = lEquals && that.options == null;
            }
            else
            {
                // Map equality compares the entries, and each value goes through its own equals.
                lEquals = lEquals && options.equals(that.options);
            }
            if( answerCriteria == null)
            {
                lEquals = lEquals && that.answerCriteria == null;
            }
            else
            {
                // Under the Collection contracts, a List matches only a List with the same
                // elements in the same order, and a Set matches only a Set. Two values holding the
                // same criteria in different kinds of collection can therefore compare unequal.
                lEquals = lEquals && answerCriteria.equals(that.answerCriteria);
            }
            return lEquals;
        }
        return false;
    }
    
    @Override
    public int hashCode()
    {
        // Mixes in every field that equals compares, so equal values hash alike. A null
        // contributes 0.
        int result = 17;
        // Each step multiplies by 37 and adds the next field's hash. Example: with id 5 the
        // running value is 17*37+5 = 634, and a null name then gives 634*37+0 = 23458. Because the
        // hash reads mutable fields, changing any of them while the value sits in a HashSet or is
        // a HashMap key leaves it under its old bucket, where lookups no longer find it.
        result = 37 * result + (id != null ? id.hashCode() : 0);
        result = 37 * result + (name != null ? name.hashCode() : 0);
        result = 37 * result + idx;
        result = 37 * result + type;
        result = 37 * result + (dataType != null ? dataType.hashCode() : 0);
        result = 37 * result + (viewType != null ? viewType.hashCode() : 0);
        result = 37 * result + (fieldRestrictions != null ? fieldRestrictions.hashCode() : 0);
        result = 37 * result + (description != null ? description.hashCode() : 0);
        result = 37 * result + (options != null ? options.hashCode() : 0);
        result = 37 * result + (answerCriteria != null ? answerCriteria.hashCode() : 0);
        return result;
    }

    /**
     * As an attribute, the id is written on the PDQuestionValue element itself rather than as a
     * child element, as is the name below.
     */
    @XmlAttribute
    private Long id;
    @XmlAttribute
    private String name;
    /**
     * idx and type are primitives, so they are always written. A missing element leaves them at 0
     * on reading.
     */
    @XmlElement
    private int idx;
    @XmlElement
    private int type;
    @XmlElement
    private CRMFieldDataType dataType;
    @XmlElement
    private FieldViewType viewType;
    /**
     * Items are wrapped in one fieldRestrictions element. XmlElementRef writes each item under the
     * element name its own type declares.
     */
    @XmlElementWrapper
    @XmlElementRef
    private DiffCollection<CRMFieldRestrictionValue> fieldRestrictions = new DiffCollection<CRMFieldRestrictionValue>();
    @XmlElement
    private String description;
    /**
     * JAXB writes this map as a list of entries, each with a key and a value. Because the values
     * are typed Object, each one carries its runtime type in the XML and must be a type JAXB can
     * bind.
     */
    @XmlElement
    private HashMap<String, Object> options;
    /**
     * The same wrapping as fieldRestrictions; each criterion is written under its own type's
     * element name.
     */
    @XmlElementWrapper
    @XmlElementRef
    private Collection<AnswerCriteriaValue> answerCriteria;
}
