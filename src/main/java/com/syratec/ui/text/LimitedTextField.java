/*
 * Text field whose document is a LimitedDocument, capped at 250 characters by default. Warnings
 * appear over a parent component given directly or through a supplier. Every constructor ends in
 * the four-argument supplier constructor, which sets the fields, replaces the document, re-applies
 * the initial text and optionally adds a focus-lost text converter.
 */
package com.syratec.ui.text;

import java.awt.Component;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.JTextField;
import javax.swing.text.Document;

public class LimitedTextField extends JTextField {

	public static final int DEFAULT_MAX_LENGTH = 250;

	/**
	 * Held as a supplier so the dialog parent is looked up only when a warning is shown.
	 */
	private final Supplier<Component> parentComponent;

	private int maxLength;

	public LimitedTextField(Component parentComponent) {
		this(parentComponent, DEFAULT_MAX_LENGTH);
	}

	public LimitedTextField(Supplier<Component> parentComponent) {
		// No initial text, the default limit and no converter.
		this(parentComponent, (String) null, DEFAULT_MAX_LENGTH, (Function<String, String>) null);
	}

	public LimitedTextField(Component parentComponent, int maxLength) {
		this(parentComponent, (String) null, maxLength, (Function<String, String>) null);
	}

	public LimitedTextField(Component parentComponent, int maxLength, Function<String, String> textConverter) {
		this(parentComponent, (String) null, maxLength, textConverter);
	}

	public LimitedTextField(Component parentComponent, String text) {
		this(parentComponent, text, DEFAULT_MAX_LENGTH, (Function<String, String>) null);
	}

	public LimitedTextField(Component parentComponent, String text, int maxLength) {
		this(parentComponent, text, maxLength, (Function<String, String>) null);
	}

    public LimitedTextField(Supplier<Component> parentComponent,
                            String text,
                            int maxLength,
                            Function<String, String> textConverter) {
		// With a null document, the superclass calls createDefaultModel while maxLength is still
		// 0, so its document would have no limit. The next line replaces it.
		super(null, text, 0);
		this.parentComponent = parentComponent;
		this.maxLength = maxLength;
		setDocument(createDocument());
		if (text != null) {
			// The initial text goes into the new document, so text longer than maxLength is cut to
			// fit, with a warning.
			setText(text);
		}
		if (textConverter != null) {
			// On focus loss, the whole text is replaced by the converter's output.
			addFocusListener(new TextConverter(this, textConverter));
		}
	}

    public LimitedTextField(Component parentComponent,
                            String text,
                            int maxLength,
                            Function<String, String> textConverter) {
        // Wraps the component in a supplier that always returns this same component.
        this(() -> parentComponent, text, maxLength, textConverter);
    }

	public void setMaxLength(int maxLength) {
		// Changes the limit on the current document, and the field keeps it for any document
		// created later.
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
