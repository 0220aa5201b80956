/*
 * Keeps or drops phone box values in a filterable combo box list, testing each against the text
 * the TextSupplier currently holds. A value passes the strict test when its number, hint or extra
 * filter text contains the typed text, ignoring case, either as typed or with spaces, dashes and
 * dots removed. A value that fails can still pass the lenient test, which also admits a number
 * that begins the stripped typed text. The lenient test applies only while the first strict match
 * of the whole list, in the values' natural order, is longer than that stripped text.
 */
package com.syratec.ui.phonebox;

import com.syratec.ui.FilterableComboBoxModel;
import com.syratec.ui.TextSupplier;

import java.util.List;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

/**
 * identity: phonebox model filter<br>
 * 
 */
class PhoneBoxModelFilter implements FilterableComboBoxModel.Filter<PhoneBoxValue> {
   private static final long serialVersionUID = 1L;

   // =========================================================================
   // static
   // =========================================================================
   static private final String[] SEARCH_LIST = { " ", "-", "." };

   /**
    * Paired by index with SEARCH_LIST for replaceEach, so each separator maps to an empty string;
    * both arrays must stay the same length.
    */
   static private final String[] REPLACEMENT_LIST = { "", "", "" };

   // =========================================================================
   // members
   // =========================================================================
   final private TextSupplier textSupplier;
   final private PhoneNumberConverter converter;

   // =========================================================================
   // construction
   // =========================================================================
   public PhoneBoxModelFilter(TextSupplier currentTextSupplier, PhoneNumberConverter converter) {
      this.textSupplier = currentTextSupplier;
      this.converter = converter;
   }

   @Override
   public boolean accept(List<PhoneBoxValue> values, PhoneBoxValue value) {

      // Every call rescans the whole values list, so calling this once per list entry runs a
      // strict check for each pair of entries.
      String currentText = textSupplier.getText();

      if (acceptStrict(value, currentText)) {
         return true;
      }

      // Ordered by PhoneBoxValue.compareTo, so first() is the smallest match and values that
      // compare equal count once.
      TreeSet<PhoneBoxValue> strictMatches = new TreeSet<PhoneBoxValue>();
      for (PhoneBoxValue v : values) {
         if (acceptStrict(v, currentText)) {
            strictMatches.add(v);
         }
      }

      // compare the length of the first strict match with the filtered text:
      String filteredCurrentText = drainPunctChars(currentText);

      // Example: typed "+49 30" strips to "+4930" (5 chars); if the first strict match is
      // "+4930123" (8 chars), the lenient test runs, so a value "+49" also passes because "+4930"
      // starts with it.
      if (!strictMatches.isEmpty() && strictMatches.first().getText().length() > filteredCurrentText.length()) {
         // the first strict match is longer than the typed text: fall back to the lenient check
         return acceptLenient(value, currentText);
      }
      else {
         // With no strict match, or a first one no longer than the stripped text, only the strict
         // test decides.
         return acceptStrict(value, currentText);
      }
   }

   /* is value contains text ignoring all insignificant chars (spaces, dashes..) */
   public static boolean acceptLenient(PhoneBoxValue value, String text) {
      // Same as acceptStrict plus one test the other way round: the stripped typed text starting
      // with the value's number.
      String filteredText = drainPunctChars(text);
      return contains(value.getText(), text)
             || contains(value.getText(), filteredText)
             || contains(value.getHint(), text)
             || StringUtils.startsWith(filteredText, value.getText())
             || contains(value.getAdditionalTextForFilter(), text)
             || contains(value.getAdditionalTextForFilter(), filteredText);
   }

   /* is value contains text taking into account all possible peculiar chars (spaces, dashes..) */
   public boolean acceptStrict(PhoneBoxValue value, String text) {
      String filteredText = drainPunctChars(text);
      return contains(value.getText(), text)
             || contains(value.getText(), filteredText)
             || contains(value.getHint(), text)
             || contains(value.getAdditionalTextForFilter(), text)
             || contains(value.getAdditionalTextForFilter(), filteredText);
   }

   // =========================================================================
   // helpers
   // =========================================================================
   public static String drainPunctChars(String text) {
      // "+49 30-12.3" becomes "+4930123"; a null text gives null, which makes every contains check
      // false.
      return StringUtils.replaceEach(text, SEARCH_LIST, REPLACEMENT_LIST);
   }

   private static boolean contains(String str, String searchStr) {
      // Case-insensitive; false when either string is null.
      return StringUtils.containsIgnoreCase(str, searchStr);
   }
}
