/*
 * Shows a modal dialog with a logo, a scrollable HTML notice and an acknowledge button, and
 * records whether the user acknowledged it. The constructor builds the whole window through
 * createMainPanel, which parses the notice text into an HTML document and wraps any parse failure
 * in InvalidNoticeException, so a bad notice fails construction instead of showing. The accepted
 * flag is shared by the acknowledge button, which sets it and disposes, and by the close handler,
 * which asks for confirmation only while it is false. Callers show the dialog and read isAccepted
 * once the modal setVisible call returns.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.Notice;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.ui.i18n.xfiles.XStrings;
import com.syratec.ui.Platform;
import com.syratec.ui.UIConstants;
import com.syratec.ui.UIUtils;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public final class MaintenanceNoticeDialog extends JDialog {
    private static final Icon LOGO = CCImageCache.getSingleton().getIcon("resources/images/loginlogo.png");
    private static final Border LOGO_BORDER = new EmptyBorder(UIConstants.INSETS);
    private static final Insets TEXT_INSETS = UIConstants.INSETS;
    /**
     * Filled in the static block from a copy of the shared insets, so zeroing its top edge leaves
     * UIConstants.INSETS unchanged for everyone else, including TEXT_INSETS, which is that same
     * shared object.
     */
    private static final Insets BUTTON_INSETS;
    /**
     * Only the Linux branch of the hyperlink listener reads this, trimmed to the bare command name
     * for exec.
     */
    private static final String BROWSER = Platform.is(Platform.LINUX) ? "firefox " : "cmd /c start ";
    private static final int WIDTH = 675;
    private static final int HEIGHT = 450;

    static {
        BUTTON_INSETS = (Insets) UIConstants.INSETS.clone();
        BUTTON_INSETS.top = 0;
    }

    private final Notice notice;

    /**
     * Becomes true only when the acknowledge button is pressed; closing the window any other way
     * leaves it false.
     */
    private boolean accepted = false;

    public MaintenanceNoticeDialog(Notice notice) throws InvalidNoticeException {
        // The dialog is modal, so showing it blocks the caller until it is disposed.
        super(JOptionPane.getRootFrame(), XStrings.CAPTION_MD_IMPORTANT_MSG, true);
        this.notice = notice;
        // The default close would dispose at once; this leaves closing to the listener below so it
        // can ask first.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Answering No keeps the dialog open, and answering Yes disposes it with accepted
                // still false.
                if (!accepted) {
                    int answer = JOptionPane.showConfirmDialog(MaintenanceNoticeDialog.this, XStrings.QUEST_MAINTENANCE_EXIT,
                            Strings.CAPTION_CONFIRM_EXIT, JOptionPane.YES_NO_OPTION);
                    if (answer == JOptionPane.YES_OPTION) {
                        dispose();
                    }
                }
            }
        });
        getContentPane().add(createMainPanel());
        setPreferredSize(new Dimension(WIDTH, HEIGHT));
        // Minimum equals preferred, 675 by 450, so the window can grow but not shrink below that
        // size.
        setMinimumSize(getPreferredSize());
        pack();
        // A null reference component centers the dialog on the screen.
        setLocationRelativeTo(null);
    }

    public boolean isAccepted() {
        return accepted;
    }

    private JPanel createMainPanel() throws InvalidNoticeException {
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        // gridx 0 with gridy RELATIVE puts each added component in the next row of a single
        // column.
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.weighty = 0;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        JLabel logo = new JLabel(LOGO, SwingConstants.LEFT);
        logo.setBackground(Color.white);
        logo.setOpaque(true);
        logo.setBorder(LOGO_BORDER);
        panel.add(logo, c);
        panel.add(UIUtils.createUnborderedSeparator(), c);

        final JTextPane textPane = new JTextPane();
        HTMLEditorKit kit = new HTMLEditorKit();
        // A fresh document from the same kit is filled by that kit's HTML parser, so the pane gets
        // a ready HTMLDocument.
        HTMLDocument doc = (HTMLDocument) kit.createDefaultDocument();
        try {
            // The text is encoded to UTF-8 bytes and decoded with the same charset, so the reader
            // sees the notice's characters unchanged; parsing starts at offset 0 of the empty
            // document.
            kit.read(new InputStreamReader(new ByteArrayInputStream(notice.getText().getBytes("UTF-8")), "UTF-8"), doc, 0);
        } catch (UnsupportedEncodingException e) {
            throw new InvalidNoticeException(e);
        } catch (IOException e) {
            throw new InvalidNoticeException(e);
        } catch (BadLocationException e) {
            throw new InvalidNoticeException(e);
        }
        textPane.setContentType("text/html");
        textPane.setStyledDocument(doc);
        textPane.setEditable(false);
        // Makes CSS lengths follow W3C sizes, and the next property lets the pane's own font and
        // foreground apply where the HTML sets no style.
        textPane.putClientProperty("JEditorPane.w3cLengthUnits", Boolean.TRUE);
        textPane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        textPane.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(final HyperlinkEvent e) {
                // Only clicks act; hover enter and exit events are ignored.
                if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType())) {
                    try {
                        URL url = e.getURL();
                        // On Linux the URL is passed as a separate argument to the firefox
                        // command; elsewhere the desktop's default browser opens it. Any failure
                        // is only printed and the dialog stays as it is.
                        if (Platform.is(Platform.LINUX)) {
                            Runtime.getRuntime().exec(new String[] {BROWSER.trim(), url.toString()});
                        } else {
                            Desktop.getDesktop().browse(url.toURI());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        c.fill = GridBagConstraints.BOTH;
        // Only the text row has vertical weight, so it takes all extra height when the dialog is
        // resized.
        c.weighty = 1;
        c.insets = TEXT_INSETS;
        panel.add(new JScrollPane(textPane), c);

        JButton continueButton = new JButton(Strings.ACTION_ACKNOWLEDGE);
        continueButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                accepted = true;
                dispose();
            }
        });
        c.weighty = 0;
        // With no fill and the default center anchor, the button keeps its natural size, centered
        // under the text.
        c.fill = GridBagConstraints.NONE;
        c.insets = BUTTON_INSETS;
        panel.add(continueButton, c);
        return panel;
    }

    /**
     * The constructor is private, so only this dialog raises it, always with the encoding or parse
     * exception as its cause.
     */
    public static final class InvalidNoticeException extends Exception {
        private InvalidNoticeException(Throwable cause) {
            super(cause);
        }
    }
}
