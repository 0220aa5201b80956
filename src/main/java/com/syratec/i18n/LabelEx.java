package com.syratec.i18n;

import java.awt.event.KeyEvent;

/**
 * A label text with its mnemonic. In the marked-up form ("text ex") an ampersand precedes the
 * mnemonic letter and a double ampersand stands for an ampersand: "Save &As" is "Save As" with
 * the mnemonic A at index 5. A mnemonic of 0 means none.
 */
public class LabelEx {
	private static final char MARK = '&';

	private String pureText;
	private int mnemonic;
	private int mnemonicIndex = -1;

	public LabelEx(String pureText) {
		this.pureText = pureText;
	}

	public static LabelEx parseTextEx(String textEx) {
		if (textEx == null) {
			return new LabelEx(null);
		}
		StringBuilder text = new StringBuilder(textEx.length());
		int mnemonic = 0;
		int index = -1;
		for (int i = 0; i < textEx.length(); i++) {
			char c = textEx.charAt(i);
			if (c == MARK && i + 1 < textEx.length()) {
				char next = textEx.charAt(++i);
				if (next != MARK && mnemonic == 0) {
					mnemonic = getKeyCode(next);
					index = mnemonic == 0 ? -1 : text.length();
				}
				text.append(next);
			} else {
				text.append(c);
			}
		}
		LabelEx labelEx = new LabelEx(text.toString());
		if (mnemonic != 0) {
			labelEx.setMnemonic(mnemonic, index);
		}
		return labelEx;
	}

	/** The key code of the key that types the character, or 0 when there is none. */
	public static int getKeyCode(char c) {
		int code = KeyEvent.getExtendedKeyCodeForChar(c);
		return code == KeyEvent.VK_UNDEFINED ? 0 : code;
	}

	public String getPureText() {
		return pureText;
	}

	public void setPureText(String pureText) {
		this.pureText = pureText;
	}

	public int getMnemonic() {
		return mnemonic;
	}

	public int getMnemonicIndex() {
		return mnemonicIndex;
	}

	public void setMnemonic(int mnemonic, int mnemonicIndex) {
		this.mnemonic = mnemonic;
		this.mnemonicIndex = mnemonicIndex;
	}
}
