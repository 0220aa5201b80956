/*
 * Renders list values that are Long ids as names. The base renderer prepares the cell first, then
 * its text is replaced by the result of a Getter lookup. Constructors either wrap an
 * ObjectStorage's getName in a Getter or take a Getter directly, with an optional icon passed to
 * the base.
 */
package com.syratec.cc.ui;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.ui.NoHTMLListCellRenderer;
import com.syratec.util.Getter;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;

/**
 * List cell renderer which
 * displays name instead of ID for users.
 */
public class Id2NameListCellRenderer extends NoHTMLListCellRenderer {

    private final Getter<Long, String> getter;

    public Id2NameListCellRenderer(final ObjectStorage<?> storage) {
        this(storage, null);
    }

    /**
     * @param storage the storage
     * @param icon default icon
     */
    public Id2NameListCellRenderer(final ObjectStorage<?> storage, final Icon icon) {
        // Adapts the storage so each render looks the name up by id at that moment.
        this(new Getter<Long, String>() {
            @Override
            public String get(final Long obj) throws RuntimeException {
                return storage.getName(obj);
            }
        }, icon);
    }

    public Id2NameListCellRenderer(final Getter<Long, String> getter, final Icon icon) {
        super(icon);
        this.getter = getter;
    }

    /**
     * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, Object, int , boolean, boolean)
     */
    @Override
    public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean hasFocus) {
        // Runs first for its selection and icon handling; its text is then overwritten.
        super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
        // The cast means every value must be a Long; any other type throws ClassCastException, and
        // null reaches the getter as null.
        setText(getter.get((Long)value));
        return this;
    }
}
