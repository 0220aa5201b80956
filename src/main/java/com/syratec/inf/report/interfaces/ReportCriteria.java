/*
 * Holds one report filter: its identity (name, criteria type, field type, field name), its display
 * settings, and a default and a current value. A value may be a TimeCriteria, an ArrayList, a
 * String, an Integer, a Long or a Boolean. JAXB binds the fields directly, but currentValue is
 * excluded from that binding and instead travels through private typed accessor pairs, so at most
 * one value element is written. The constructor chain funnels into the eleven-argument
 * constructor, which copies both values through copyValue; the copy constructor and clone reuse
 * that copy so lists and time criteria are not shared.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public class ReportCriteria implements Serializable, Cloneable {
    private final static long serialVersionUID = 1;
    private static final Logger LOG = LoggerFactory.getLogger(ReportCriteria.class);

    private String name;
    private CriteriaType type;
    private RepFieldType fieldType;
    private int flags;

    private boolean mandatory = false;
    private boolean useByDefault = false;
    private boolean designModeOnly = false;
    /**
     * Defaults to OLDISH; only the constructors that take a group, including the copy constructor,
     * replace it.
     */
    private ReportCriteriaGroup group = ReportCriteriaGroup.OLDISH;

    public boolean isUseByDefault() {
        return useByDefault;
    }

    /**
     * Returns this so that setter calls can be chained after construction.
     */
    public ReportCriteria setUseByDefault(boolean useByDefault) {
        this.useByDefault = useByDefault;
        return this;
    }

    /**
     * Only takes effect for VALUE_LIST criteria; see allowMultySelect.
     */
    private boolean multyselect = false;
    private Integer multiselectLimit;
    private String fieldName;
    private String description;
    /**
     * The constructors leave this null when no showAllItems flag is given and set it to true
     * otherwise; null is read as not supported.
     */
    private Boolean showAllItemsSupported;
    private Boolean showAllItems;
    private String showAllItemsPrompt;

    /**
     * Both values are kept out of field binding: currentValue is written through the typed
     * accessors below, while defaultValue has no accessor and is not written to XML at all.
     */
    @XmlTransient
    private Object defaultValue;
    @XmlTransient
    private Object currentValue;

    // Used by JAXB
    ReportCriteria() {
    }

    /**
     * Yields currentValue only when it is a TimeCriteria, so JAXB emits timeCriteria only for that
     * type; on unmarshal the setter stores the element back into currentValue.
     */
    @XmlElement(name = "timeCriteria")
    private TimeCriteria getTimeCriteria() {
        return (currentValue instanceof TimeCriteria) ? (TimeCriteria) currentValue : null;
    }

    private void setTimeCriteria(TimeCriteria tc) {
        currentValue = tc;
    }

    /**
     * For list values JAXB writes each element as a value entry inside a valueList wrapper.
     */
    @SuppressWarnings("unchecked")
    @XmlElementWrapper(name = "valueList")
    @XmlElement(name = "value")
    private ArrayList getValueList() {
        return (currentValue instanceof ArrayList) ? (ArrayList) currentValue : null;
    }

    private void setValueList(ArrayList valList) {
        this.currentValue = valList;
    }

    /**
     * The string, integer, long and boolean pairs below follow the same pattern: each getter is
     * null unless currentValue has exactly that class, and each setter overwrites currentValue, so
     * if several value elements were read the last one set would win.
     */
    @XmlElement(name = "stringValue")
    private String getString() {
        return (currentValue instanceof String) ? (String) currentValue : null;
    }

    private void setString(String string) {
        currentValue = string;
    }

    @XmlElement(name = "integerValue")
    private Integer getInteger() {
        return (currentValue instanceof Integer) ? (Integer) currentValue : null;
    }

    private void setInteger(Integer integer) {
        currentValue = integer;
    }

    @XmlElement(name = "longValue")
    private Long getLong() {
        return (currentValue instanceof Long) ? (Long) currentValue : null;
    }

    private void setLong(Long l) {
        currentValue = l;
    }

    @XmlElement(name = "booleanValue")
    private Boolean getBoolean() {
        return (currentValue instanceof Boolean) ? (Boolean) currentValue : null;
    }

    private void setBoolean(Boolean b) {
        currentValue = b;
    }

    /**
     * Delegates with a null showAllItems, so show-all stays unsupported, then copies the prompt
     * from fieldType, which throws NullPointerException if fieldType is null.
     */
    @Deprecated
    public ReportCriteria(final String name, final CriteriaType type, final RepFieldType fieldType, final String fieldName, final int flags,
                          final String description, final Object defaultValue, final Object curValue, boolean mand, boolean multysel) {
        this(name, type, fieldType, fieldName, flags, description, defaultValue, curValue, mand, multysel, null);
        showAllItemsPrompt = fieldType.getShowAllItemsPrompt();
    }

    public ReportCriteria(ReportCriteriaGroup group, final String name, final CriteriaType type,
                           final RepFieldType fieldType, final String fieldName, final String description, final Object defaultValue, final Object curValue, boolean mand, boolean multysel) {
        // Goes through the ten-argument constructor, so flags become 0 and the prompt is taken
        // from fieldType before the group is applied.
        this(name, type, fieldType, fieldName, 0, description, defaultValue, curValue, mand, multysel);
        this.group = group;
        useByDefault = true;
    }

    @Deprecated
    public ReportCriteria(final String name, final CriteriaType type, final RepFieldType fieldType, final String fieldName, final int flags,
                          final String description, final Object defaultValue, final Object curValue, boolean mand, boolean multysel, Boolean showAllItems) {
        this.name = name;
        this.type = type;
        this.fieldType = fieldType;
        this.flags = flags;
        this.fieldName = fieldName;
        this.description = description;
        this.mandatory = mand;
        this.multyselect = multysel;
        // Values are copied so a caller's list or TimeCriteria is not shared with this criterion.
        this.defaultValue = copyValue(defaultValue);
        this.currentValue = copyValue(curValue);
        // Null leaves show-all unsupported; any non-null value, even false, marks it supported and
        // uses that value as the initial choice.
        if (showAllItems == null) {
            this.showAllItems = null;
            this.showAllItemsSupported = null;
        } else {
            this.showAllItems = showAllItems;
            this.showAllItemsSupported = true;
        }
    }

    public ReportCriteria(ReportCriteriaGroup group, final String name, final CriteriaType type,
                          final RepFieldType fieldType, final String fieldName,
                          final String description, final Object defaultValue,
                          final Object curValue,
                          boolean mand, boolean multysel, Boolean showAllItems) {
        // Flags are fixed at 0; the group, useByDefault and the prompt are set after the delegated
        // constructor returns.
        this(name, type, fieldType, fieldName, 0, description, defaultValue, curValue, mand, multysel, showAllItems);
        this.group = group;
        useByDefault = true;
        showAllItemsPrompt = fieldType.getShowAllItemsPrompt();
    }

    public ReportCriteria(final ReportCriteria o) {
        // showAllItems is passed only when the source supports it, so an unsupported source stays
        // unsupported; the delegated constructor also sets flags to 0 and useByDefault to true
        // whatever the source held.
        this(o.group, o.name, o.type, o.fieldType, o.fieldName, o.description, o.defaultValue, o.currentValue, o.mandatory, o.multyselect,
                o.allowShowAllItems() ? o.isShowAllItems() : null);
        this.designModeOnly = o.designModeOnly;
        this.multiselectLimit = o.multiselectLimit;
        // Overrides the prompt that the delegated constructor read from fieldType with the
        // source's own prompt.
        this.showAllItemsPrompt = o.showAllItemsPrompt;
    }

    /**
     * Copies one level deep: a TimeCriteria is cloned, an ArrayList becomes a new ArrayList
     * holding the same element references, and any other object is returned as is; null gives
     * null. Other List implementations are not ArrayList and are therefore shared.
     */
    static Object copyValue(Object src) {
        Object res = null;
        if (null != src) {
            // The guard avoids building the trace message when trace logging is off.
            if (LOG.isTraceEnabled()) {
                LOG.trace("Source class=" + src.getClass().toString() + ", cont=" + src.toString());
            }
            if (src instanceof TimeCriteria) {
                res = ((TimeCriteria) src).clone();
            } else if (src instanceof ArrayList) {
                res = new ArrayList();
                for (final Object aSrc : ((ArrayList) src)) {
                    ((ArrayList) res).add(aSrc);
                }
            } else {
                res = src;
            }
        }
        return res;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        if (obj instanceof ReportCriteria) {
            ReportCriteria o = (ReportCriteria) obj;
            // Values, group, flags and the other settings are ignored; a null fieldName or name on
            // this object throws NullPointerException.
            result = (this.type == o.type) && (this.fieldType == o.fieldType)
                    && this.fieldName.equals(o.fieldName) && this.name.equals(o.name);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Uses fieldName only, which stays consistent with equals because equal criteria share a
        // fieldName; a null fieldName throws.
        return this.fieldName.hashCode();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ReportCriteriaGroup getGroup() {
        return group;
    }


    public boolean isSet() {
        // True for any non-null value, including an empty list.
        return currentValue != null;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }


    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isDesignModeOnly() {
        return designModeOnly;
    }

    public ReportCriteria setDesignModeOnly(boolean designModeOnly) {
        this.designModeOnly = designModeOnly;
        return this;
    }

    public boolean allowMultySelect() {
        // For example, a STRING criterion built with multysel true still reports false.
        return (type == CriteriaType.VALUE_LIST) && multyselect;
    }

    public boolean allowShowAllItems() {
        return (type == CriteriaType.VALUE_LIST) && showAllItemsSupported != null && showAllItemsSupported;
    }

    public boolean isShowAllItems() {
        // True only when show-all is allowed and showAllItems is true; a null showAllItems reads
        // as false.
        return allowShowAllItems() && showAllItemsSupported && showAllItems != null && showAllItems;
    }

    public void setShowAllItems(boolean showAllItems) {
        // Ignored unless show-all is allowed, so the value fixed at construction stays in place.
        if (allowShowAllItems()) {
            this.showAllItems = showAllItems;
        }
    }

    public Object getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Object currentValue) {
        // Stores the reference as given, without copyValue, so a list passed here is shared with
        // the caller.
        this.currentValue = currentValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public RepFieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(RepFieldType fieldType) {
        this.fieldType = fieldType;
    }

    public Integer getMultiselectLimit() {
        return multiselectLimit;
    }

    public void setMultiselectLimit(Integer multiselectLimit) {
        this.multiselectLimit = multiselectLimit;
    }

    public void setShowAllItemsPrompt(String value) {
        this.showAllItemsPrompt = value;
    }

    public String getShowAllItemsPrompt() {
        return showAllItemsPrompt;
    }

    public CriteriaType getType() {
        return type;
    }

    public String getValueString() {
        // A null type throws NullPointerException here; a type with no case below falls through to
        // "NULL".
        switch (type) {
            case STRING:
                if (currentValue != null) {
                    return currentValue.toString();
                }
                break;

            case VALUE_LIST:
                // For example, a list of "a", null and 3 renders as "a, null, 3".
                ArrayList lst = getValueList();
                if (lst != null && !lst.isEmpty()) {
                    StringBuilder buf = new StringBuilder();
                    for (Object o : lst) {
                        // The separator goes before every element except the first.
                        if (buf.length() > 0) {
                            buf.append(", ");
                        }
                        if (o != null) {
                            buf.append(o.toString());
                        } else {
                            buf.append("null");
                        }
                    }
                    return buf.toString();
                }
                break;

            case TIME_PERIOD: {
                TimeCriteria t = getTimeCriteria();
                if (t != null) {
                    // A new formatter per call, using the JVM default time zone; the long start
                    // and end are formatted as epoch milliseconds.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Long start = t.getStart();
                    Long end = t.getEnd();
                    // Yields the time type name followed by start and end, with a missing bound
                    // rendered as "null".
                    return t.getType().name() + ", " + ((start != null) ? df.format(start) : null)
                            + ", " + ((end != null) ? df.format(end) : null);
                }
                break;
            }
        }

        // Reached when there is no value, when the value does not match the criteria type, or when
        // the list is empty.
        return "NULL";
    }

    @Override
    public String toString() {
        return "ReportCriteria{" + this.fieldType + "," + type.name() + ": " + getValueString() + (isShowAllItems() ? " <show_all_items=true>" : "") + "}";
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies every field by reference, so the two values are replaced with
            // copies on the next lines.
            ReportCriteria c = (ReportCriteria) super.clone();
            c.currentValue = copyValue(currentValue);
            c.defaultValue = copyValue(defaultValue);
            return c;
        } catch (final CloneNotSupportedException cnse) {
            // Not expected, since the class implements Cloneable; the checked exception is turned
            // into an Error.
            throw new Error("Failed to clone ReportCriteria");
        }
    }
}
