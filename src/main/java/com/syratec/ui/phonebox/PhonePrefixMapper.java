/*
 * Finds the description of the longest stored prefix at the start of a phone number. lookup strips
 * surrounding whitespace and one leading plus, and turns any parse failure into null.
 * lookupInPrefixMap tries the stored prefix lengths from longest to shortest, truncating the
 * digits to each length and binary-searching the sorted prefix array. After each round, the upper
 * bound of that search shrinks to the last index probed.
 */
package com.syratec.ui.phonebox;

import com.syratec.util.StrUtils;

import java.io.Serializable;
import java.util.SortedMap;
import java.util.SortedSet;

import org.apache.commons.lang.StringUtils;

/**
 * identity: phone prefix mapper<br>
 * 
 */
public class PhonePrefixMapper implements Serializable {
   private static final long serialVersionUID = 1L;
   private final PhonePrefixMap phonePrefixMap;

   public PhonePrefixMapper(SortedMap<Integer, String> prefixes) {
      phonePrefixMap = new PhonePrefixMap(prefixes);
   }

   public String lookupInPrefixMap(String number) throws NumberFormatException {
      // Long.valueOf throws NumberFormatException for non-digits or numbers beyond the long range;
      // negatives are rejected the same way.
      if (Long.valueOf(number) < 0) {
         throw new NumberFormatException("Phone number should be a positive long");
      }

      int numOfEntries = phonePrefixMap.getNumOfEntries();

      if (numOfEntries == 0) {
         return null;
      }

      String phonePrefix = number;
      int currentIndex = numOfEntries - 1;
      int possibleLength;

      // headSet(possibleLength) keeps only lengths below the one just tried, so the loop runs once
      // per distinct length, longest first, and ends when none remain.
      for (SortedSet<Integer> currentSetOfLengths = phonePrefixMap.getPossibleLengths(); currentSetOfLengths.size() > 0; currentSetOfLengths = currentSetOfLengths
             .headSet(possibleLength)) {
         possibleLength = currentSetOfLengths.last().intValue();

         String phonePrefixStr = String.valueOf(phonePrefix);
         if (phonePrefixStr.length() > possibleLength) {
            // Truncation is cumulative, since phonePrefix keeps the previous, already shorter
            // digits.
            phonePrefix = phonePrefixStr.substring(0, possibleLength);
         }

         long phonePrefixL = Long.valueOf(phonePrefix);
         // Example with prefixes [1, 49, 4930]: "4940123" cuts to "4940" and the search ends on
         // index 2 (4930) with no match; next round "49" is searched in [0, 2] and found at index
         // 1.
         currentIndex = binarySearch(0, currentIndex, phonePrefixL);

         // -1 when the digits are below every prefix in range.
         if (currentIndex < 0) {
            return null;
         }
         int currentPrefix = phonePrefixMap.getPrefix(currentIndex);
         if (StrUtils.equals(phonePrefix, String.valueOf(currentPrefix))) {
            return phonePrefixMap.getDescription(currentIndex);
         }
      }

      return null;
   }

   public String lookup(String numberStr) throws NumberFormatException {
      try {
         if (StringUtils.isBlank(numberStr)) {
            return null;
         }
         String number = StringUtils.strip(numberStr);
         if (number.charAt(0) == '+') {
            return lookupInPrefixMap(number.substring(1));
         }
         else {
            return lookupInPrefixMap(number);
         }

      }
      catch (NumberFormatException nfe) {
         // Blank input, non-digits and negatives all end as null for the caller.
         return null;
      }
   }

   private int binarySearch(int start, int end, long value) {
      int s = start;
      int e = end;
      int current = 0;

      while (s <= e) {
         // (s+e)>>>1 means (s+e)/2 but without
         // possibility of overflow if s+e > Integer.MAX_VALUE
         current = (s + e) >>> 1;
         int currentValue = phonePrefixMap.getPrefix(current);

         if (currentValue == value) {
            return current;
         }
         else if (currentValue > value) {
            // Also lowers current, so when the loop ends after a step left, the returned index is
            // one below the last probe.
            e = --current;
         }
         else {
            s = current + 1;
         }
      }
      // With no exact hit, returns the last probed index or the one below it, which the caller
      // then checks by string comparison.
      return current;
   }

   @Override
   public String toString() {
      return "PhonePrefixMapper [phonePrefixMap=" + phonePrefixMap + "]";
   }

}
