package com.syratec.ui.phonebox;

import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * PhoneBox value<br>
 * 
 */
public interface PhoneBoxValue extends Serializable, Comparable<PhoneBoxValue> {
   ImageIcon getIcon();

   /**
    * @return phone number always in E.164 format<br>
    */
   String getText();

   String getHint();

   boolean isSuggestion();

   /**
    * The filter searches this both as typed and with spaces, dashes and dots removed.
    */
   String getAdditionalTextForFilter();
}
