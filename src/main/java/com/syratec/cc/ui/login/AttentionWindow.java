/*
 * Shows an owned dialog titled with the attention caption: a logo strip at the top, an HTML
 * message in a scrolling, read-only editor in the middle and a close button at the bottom. The
 * static createAndShowGUI builds, sizes and shows it. Clicking a link in the message asks the
 * desktop browser to open it, and Close or the window's close box disposes the dialog.
 */
package com.syratec.cc.ui.login;

import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.util.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class AttentionWindow extends JDialog {
    private static final Logger LOG = new Logger(AttentionWindow.class);

    private static final int GAP = 7;


    /**
     * Read by createMessagePane while the constructor runs, so it must be assigned before that
     * call.
     */
    private String message = null;
    private JButton btnClose = null;

    private AttentionWindow(Frame owner, String message) {
        super(owner, Strings.CAPTION_ATTENTION);
        this.message = message;
        JPanel contentPane = new JPanel(new BorderLayout());
        contentPane.setOpaque(true);

        contentPane.add(createLogoPane(), BorderLayout.NORTH);
        contentPane.add(createMessagePane(), BorderLayout.CENTER);
        contentPane.add(createButtonPane(), BorderLayout.SOUTH);

        setContentPane(contentPane);
        // Works only because createButtonPane ran above and set btnClose; pressing Enter in the
        // dialog then triggers Close.
        getRootPane().setDefaultButton(btnClose);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private static JPanel createLogoPane() {
        JPanel logoPane = new JPanel(new BorderLayout());
        logoPane.setBackground(Color.white);
        logoPane.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
        logoPane.add(new JLabel(CCImageCache.getSingleton().getIcon("resources/images/loginlogo.png")), BorderLayout.WEST);
        return logoPane;
    }

    private JPanel createButtonPane() {
        JPanel buttonPane = new JPanel(new GridBagLayout());
        buttonPane.setBackground(Color.white);
        buttonPane.setBorder(BorderFactory.createEmptyBorder(GAP, GAP, GAP, GAP));
        btnClose = new JButton(Strings.ACTION_CLOSE);
        btnClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        buttonPane.add(btnClose);
        return buttonPane;
    }

    private JPanel createMessagePane() {
        final JEditorPane editorPane = new JEditorPane();
        editorPane.setEditable(false);
        editorPane.setBorder(BorderFactory.createEmptyBorder(0, GAP, 0, GAP));
        // Set before setText so the message is parsed as HTML; with the default plain-text type
        // the tags would show as literal text.
        editorPane.setContentType("text/html");
        editorPane.setText(message);
        editorPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent e) {
                // Only clicks open links; hover ENTERED and EXITED events are ignored.
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    showDocument(e.getURL());
                }
            }
        });
        // Makes the HTML render with the pane's own font and foreground color instead of the HTML
        // defaults.
        editorPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);

        JPanel pane = new JPanel(new BorderLayout());
        pane.add(new JScrollPane(editorPane));
        return pane;
    }

    private static boolean showDocument(URL url) {
        try {
            // Returns false without opening anything when the platform cannot browse. Any failure,
            // such as a URL that cannot become a URI, is logged and rethrown unchecked on the
            // event thread.
            if (!Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                return false;
            }
            Desktop.getDesktop().browse(url.toURI());
            return true;
        } catch (Exception e) {
            LOG.error("", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Create the GUI and show it.  For thread safety, this method should be invoked from the
     * event dispatch thread.
     */
    public static void createAndShowGUI(Frame owner, String message, boolean modal) {
        AttentionWindow dialog = new AttentionWindow(owner, message);
        dialog.pack();
        // Overrides the packed size with a fixed 450 by 290, so a long message scrolls rather than
        // growing the dialog.
        dialog.setSize(450, 290);
        // A null argument centers the dialog on the screen, not on owner.
        dialog.setLocationRelativeTo(null);
        dialog.setModal(modal);
        dialog.setVisible(true);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI(null, "Hello world!", true);
            }
        });
    }

}
