/*
 * Builds a non-modal Swing dialog for sending test calls, with a General tab, a Skills tab and a
 * button row. The General tab holds spinners for call count, timeout and priority, plus a campaign
 * list. The Skills tab is a list whose entries the up/down actions reorder, with the selection
 * listener keeping those actions enabled only where a move is possible. The constructor builds the
 * General tab, then the Skills tab, then the buttons, so `ok` stays null until the last step.
 * Subclasses implement `ok()` to read the protected models and lists; each click on the send
 * button runs it on a new thread.
 */
package com.syratec.cc.ui;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.ui.ActionableListPanel2;
import com.syratec.ui.UIUtils;
import com.syratec.util.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

public abstract class CreateTestCallDialog2 extends JDialog {
    /**
     * Shared by every row of the General tab through the single constraints object reused there.
     */
    static final Insets INSETS = new Insets(7, 7, 7, 7);
    static final Insets SMALL_INSETS = new Insets(2, 7, 2, 7);
    static final int TEXT_FIELD_COLS = 15;
    static final int ICON_TEXT_GAP = 10;
    static final Dimension CB_DIMENSION = new Dimension(130, 20);
    
    private static final Logger LOG = Logger.getLogger(CreateTestCallDialog2.class);
    
    private static final String className = CreateTestCallDialog2.class.getSimpleName();

    /**
     * Assigned in createButtonPanel; setVisible makes it the root pane's default button.
     */
    protected JButton ok = null;
    protected JButton cancel = null;
    /**
     * Holds Long campaign ids with an extra id 0 placed first; no entry is selected at start.
     */
    protected JList listOfCampaigns = null;
    /**
     * Taken from actionablePanel; its model order is what the up/down actions rearrange.
     */
    protected JList listOfSkills = null;
    protected Action action_up = null;
    protected Action action_down = null;

    
    protected ActionableListPanel2 actionablePanel = null; 
    
    /**
     * Read by subclasses in `ok()`; numberOfCallsModel is bounded 1..50, priorityModel 0..100, and
     * callTimeoutModel has no bounds.
     */
    protected SpinnerNumberModel numberOfCallsModel = null;
    protected SpinnerNumberModel priorityModel = null;
    protected SpinnerNumberModel callTimeoutModel = null; 
    
    public CreateTestCallDialog2(Frame parent, Collection skills, UserFormat uf, ObjectStorage<?> campaignStorage, ObjectStorage<?> skillStorage) {
        super(parent);
        
        Log.entering(LOG, className, "<init>", parent, skills);
        
        // Non-modal, so showing the dialog does not block the caller; DISPOSE_ON_CLOSE releases it
        // when the window is closed.
        setModal(false);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        
        setTitle(UIConstants.TITLE_SEND_TEST_CALL_TO_SKILL);
                

        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(UIUtils.createEmptyDialogBorder());
        
        JTabbedPane tabPane = new JTabbedPane();
        // The two tab builders run before createButtonPanel, and createSkillsPanel assigns the
        // actions that selectionChanged needs.
        tabPane.add(UIConstants.TAB_GENERAL, createGeneralPanel(campaignStorage));
        tabPane.add(UIConstants.TAB_SKILLS, createSkillsPanel(skills, skillStorage));
        
        
        panel.add(tabPane);
        panel.add(createButtonPanel(), BorderLayout.SOUTH);


        getContentPane().add(panel);

        // Sizing must happen before centering, so setLocationRelativeTo works with the final
        // dialog size.
        pack();

        // position the dialog in the center of the parent
        setLocationRelativeTo(parent);
    }


