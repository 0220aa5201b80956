/*
 * Focus listener that, when its text component loses focus, replaces the whole text with the
 * converter's output; gaining focus does nothing.
 */
package com.syratec.ui.text;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.function.Function;

import javax.swing.text.JTextComponent;

class TextConverter implements FocusListener {
    private JTextComponent         textField;
    private Function<String, String> textConverter;

    TextConverter(JTextComponent textField, Function<String, String> converter) {
        this.textField = textField;
        this.textConverter = converter;
    }

    public void focusLost(FocusEvent e) {
        // The result passes through the component's document, so a LimitedDocument still cuts
        // converter output that is too long and shows a warning.
        textField.setText(textConverter.apply(textField.getText()));
    }

    public void focusGained(FocusEvent e) {
    }
}
