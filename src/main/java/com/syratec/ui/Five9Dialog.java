package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

/**
 * Dialog with OK and Cancel buttons and standard layout - panel at top
 * and buttons at bottom.
 *  
 */
public abstract class Five9Dialog extends JDialog implements ActionListener
{
    /** Default button for that dialog (may be null). */
    protected JButton defaultButton = null;
    /** All buttons added to that dialog. */
    protected List buttons = null;

    /**
     * Title will be set and the dialog contents built.
     * 
     * @param title dialog title.
     */
    public Five9Dialog(String title)
    {
        // This is the only constructor that builds the contents. The constructors taking a parent
        // leave init() to the subclass.
        setTitle(title);
        init();
    }

    /**
     * Create dialog owned by the given frame.
     * 
     * @param parent parent frame.
     * @param title title for the new dialog.
     */
    public Five9Dialog(Frame parent, String title)
    {
        // Contents are not built here, so init() must be called before the dialog is shown.
        super(parent);
        setTitle(title);
    }

    public Five9Dialog(Dialog parent, String title)
    {
        super(parent);
        setTitle(title);
    }

    /**
     * The title-only constructor runs this, so createContentsComponent() can be called before
     * subclass fields are initialised. The button panel is created after the contents, so
     * getButtons() runs second.
     */
    protected void init()
    {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel dialogContentPane = new JPanel(new BorderLayout());
        dialogContentPane.setBorder(UIUtils.createEmptyDialogBorder());

        // With no constraint, BorderLayout puts the contents in CENTER, so they take all space the
        // button row leaves.
        dialogContentPane.add(createContentsComponent());
        dialogContentPane.add(createButtonPanel(), BorderLayout.SOUTH);

        getContentPane().add(dialogContentPane);
        // Sizes the dialog to the preferred sizes of contents and buttons.
        pack();

    }

    /**
     * Implementers should create all contents component and return it.
     * 
     * @return contents of the dialog.
     */
    protected abstract Component createContentsComponent();

    /**
     * Create list of buttons using UIConstants. First is default.
     * 
     * @return all buttons for that dialog. 
     * @see com.syratec.constants.client.UIConstants
     */
    protected List getButtons()
    {
        // The first button becomes defaultButton. Overrides may put null entries in the list, and
        // createButtonPanel() renders each one as a separator.
        ArrayList buttons = new ArrayList();
        buttons.add(defaultButton = new JButton(com.syratec.constants.client.UIConstants.UI_OK));
        buttons.add(new JButton(com.syratec.constants.client.UIConstants.UI_CANCEL));
        return buttons;
    }

    /**
     * Create {@link #buttons} panel from {@link #getButtons()} results.
     * Registers the dialog as action listener of all buttons.
     * 
     * @return panel with all buttons.
     */
    protected JPanel createButtonPanel()
    {
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        // The list returned by getButtons() is kept in buttons, null entries included.
        for (Iterator i = (buttons = getButtons()).iterator(); i.hasNext();)
        {
            JButton button = (JButton) i.next();
            if (button != null)
                button.addActionListener(this);
            // A null entry gets no listener and is shown as a JSeparator, so it spaces the
            // buttons.
            buttonsPanel.add((Component) (button == null ? new JSeparator() : button));
        }
        return buttonsPanel;
    }

    /**
     * Enable/disable all buttons in passed state from {@link #buttons}.
     * 
     * @param enable if <code>true</code> - enable buttons, if <code>false</code> - not.
     */
    protected void setButtonsEnabled(boolean enable)
    {
        if (buttons == null)
            return;
        for (Iterator i = buttons.iterator(); i.hasNext();)
        {
            JButton button = (JButton) i.next();
            if (button != null)
                button.setEnabled(enable);
        }
    }

    /**
     * @see java.awt.Component#setVisible(boolean)
     */
    public void setVisible(boolean b)
    {
        // Deferred with invokeLater so the default button is set after the dialog is displayed.
        // This also works for a modal dialog, whose super.setVisible blocks until it closes.
        if (b && defaultButton != null)
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    getRootPane().setDefaultButton(defaultButton);
                }
            });

        super.setVisible(b);
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e)
    {

        // A JButton's action command defaults to its text, so only buttons captioned UI_OK or
        // UI_CANCEL close the dialog. Other buttons must be handled by an override.
        if (e.getActionCommand().equals(com.syratec.constants.client.UIConstants.UI_OK) || e.getActionCommand().equals(com.syratec.constants.client.UIConstants.UI_CANCEL)) {
            setVisible(false);
            dispose();
        }
    }
}
