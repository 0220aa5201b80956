/*
 * Drives a WorksheetWizard through a two-question worksheet, pressing its Next and Finish buttons
 * as an agent would. The second question's text refers to the first, so after Next the test
 * gathers the dialog's editor-pane text to check that the reference was replaced by the first
 * answer, formatted. Every touch of the wizard goes through invokeAndWait, with helpers that find
 * a button by action command and join the text of nested editor panes.
 */
package com.syratec.cc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.interfaces.FieldViewType;
import com.syratec.cc.interfaces.PDQuestionValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.common.crmfieldtype.TypeSettings;
import com.syratec.constants.client.nt.MessageConstants;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.ui.wizard.Wizard;

import java.awt.Component;
import java.awt.Container;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WorksheetWizardTest {

    /**
     * The agent steps through a two-question worksheet with Next and Finish; the second question's
     * text shows the answer to the first, a time period without a format restriction (it is
     * optional), in the default pattern; the answers come back by question id.
     */
    @Test
    void stepsThroughTwoQuestionsAndReturnsTheAnswers() throws Exception {
        PDQuestionValue first = new PDQuestionValue(11L, "Duration", 1, 0, CRMFieldDataType.TIME_PERIOD, FieldViewType.SINGLE_LINE,
                "How long did the customer wait?", null, new ArrayList<>());
        // The text embeds the reference built from MSG_AT_WORKSHEET and the first question's name,
        // which the wizard is expected to replace with that question's answer.
        PDQuestionValue second = new PDQuestionValue(12L, "Colour", 2, 0, CRMFieldDataType.STRING, FieldViewType.SINGLE_LINE,
                "After a wait of " + MessageFormat.format(MessageConstants.MSG_AT_WORKSHEET, "Duration") + ", which colour?", null,
                new ArrayList<>());
        Map<Long, String> initial = new HashMap<>();
        // The assertion below reads 3723004 as milliseconds: 3,600,000 + 120,000 + 3,000 + 4 is 1
        // h 2 min 3 s 4 ms, shown as 01:02:03.004.
        initial.put(11L, "3723004");
        initial.put(12L, "blue");
        // A one-element array lets the lambda run on the event thread hand the wizard back to the
        // test thread.
        WorksheetWizard[] wizard = new WorksheetWizard[1];
        SwingUtilities.invokeAndWait(() -> {
            wizard[0] = new WorksheetWizard(new JFrame(), "Sales", WorksheetWizard.CancelOption.CLOSE,
                    Arrays.asList(first, second), initial, null, new TypeSettings(PhoneUtils.DEFAULT_FORMAT, true));
            wizard[0].start();
        });
        assertEquals("Duration", current(wizard[0]));

        click(wizard[0], Wizard.NEXT_BUTTON_ACTION_COMMAND);
        assertEquals("Colour", current(wizard[0]));
        String text = texts(wizard[0].getDialog());
        // Both checks are needed: the formatted answer must appear and no text may still name
        // Duration; the joined text is the failure message.
        assertTrue(text.contains("01:02:03.004") && !text.contains("Duration"), text);

        click(wizard[0], Wizard.FINISH_BUTTON_ACTION_COMMAND);
        assertTrue(wizard[0].isFinished());
        Map<Long, String> expected = new LinkedHashMap<>();
        expected.put(11L, "3723004");
        expected.put(12L, "blue");
        assertEquals(expected, wizard[0].getAnswers());
        SwingUtilities.invokeAndWait(() -> wizard[0].getDialog().dispose());
    }

    private static Object current(WorksheetWizard wizard) throws Exception {
        Object[] id = new Object[1];
        SwingUtilities.invokeAndWait(() -> id[0] = wizard.getCurrentPanel());
        return id[0];
    }

    private static void click(WorksheetWizard wizard, String command) throws Exception {
        // A missing button gives null, and the resulting NullPointerException comes out of
        // invokeAndWait wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> button(wizard.getDialog(), command).doClick());
    }

    /**
     * Depth first, in component order; a JEditorPane is matched before the Container branch, so
     * its own children are not searched, and an HTML pane's text includes its markup.
     */
    private static String texts(Container container) {
        StringBuilder texts = new StringBuilder();
        for (Component child : container.getComponents())
            if (child instanceof JEditorPane)
                texts.append(((JEditorPane) child).getText());
            else if (child instanceof Container)
                texts.append(texts((Container) child));
        return texts.toString();
    }

    /**
     * Returns the first AbstractButton, depth first, whose action command equals command; a
     * matching button's children are not searched, and null means none was found.
     */
    private static AbstractButton button(Container container, String command) {
        for (Component child : container.getComponents()) {
            if (child instanceof AbstractButton && command.equals(((AbstractButton) child).getActionCommand()))
                return (AbstractButton) child;
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, command);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
