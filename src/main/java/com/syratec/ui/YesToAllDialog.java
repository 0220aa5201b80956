package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class YesToAllDialog<T> extends JDialog
{
	private T current;
	private Iterator<T> iterator;
	private JButton defaultButton;

	/**
	 * createInfoPanel runs inside this constructor, before subclass field initializers, so it must
	 * not depend on them.
	 */
	public YesToAllDialog(Frame owner)
	{
		super(owner);

		// Closing the window leaves the remaining items without calling remove.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);


		// Create the main panel
		JPanel panel = new JPanel(new BorderLayout());

		// Add the info panel
		panel.add(createInfoPanel());
		
		// Add the button panel
		panel.add(createButtonPanel(), BorderLayout.SOUTH);
		
		getContentPane().add(panel);
		
		setLocationRelativeTo(owner);
	}
	
	public void setVisible(boolean b)
	{
		if (b)
		{
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					
					getRootPane().setDefaultButton(defaultButton);
				}
			});
		}
		super.setVisible(b);
	}

	/**
	 * Shows the first item at once. An empty iterable disposes the dialog immediately.
	 */
	public void init(Iterable<T> iterable)
	{
		iterator = iterable.iterator();
		doNext();
	}
	
	protected abstract JPanel createInfoPanel();
	protected abstract void display(T current);
	protected abstract void remove(T current);
	
	private JPanel createButtonPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panel.setBorder(UIUtils.createEmptyDialogBorder());

		JButton button;

		defaultButton = new JButton(com.syratec.constants.client.UIConstants.UI_YES);
		defaultButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// remove the item that we just answered yes to
				remove(current);
				doNext();
			}
		});
		panel.add(defaultButton);

		button = new JButton(com.syratec.constants.client.UIConstants.UI_YES_TO_ALL);
		button.addActionListener(new ActionListener() {
			// remove is the subclass callback, called on current and then on every item not yet
			// shown.
			public void actionPerformed(ActionEvent e)
			{
				// close the dialog first
				dispose();

				// remove the item that we just answered yes to
				remove(current);

				// remove the rest of the items without asking for confirmation
				while (iterator.hasNext())
				{
					remove(iterator.next());
				}
			}
		});
		panel.add(button);

		button = new JButton(com.syratec.constants.client.UIConstants.UI_NO);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				doNext();
			}
		});
		panel.add(button);
		
		return panel;
	}
	
	private boolean doNext()
	{
		if (iterator.hasNext())
		{
			// position to the current item
			current = iterator.next();

			display(current);

			// pack the dialog for the new text length
			pack();

			return true;
		}
		else
		{
			dispose();
			return false;
		}
	}
}
