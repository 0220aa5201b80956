/*
 * Dialog that disposes itself when Escape is pressed anywhere inside it, with onEscape as the hook
 * subclasses override to change that. The key binding is set in dialogInit, which JDialog's
 * constructors call, so every constructor here gets it.
 */
package com.syratec.ui;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * A dialog that basically registers an ESCAPE accelerator which closes the dialog
 */
public class EscapeDialog extends JDialog {

    public EscapeDialog() {
    }

    public EscapeDialog(Window owner) {
        super(owner);
    }

    public EscapeDialog(Window owner,
                        String title) {
        super(owner, title);
    }

    public EscapeDialog(Window owner,
                        String title,
                        boolean modal) {
        super(owner, title);
        setModal(modal);
    }

    @Override
    protected void dialogInit() {
        super.dialogInit();
        int noModifiers = 0;
        boolean onKeyRelease = false;
        // Matches Escape pressed with no modifier keys held, not its release.
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, noModifiers, onKeyRelease);
        registerAccelerator(escapeKeyStroke, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onEscape();
            }
        });
    }

    protected void onEscape() {
        dispose();
    }

    protected void registerAccelerator(KeyStroke keyStroke,
                                       Action action) {
        // Bound on the root pane for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so it fires whichever
        // child has focus.
        UIUtils.addAcceleratorForComponent(getRootPane(), action, keyStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
}
