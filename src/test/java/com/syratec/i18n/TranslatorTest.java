/*
 * Checks Translator's text patterns: names, labels, tags, lists cropped to a length, and button
 * labels whose mnemonic is marked with an ampersand.
 */
package com.syratec.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class TranslatorTest {

    @Test
    void composesTextFromTheBundlePatterns() {
        assertEquals("Ann Lee", Translator.fullName("Ann", "Lee"));
        // A blank first name is dropped, not joined with a space.
        assertEquals("Lee", Translator.fullName(" ", "Lee"));
        assertEquals("Name:", Translator.label("Name"));
        // An empty label stays empty and gets no colon.
        assertEquals("", Translator.label(""));
        assertEquals("Skill: Sales", Translator.namedValue("Skill", "Sales"));
        assertEquals("[None]", Translator.tag("None"));
        assertEquals("a, b, c", Translator.list(Arrays.asList("a", "b", "c")));
        // An empty list gives null, not an empty string.
        assertNull(Translator.list(Arrays.<String>asList()));
    }

    @Test
    void listIsCroppedToTheLimit() {
        // "alpha, beta, gamma" is 18 characters, over the limit of 12, and "alpha, beta, ..."
        // would be 16, so only "alpha, ..." (10) fits.
        assertEquals("alpha, ...", Translator.list(Arrays.asList("alpha", "beta", "gamma"), 12));
        // "alpha, beta" is 11 characters, within 12, so it is not cropped.
        assertEquals("alpha, beta", Translator.list(Arrays.asList("alpha", "beta"), 12));
    }

    @Test
    void labelMnemonicIsAppliedToButtons() {
        // The ampersand is removed, and the next letter becomes the mnemonic; 'A' sits at index 5
        // of "Save As".
        JButton button = Translator.applyLabelEx(new JButton(), "Save &As");
        assertEquals("Save As", button.getText());
        assertEquals(KeyEvent.VK_A, button.getMnemonic());
        assertEquals(5, button.getDisplayedMnemonicIndex());

        // A doubled ampersand gives one literal ampersand and sets no mnemonic, so the mnemonic
        // stays 0.
        JButton plain = Translator.applyLabelEx(new JButton(), "Fish && Chips");
        assertEquals("Fish & Chips", plain.getText());
        assertEquals(0, plain.getMnemonic());
    }
}
