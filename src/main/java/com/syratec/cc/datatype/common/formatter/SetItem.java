/*
 * Represents one predefined choice as id, display order, enabled flag and value text, and converts
 * it to and from the backslash-separated tuple kept in storage. Parsing accepts a two-part and a
 * three-part form, while getDBValue always writes three parts, so a two-part tuple comes back in
 * the three-part form. Static transformers and a comparator let collections of tuples be parsed,
 * ordered by orderId, and turned back into tuples or display text.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.FieldAppender;
import com.syratec.util.Getter;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.collections15.CollectionUtils;
import org.apache.commons.collections15.Transformer;

public class SetItem implements Comparable<SetItem> {
    static private final int STR_BUFFER_INITIAL_CAPACITY = 6;

    private static final String TUPLE_FIELD_SEPARATOR = "\\";
    /**
     * The same backslash escaped for String.split, which takes a regular expression.
     */
    private static final String TUPLE_FIELD_SEPARATOR_REGEXP = "\\\\";
    private static final int OLD_STYLE_TUPLE_SIZE = 2; // index\value
    private static final int NEW_STYLE_TUPLE_SIZE = 3; // index\orderId\value

    @Override
    public int compareTo(SetItem other) {
        return ORDER_COMPARATOR.compare(this, other);
    }

    /**
     * Compares orderId alone, so two different items with equal orderId compare as 0 although
     * equals tells them apart.
     */
    public static final Comparator<SetItem> ORDER_COMPARATOR = new Comparator<SetItem>() {
        public int compare(SetItem o1, SetItem o2) {
            return Long.signum(o1.getOrderId() - o2.getOrderId());
        }
    };

    public static final Transformer<String, SetItem> STRING_TRANSFORMER = new Transformer<String, SetItem>() {
        @Override
        public SetItem transform(final String dbValue) {
            return SetItem.createFromDB(dbValue);
        }
    };

    public static final Transformer<SetItem, String> TO_DB_TRANSFORMER = new Transformer<SetItem, String>() {
        @Override
        public String transform(final SetItem setItem) {
            return setItem.getDBValue();
        }
    };

    private long id;
    private long orderId;
    /**
     * New items start enabled; a disabled item is stored as a leading '-' on orderId, not as a
     * negative orderId field.
     */
    private boolean isEnabled = true;
    private String value;

    public SetItem() {
    }

    public SetItem(long id, long orderId, String value) {
        this(id, orderId, true, value);
    }

    public SetItem(final SetItem other) {
        this(other.id, other.orderId, other.isEnabled, other.value);
    }

    public SetItem(long id, long orderIndex, boolean isEnabled, String value) {
        this.id = id;
        this.orderId = orderIndex;
        this.isEnabled = isEnabled;
        this.value = value;
    }

    public static SetItem createFromDB(final String dbValue) throws IllegalArgumentException {
        return createFromDB(dbValue, new SetItem());
    }

    /**
     * @return setItem tupple with value
     */
    public static SetItem createFromDB(final String dbValue, final SetItem setItem) throws IllegalArgumentException {
        // String.valueOf turns null into "null", a single part, so null is rejected. split drops
        // trailing empty parts: "1\" has one part and is rejected, while "1\2\" parses as id 1
        // with value "2". A value containing a backslash changes the part count.
        final String[] dbValueTuple = String.valueOf(dbValue).split(TUPLE_FIELD_SEPARATOR_REGEXP);
        try {
            if (dbValueTuple.length != OLD_STYLE_TUPLE_SIZE && dbValueTuple.length != NEW_STYLE_TUPLE_SIZE)
                throw new IllegalArgumentException("Invalid predefined item value: " + dbValue);

            long index;
            long orderIndex;
            String value;
            boolean isEnabled = true;
            switch (dbValueTuple.length) {
                case OLD_STYLE_TUPLE_SIZE: // STYLE_1: "index\value"
                    // The two-part form has no order field, so the id doubles as orderId and the
                    // item stays enabled.
                    index = Long.valueOf(dbValueTuple[0]);
                    orderIndex = index;
                    value = dbValueTuple[1];
                    break;
                case NEW_STYLE_TUPLE_SIZE: // STYLE_2: "index\orderId\value"
                    index = Long.valueOf(dbValueTuple[0]);
                    orderIndex = Math.abs(Long.valueOf(dbValueTuple[1]));
                    value = dbValueTuple[2];
                    // The first character is checked rather than the number because "-0" parses as
                    // 0 but must still mark the item disabled; "4\-2\x" gives orderId 2, disabled.
                    if (dbValueTuple[1].charAt(0) == '-') {
                        isEnabled = false;
                    }
                    break;

                default:
                    throw new IllegalArgumentException("Not handled case of tuple size" + dbValueTuple.length);
            }
            // Fields are written only after the whole tuple has parsed, so a rejected string
            // leaves the passed item untouched.
            setItem.id = index;
            setItem.orderId = orderIndex;
            setItem.isEnabled = isEnabled;
            setItem.value = value;
            return setItem;
        } catch (NumberFormatException e) {
            // A non-numeric id or order is reported as IllegalArgumentException, like a wrong part
            // count.
            throw new IllegalArgumentException("Invalid predefined item format: " + dbValue);
        }
    }

    /**
     * Inverse of createFromDB: SetItem(4, 2, false, "x") gives "4\-2\x". The value must be
     * non-null, since its length sizes the buffer.
     */
    public String getDBValue() {
        final StringBuilder sb = new StringBuilder(STR_BUFFER_INITIAL_CAPACITY + value.length());

        sb.append(id).append(TUPLE_FIELD_SEPARATOR);
        if (!isEnabled) {
            sb.append('-');
        }
        sb.append(orderId).append(TUPLE_FIELD_SEPARATOR);
        sb.append(value);

        return sb.toString();
    }

    public static String getValue(final SetItem item) {
        return getValue(Collections.singleton(item));
    }

    /**
     * Joins the item ids, sorted numerically, with a backslash, the same id-list form SetFormatter
     * stores: items with ids 7 and 3 give "3\7".
     */
    public static String getValue(final Collection<SetItem> items) {
        return SetFormatter.formatValueWithOrder(
                items,
                new Getter<SetItem, String>() {
                    @Override
                    public String get(SetItem item) {
                        return String.valueOf(item.getId());
                    }
                },
                TUPLE_FIELD_SEPARATOR
        );
    }

    /**
     * Parses each string with createFromDB, so one malformed string throws
     * IllegalArgumentException for the whole collection.
     */
    public static Collection<SetItem> createFromDB(final Collection<String> dbValues) {
        return CollectionUtils.collect(dbValues, SetItem.STRING_TRANSFORMER);
    }

    public final long getId() {
        return id;
    }

    public void setId(long index) {
        this.id = index;
    }

    public final long getOrderId() {
        return orderId;
    }

    /**
     * Rejects a negative order but allows zero; constructors set orderId without this check, while
     * createFromDB stores its absolute value.
     */
    public final void setOrderId(long orderIndex) {
        if (orderIndex < 0)
            throw new IllegalArgumentException("OrderId must be more than zero: " + orderIndex);

        this.orderId = orderIndex;
    }

    public final String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Format SetItem to UI. For CRMFieldDataType.PHONE it uses PhoneUtils.e164ToLocalizedTry(value, nf).
     *
     * @param type type of field
     * @param nf   NumberFormat by default
     * @return formatted SetItem
     */
    public String formatToUI(CRMFieldDataType type, PhoneUtils.NumberFormat nf) {
        if (type == CRMFieldDataType.PHONE) return PhoneUtils.e164ToLocalizedTry(getValue(), nf);
        else return getValue();
    }

    /**
     * Binds type and number format so a collection of items maps to display text by the same rules
     * as formatToUI.
     */
    public static Transformer<SetItem, String> createUITransformer(final CRMFieldDataType type,
                                                                   final PhoneUtils.NumberFormat nf) {
        return new Transformer<SetItem, String>() {
            @Override
            public String transform(final SetItem setItem) {
                return setItem.formatToUI(type, nf);
            }
        };
    }

    @Override
    public String toString() {
        return FieldAppender.objectToString(this);
    }

    /**
     * Hash and equality cover the same four fields; equality also accepts subclasses through
     * isInstance.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (id ^ (id >>> 32));
        result = prime * result + (isEnabled ? 1231 : 1237);
        result = prime * result + (int) (orderId ^ (orderId >>> 32));
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;

        if (!SetItem.class.isInstance(obj)) return false;

        SetItem other = (SetItem) obj;
        if (id != other.id) return false;
        if (isEnabled != other.isEnabled) return false;
        if (orderId != other.orderId) return false;
        if (value == null) {
            if (other.value != null) return false;
        } else if (!value.equals(other.value)) return false;
        return true;
    }
}
