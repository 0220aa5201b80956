/*
 * A SortedListModel ordered by comparing a string taken from each element with String.compareTo,
 * which is case-sensitive, so "B" sorts before "a".
 */
package com.syratec.ui;

import com.syratec.util.Getter;

import java.util.Comparator;

public class AlphabeticalListModel<T> extends SortedListModel<T> {

    public AlphabeticalListModel() {
        // By default the compared string is the element's toString, so the default getter cannot
        // handle null elements.
        this(new Getter<T, String>() {
            @Override
            public String get(Object obj) {
                return obj.toString();
            }
        });
    }

    public AlphabeticalListModel(Getter<T, String> getter) {
        super(new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                String str1 = getter.get(o1);
                String str2 = getter.get(o2);
                return str1.compareTo(str2);
            }
        });
    }
}
