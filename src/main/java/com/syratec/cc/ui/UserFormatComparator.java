/*
 * Orders arbitrary values by their formatted text instead of their own ordering. Each value is
 * turned into a string the same way the cell renderer does it, and the two strings are compared
 * with String.compareTo. Sorting therefore matches what the user sees on screen.
 */
package com.syratec.cc.ui;

import com.syratec.inf.interfaces.UserFormat;
import com.syratec.inf.interfaces.UserFormatter;

import java.util.Comparator;

public class UserFormatComparator implements Comparator<Object> {

    private UserFormat uf = null;

    private UserFormatter formatter = null;

    private String fmt = null;

    public UserFormatComparator(UserFormat uf, String fmt) {
        super();
        this.uf = uf;
        this.fmt = fmt;
    }

    public UserFormatComparator(UserFormatter ufListener, String fmt) {
        super();
        this.formatter = ufListener;
        this.fmt = fmt;
    }

    @Override
    public int compare(Object one, Object two) {
        String oneFormatted = format(one);
        String twoFormatted = format(two);

        // String.compareTo compares character codes, so "10" sorts before "9" and "Z" before "a".
        return oneFormatted.compareTo(twoFormatted);

    }

    private String format(Object value) {
        if (formatter != null) {
            return formatter.format(value, fmt);
        } else if (uf != null) {
            return uf.fmt(value, fmt);
        } else {
            return value.toString();
        }
    }
}
