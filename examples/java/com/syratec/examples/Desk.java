package com.syratec.examples;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * The person at the desktop, for the examples: finds the windows the libraries show, types into
 * them, presses their buttons and reads them, on the event thread, as a user would. With the system
 * property examples.screenshots set to a folder, it saves a picture of each window it acts on.
 */
public final class Desk {

    private static final long TIMEOUT_MS = 30000;

    /**
     * Waits until a window of the type that passes the test is showing.
     */
    public <T extends Window> T waitFor(Class<T> type, Predicate<T> test) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            Object[] found = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows())
                    if (window.isShowing() && type.isInstance(window) && test.test(type.cast(window)))
                        found[0] = window;
            });
            if (found[0] != null)
                return type.cast(found[0]);
            Thread.sleep(100);
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " showed");
    }

    /**
     * Waits for a message box (an option pane in a dialog), reads it, presses its first button
     * and returns its message.
     */
    public String answerMessage() throws Exception {
        Window box = waitFor(Window.class, w -> !findAll(w, JOptionPane.class, p -> true).isEmpty());
        snap(box, "message");
        String[] message = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            message[0] = String.valueOf(find(box, JOptionPane.class).getMessage());
            find(box, AbstractButton.class).doClick();
        });
        return message[0];
    }

    /**
     * Types the texts into the window's text fields, in their order; null leaves a field as it is.
     */
    public void type(Window window, String... texts) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            List<JTextComponent> fields = findAll(window, JTextComponent.class, JTextComponent::isEditable);
            for (int i = 0; i < texts.length; i++)
                if (texts[i] != null)
                    fields.get(i).setText(texts[i]);
        });
    }

    /**
     * Types a line into the window's text field and presses Enter.
     */
    public void typeLine(Window window, String line) throws Exception {
        type(window, line);
        SwingUtilities.invokeAndWait(() -> {
            JTextComponent field = find(window, JTextComponent.class, JTextComponent::isEditable);
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_ENTER, '\n'));
        });
    }

    public void press(Window window, String button) throws Exception {
        snap(window, button);
        SwingUtilities.invokeAndWait(() -> find(window, AbstractButton.class, b -> button.equals(b.getText())).doClick());
    }

    public boolean isEnabled(Window window, String button) throws Exception {
        boolean[] enabled = new boolean[1];
        SwingUtilities.invokeAndWait(() -> enabled[0] = find(window, AbstractButton.class, b -> button.equals(b.getText())).isEnabled());
        return enabled[0];
    }

    /**
     * All the text the window shows: labels and text fields (not passwords).
     */
    public String read(Window window) throws Exception {
        StringBuilder text = new StringBuilder();
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : findAll(window, Component.class, c -> c instanceof JLabel || c instanceof JTextComponent))
                if (!(c instanceof JPasswordField))
                    text.append(c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText()).append('\n');
        });
        return text.toString();
    }

    /**
     * Waits until the window shows the text.
     */
    public String waitForText(Window window, String text) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        String shown = read(window);
        while (!shown.contains(text) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shown = read(window);
        }
        snap(window, "text");
        if (!shown.contains(text))
            throw new IllegalStateException("\"" + text + "\" did not show in: " + shown);
        return shown;
    }

    private static int shots;

    /**
     * Saves a picture of the window where the examples.screenshots property names a folder.
     */
    public static void snap(Window window, String what) throws Exception {
        String dir = System.getProperty("examples.screenshots");
        if (dir == null)
            return;
        Thread.sleep(300);
        Rectangle bounds = window.getBounds();
        new File(dir).mkdirs();
        ImageIO.write(new Robot().createScreenCapture(bounds), "png",
                new File(dir, String.format("%02d-%s-%s.png", ++shots, window.getClass().getSimpleName(), what.replaceAll("\\W", ""))));
    }

    private static <T> T find(Container root, Class<T> type) {
        return find(root, type, c -> true);
    }

    private static <T> T find(Container root, Class<T> type, Predicate<T> test) {
        List<T> all = findAll(root, type, test);
        if (all.isEmpty())
            throw new IllegalStateException("no " + type.getSimpleName() + " in " + root.getName());
        return all.get(0);
    }

    private static <T> List<T> findAll(Container root, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c)))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(findAll((Container) c, type, test));
        }
        return found;
    }
}
