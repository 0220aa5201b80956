/*
 * Holds localized strings read once, at class initialization, from the Messages bundle named after
 * this class. Each field holds the string for the key equal to its name.
 */
package com.syratec.constants.client;

import com.syratec.i18n.Messages;

public class GenericConstants {

    /**
     * Must stay above the fields, since reading it by simple name before its declaration in a
     * static initializer does not compile.
     */
    private static final Messages MESSAGES = Messages.getMessages(GenericConstants.class.getName());


    public static String CON_DD = MESSAGES.getString("CON_DD");
    public static String CON_DD_MMMMM_YYYY = MESSAGES.getString("CON_DD_MMMMM_YYYY");
    public static String CON_DEFAULT = MESSAGES.getString("CON_DEFAULT");
    public static String CON_EEEEE_DD_MMMMM = MESSAGES.getString("CON_EEEEE_DD_MMMMM");
    public static String CON_EEEEE_DD_MMMMMM = MESSAGES.getString("CON_EEEEE_DD_MMMMMM");
    public static String CON_EEEEE_DD_MMMMMM_YYYY = MESSAGES.getString("CON_EEEEE_DD_MMMMMM_YYYY");
    public static String CON_EEEEE_MMMMM_yyyy = MESSAGES.getString("CON_EEEEE_MMMMM_yyyy");
    public static String CON_EEE_DD_MMM = MESSAGES.getString("CON_EEE_DD_MMM");
    public static String CON_MMMMM_YYYY = MESSAGES.getString("CON_MMMMM_YYYY");
    public static String CON_TEST = MESSAGES.getString("CON_TEST");
    public static String CON_TEXT_FILES = MESSAGES.getString("CON_TEXT_FILES");


}
