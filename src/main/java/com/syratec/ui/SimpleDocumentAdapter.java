package com.syratec.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document listener that handles insertions, removals and attribute changes alike, in update.
 */
public abstract class SimpleDocumentAdapter implements DocumentListener {

	protected abstract void update(DocumentEvent e);

	public void insertUpdate(DocumentEvent e) {
		update(e);
	}

	public void removeUpdate(DocumentEvent e) {
		update(e);
	}

	public void changedUpdate(DocumentEvent e) {
		update(e);
	}
}
