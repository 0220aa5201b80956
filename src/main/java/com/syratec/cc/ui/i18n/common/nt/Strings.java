/*
 * Localized text constants loaded once, during class initialization, from a message bundle named
 * by this class's fully qualified name. Each constant is looked up by a key identical to its own
 * field name, so renaming a field also requires renaming the bundle key.
 */
package com.syratec.cc.ui.i18n.common.nt;

import com.syratec.i18n.Messages;

public class Strings {
    /**
     * Must stay above the constants: static initializers run in textual order, so moving it below
     * them would leave it null during every lookup.
     */
    private static final Messages MESSAGES = Messages.getMessages(Strings.class.getName());

    public static final String TEXT_ALLOWED_SPECIAL_SYMBOLS_13 = MESSAGES.getString("TEXT_ALLOWED_SPECIAL_SYMBOLS_13");
    public static final String TEXT_ALLOWED_SPECIAL_SYMBOLS_32 = MESSAGES.getString("TEXT_ALLOWED_SPECIAL_SYMBOLS_32");
    public static final String TEXT_CAMPAIGN_WITH_EXTENSION = MESSAGES.getString("TEXT_CAMPAIGN_WITH_EXTENSION");
    public static final String TEXT_DEFAULT_CAMPAIGN = MESSAGES.getString("TEXT_DEFAULT_CAMPAIGN");
    public static final String TEXT_EMPTY_STRING = MESSAGES.getString("TEXT_EMPTY_STRING");
    public static final String TEXT_MOVE_VOICEMAIL = MESSAGES.getString("TEXT_MOVE_VOICEMAIL");
    public static final String TEXT_PERCENT = MESSAGES.getString("TEXT_PERCENT");
    public static final String TEXT_REMOVE_VOICEMAIL = MESSAGES.getString("TEXT_REMOVE_VOICEMAIL");
    public static final String TEXT_REUSE_LIFE_MONTH_TEMPLATE = MESSAGES.getString("TEXT_REUSE_LIFE_MONTH_TEMPLATE");
    public static final String TEXT_SPEED_DIAL = MESSAGES.getString("TEXT_SPEED_DIAL");
    public static final String TEXT_USER_WITH_EXTENSION_AND_EMAIL = MESSAGES.getString("TEXT_USER_WITH_EXTENSION_AND_EMAIL");
}
