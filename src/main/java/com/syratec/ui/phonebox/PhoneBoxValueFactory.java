package com.syratec.ui.phonebox;

import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * 
 * factory interface for creating PhoneBoxValue implementations
 * 
 */
public interface PhoneBoxValueFactory extends Serializable {

   PhoneBoxValue create(String text);

   /**
    * Create phone box value based on a reference value. <br>
    *
    * @param text            value text
    * @param referenceValue  value to base the new one on
    * @return new phone box value
    */
   PhoneBoxValue create(PhoneBoxValue referenceValue, String text);

   PhoneBoxValue create(ImageIcon icon, String text, String hint);

}
