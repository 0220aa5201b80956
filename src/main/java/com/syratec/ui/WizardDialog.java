/*
 * A multi-step Swing wizard shows step names in a list on the left, one card per step on the
 * right, and Back, Next, Finish and Cancel buttons. Steps are numbered from 1 and index 0 of the
 * list model holds a header entry, so currentStep indexes the list model and names the card
 * directly. Callers add steps with addStep or the static addStepToWizard helpers before calling
 * setVisible(true), which resets to step 1 and sets the first button states. Every navigation path
 * changes currentStep, then calls updateWizard for button states and updateStepSelection for the
 * list, title and filter notice. An optional WizardFilter can redirect Next, veto Finish and hear
 * step changes and cancels.
 */
package com.syratec.ui;

import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.nt.GenericConstants;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class WizardDialog extends JDialog
{
	JButton next = null;
	JButton back = null;
	JButton finish = null;
	JButton cancel = null;

	boolean modal = false;
	/**
	 * Set by cancel() and cleared on each setVisible(true), so isCanceled reports how the most
	 * recent showing ended.
	 */
	boolean canceled = false;

	// state variables
	boolean canCancel = false;
	boolean canFinishEarly = false;
	JLabel stepTitle = null;
	JPanel cards = null;
	CardLayout cardLayout = null;

	JPanel container = null;
	/**
	 * Only steps added with step text get an entry, keyed by the title given to addStepToWizard; a
	 * repeated title replaces the earlier pane.
	 */
	HashMap stepTextMap = new HashMap();	// map from stepTitle (String) -> JEditorPane
	JList stepList = null;
	DefaultListModel stepModel = null;
	/**
	 * Count of step cards, which also equals the name of the last card, since cards are named "1"
	 * to steps.
	 */
	int steps = 0;
	/**
	 * 1-based; it is read from the runnables queued by updateWizard and setVisible and by the cell
	 * renderer.
	 */
	volatile int currentStep = 0;
	String title = null;

	WizardFilter filter = null;

	public WizardDialog(ImageIcon wizardIcon, String title)
	{
		this(wizardIcon, title, true, true);
	}

	public WizardDialog(ImageIcon wizardIcon, String title, boolean canFinishEarly, boolean canCancel)
	{
		init(wizardIcon, canFinishEarly, canCancel, title);
	}
	
	public WizardDialog(Dialog owner, ImageIcon wizardIcon, String title)
	{
		this(owner, wizardIcon, title, true, true);
	}

	public WizardDialog(Dialog owner, ImageIcon wizardIcon, String title, boolean canFinishEarly, boolean canCancel)
	{
		super(owner);
		init(wizardIcon, canFinishEarly, canCancel, title);
	}

	public WizardDialog(Frame owner, ImageIcon wizardIcon, String title)
	{
		this(owner, wizardIcon, title, true, true);
	}
	
	public WizardDialog(Frame owner, ImageIcon wizardIcon, String title, boolean canFinishEarly, boolean canCancel)
	{
		super(owner);
		init(wizardIcon, canFinishEarly, canCancel, title);
	}

	/**
	 * Loaded once when the class is initialised and shared by all dialogs.
	 */
	static final ImageIcon SELECTED_STEP_ICON = UIUtils.loadImageFromJar(WizardDialog.class.getClassLoader(), GenericConstants.CON_SELECTEDSTEP_PNG); 
	static final ImageIcon UNSELECTED_STEP_ICON = UIUtils.loadImageFromJar(WizardDialog.class.getClassLoader(), GenericConstants.CON_UNSELECTEDSTEP_PNG);

	class WizardStepCellRenderer extends DefaultListCellRenderer
	{
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus)
        {
			super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

			// Row 0 is the header entry added in init, so it gets no marker, and only the row
			// equal to currentStep gets the selected icon.
			if (index == 0)
			{
				setIcon(null);
			}
			else if (index == currentStep)
			{
				setIcon(SELECTED_STEP_ICON);
			}
			else
			{
				setIcon(UNSELECTED_STEP_ICON);			
			}
			return this;
        }
	}

	public void init(ImageIcon wizardIcon, boolean canFinishEarly, boolean canCancel, String title)
	{
		// Closing from the window frame is routed to cancel(), so the filter is told and canceled
		// is set just as with the Cancel button.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we)
			{
				cancel();
			}
		});

		this.canFinishEarly = canFinishEarly;
		this.canCancel = canCancel;
		this.title = title;
		setTitle(title);

		// Create the steps panel
		JPanel stepsPanel = new JPanel(new BorderLayout());
		stepsPanel.setBorder(UIUtils.createEmptyDialogBorder());
		stepsPanel.setPreferredSize(new Dimension(175, 100));
		stepModel = new DefaultListModel();
		// This header entry takes index 0, so later steps land at indexes 1 to steps and line up
		// with currentStep.
		stepModel.addElement(com.syratec.constants.client.UIConstants.UI_HTML_WIZARD);
		stepList = UIUtils.createList(stepModel);
		stepList.setCellRenderer(new WizardStepCellRenderer());
		stepsPanel.add(new JScrollPane(stepList));
		
		// Create the card panel
		JPanel cardPanel = new JPanel(new BorderLayout());
		cardPanel.setBorder(UIUtils.createEmptyDialogBorder());
		// createCardPanel and createButtonPanel assign the stepTitle, cards, cardLayout and button
		// fields that setVisible and the update methods use, so an override must still set them.
		cardPanel.add(createCardPanel());
		cardPanel.add(createButtonPanel(), BorderLayout.SOUTH);

		container = new JPanel(new BorderLayout());
		container.add(stepsPanel, BorderLayout.WEST);
		container.add(cardPanel);

		getContentPane().add(container);
	}
	
	protected JPanel createCardPanel()
	{
		JPanel cardPanel = new JPanel(new BorderLayout());
		cardPanel.setPreferredSize(new Dimension(475, 350));
		stepTitle = new JLabel();
		stepTitle.setBorder(UIUtils.createEmptyDialogBorder());
		cardPanel.add(stepTitle, BorderLayout.NORTH);
		
		cards = new JPanel();
		cardLayout = new CardLayout();
		cards.setLayout(cardLayout);
		cardPanel.add(cards);
		
		return cardPanel;
	}
	
	protected JPanel createButtonPanel()
	{
		// Create the button panel
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		
		back = new JButton(com.syratec.constants.client.UIConstants.UI_BACK);
		back.setEnabled(false);
		back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Card k sits at position k-1 in add order, so previous() and the decrement stay
				// matched; updateWizard disables Back at step 1.
				cardLayout.previous(cards);
				currentStep--;

				updateWizard();
				updateStepSelection();
			}
		});
		buttonPanel.add(back);
		next = new JButton(com.syratec.constants.client.UIConstants.UI_NEXT);
		next.setEnabled(false);
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (filter != null)
				{
					// A negative result leaves the card and step unchanged, yet updateWizard and
					// updateStepSelection still run, so onWizardStepChanged fires with the same
					// step; a result of 4 from step 2 shows card "4" and sets currentStep to 4.
					int newStep = filter.onWizardNext(currentStep);

					if (newStep >= 0)
					{
						currentStep = newStep;
						cardLayout.show(cards, Integer.toString(currentStep));
					}
				}
				else
				{
					// Next is disabled on the last step by updateWizard, so this increment does
					// not pass steps through the button.
					cardLayout.next(cards);
					currentStep++;
				}

				updateWizard();
				updateStepSelection();
			}
		});
		buttonPanel.add(next);

		JSeparator sep = new JSeparator();
		buttonPanel.add(sep);

		finish = new JButton(com.syratec.constants.client.UIConstants.UI_FINISH);
		finish.setEnabled(false);
		finish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean finished = true;

				if (filter != null)
				{
					// Returning false keeps the dialog open on the current step.
					finished = filter.onWizardFinished();
				}

				if (finished)
				{
					WizardDialog.this.setVisible(false);
					WizardDialog.this.dispose();
				}
			}
		});
		buttonPanel.add(finish);
		cancel = new JButton(com.syratec.constants.client.UIConstants.UI_CANCEL);
		cancel.setEnabled(false);
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				cancel();
			}
		});
		buttonPanel.add(cancel);
		
		return buttonPanel;
	}
	
	protected void cancel()
	{
		canceled = true;
		this.setVisible(false);
		this.dispose();

		// The filter is told only after the dialog is hidden and disposed.
		if (filter != null)
		{
			filter.onWizardCanceled();
		}
	}

	public void setPreferredSize(Dimension d)
	{
		// Sizes the inner container rather than the dialog, so it needs init to have run first.
		container.setPreferredSize(d);
	}

	public synchronized void addStep(JPanel stepPanel, String stepName)
	{
		// Incrementing first makes the first step number 1; a third step with no name is shown as
		// MSG_STEP followed by 3 and stored as card "3".
		steps++;
		stepModel.addElement(stepName == null ? MessageConstants.MSG_STEP + steps : stepName);
		cards.add(stepPanel, Integer.toString(steps));
	}

	public int getStepCount()
	{
		return steps;
	}

	public boolean canCancel()
	{
		return canCancel;
	}

	public boolean canFinishEarly()
	{
		return canFinishEarly;
	}

	public boolean isCanceled()
	{
		return canceled;
	}

	public void setVisible(boolean b)
	{
		if (b)
		{
			back.setEnabled(false);
			finish.setEnabled(false);
			// With more than one step Next starts enabled, otherwise Finish does; canFinishEarly
			// turns Finish on in either case.
			if (steps > 1)
			{
				// there are steps to go through
				next.setEnabled(true);
			}
			else
			{
				// only one step (no next)
				finish.setEnabled(true);
			}

			if (canCancel)
			{
				cancel.setEnabled(true);
			}

			if (canFinishEarly)
			{
				finish.setEnabled(true);
			}

			canceled = false;
			// Every showing restarts at the first card and step 1, wherever the previous run
			// stopped.
			cardLayout.first(cards);
			currentStep = 1;
			updateStepSelection();

			// The default button is Next when it was just enabled, otherwise Finish.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					
					getRootPane().setDefaultButton(next.isEnabled() ? next : finish);
				}
			});
		}
		// Hiding skips the reset above and only passes through to JDialog.
		super.setVisible(b);
	}

	public void dispose()
	{
		super.dispose();
	}

	protected void updateWizard()
	{
		// With three steps, step 3 turns Next off and Back and Finish on; step 1 turns Back off
		// and Next on, with Finish on only if canFinishEarly.
		if (currentStep == steps)
		{
			// last step
			next.setEnabled(false);
			back.setEnabled(true);
			finish.setEnabled(true);
		}
		else
		{
			back.setEnabled(currentStep > 1);
			next.setEnabled(true);
			finish.setEnabled(canFinishEarly());
		}

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				
				getRootPane().setDefaultButton(currentStep == steps ? finish : next);
			}
		});
	}
	
	protected void updateStepSelection()
	{
		stepList.repaint();
		// The step name at index currentStep fills the title pattern, so currentStep must lie
		// between 0 and steps or getElementAt throws.
		stepTitle.setText(MessageFormat.format(com.syratec.constants.client.UIConstants.UI_HTML_STEPMODEL, stepModel.getElementAt(currentStep)));

		if (filter != null)
		{
			filter.onWizardStepChanged(currentStep);
		}
	}
	
	public void enableWizard()
	{
		// Re-derives the button states from currentStep, undoing disableWizard; Cancel follows
		// canCancel rather than its earlier state.
		updateWizard();
		updateStepSelection();
		cancel.setEnabled(canCancel);
	}
	
	public void disableWizard()
	{
		next.setEnabled(false);
		back.setEnabled(false);
		cancel.setEnabled(false);
		finish.setEnabled(false);
	}
	
	public void setCurrentStep(int currentStep)
	{
		// No range check is done, so the value must be between 1 and steps; the filter is notified
		// before the matching card is shown.
		this.currentStep = currentStep;
		updateWizard();
		updateStepSelection();
		cardLayout.show(cards, Integer.toString(currentStep));
	}

	public static void addStepToWizard(Component comp, WizardDialog wizard)
	{
		addStepToWizard(comp, null, null, wizard);
	}

	public static void addStepToWizard(Component comp, String stepText, String title, WizardDialog wizard)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weighty = 1.0;
		c.weightx = 1.0;
		// NONE with full weights keeps the component at its preferred size, centred in the space
		// the sub panel gets.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;

		addStepToWizard(comp, stepText, title, wizard, c);
	}

	public static void addStepToWizard(Component comp, String stepText, String title, WizardDialog wizard, GridBagConstraints c)
	{
		JPanel panel = new JPanel(new BorderLayout());

		// Add the step text if it has been set
		if (stepText != null)
		{
			JEditorPane pane = new JEditorPane();
			pane.setContentType(GenericConstants.CON_TEXT_HTML);			// HTML as text
			pane.setText(stepText);
			pane.setCaretPosition(0);
			pane.setBackground(null);
			pane.setBorder(UIUtils.createEmptyDialogBorder());
			pane.setEditable(false);
			UIUtils.setComponentDefaultBackground(pane);

			JScrollPane scroll = new JScrollPane(pane);
			scroll.setBorder(null);
			panel.add(scroll, BorderLayout.CENTER);

			// Stored by title so updateStepText can find this pane later.
			wizard.stepTextMap.put(title, pane);
		}
		
		// Add the component to a new panel that is aligned at the bottom,
		// below the step text
		GridBagLayout gridBag = new GridBagLayout();

		JPanel sub = new JPanel(gridBag);
		sub.setBorder(UIUtils.createEmptyDialogBorder());

		// Add the component the "sub" panel
		gridBag.setConstraints(comp, c);
		sub.add(comp);

		// Add the "sub" panel to the step panel
		panel.add(sub, BorderLayout.SOUTH);
		
		// Add the step panel to the wizard using the step title
		wizard.addStep(panel, title);
	}
	
	public void setWizardFilter(WizardFilter filter)
	{
		this.filter = filter;
	}

	public void updateStepText(String stepTitle, String newStepText)
	{
		JEditorPane pane = (JEditorPane)stepTextMap.get(stepTitle);
		
		if (pane != null)
		{
			// The pane renders HTML, where plain newlines would collapse, so each one becomes a
			// line break tag; an unknown title changes nothing.
			newStepText = newStepText.replaceAll("\n", "<br>");
			pane.setText(newStepText);
			pane.setCaretPosition(0);
		}
	}

	public int getCurrentStep()
	{
		return currentStep;
	}
}
