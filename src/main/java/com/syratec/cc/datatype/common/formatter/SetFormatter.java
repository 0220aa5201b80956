/*
 * Translates a multi-choice field between stored backslash-joined item ids, full item tuples held
 * in memory, and user text. The constructor parses the predefined tuples once into id-keyed maps,
 * which later calls only read. convertFromDB and formatToDB move between ids and tuples,
 * convertFromUI matches typed values against enabled items, and formatToUI renders each tuple's
 * value through the wrapped item formatter. The pure-value methods map ids straight to and from
 * that formatter's T values.
 */
package com.syratec.cc.datatype.common.formatter;

import com.syratec.cc.datatype.common.validator.exceptions.NotFromSetException;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.util.Getter;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

/**
 * Parser for Prefined field values.
 */
public class SetFormatter<T> implements Formatter<Collection<String>> {

    private static final Logger LOG = new Logger(SetFormatter.class);

    private final Formatter<T> formatter;

    /**
     * Holds all items, disabled ones too, so stored ids of retired items still resolve; dbValues
     * is their ';'-joined values, used in NotFromSetException messages.
     */
    private final Map<Long, SetItem> dbItems;
    private final String dbValues;
    /**
     * Enabled items only, which are the choices that user input may name.
     */
    private final Map<Long, SetItem> uiItems;
    private final String uiValues;
    private final String uiSeparator;

    public SetFormatter(Formatter<T> itemFrmt, Collection<String> setItems) {
        this(itemFrmt, setItems, ";");
    }

    /**
     * @param frmt               формат элемента
     * @param setItems           значения
     * @param separatorOfUIItems разделитель элементов для пользователя
     */
    public SetFormatter(Formatter<T> frmt, Collection<String> setItems, String separatorOfUIItems) {
        dbItems = new HashMap<Long, SetItem>();
        uiItems = new HashMap<Long, SetItem>();
        formatter = frmt;
        uiSeparator = separatorOfUIItems;

        StringBuilder db = new StringBuilder();
        StringBuilder ui = new StringBuilder();
        // A string that createFromDB rejects makes the constructor throw IllegalArgumentException;
        // a repeated id keeps the later item in the map.
        for (String s : setItems) {
            final SetItem item = SetItem.createFromDB(s);
            putSetItem(item, dbItems, db);

            if (item.isEnabled()) {
                putSetItem(item, uiItems, ui);
            }
        }
        dbValues = db.toString();
        uiValues = ui.toString();
    }

    private static void putSetItem(final SetItem item, Map<Long, SetItem> items, StringBuilder sb) {
        items.put(item.getId(), item);

        if (sb.length() > 0) {
            sb.append(";");
        }

        sb.append(item.getValue());
    }

    /**
     * Splits stored text such as "3\5" on backslashes and returns each item's full tuple in input
     * order. Empty input gives null; a non-numeric part or an unknown id throws
     * NotFromSetException.
     */
    @Override
    public Collection<String> convertFromDB(String s) throws ValidateException {
        if (StrUtils.isEmpty(s)) {
            return null;
        }

        final Collection<String> values = new ArrayList<String>();

        for (String v : s.split("\\\\")) {
            final Long id;
            try {
                id = Long.parseLong(v);
            } catch (Exception e) {
                throw new NotFromSetException(dbValues, v);
            }

            if (!dbItems.containsKey(id)) {
                throw new NotFromSetException(dbValues, v);
            }

            values.add(dbItems.get(id).getDBValue());
        }
        return values;
    }

    @Override
    public Collection<String> convertFromUI(String s) throws ValidateException {
        if (StrUtils.isEmpty(s)) {
            return null;
        }

        final Collection<String> values = new ArrayList<String>();

        final HashMap<String, SetItem> itemsMap = new HashMap<String, SetItem>();
        for (SetItem item : uiItems.values()) {
            itemsMap.put(item.getValue(), item);
        }

        // Splits on ';' whatever uiSeparator is, and each trimmed part must equal an enabled
        // item's value, so "a; b" yields the tuples of items a and b.
        for (String v : s.split(";")) {
            if (!itemsMap.containsKey(v.trim())) {
                throw new NotFromSetException(uiValues, v.trim());
            }
            values.add(itemsMap.get(v.trim()).getDBValue());
        }

        return values;
    }

