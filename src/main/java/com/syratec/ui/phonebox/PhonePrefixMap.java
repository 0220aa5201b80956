/*
 * Holds a sorted prefix-to-description map as two parallel arrays in ascending prefix order, plus
 * the distinct digit counts of the prefixes, so PhonePrefixMapper can binary-search by index.
 */
package com.syratec.ui.phonebox;

import java.io.Serializable;
import java.util.Arrays;
import java.util.SortedMap;
import java.util.TreeSet;

class PhonePrefixMap implements Serializable {

   private static final long serialVersionUID = 1L;

   private final int numOfEntries;
   private final int[] phoneNumberPrefixes;
   private final String[] descriptions;
   private final TreeSet<Integer> possibleLengths;

   public PhonePrefixMap(SortedMap<Integer, String> sortedPhonePrefixMap) {
      numOfEntries = sortedPhonePrefixMap.size();

      phoneNumberPrefixes = new int[numOfEntries];
      descriptions = new String[numOfEntries];
      possibleLengths = new TreeSet<Integer>();

      int index = 0;
      for (Integer i : sortedPhonePrefixMap.keySet()) {
         final int prefix = i.intValue();
         phoneNumberPrefixes[index++] = prefix;
         // Digit count via log10, e.g. 4930 gives 3.69, cast to 3, plus 1 is 4.
         possibleLengths.add((int) Math.log10(prefix) + 1);
      }

      // A sorted map's values come in key order, so descriptions[i] belongs to
      // phoneNumberPrefixes[i]; the array is exactly sized, so toArray fills it in place.
      sortedPhonePrefixMap.values().toArray(descriptions);
   }

   public int getNumOfEntries() {
      return numOfEntries;
   }

   public TreeSet<Integer> getPossibleLengths() {
      // A copy, so the caller can narrow it with headSet without touching the stored set.
      return new TreeSet<Integer>(possibleLengths);
   }

   public int getPrefix(int index) {
      return phoneNumberPrefixes[index];
   }

   public String getDescription(int index) {
      return descriptions[index];
   }

   @Override
   public String toString() {
      return "PrefixMapStorage [numOfEntries=" + numOfEntries + ", phoneNumberPrefixes=" + Arrays.toString(phoneNumberPrefixes) +
             ", descriptions=" + Arrays.toString(descriptions) + ", possibleLengths=" + possibleLengths + "]";
   }
}
