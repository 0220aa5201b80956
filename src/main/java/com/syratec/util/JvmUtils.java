/*
 * Reports where a class file is found by a given class's loader.
 */
package com.syratec.util;

import java.net.URL;

public class JvmUtils {
    private static final String RCSID = "$Id$";

    /**
     * Returns the URL path of klassWhich as seen by klassFrom's loader, cut at the first "!", so
     * file:/lib/a.jar!/x/Y.class yields file:/lib/a.jar. If the parent loader also finds the
     * class, its path is appended after "|". Returns null when the class isn't found. klassFrom's
     * loader must be non-null.
     */
    public static String getClassPath(Class<?> klassFrom, Class<?> klassWhich) {
        String res = null;
        String cn = klassWhich.getName();
        // class loader resource names always use '/' as separator
        String rn = cn.replace('.', '/') + ".class";
        URL url = klassFrom.getClassLoader().getResource(rn);
        if(url != null) {
            String path = url.getPath();
            int ix = path.indexOf("!");
            if(ix >= 0) {
                res = path.substring(0, ix);
            }
            else {
                res = path;
            }
            // check parent's path
            if(klassFrom.getClassLoader().getParent() != null &&
                    klassFrom.getClassLoader().getParent().getResource(rn) != null) {
                path = klassFrom.getClassLoader().getParent().getResource(rn).getPath();
                ix = path.indexOf("!");
                if(ix >= 0) {
                    res = res + "|" + path.substring(0, ix);
                }
                else {
                    res = res + "|" + path;
                }
            }
        }
        return res;
    }
}