    /**
     * Reparses each tuple for its id and joins the ids in ascending numeric order with a
     * backslash: tuples for ids 5 and 3 give "3\5". An empty collection gives an empty string.
     */
    @Override
    public String formatToDB(Collection<String> value) {
        if (value == null) {
            return null;
        }

        return formatValueWithOrder(
                value,
                new Getter<String, String>() {
                    @Override
                    public String get(final String t) throws RuntimeException {
                        return String.valueOf(SetItem.createFromDB(t).getId());
                    }
                },
                "\\"
        );
    }

    /**
     * Keeps input order. A tuple that fails to parse, or whose value the item formatter rejects,
     * is logged and shown raw, so one bad entry does not fail the whole list.
     */
    @Override
    public String formatToUI(Collection<String> value) {
        if (value == null) {
            return "";
        }

        return formatValue(
                value,
                new Getter<String, String>() {
                    @Override
                    public String get(String t) throws RuntimeException {
                        try {
                            SetItem i = SetItem.createFromDB(t);
                            return formatter.formatToUI(formatter.convertFromDB(i.getValue()));
                        } catch (ValidateException e) {
                            LOG.warn("formatValue()", e);
                        } catch (IllegalArgumentException e) {
                            LOG.warn("formatValue()", e);
                        }
                        LOG.warn("Couldn't format value: " + t);
                        return t;
                    }
                },
                uiSeparator
        );
    }

    /**
     * Maps stored ids to T through the item formatter's convertFromUI; s must be non-null, and an
     * unknown id throws NotFromSetException.
     */
    public Collection<T> getPureValuesFromDB(String s) throws ValidateException {
        final Collection<T> pureValues = new ArrayList<T>();
        for (String v : s.split("\\\\")) {
            final Long id = Long.parseLong(v);

            if (!dbItems.containsKey(id)) {
                throw new NotFromSetException(dbValues, v);
            }

            pureValues.add(formatter.convertFromUI(dbItems.get(id).getValue()));
        }
        return pureValues.isEmpty() ? null : pureValues;
    }

    /**
     * Collects the id of every item whose converted value is in pureValues: values [a, b] with
     * items 1->a and 2->b give "1\2". Null or empty input gives null.
     */
    public String formatToDBfromPureValues(Collection<T> pureValues) throws ValidateException {
        if (pureValues == null || pureValues.isEmpty()) return null;

        // Held as strings, the ids sort lexically, so "10" comes before "2".
        final TreeSet<String> indexes = new TreeSet<String>();
        for (Map.Entry<Long, SetItem> item : dbItems.entrySet()) {
            if (pureValues.contains(formatter.convertFromUI(item.getValue().getValue()))) {
                indexes.add(String.valueOf(item.getKey()));
            }
        }
        // The counts differ when a value matches no item, when several items convert to one value,
        // or when pureValues repeats a value.
        if (pureValues.size() != indexes.size()) {
            throw new NotFromSetException(dbValues, Arrays.toString(pureValues.toArray()));
        }
        final StringBuilder result = new StringBuilder();
        for (String t : indexes) {
            if (result.length() > 0) {
                result.append("\\");
            }
            result.append(t);
        }

        return result.toString();
    }

    @Override
    public void visit(FormatterVisitor visitor) throws ValidateException {
        visitor.accept(this);
    }

    private String formatValue(Collection<String> value, Getter<String, String> getter, String sep) {

        final ArrayList<String> indexes = new ArrayList<String>();

        for (String s : value) {
            indexes.add(getter.get(s));
        }

        return StringUtils.join(indexes, sep);
    }

    /**
     * Sorts the getter results as integers before joining, so each must parse with
     * Integer.parseInt; ["10", "2"] joined with a backslash gives "2\10".
     */
    public static <T> String formatValueWithOrder(Collection<T> value, Getter<T, String> getter, String sep) {

        final ArrayList<String> indexes = new ArrayList<String>();

        for (T t : value) {
            indexes.add(getter.get(t));
        }
        Collections.sort(indexes, new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                return Integer.parseInt(o1) - Integer.parseInt(o2);
            }
        });

        return StringUtils.join(indexes, sep);
    }
}
