/*
 * Declares no methods; its only member is a string constant.
 */
package com.syratec.util;

public interface NonUniqueKey {
	final static String RCSID = "$Id: //mainstream/mainframe/zion/source/java/com/syratec/cc/spi/CallCenterService.java#256 $";
}
