/*
 * Password field whose document is a LimitedDocument capped at maxLength, which is 250 by default,
 * with warnings shown over parentComponent.
 */
package com.syratec.ui.text;

import java.awt.Component;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

@SuppressWarnings("serial")
public class LimitedPasswordField extends JPasswordField {
    public static final int DEFAULT_MAX_LENGTH = 250;
    
	private final Component parentComponent;

	private int maxLength;

	public LimitedPasswordField(Component parentComponent) {
		this(parentComponent, DEFAULT_MAX_LENGTH);
	}

	public LimitedPasswordField(Component parentComponent, int maxLength) {
		this(parentComponent, (String) null, maxLength);
	}

	public LimitedPasswordField(Component parentComponent, String text) {
		this(parentComponent, text, DEFAULT_MAX_LENGTH);
	}

	public LimitedPasswordField(Component parentComponent, String text, int maxLength) {
		// Passing a null document makes the superclass call createDefaultModel before the fields
		// below are assigned. That first document has no parent and a limit of 0, which means
		// unlimited.
		super(null, text, 0);
		this.parentComponent = parentComponent;
		this.maxLength = maxLength;
		// Replaces that first document with one that uses the real parent and limit.
		setDocument(createDocument());
		if (text != null) {
			// The text set by the superclass went into the discarded document, so it is set again
			// here, where the limit now applies.
			setText(text);
		}
	}

	public void setMaxLength(int maxLength) {
		// The field value is kept for any document created later, while the cast call updates the
		// current one.
		this.maxLength = maxLength;
		((LimitedDocument) getDocument()).setMaxLength(maxLength);
	}

	@Override
	protected Document createDefaultModel() {
		return createDocument();
	}

	/**
	 * Called from the superclass constructor as well, when parentComponent and maxLength still
	 * hold their default values.
	 */
	private Document createDocument() {
		return new LimitedDocument(parentComponent, maxLength);
	}
}
