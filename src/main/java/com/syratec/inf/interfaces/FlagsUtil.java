/*
 * Makes the util package's FlagsUtil available in this package, adding nothing.
 */
package com.syratec.inf.interfaces;

public class FlagsUtil extends com.syratec.util.FlagsUtil {

}
