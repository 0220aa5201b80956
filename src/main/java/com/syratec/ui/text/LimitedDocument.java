/*
 * Plain text document that caps its total length on insertion. An insert that does not fit shows a
 * warning over the component given by the supplier, and only the part that fits is kept. A
 * maxLength of 0 means no cap, and setMaxLength affects only later inserts.
 */
package com.syratec.ui.text;

import com.syratec.constants.client.MessageConstants;
import com.syratec.ui.Five9OptionPane;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.function.Supplier;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedDocument extends PlainDocument {

    public static final int UNLIMITED_MAX_LENGTH = 0;

    /**
     * A supplier, asked only when a warning is shown, so the parent can be resolved at that
     * moment.
     */
    private Supplier<Component> parentComponent;
    private int                 maxLength;

    public LimitedDocument(Component parentComponent, int maxLength) {
		this(() -> parentComponent, maxLength);
    }

    public LimitedDocument(Supplier<Component> parentComponent, int maxLength) {
        this.parentComponent = parentComponent;
        this.maxLength = maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
        if (maxLength != UNLIMITED_MAX_LENGTH) {
			// Room left in the document. Example: limit 10, length 8, inserting "abcde" leaves
			// room for 2, so "ab" goes in. Math.max keeps the room at zero when the text is
			// already longer, such as after the limit was lowered.
			int maxStrLength = Math.max(0, maxLength - getLength());
			if (str != null && str.length() > maxStrLength) {
                Five9OptionPane.showWarningDialog(parentComponent.get(), 
                		MessageFormat.format(MessageConstants.MSG_NOT_INSERT_MANY_CHARS, maxLength));
				str = str.substring(0, maxStrLength);
			}
		}
        
        // A null string reaches PlainDocument unchanged, since only non-null strings are measured.
        super.insertString(offs, str, attributes);
    }
}
