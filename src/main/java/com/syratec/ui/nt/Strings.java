package com.syratec.ui.nt;

import com.syratec.i18n.Messages;

/**
 * Holds localized strings.
 */
public class Strings {

    /**
     * Static fields initialize in textual order, so this must stay above the constants; moved
     * below them, MESSAGES would still be null when they call getString. The bundle is looked up
     * by this class's fully qualified name.
     */
    private static final Messages MESSAGES = Messages.getMessages(Strings.class.getName());

	/**
	 * bundle key: TEXT_TAGGED_TEXT
	 */
	public static final String TEXT_TAGGED_TEXT = MESSAGES.getString("TEXT_TAGGED_TEXT"); //$NON-NLS-1$

	/**
	 * bundle key: TEXT_VALUE_COMMENTED
	 */
	public static final String TEXT_VALUE_COMMENTED = MESSAGES.getString("TEXT_VALUE_COMMENTED"); //$NON-NLS-1$

	/**
	 * bundle key: TEXT_SEMICOLON
	 */
	public static final String TEXT_SEMICOLON = MESSAGES.getString("TEXT_SEMICOLON"); //$NON-NLS-1$

	/**
	 * bundle key: TEXT_CROPPING
	 */
	public static final String TEXT_CROPPING = MESSAGES.getString("TEXT_CROPPING"); //$NON-NLS-1$

	/**
	 * bundle key: UI_LIST
	 */
	public static final String UI_LIST = MESSAGES.getString("UI_LIST"); //$NON-NLS-1$

	/**
	 * bundle key: TEXT_TO_TAG
	 */
	public static final String TEXT_TO_TAG = MESSAGES.getString("TEXT_TO_TAG"); //$NON-NLS-1$

	/**
	 * bundle key: TEXT_TO_BRACKET
	 */
	public static final String TEXT_TO_BRACKET = MESSAGES.getString("TEXT_TO_BRACKET"); //$NON-NLS-1$

	/**
	 * bundle key: TEXT_TO_HTML
	 */
	public static final String TEXT_TO_HTML = MESSAGES.getString("TEXT_TO_HTML"); //$NON-NLS-1$

	/**
	 * bundle key: TEXT_AT_LEAST_NUMBER
	 */
	public static final String TEXT_AT_LEAST_NUMBER = MESSAGES.getString("TEXT_AT_LEAST_NUMBER"); //$NON-NLS-1$

}
