/*
 * Builds a non-modal dialog wizard. A card panel holds one component per step, an optional
 * step-name list sits on the west, and back, next, finish and cancel buttons sit on the south.
 * Button actions go to the WizardController. The Wizard listens to the WizardModel's property
 * changes and mirrors them onto button text, state, icons and layout. registerWizardPanel adds
 * each step to the cards, the step list and the model. setCurrentPanel switches steps and runs the
 * descriptors' hide and display callbacks. close stores a return code, disposes the dialog and
 * runs an optional listener.
 */
package com.syratec.ui.wizard;

import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.ui.PMDialog;
import com.syratec.ui.Strings;
import com.syratec.ui.UIConstants;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class Wizard extends WindowAdapter implements PropertyChangeListener
{
    // returnCode property
    public static final int FINISH_RETURN_CODE = 0;
    /**
     * returnCode stays at IN_PROGRESS_CODE until close sets one of the others.
     */
    public static final int CANCEL_RETURN_CODE = 1;
    public static final int ERROR_RETURN_CODE = 2;
    public static final int IN_PROGRESS_CODE = 3;

    /**
     * These bounds clamp the step list's preferred width after each panel is registered.
     */
    public static final int MIN_STEP_LIST_WIDTH = 160;
    public static final int MAX_STEP_LIST_WIDTH = 256;

    // Action command keys
    public static final String NEXT_BUTTON_ACTION_COMMAND = "NextButtonActionCommand";
    public static final String FINISH_BUTTON_ACTION_COMMAND = "FinishButtonActionCommand";
    public static final String BACK_BUTTON_ACTION_COMMAND = "BackButtonActionCommand";
    public static final String CANCEL_BUTTON_ACTION_COMMAND = "CancelButtonActionCommand";

    private static final ImageIcon SELECTED_STEP_ICON = UIUtils.loadImageFromJar(Wizard.class.getClassLoader(),
            GenericConstants.CON_SELECTEDSTEP_PNG);

    private static final ImageIcon UNSELECTED_STEP_ICON = UIUtils.loadImageFromJar(Wizard.class.getClassLoader(),
            GenericConstants.CON_UNSELECTEDSTEP_PNG);

    private static final Border INSETS_BORDER = new EmptyBorder(UIConstants.INSETS);

    // GUI default properties
    static String BACK_TEXT = Strings.BACK_TITLE;
    static String NEXT_TEXT = Strings.NEXT_TITLE;
    static String FINISH_TEXT = Strings.FINISH_TITLE;
    static String CANCEL_TEXT = Strings.CANCEL_TITLE;

    protected WizardModel wizardModel;
    protected WizardController wizardController;
    protected JDialog wizardDialog;

    protected JPanel cardPanel;
    protected CardLayout cardLayout;

    protected JButton backButton;
    protected JButton nextButton;
    protected JButton cancelButton;
    protected JButton finishButton;
    protected JSeparator separator;
    protected JList stepList;
    protected JScrollPane scrollingStepList;
    protected StepListModel listModel;
    /**
     * This value is read by showModalDialog after the modal dialog returns.
     */
    protected int returnCode = IN_PROGRESS_CODE;

    /**
     * Runs after close disposes the dialog, so callers of a non-modal wizard learn when it ends.
     */
    private Runnable listener;

    public Wizard()
    {
        // A typed null owner makes the constructor take its Frame branch.
        this((Frame) null);
    }

    public void setListener(Runnable listener)
    {
        this.listener = listener;
    }

    public Wizard(Window owner)
    {
        wizardModel = new WizardModel();
        // A Dialog owner and a Frame or null owner each get a PMDialog of the matching kind. Any
        // other Window is rejected.
        if (owner instanceof Dialog)
        {
            wizardDialog = new PMDialog((Dialog) owner, "", false);
        }
        else if (owner == null || owner instanceof Frame)
        {
            wizardDialog = new PMDialog((Frame) owner, "", false);
        }
        else
        {
            throw new IllegalArgumentException("invalid owner");
        }

        wizardDialog.setLocationRelativeTo(owner);
        initComponents();
    }

    public JDialog getDialog()
    {
        return wizardDialog;
    }

    public Component getOwner()
    {
        return wizardDialog.getOwner();
    }

    public void setTitle(String s)
    {
        wizardDialog.setTitle(s);
    }

    public String getTitle()
    {
        return wizardDialog.getTitle();
    }

    public void setModal(boolean b)
    {
        wizardDialog.setModal(b);
    }

    public boolean isModal()
    {
        return wizardDialog.isModal();
    }

    public int showModalDialog(boolean pack)
    {
        // setVisible(true) on a modal dialog blocks until the dialog is hidden or disposed, so the
        // return value is whatever close stored. It stays IN_PROGRESS_CODE if the dialog went away
        // without close.
        wizardDialog.setModal(true);
        if (pack)
        {
            wizardDialog.pack();
            // Centred again now that the dialog has its size.
            wizardDialog.setLocationRelativeTo(wizardDialog.getOwner());
        }
        wizardDialog.setVisible(true);
        return this.returnCode;
    }

    public int showModalDialog()
    {
        return showModalDialog(true);
    }

    public WizardModel getModel()
    {
        return wizardModel;
    }

    public void registerWizardPanel(Object id, WizardPanelDescriptor panel)
    {
        // CardLayout accepts only String constraints, so id must be a String here. setCurrentPanel
        // later shows the card by id.toString().
        cardPanel.add(getPanelComponent(panel), id);
        // Step list entries start at index 1, because index 0 holds the caption.
        listModel.add(id);

        // Deferred until pending events run, so the width check sees the list's size with the new
        // entry. The width is then clamped to 160–256 pixels.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                stepList.ensureIndexIsVisible(0);
                if (scrollingStepList.getPreferredSize().width < MIN_STEP_LIST_WIDTH)
                {
                    scrollingStepList.setPreferredSize(new Dimension(MIN_STEP_LIST_WIDTH, scrollingStepList
                            .getPreferredSize().height));
                }
                if (scrollingStepList.getPreferredSize().width > MAX_STEP_LIST_WIDTH)
                {
                    scrollingStepList.setPreferredSize(new Dimension(MAX_STEP_LIST_WIDTH, scrollingStepList
                            .getPreferredSize().height));
                }
            }
        });

        // The panel is linked to this wizard before the model learns of it.
        panel.setWizard(this);
        wizardModel.registerPanel(id, panel);
    }

    public void registerWizardPanel(WizardPanelDescriptor panel)
    {
        registerWizardPanel(panel.getPanelDescriptorIdentifier(), panel);
    }

    protected JComponent getPanelComponent(WizardPanelDescriptor panel)
    {
        return panel.getPanelComponent();
    }

    public void setCurrentPanelByDescriptor(final WizardPanelDescriptor d)
    {
        this.setCurrentPanel(d.getPanelDescriptorIdentifier());
    }

    public void setCurrentPanel(final Object id)
    {
        // A null id closes the wizard with ERROR_RETURN_CODE before throwing, so a modal caller is
        // released.
        if (id == null)
        {
            close(Wizard.ERROR_RETURN_CODE);
            throw new IllegalArgumentException("id cannot be null");
        }
        WizardPanelDescriptor oldPanelDescriptor = wizardModel.getCurrentPanelDescriptor();
        if (oldPanelDescriptor != null)
        {
            // The old panel is told it will hide before the model switches.
            oldPanelDescriptor.aboutToHidePanel();
        }

        wizardModel.setCurrentPanel(id);
        // aboutToDisplayPanel runs before the card is shown, and displayingPanel runs after both
        // the card and the step list selection are updated.
        wizardModel.getCurrentPanelDescriptor().aboutToDisplayPanel();
        cardLayout.show(cardPanel, id.toString());
        // Selecting the id also scrolls the step list to it. The renderer ignores selection
        // colours and marks the current step with an icon instead.
        stepList.setSelectedValue(id, true);

        wizardModel.getCurrentPanelDescriptor().displayingPanel();
    }

    public Object getCurrentPanel()
    {
        return wizardModel.getCurrentPanelDescriptor().getPanelDescriptorIdentifier();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Setting the new current panel
        if (evt.getPropertyName().equals("currentPanelDescriptorProperty"))
        {
            // On a panel change, the controller first reapplies that panel's button rules. The
            // default button is then recomputed from the resulting enabled states.
            wizardController.resetButtonsToPanelRules();
            updateDefaultButton();
        }
        else if (evt.getPropertyName().equals("nextFinishButtonTextProperty"))
        {
            // Each branch matches a model property name and copies the new value onto the matching
            // button.
            nextButton.setText(evt.getNewValue().toString());
        }
        else if (evt.getPropertyName().equals("finishButtonTextProperty"))
        {
            finishButton.setText(evt.getNewValue().toString());
        }
        else if (evt.getPropertyName().equals("backButtonTextProperty"))
        {
            backButton.setText(evt.getNewValue().toString());
        }
        else if (evt.getPropertyName().equals("cancelButtonTextProperty"))
        {
            cancelButton.setText(evt.getNewValue().toString());
        }
        else if (evt.getPropertyName().equals("nextFinishButtonEnabledProperty"))
        {
            // Enabled flags arrive as Boolean values. Changing next or finish can change which one
            // should be the default button.
            nextButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
            updateDefaultButton();
        }
        else if (evt.getPropertyName().equals("finishButtonEnabledProperty"))
        {
            finishButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
            updateDefaultButton();
        }
        else if (evt.getPropertyName().equals("backButtonEnabledProperty"))
        {
            backButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
        }
        else if (evt.getPropertyName().equals("cancelButtonEnabledProperty"))
        {
            cancelButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
        }
        else if (evt.getPropertyName().equals("nextFinishButtonIconProperty"))
        {
            nextButton.setIcon((Icon) evt.getNewValue());
        }
        else if (evt.getPropertyName().equals("finishButtonIconProperty"))
        {
            finishButton.setIcon((Icon) evt.getNewValue());
        }
        else if (evt.getPropertyName().equals("backButtonIconProperty"))
        {
            backButton.setIcon((Icon) evt.getNewValue());
        }
        else if (evt.getPropertyName().equals("cancelButtonIconProperty"))
        {
            cancelButton.setIcon((Icon) evt.getNewValue());
        }
        else if (evt.getPropertyName().equals("separateFinishButtonProperty"))
        {
            // The finish button is shown only when the model asks for a separate one.
            finishButton.setVisible(((Boolean) evt.getNewValue()).booleanValue());
        }
        else if (evt.getPropertyName().equals("stepNamesListProperty"))
        {
            // The step list and the separator are shown alternately. When the list is visible, the
            // card panel gets an inset etched border to set it apart from the list.
            final boolean visible = ((Boolean) evt.getNewValue()).booleanValue();
            scrollingStepList.setVisible(visible);
            separator.setVisible(!visible);
            if (visible)
            {
                cardPanel.setBorder(BorderFactory.createCompoundBorder(INSETS_BORDER, BorderFactory
                        .createEtchedBorder(EtchedBorder.LOWERED)));
            }
            else
            {
                cardPanel.setBorder(null);
            }
        }
    }

    public int getReturnCode()
    {
        return this.returnCode;
    }

    /***
     * @return Returns the backButtonEnabled.
     */
    public boolean getBackButtonEnabled()
    {
        return wizardModel.getBackButtonEnabled();
    }

    /***
     * @param newValue
     *            The backButtonEnabled to set.
     **/
    public void setBackButtonEnabled(boolean newValue)
    {
        wizardModel.setBackButtonEnabled(new Boolean(newValue));
    }

    /***
     * @return Returns the nextFinishButtonEnabled.
     */
    public boolean getNextFinishButtonEnabled()
    {
        return wizardModel.getNextFinishButtonEnabled();
    }

    /***
     * @param newValue
     *            The nextFinishButtonEnabled to set.
     **/
    public void setNextFinishButtonEnabled(boolean newValue)
    {
        wizardModel.setNextFinishButtonEnabled(new Boolean(newValue));
    }

    /***
     * @return Returns the finishButtonEnabled.
     */
    public boolean getFinishButtonEnabled()
    {
        return wizardModel.getFinishButtonEnabled();
    }

    /***
     * @param newValue
     *            The finishButtonEnabled to set.
     **/
    public void setFinishButtonEnabled(boolean newValue)
    {
        wizardModel.setFinishButtonEnabled(new Boolean(newValue));
    }

    /***
     * @return Returns the separateFinishButton.
     */
    public boolean isSeparateFinishButton()
    {
        return wizardModel.isSeparateFinishButton();
    }

    /***
     * @param newValue
     *            The separateFinishButton to set.
     **/
    public void setSeparateFinishButton(boolean newValue)
    {
        wizardModel.setSeparateFinishButton(new Boolean(newValue));
    }

    /***
     * @return Returns the stepNamesListVisible.
     */
    public boolean isStepNamesListVisible()
    {
        return wizardModel.isStepNamesListVisible();
    }

    /***
     * @param newValue
     *            The stepNamesListVisible to set.
     **/
    public void setStepNamesListVisible(boolean newValue)
    {
        wizardModel.setStepNamesListVisible(new Boolean(newValue));
    }

    public boolean isFinishEnabled()
    {
        // With a separate finish button, finishing means that button's state. Otherwise the
        // combined next/finish button decides. For example, with separateFinishButton false, this
        // reports nextFinishButtonEnabled.
        if (this.wizardModel.isSeparateFinishButton())
        {
            return this.wizardModel.getFinishButtonEnabled();
        }
        return this.wizardModel.getNextFinishButtonEnabled();
    }

    public void setFinishEnabled(boolean newValue)
    {
        // Writes the same property that isFinishEnabled reads for the current mode.
        if (this.wizardModel.isSeparateFinishButton())
        {
            this.wizardModel.setFinishButtonEnabled(new Boolean(newValue));
        }
        else
        {
            this.wizardModel.setNextFinishButtonEnabled(new Boolean(newValue));
        }
    }

    /***
     * @return Returns the cancelButtonEnabled.
     */
    public boolean getCancelButtonEnabled()
    {
        return wizardModel.getCancelButtonEnabled();
    }

    /***
     * @param newValue
     *            The cancelButtonEnabled to set.
     **/
    public void setCancelButtonEnabled(boolean newValue)
    {
        wizardModel.setCancelButtonEnabled(new Boolean(newValue));
    }

    public void close(int code)
    {
        // The code is stored before dispose, so a blocked showModalDialog returns it.
        this.returnCode = code;
        wizardDialog.dispose();

        if (this.listener != null)
        {
            this.listener.run();
        }
    }

    private void initComponents()
    {
        // The wizard subscribes to model changes before any panel is registered, so every later
        // property change reaches propertyChange.
        wizardModel.addPropertyChangeListener(this);
        // This is the default controller. setController can replace it later.
        wizardController = new WizardController(this);

        wizardDialog.getContentPane().setLayout(new BorderLayout());
        wizardDialog.addWindowListener(this);

        // Instantiate Wizard Buttons
        backButton = new JButton(BACK_TEXT);
        nextButton = new JButton(NEXT_TEXT);
        finishButton = new JButton(FINISH_TEXT);
        cancelButton = new JButton(CANCEL_TEXT);

        // JUSTIFY BUTTON SIZES
        UIUtils.justifyComponentsDimensions(backButton, nextButton, cancelButton, finishButton);

        // The finish button starts hidden until the separateFinishButton property turns it on.
        finishButton.setVisible(false);

        // set action commands
        backButton.setActionCommand(BACK_BUTTON_ACTION_COMMAND);
        nextButton.setActionCommand(NEXT_BUTTON_ACTION_COMMAND);
        finishButton.setActionCommand(FINISH_BUTTON_ACTION_COMMAND);
        cancelButton.setActionCommand(CANCEL_BUTTON_ACTION_COMMAND);

        // One controller handles every button and tells them apart by the action commands set
        // above.
        setButtonsListener(wizardController);

        // ============================================================================
        // Create button panel
        // ============================================================================

        // Wizard dialog south container
        final JPanel buttonPanel = new JPanel(new BorderLayout());

        separator = new JSeparator();
        buttonPanel.add(separator, BorderLayout.NORTH);

        // The row is right-aligned with spacing struts: 7 pixels between back and next, 14 before
        // finish, and 7 before cancel.
        final JPanel buttonBox = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonBox.setBorder(INSETS_BORDER);
        buttonBox.add(backButton);
        buttonBox.add(Box.createHorizontalStrut(7));
        buttonBox.add(nextButton);
        buttonBox.add(Box.createHorizontalStrut(14));
        buttonBox.add(finishButton);
        buttonBox.add(Box.createHorizontalStrut(7));
        buttonBox.add(cancelButton);

        buttonPanel.add(buttonBox, BorderLayout.EAST);
        wizardDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // ============================================================================
        // End Button Panel
        // ============================================================================

        cardPanel = new JPanel(cardLayout = new CardLayout());
        wizardDialog.getContentPane().add(cardPanel, BorderLayout.CENTER);
        // Mouse and motion events are swallowed, so the user cannot change steps by clicking the
        // list. Only setCurrentPanel moves the selection.
        stepList = new JList(listModel = new StepListModel())
        {
            @Override
            protected void processMouseEvent(MouseEvent e)
            {
                // Override to do nothing
            }

            @Override
            protected void processMouseMotionEvent(MouseEvent e)
            {
                // Override to do nothing
            }
        };
        // With the transfer handler replaced and focus turned off, the list acts as display only.
        stepList.setTransferHandler(UIUtils.DUMMY_TRANSFER_HANDLER);
        stepList.setFocusable(false);
        stepList.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        stepList.setCellRenderer(new WizardStepCellRenderer());
        scrollingStepList = new JScrollPane(stepList);
        scrollingStepList.setBorder(BorderFactory.createCompoundBorder(INSETS_BORDER, scrollingStepList.getBorder()));
        // The step list starts hidden until the stepNamesListProperty turns it on.
        scrollingStepList.setVisible(false);
        wizardDialog.getContentPane().add(scrollingStepList, BorderLayout.WEST);

        updateDefaultButton();
    }

    private void updateDefaultButton()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                // The default button, fired by Enter, is next while it is enabled and finish
                // otherwise. It is deferred so it reads the button states after pending updates.
                wizardDialog.getRootPane().setDefaultButton(nextButton.isEnabled() ? nextButton : finishButton);
            }
        });
    }

    private void setButtonsListener(ActionListener listener)
    {
        backButton.addActionListener(listener);
        nextButton.addActionListener(listener);
        finishButton.addActionListener(listener);
        cancelButton.addActionListener(listener);
    }

    public void setController(WizardController wc)
    {
        // Detaching the old controller first stops each button press from reaching two
        // controllers.
        if (wizardController != null)
        {
            backButton.removeActionListener(wizardController);
            nextButton.removeActionListener(wizardController);
            finishButton.removeActionListener(wizardController);
            cancelButton.removeActionListener(wizardController);
        }
        wizardController = wc;
        setButtonsListener(wizardController);
        // The new controller applies its button rules at once, instead of waiting for the next
        // panel change.
        wizardController.resetButtonsToPanelRules();
    }

    public WizardController getController()
    {
        return wizardController;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        // Closing the window is handled as a cancel press.
        wizardController.cancelButtonPressed();
    }

    private static class StepListModel extends AbstractListModel
    {
        /**
         * Index 0 always holds this bold caption, and panel ids follow it in registration order.
         */
        private static final String caption = UIUtils.makeBold(Strings.WIZARD_STEPS_TITLE);
        private final List<Object> elements = new ArrayList<Object>();

        public StepListModel()
        {
            elements.add(caption);
        }

        @Override
        public Object getElementAt(int index)
        {
            return elements.get(index);
        }

        @Override
        public int getSize()
        {
            return elements.size();
        }

        public void add(Object o)
        {
            elements.add(o);
            // The event reports the new last index. With the caption and two ids, adding a third
            // fires interval 3..3.
            fireIntervalAdded(this, elements.size() - 1, elements.size() - 1);
        }

        public void remove(Object o)
        {
            // The index is read before removal, so the event reports where the element was.
            // Removing an absent element fires no event.
            final int index = elements.indexOf(o);
            if (elements.remove(o))
            {
                fireIntervalRemoved(this, index, index);
            }
        }
    }

    private class WizardStepCellRenderer extends DefaultListCellRenderer
    {
        @Override
        public Component getListCellRendererComponent(final JList list, final Object value, final int index,
                final boolean isSelected, final boolean hasFocus)
        {
            // Selection and focus are passed as false, so the highlight is never drawn. The icon
            // alone marks the current step.
            super.getListCellRendererComponent(list, value, index, false, false);
            if (index == 0)
            {
                // The caption row shows only its text, with no icon.
                setIcon(null);
            }
            else
            {
                // The cell value is compared by identity with the current panel id.
                if (value == getCurrentPanel())
                {
                    setIcon(SELECTED_STEP_ICON);
                }
                else
                {
                    setIcon(UNSELECTED_STEP_ICON);
                }
                final WizardPanelDescriptor wpd = wizardModel.getPanelDescriptor(value);
                // Shows the descriptor's name rather than its id. An id the model does not know
                // shows an empty label.
                setText(wpd != null ? wpd.getName() : "");
            }
            return this;
        }
    }
}
