package com.syratec.cc.ui.common.crmfieldtype;

import com.syratec.util.Listenable;

import javax.swing.JComponent;

/**
 * An editor of one CRM field or worksheet answer. Values go in and out as database text, checked
 * against the field's type and restrictions.
 */
public interface TypedComponent extends Listenable<ValueChangeListener> {

    JComponent getComponent();

    String getText() throws TypeException;

    void setText(String value) throws TypeException;

    void clear();

    void setEditable(boolean editable);

    void setDisplayFormat(DisplayFormatGetter displayFormat);

    void setToolTipText(String text);
}
