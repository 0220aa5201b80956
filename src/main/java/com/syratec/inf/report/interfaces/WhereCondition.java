/*
 * Holds one report filter, an operator type on a field with a single value, a value list or a
 * BETWEEN pair, and renders it as SQL text. The getSQL variants choose a form by type and by
 * whether value1 carries a none marker, and value output goes through valueToSQL, which leaves
 * numbers bare and quotes other values through stringToSQL. For XML the value fields and
 * isValue1Id are transient; value1 is written as stringValue when it is a String or as a values
 * list when it is a Collection, and value2 only as stringValue2 when it is a String.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public class WhereCondition implements Serializable {

    public WhereConditionType type;
    public String field;

    /**
     * A single value, a Collection for list operators, or the lower BETWEEN bound; several methods
     * cast it to Collection after an instanceof check.
     */
    @XmlTransient
    public Object value1;

    @XmlTransient
    public Object value2;

    /**
     * Is value1 property an id of a value
     */
    @XmlTransient
    public boolean isValue1Id;

    /**
     * Returns null for null input; otherwise each element is cloned, so the two lists share no
     * condition objects.
     */
    public static ArrayList<WhereCondition> cloneCollection(ArrayList<WhereCondition> v) {
        if (v == null) return null;
        ArrayList<WhereCondition> list = new ArrayList<WhereCondition>();
        for (WhereCondition item : v) {
            list.add(item.clone());
        }
        return list;
    }

    /**
     * A Collection value is copied into a new ArrayList whatever its original type, so changing
     * the copy's list leaves the source alone, but the elements and any non-collection value are
     * shared by reference.
     */
    public WhereCondition clone() {
        WhereCondition v = new WhereCondition();
        v.type = type;
        v.field = field;
        v.isValue1Id = isValue1Id;
        if (value1 != null) {
            if (value1 instanceof Collection) {
                v.value1 = new ArrayList<Object>();
                ((Collection) v.value1).addAll((Collection) value1);
            } else
                v.value1 = value1;
        }
        if (value2 != null) {
            if (value2 instanceof Collection) {
                v.value2 = new ArrayList<Object>();
                ((Collection) v.value2).addAll((Collection) value2);
            } else
                v.value2 = value2;
        }
        return v;
    }

    /**
     * Yields null unless value1 is a String; together with getList this means a Long or other
     * non-String scalar value1 produces no XML element.
     */
    @XmlElement(name = "stringValue")
    String getStringValue1() {
        return (value1 instanceof String) ? (String) value1 : null;
    }

    void setStringValue1(String string) {
        value1 = string;
    }

    @XmlElement(name = "stringValue2")
    String getStringValue2() {
        return (value2 instanceof String) ? (String) value2 : null;
    }

    void setStringValue2(String string) {
        value2 = string;
    }

    @XmlElementWrapper(name = "values")
    @XmlElement(name = "value")
    public Collection<?> getList() {
        return (value1 instanceof Collection) ? (Collection) value1 : null;
    }

    void setList(Collection<?> list) {
        value1 = list;
    }

    /**
     * True for null or an empty collection; any scalar, even an empty String, counts as non-empty.
     */
    public boolean isEmpty() {
        if (value1 == null) {
            return true;
        } else if (value1 instanceof Collection) {
            return ((Collection) value1).isEmpty();
        }
        return false;
    }

    /**
     * Uses contains to avoid duplicates; through getInOptions a null value1 is first replaced by a
     * new ArrayList, while a scalar value1 makes the cast there throw ClassCastException.
     */
    public void addInOption(Object obj) {
        Collection<Object> list = getInOptions();
        if (!list.contains(obj))
            list.add(obj);
    }

    public Collection<Object> getInOptions() {
        if (value1 == null) {
            value1 = new ArrayList<Object>();
        }
        return (Collection<Object>) value1;
    }

    WhereCondition() {
    }


    /**
     * Copies references only, so a Collection value1 stays shared between both conditions, unlike
     * clone.
     */
    public WhereCondition(WhereCondition v) {
        type = v.type;
        field = v.field;
        value1 = v.value1;
        value2 = v.value2;
    }

    public WhereCondition(String field) {
        this.field = field;
    }

    public WhereCondition(String field, WhereConditionType type, Object value) {
        this.field = field;
        this.type = type;
        value1 = value;
    }

    public WhereCondition(String field, Collection value) {
        this.field = field;
        this.type = WhereConditionType.IN;
        value1 = value;
    }

    /**
     * Two values always mean BETWEEN, with value1 as the lower and value2 as the upper bound in
     * the rendered SQL.
     */
    public WhereCondition(String field, Object value1, Object value2) {
        this.field = field;
        this.type = WhereConditionType.BETWEEN;
        this.value1 = value1;
        this.value2 = value2;
    }

    public static String stringToSQL(String txt) {
        return stringToSQL(txt, false);
    }

    /**
     * Wraps the text in single quotes, with a leading _utf8 introducer when forced, and
     * backslash-escapes quotes, backslashes and control characters; O'Neil becomes 'O\'Neil'.
     */
    public static String stringToSQL(String txt, boolean forceUtf8) {
        StringBuffer buf = new StringBuffer(txt.length() + 8);
        if (forceUtf8)
            buf.append("_utf8\'");
        else
            buf.append("'");
        for (char ch : txt.toCharArray()) {
            switch (ch) {
                case '\\':
                    buf.append("\\\\");
                    break;
                case '"':
                    buf.append("\\\"");
                    break;
                case '\'':
                    buf.append("\\'");
                    break;
                case '\b':
                    buf.append("\\b");
                    break;
                case '\t':
                    buf.append("\\t");
                    break;
                case '\n':
                    buf.append("\\n");
                    break;
                case '\f':
                    buf.append("\\f");
                    break;
                case '\r':
                    buf.append("\\r");
                    break;
                default:
                    buf.append(ch);
                    break;
            }
        }
        buf.append("'");
        return buf.toString();
    }

    /**
     * Renders each element through the one-argument valueToSQL, so forceUtf is not passed down;
     * [1, "a"] gives (1,'a') and an empty list gives ().
     */
    public String listToSQL(Collection<Object> list) {
        StringBuffer buf = new StringBuffer(list.size() * 5);
        buf.append("(");
        boolean first = true;
        for (Object obj : list) {
            if (!first) buf.append(",");
            buf.append(valueToSQL(obj));
            first = false;
        }
        buf.append(")");
        return buf.toString();
    }

    public String valueToSQL(Object obj) {
        return valueToSQL(obj, false);
    }

    /**
     * The order of checks decides quoting: Double, Long and Integer are written bare, a Long equal
     * to the NULL sentinel becomes 0, and a StringBuilder is inserted verbatim; any other type,
     * Float or BigDecimal included, goes through toString into a quoted string.
     */
    public String valueToSQL(Object obj, boolean forceUtf) {
        if (obj == null) {
            return "NULL";
        } else if (obj instanceof Collection) {
            return listToSQL((Collection<Object>) obj);
        } else if (obj instanceof Double) {
            return obj.toString();
        } else if (obj instanceof Long) {
            if (RepDefConst.NULL.of(Long.class).equals(obj)) {
                return "0";
            }
            return obj.toString();
        } else if (obj instanceof Integer) {
            return obj.toString();
        } else if (obj instanceof StringBuilder) {
            return obj.toString();
        } else {
            return stringToSQL(obj.toString(), forceUtf);
        }
    }

    public String getValue1SQL() {
        return valueToSQL(value1);
    }

    public String getValue2SQL() {
        return valueToSQL(value2);
    }


    /**
     * Returns only the operator and values with a leading space and no field, so EQ on 5 gives " =
     * 5" and IN on [1, 2] gives " IN (1,2)"; LIKE and NOT_LIKE instead return a whole
     * parenthesized expression that already names field.
     */
    public String getSQL() {
        switch (type) {
            case EQ:
            case GT:
            case LT:
            case GE:
            case LE:
            case NE:
            case IN:
            case NOT_IN:
                return " " + type.getSqlOperator() + " " + getValue1SQL();
            case LIKE:
            case NOT_LIKE:
                return getLikeSQL(field, "");
            case BETWEEN:
                return " BETWEEN " + getValue1SQL() + " AND " + getValue2SQL();
            default:
                return "UNKNOWN";
        }
    }

    public String getSQL(String dbField, String noneValue) {
        return getSQL(dbField, false, noneValue);
    }

    /**
     * Only EQ, IN, NE and NOT_IN look for a none marker, the Long NULL sentinel or noneValue. In a
     * list of two or more, the first element's type picks which marker is searched and the list is
     * kept inside the COALESCE form; a one-element list or a scalar becomes IS NULL or IS NOT
     * NULL, unless isObjectType asks for the COALESCE form, where a scalar Long 0 also counts as
     * none. Anything else is dbField plus getSQL().
     */
    public String getSQL(String dbField, boolean isObjectType, String noneValue) {
        if ((this.type == WhereConditionType.EQ) || (this.type == WhereConditionType.IN)
            || (this.type == WhereConditionType.NE) || (this.type == WhereConditionType.NOT_IN)
            ) {
            if (this.value1 instanceof Collection) {
                //checking if search filter collection includes null type or none value
                Object firstElement = (((Collection) this.value1).toArray()[0]);
                if (((Collection) this.value1).size() > 1) {
                    if ((firstElement instanceof Long && ((Collection) this.value1).contains(RepDefConst.NULL.of(Long.class)))
                        || (firstElement instanceof String && ((Collection) this.value1).contains(noneValue))) {
                        return getSQLWithNullValues(dbField);
                    }
                } else if (isObjectType) {
                    if (RepDefConst.NULL.of(Long.class).equals(firstElement)
                        || (firstElement instanceof String && ((String) firstElement).equals(noneValue))) {
                        return getSQLWithNullValues(dbField);
                    }
                } else {
                    if (RepDefConst.NULL.of(Long.class).equals(firstElement)
                        || (firstElement instanceof String && ((String) firstElement).equals(noneValue))) {
                        return getSQLOnlyNullValues(dbField);
                    }
                }
            } else {
                if (isObjectType) {
                    if (RepDefConst.NULL.of(Long.class).equals(this.value1)
                        || ((this.value1 instanceof Long) && ((Long) this.value1).longValue() == 0)
                        || ((this.value1 instanceof String) && ((String) this.value1).equals(noneValue))) {
                        return getSQLWithNullValues(dbField);
                    }
                } else {
                    if (RepDefConst.NULL.of(Long.class).equals(this.value1)
                        || ((this.value1 instanceof String) && ((String) this.value1).equals(noneValue))) {
                        return getSQLOnlyNullValues(dbField);
                    }
                }
            }
        }
        return dbField + getSQL();
    }

    /**
     * A NULL column makes the comparison NULL, which COALESCE turns into 1 for EQ and IN and 0
     * otherwise, so such rows pass a positive filter and fail a negative one; IN on owner with 7
     * and a Long equal to the sentinel gives COALESCE(owner IN (7,0), 1).
     */
    private String getSQLWithNullValues(String dbField) {
        if (this.type == WhereConditionType.EQ || this.type == WhereConditionType.IN) {
            return "COALESCE(" + dbField + getSQL() + ", 1)";
        } else {
            return "COALESCE(" + dbField + getSQL() + ", 0)";
        }
    }

    /**
     * The values are dropped: EQ and IN test IS NULL, NE and NOT_IN test IS NOT NULL.
     */
    private String getSQLOnlyNullValues(String dbField) {
        if (this.type == WhereConditionType.EQ || this.type == WhereConditionType.IN) {
            return dbField + " IS NULL";
        } else {
            return dbField + " IS NOT NULL";
        }
    }

    /**
     * Each value gives one parenthesized test, prefixed by ! for NE and NOT_IN, joined by
     * sqlOperator and not wrapped as a whole; flags with " & ", " OR " and [1, 4] gives (flags &
     * 1) OR (flags & 4).
     */
    public String getBitCheckSQL(String fieldName, String bitOperator, String sqlOperator) {
        StringBuilder bitCondition = new StringBuilder();
        if (this.value1 instanceof Collection) {
            boolean first = true;
            for (Object value : (Collection) this.value1) {
                if (!first) {
                    bitCondition.append(sqlOperator);
                } else {
                    first = false;
                }
                if (this.type == WhereConditionType.NE || this.type == WhereConditionType.NOT_IN) {
                    bitCondition.append("!");
                }
                bitCondition.append("(").append(fieldName).append(bitOperator).append(this.valueToSQL(value)).append(")");
            }
        } else {
            if (this.type == WhereConditionType.NE || this.type == WhereConditionType.NOT_IN) {
                bitCondition.append("!");
            }
            bitCondition.append("(").append(fieldName).append(bitOperator).append(this.valueToSQL(this.value1)).append(")");
        }
        return bitCondition.toString();
    }

    public String getLikeSQL(String fieldName, String suffix) {
        return getLikeSQL(fieldName, suffix, false);
    }

    /**
     * Adds no wildcards, so values must already hold any % signs; LIKE values are joined with OR,
     * NOT_LIKE values with AND plus a trailing OR field IS NULL, so NULL columns count as not
     * containing the text, and since AND binds tighter the whole reads as all tests fail or the
     * field is null.
     */
    public String getLikeSQL(String fieldName, String suffix, boolean forceUtf8) {
        StringBuilder result = new StringBuilder();
        StringBuilder isNull = type == WhereConditionType.NOT_LIKE ? (new StringBuilder().append(" OR ").append(fieldName).append(" IS NULL")) : new StringBuilder();
        if (this.value1 instanceof Collection) {
            boolean first = true;
            for (Object value : (Collection) this.value1) {
                if (!first) {
                    result.append(type == WhereConditionType.LIKE ? " OR " : " AND ");
                }
                result.append(fieldName).append(" ").append(type.getSqlOperator()).append(" ").append(this.valueToSQL(value, forceUtf8)).append(" ").append(suffix);
                first = false;
            }
        } else {
            result.append(fieldName).append(" ").append(type.getSqlOperator()).append(" ").append(this.valueToSQL(this.value1, forceUtf8)).append(" ").append(suffix);
        }
        return "(" + result.append(isNull).toString() + ")";
    }

    /**
     * Compares against the String sentinel, not a caller-given noneValue as getSQL does; in a
     * non-empty collection the first element's type again picks which sentinel is searched.
     */
    public boolean isNullInValue1() {
        if (this.value1 instanceof Collection && !((Collection) this.value1).isEmpty()) {
            //checking if search filter collection includes null type or none value
            Object firstElement = (((Collection) this.value1).toArray()[0]);
            if ((firstElement instanceof Long && ((Collection) this.value1).contains(RepDefConst.NULL.of(Long.class)))
                || (firstElement instanceof String && ((Collection) this.value1).contains(RepDefConst.NULL.of(String.class)))) {
                return true;
            }
        }
        if (RepDefConst.NULL.of(Long.class).equals(this.value1) || RepDefConst.NULL.of(String.class).equals(this.value1)) {
            return true;
        }
        return false;
    }

    /**
     * Field followed by getSQL(), so an EQ condition on price with 5 shows price = 5.
     */
    public String toString() {
        return field + getSQL();
    }

}