    @Override
    public void setVisible(boolean b) {
        if (b) {
            // Deferred to the event queue so the default button is set after showing begins; Enter
            // then clicks `ok`, which starts the OK runnable on a new thread.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    getRootPane().setDefaultButton(ok);
                }
            });
        }
        super.setVisible(b);
    }

    /**
     * Removes the currently selected element, which both callers pass as oldIndex, inserts it at
     * newIndex and reselects it. Example: [A,B,C] with B selected and newIndex 0 gives [A,C], then
     * [B,A,C], with index 0 selected. The selection listener then disables "up".
     */
    private void moveListItem(int oldIndex, int newIndex) {
        DefaultListModel model = (DefaultListModel) listOfSkills.getModel();
        Object item = model.remove(listOfSkills.getSelectedIndex());
        model.add(newIndex, item);
        listOfSkills.setSelectedIndex(newIndex);
        listOfSkills.ensureIndexIsVisible(newIndex);
        if (LOG.isTraceEnabled()) {
            LOG.trace("moved skill " + item + ": old index = " + oldIndex + "; new index = " + newIndex);
        }
    }
    
    protected JPanel createSkillsPanel(Collection skills, ObjectStorage<?> skillStorage) {
        action_up = new AbstractAction(UIConstants.BUTTON_UP) {
            @Override
            public void actionPerformed(ActionEvent e) {
                int index = listOfSkills.getSelectedIndex();
                // Index 0 cannot move higher, and -1 means nothing is selected.
                if (index > 0) moveListItem(index, index-1);
            }
        };
        
        action_down = new AbstractAction(UIConstants.BUTTON_DOWN) {
            @Override
            public void actionPerformed(ActionEvent e) {
                int index = listOfSkills.getSelectedIndex();
                // The last index (size-1) cannot move lower; for a size of 3, index 2 does
                // nothing.
                if (index > -1 && index < listOfSkills.getModel().getSize()-1)
                    moveListItem(index, index+1);
            }
        };
        
        actionablePanel = new ActionableListPanel2(UIConstants.PANEL_SET_PRIORITY_OF_SKILLS, false, new Action[] {
                action_up, action_down
        });        
        actionablePanel.setBorder(new EmptyBorder(com.syratec.ui.UIConstants.INSETS));
        
        listOfSkills = actionablePanel.getList();
        // Entries are skill ids; the renderer resolves their display through skillStorage and
        // shows the skill icon.
        listOfSkills.setCellRenderer(new Id2NameListCellRenderer(skillStorage, CCImageCache.getSingleton().getIcon("resources/images/skill.png")));
        DefaultListModel listModel = actionablePanel.getListModel();
        // Entries are added in the collection's iteration order, which becomes the initial order
        // shown.
        for (Iterator i = skills.iterator(); i.hasNext();)
            listModel.addElement(i.next());
        
        listOfSkills.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listOfSkills.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                selectionChanged();
            }
        });
        
        // Run once after filling, when nothing is selected yet (index -1), so both actions start
        // disabled.
        selectionChanged();

        return actionablePanel;
    }
    
    /**
     * Uses the same bounds as the two actions, so a button is only enabled when its move would
     * succeed.
     */
    private void selectionChanged() {
        int index = listOfSkills.getSelectedIndex();
        action_up.setEnabled(index > 0);
        action_down.setEnabled(index > -1 && index < listOfSkills.getModel().getSize()-1);        
    }
    
    protected JPanel createGeneralPanel(ObjectStorage<?> campaignStorage) {
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        
        JPanel panel = new JPanel(gridBag);
        panel.setBorder(UIUtils.createEmptyDialogBorder());
        
        // --------------- 1 row ------------------------------------------
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        c.gridwidth = 1;
        c.insets = INSETS;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        
        JLabel label = new JLabel(UIConstants.LABEL_NUMBER_OF_CALLS_TO_SEND);
        label.setPreferredSize(new Dimension(200, 20));
        gridBag.setConstraints(label, c);
        panel.add(label);

        c.gridx++;
        
        // The no-arg model starts at value 0 with step 1 and no bounds. The bounds are added
        // afterwards, and the value is set to 1 once the spinner exists.
        numberOfCallsModel = new SpinnerNumberModel();
        numberOfCallsModel.setMaximum(new Integer(50));
        numberOfCallsModel.setMinimum(new Integer(1));
        JSpinner spinner = new JSpinner(numberOfCallsModel);
        spinner.setPreferredSize(com.syratec.ui.UIConstants.LABEL_DIMENSION);
        gridBag.setConstraints(spinner, c);
        panel.add(spinner);

        numberOfCallsModel.setValue(new Integer(1));
        
        // --------------- 2 row ------------------------------------------

        c.gridx = 0;
        c.gridy++;
        
        label = new JLabel(UIConstants.LABEL_TIMEOUT);
        label.setPreferredSize(new Dimension(200, 20));
        gridBag.setConstraints(label, c);
        panel.add(label);
        
        c.gridx++;
        
        // Without bounds, the spinner arrows can step below zero; the initial value is 2500.
        callTimeoutModel = new SpinnerNumberModel();
        spinner = new JSpinner(callTimeoutModel);
        spinner.setPreferredSize(com.syratec.ui.UIConstants.LABEL_DIMENSION);
        gridBag.setConstraints(spinner, c);
        panel.add(spinner);
        
        callTimeoutModel.setValue(new Integer(2500));
        
        // --------------- 3 row ------------------------------------------
        c.gridx = 0;
        c.gridy++;
        
        label = new JLabel(UIConstants.LABEL_CALL_PRIORITY);
        label.setPreferredSize(new Dimension(200, 20));
        gridBag.setConstraints(label, c);
        panel.add(label);
        
        c.gridx++;
        
        // The arrows stay within 0..100, and the initial value is 60.
        priorityModel = new SpinnerNumberModel();
        priorityModel.setMinimum(new Integer(0));
        priorityModel.setMaximum(new Integer(100));
        spinner = new JSpinner(priorityModel);
        spinner.setPreferredSize(com.syratec.ui.UIConstants.LABEL_DIMENSION);
        gridBag.setConstraints(spinner, c);
        panel.add(spinner);
        
        priorityModel.setValue(new Integer(60));
        
        // --------------- 4 row ------------------------------------------
        c.gridx = 0;
        c.gridy++;
        // The fourth row spans both columns and takes all the vertical weight, so the campaign
        // list grows when the dialog is resized.
        c.gridwidth = 2;
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;

        List<Long> idsSortedByName = campaignStorage.getIDsSortedByName();
        // Requires getIDsSortedByName to return a mutable list; inserting at index 0 keeps the
        // sorted ids after the extra entry.
        idsSortedByName.add(0, 0L); // prepend an entry with id 0

        listOfCampaigns = UIUtils.createList(idsSortedByName.toArray());
        listOfCampaigns.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        listOfCampaigns.setCellRenderer(new Id2NameListCellRenderer(campaignStorage, CCImageCache.getSingleton().getIcon("resources/images/campaign.png")));
        
        JScrollPane scrollPane = UIUtils.createScrollPane(listOfCampaigns);
        gridBag.setConstraints(scrollPane, c);
        panel.add(scrollPane);

        return panel;
    }

    protected JPanel createButtonPanel() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        ok = new JButton(UIConstants.BUTTON_SEND_TEST_CALLS);
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // create thread for action to avoid AWT queue blocking
                new Thread(new OK()).start();
            }
        });
        panel.add(ok);

        cancel = new JButton(UIConstants.BUTTON_CLOSE);
        cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Disposes directly instead of going through cancel().
                dispose();
            }
        });
        panel.add(cancel);
        return panel;
    }

    /**
     * Invoked from the OK runnable on a worker thread, so any Swing updates inside it must be
     * handed back to the event dispatch thread.
     */
    protected abstract void ok();
    
    protected void cancel() {
        dispose();
    }

    class OK implements Runnable {
        @Override
        public void run() {
            ok();
        }
    }

    class Cancel implements Runnable {
        @Override
        public void run() {
            cancel();
        }
    }
}
