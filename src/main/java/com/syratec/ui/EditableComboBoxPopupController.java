/*
 * Popup control that the combo editor calls to hide and re-show its list.
 */
package com.syratec.ui;

import java.io.Serializable;

public interface EditableComboBoxPopupController extends Serializable
{
    void setPopupVisible(final boolean visible);
    boolean isPopupVisible();
}
