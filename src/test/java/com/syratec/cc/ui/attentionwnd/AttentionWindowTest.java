/*
 * Launches the attention window through its main entry point and checks the text it shows. Each
 * test passes main a launcher-style argument string, then polls the open frames for a showing
 * AttentionWindow. It reads that window's first JEditorPane on the event thread, using a
 * depth-first component search. All frames are disposed after each test, so that a window left by
 * one test is not found by the next.
 */
package com.syratec.cc.ui.attentionwnd;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AttentionWindowTest {

    @AfterEach
    void closeWindows() throws Exception {
        // Disposal runs on the event dispatch thread, like every other Swing access in these
        // tests.
        SwingUtilities.invokeAndWait(() -> {
            for (Frame frame : Frame.getFrames())
                frame.dispose();
        });
    }

    /**
     * Started as its launcher starts it: "k=v;k=v" arguments become system properties, and the
     * window asks the user to log in through the given web page.
     */
    @Test
    void mainShowsTheLoginPageGivenInItsArguments() throws Exception {
        // The whole argument is wrapped in double quotes; the test expects main to strip them and
        // split on ';' into two key=value system properties.
        AttentionWindow.main(new String[] { "\"five9.login.url=https://login.example.test/cc;jnlp.action=login\"" });

        AttentionWindow window = null;
        // Waits up to 100 passes of 100 ms, 10 seconds in all, for main to put the window on
        // screen; within a pass the last showing AttentionWindow found wins.
        for (int i = 0; i < 100 && window == null; i++) {
            Thread.sleep(100);
            for (Frame frame : Frame.getFrames())
                if (frame instanceof AttentionWindow && frame.isShowing())
                    window = (AttentionWindow) frame;
        }
        assertTrue(window != null, "the attention window is shown");
        String[] text = new String[1];
        // Copied to an effectively final local so the lambda below may capture it.
        AttentionWindow shown = window;
        // Component text is read on the event thread, and the one-slot array carries the result
        // out of the lambda.
        SwingUtilities.invokeAndWait(() -> text[0] = find(shown, JEditorPane.class).getText());
        assertTrue(text[0].contains("https://login.example.test/cc"), text[0]);
        assertTrue(text[0].contains("log in through the web page"), text[0]);
    }

    /**
     * Started to check the JVM against a wanted version with fewer digits: the running JVM (17 or
     * later) is newer than 9, so the window says it is supported.
     */
    @Test
    void checkJvmCountsVersionsAsNumbers() throws Exception {
        try {
            // Against a running version of 17 or later, "9" ranks higher as text but lower as a
            // number, so the supported message shows only if versions are compared numerically.
            AttentionWindow.main(new String[] { "jnlp.action=check_jvm;jvm_version=9" });

            String text = "";
            // Polls until a showing AttentionWindow has non-empty text, for at most 100 passes of
            // 100 ms; the text stays empty while no such window exists.
            for (int i = 0; i < 100 && text.isEmpty(); i++) {
                Thread.sleep(100);
                String[] read = { "" };
                SwingUtilities.invokeAndWait(() -> {
                    for (Frame frame : Frame.getFrames())
                        if (frame instanceof AttentionWindow && frame.isShowing())
                            read[0] = find(frame, JEditorPane.class).getText();
                });
                text = read[0];
            }
            assertTrue(text.contains("Your Java version is supported."), text);
        } finally {
            // main turns its arguments into system properties, so they are cleared to keep later
            // tests in the same JVM from running in this mode.
            System.clearProperty("jnlp.action");
            System.clearProperty("jvm_version");
        }
    }

    /**
     * Searches nested containers depth-first and returns the first component of the given type in
     * child order, or null when there is none.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
