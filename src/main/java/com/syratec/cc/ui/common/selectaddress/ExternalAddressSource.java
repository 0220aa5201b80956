/*
 * Names the two kinds of control, a text field or a combo box, an external address can come from.
 */
package com.syratec.cc.ui.common.selectaddress;

public enum ExternalAddressSource {

    TEXT_FIELD,
    COMBO_BOX,
    ;
}
