/*
 * Static text helpers that fill localized patterns with MessageFormat, join collections into a
 * display list that can be cropped to a length limit, apply marked-up labels with mnemonics to
 * Swing buttons, and turn NetUtils URL exceptions into user messages. Lists are built by repeated
 * calls to the private doList, which treats a null running result as the start of the list. The
 * constructor is protected.
 */
package com.syratec.i18n;

import com.syratec.constants.client.MessageConstants;
import com.syratec.ui.nt.Strings;
import com.syratec.util.Logger;
import com.syratec.util.NetUtils;
import com.syratec.util.StrUtils;

import java.text.MessageFormat;
import java.util.AbstractList;
import java.util.Collection;

import javax.swing.AbstractButton;
import javax.swing.Action;

public class Translator {
	private static final Logger LOG = new Logger(Translator.class);

	protected Translator() {
	}

	/**
	 * Joins the strings with the UI_LIST pattern. When limit > 0, each step also builds a cropped
	 * candidate: for the first item, that item cropped to limit; for later items, the list so far
	 * followed by the cropping marker. Once the full list would exceed limit, the last candidate
	 * that fit is returned instead. An empty collection yields null.
	 */
	public static String list(Collection<String> strings, int limit) {
		String result = null;
		String croppedResult = null;

		for (String string : strings) {
			String newResult = doList(result, string);

			if (limit > 0) {
				String newCroppedResult = doList(result, crop(string, limit), Strings.TEXT_CROPPING);

				// A candidate longer than limit is dropped and the previous one is kept. If none
				// ever fit, an overflow returns null.
				if (newCroppedResult.length() <= limit) {
					croppedResult = newCroppedResult;
				}

				if (newResult.length() > limit) {
					result = croppedResult;
					break;
				}

			}

			result = newResult;
		}

		return result;
	}

	public static String list(Collection<String> strings) {
		return list(strings, 0);
	}

	public static String spaceWrapped(String text) {
		return MessageFormat.format(" {0} ", text);
	}

	public static String html(String text) {
		return MessageFormat.format(Strings.TEXT_TO_HTML, text);
	}

	public static String bracket(String text) {
		return MessageFormat.format(Strings.TEXT_TO_BRACKET, text);
	}

	public static String tag(String tagName) {
		return MessageFormat.format(Strings.TEXT_TO_TAG, tagName);
	}

	public static String taggedText(String tagName, String text) {
		return MessageFormat.format(Strings.TEXT_TAGGED_TEXT, tagName, text);
	}

	public static String quotedText(String text) {
		return MessageFormat.format(com.syratec.ui.Strings.TEXT_QUOTED_TEXT, text);
	}

	public static String label(String source) {
		// An empty source is returned unchanged rather than run through the label pattern.
		return StrUtils.isEmpty(source) ? source : MessageFormat.format(com.syratec.ui.Strings.TEXT_TO_LABEL, source);
	}

	public static String namedValue(String name, String value) {
		return MessageFormat.format(com.syratec.ui.Strings.TEXT_NAMED_VALUE, name, value);
	}

	public static String valueCommented(String value, String comment) {
		return MessageFormat.format(Strings.TEXT_VALUE_COMMENTED, value, comment);
	}

	public static String crop(String text, int limit) {
		return StrUtils.crop(text, limit, Strings.TEXT_CROPPING);
	}

	public static String fullName(String firstName, String lastName) {
		// Blank parts are skipped. If firstName is blank, lastName is returned as given, even when
		// it is blank too.
		if (StrUtils.isBlank(firstName)) {
			return lastName;
		}

		if (StrUtils.isBlank(lastName)) {
			return firstName;
		}

		return MessageFormat.format(com.syratec.ui.Strings.TEXT_FULL_NAME, firstName, lastName);
	}

	public static String atLeastNumber(String number) {
		return MessageFormat.format(Strings.TEXT_AT_LEAST_NUMBER, number);
	}

	//region LabelEx
	public static String getPureLabel(String textEx) {
		return LabelEx.parseTextEx(textEx).getPureText();
	}

	public static void applyLabelEx(AbstractButton button, LabelEx labelEx) {
		button.setText(labelEx.getPureText());

		// A mnemonic of 0 means the label had none, and the button then keeps its earlier
		// mnemonic.
		if (labelEx.getMnemonic() != 0) {
			button.setMnemonic(labelEx.getMnemonic());
			button.setDisplayedMnemonicIndex(labelEx.getMnemonicIndex());
		}
	}

	public static <T extends AbstractButton> T applyLabelEx(T button, String textEx) {
		LabelEx labelEx = LabelEx.parseTextEx(textEx);
		applyLabelEx(button, labelEx);

		return button;
	}

	public static <T extends AbstractButton> T applyActionEx(T button, Action action) {
		// setAction copies the action's name into the button text, so the label is parsed
		// afterwards to replace that marked-up text with the pure text and its mnemonic.
		button.setAction(action);

		applyLabelEx(button, (String)action.getValue(Action.NAME));

		return button;
	}

	public static <T extends AbstractButton> T applyActionEx(T button) {
		// The button must already have an action; with none, reading its name throws
		// NullPointerException.
		Action action = button.getAction();

		applyLabelEx(button, (String)action.getValue(Action.NAME));

		return button;
	}
	//endregion

	//region NetUtils
	public static String invalidURLException(NetUtils.InvalidURLException e) {
		if (e instanceof NetUtils.InvalidHostInURLException) {
			return MessageConstants.MSG_INVALID_HOST_IN_URL;
		}

		if (e instanceof NetUtils.InvalidPortInURLException) {
			return MessageConstants.MSG_INVALID_PORT_IN_URL;
		}

		if (e instanceof NetUtils.GetMethodUsedException) {
			return MessageConstants.MSG_GET_METHOD_USED_WITH_SECURE_VARIABLE;
		}

		if (e instanceof NetUtils.NonHttpsUsedException) {
			return MessageConstants.MSG_NON_HTTPS_USED_WITH_SECURE_VARIABLE;
		}

		if (e instanceof NetUtils.InvalidURLProtocolException) {
			// Read-only view over the supported protocols that appends "://" to each one on
			// access, passed to list with no limit.
			Collection<String> protocolsList = new AbstractList<String>() {
				@Override
				public int size() {
					return NetUtils.urlProtocolsSupported.length;
				}

				@Override
				public String get(int index) {
					return NetUtils.urlProtocolsSupported[index] + "://";
				}
			};

			return MessageFormat.format(MessageConstants.MSG_URL_MUST_START_WITH_PROTOCOLS, list(protocolsList));
		}

		// Unrecognized subtypes are logged as errors, and the exception's own message is returned.
		LOG.error("Unknown NetUtils.InvalidURLException: " + e);
		return e.getMessage();
	}
	//endregion

	private static String doList(String result, String string) {
		return doList(result, string, string);
	}

	private static String doList(String result, String resultFirst, String string) {
		// A null result marks the first element, which is returned alone as resultFirst. The
		// cropping path passes a cropped item here, with the marker as string.
		return (result == null) ? resultFirst : MessageFormat.format(Strings.UI_LIST, result, string);
	}
}
