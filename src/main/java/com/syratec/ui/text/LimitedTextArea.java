/*
 * Text area whose document is a LimitedDocument, capped at 0xffff characters by default. It can
 * take a converter that rewrites the whole text when focus is lost.
 */
package com.syratec.ui.text;

import com.syratec.ui.UIUtils;

import java.awt.Component;
import java.util.function.Function;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class LimitedTextArea extends JTextArea {

	public static final int DEFAULT_MAX_LENGTH = 0xffff;

	private final Component parentComponent;

	private int maxLength;

	public LimitedTextArea(Component parentComponent) {
		this(parentComponent, DEFAULT_MAX_LENGTH);
		// Only this one-argument constructor applies the minimum font.
		UIUtils.setMinFont(this);
	}

	public LimitedTextArea(Component parentComponent, int maxLength) {
		this(parentComponent, maxLength, null);
	}

	public LimitedTextArea(Component parentComponent, Function<String, String> textConverter) {
		this(parentComponent, DEFAULT_MAX_LENGTH, textConverter);
	}

	public LimitedTextArea(Component parentComponent, int maxLength, Function<String, String> textConverter) {
		// The superclass calls createDefaultModel before the fields are set, which gives an
		// unlimited document with no parent. The next lines replace it.
		super(null, (String) null, 0, 0);
		this.parentComponent = parentComponent;
		this.maxLength = maxLength;
		setDocument(createDocument());
		if (textConverter != null) {
			// The converter runs only on focus loss, not while the user types.
			addFocusListener(new TextConverter(this, textConverter));
		}
	}

	public void setMaxLength(int maxLength) {
		// Updates the live document. The field covers documents created later.
		this.maxLength = maxLength;
		((LimitedDocument) getDocument()).setMaxLength(maxLength);
	}

	@Override
	protected Document createDefaultModel() {
		return createDocument();
	}

	private Document createDocument() {
		return new LimitedDocument(parentComponent, maxLength);
	}

}
