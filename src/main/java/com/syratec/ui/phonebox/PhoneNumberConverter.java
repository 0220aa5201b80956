package com.syratec.ui.phonebox;

/**
 * phone number converter<br>
 * 
 */
public interface PhoneNumberConverter {

   /**
    * @param localizedNumber number in localized (for current user locale country code) form
    * @return number in E.164 format
    */
   String localizedToE164(String localizedNumber);

   /**
    * @param e164Number number in E.164 format
    * @return number in localized (for current user locale country code) form
    */
   String E164ToLocalized(String e164Number);

}
