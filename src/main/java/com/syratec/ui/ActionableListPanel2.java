/*
 * Shows a header, a scrolling list and one button per Swing Action, with layout and button
 * handling supplied by ActionablePanelBase. All constructors lead to one that builds the list
 * first and then calls initPanel, because initPanel takes the component to wrap from getComponent,
 * which returns the list field. main opens a sample window with two actions that print to standard
 * output.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

public class ActionableListPanel2 extends ActionablePanelBase {
    private final JList list;

    public ActionableListPanel2(String headerText, Action... actions) {
        this(headerText, true, actions);
    }
    
    /**
     * True picks AlphabeticalListModel; false picks a plain DefaultListModel that keeps insertion
     * order.
     */
    public ActionableListPanel2(String headerText, boolean alphabetize, Action... actions) {
        this(headerText, createListModel(alphabetize), actions);
    }
    
    /**
     * getListModel casts the list's model back to DefaultListModel, which holds as long as the
     * model on the list is not replaced elsewhere.
     */
    public ActionableListPanel2(String headerText, DefaultListModel listModel, Action... actions) {
        list = UIUtils.createList(listModel);
        initPanel(headerText, actions);
    }

    public JList getList() {
        return list;
    }
    
    public DefaultListModel getListModel() {
        return (DefaultListModel)list.getModel();
    }
    
    @Override
    protected Component getComponent() {
        return getList();
    }
    
    private static DefaultListModel createListModel(boolean alphabetize) {
        return alphabetize ? new AlphabeticalListModel() : new DefaultListModel();
    }
    
    /**
     * Demo: closing the window disposes it, and the windowClosed event that follows ends the JVM.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JFrame jFrame = new JFrame();
                jFrame.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        e.getWindow().dispose();
                    }

                    public void windowClosed(WindowEvent event) {
                        System.exit(0);
                    }
                });
                jFrame.setVisible(true);
                jFrame.getContentPane().setLayout(new BorderLayout());
                
                Action action1 = new AbstractAction("action1") {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("action1 performed");
                    }
                };
                Action action2 = new AbstractAction("action2") {
                    public void actionPerformed(ActionEvent e) {
                        System.out.println("action2 performed");
                    }
                };
                
                // Each action becomes a button labelled with the action's name; clicking one
                // prints its line to standard output.
                ActionableListPanel2 scp = new ActionableListPanel2("Actionable List Panel", new Action[] { action1, action2 });
                jFrame.getContentPane().add(scp);
                jFrame.pack();
                jFrame.setSize(400, 300);
                jFrame.setVisible(true);
            }
        });
    }
}
