/*
 * A dialog whose body shows an optional bold description above a size-capped component, with a row
 * of OK, Cancel and New buttons chosen by an option code. showDialog picks a Frame or Dialog
 * owner, sets modality and shows the dialog. Each button's action stores a result code and
 * disposes the dialog. getResult then reports that code, or CLOSED_OPTION (-1) if no button's
 * action ran.
 */
package com.syratec.ui;

import com.syratec.constants.client.nt.GenericConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Dialog with several options in standard OK/Cancel format.
 */
public class OptionDialog extends EscapeDialog {
	private static final Logger LOG = org.apache.log4j.Logger.getLogger(OptionDialog.class);
	private static final String CLASSNAME = OptionDialog.class.getSimpleName();

	/**
	 * Option codes choose which buttons createActions builds; they share numeric values with the
	 * result codes below but form a separate set.
	 */
	public static final int DEFAULT_OPTION = -1;
	public static final int OK_CANCEL_OPTION = 2;
	public static final int OK_CANCEL_NEW_OPTION = 3;

	/**
	 * Result codes written to result by the button actions; result starts at CLOSED_OPTION and
	 * keeps that value if the dialog is closed without any button's action running.
	 */
	public static final int CLOSED_OPTION = -1;
	public static final int OK_OPTION = 0;
	public static final int CANCEL_OPTION = 2;
	public static final int NEW_OPTION = 3;

	/**
	 * Pixel caps applied to the body component's preferred size in createBodyPanel.
	 */
	private static final int MAX_BODY_WIDTH = 300;
	private static final int MAX_BODY_HEIGHT = 400;

	/**
	 * createButtonPanel reads this list right after createActions runs and makes one button per
	 * entry, in list order.
	 */
	protected final ArrayList<UIAction> actions = new ArrayList<UIAction>();
	protected int result = CLOSED_OPTION;

	protected OptionDialog(Frame frame, String caption, String description, Component body, int options) {
		super(frame, caption);
		LOG.debug(MessageFormat.format("{0}.{1}: [{2}]", CLASSNAME, "<init>", new Object[]{caption, description, body, options}));
		init(description, body, options);
	}

	protected OptionDialog(Dialog dialog, String caption, String description, Component body, int options) {
		super(dialog, caption);
		LOG.debug(MessageFormat.format("{0}.{1}: [{2}]", CLASSNAME, "<init>", new Object[]{caption, description, body, options}));
		init(description, body, options);
	}

	/**
	 * The body and button panels are built before pack, so the dialog is sized to their preferred
	 * sizes; setResizable(false) then keeps that size.
	 */
	private void init(String description, Component body, int options) {
		LOG.debug(MessageFormat.format("{0}.{1}: [{2}]", CLASSNAME, "init", new Object[]{description, body, options}));

		JPanel panel = new JPanel();
		panel.setBorder(UIUtils.createEmptyDialogBorder());
		panel.setLayout(new BorderLayout());
		panel.add(createBodyPanel(description, body), BorderLayout.CENTER);
		panel.add(createButtonPanel(options), BorderLayout.PAGE_END);
		add(panel);
		pack();
		setResizable(false);
	}

	/**
	 * For a modal dialog this is final once showDialog returns; for a non-modal one it may still
	 * read CLOSED_OPTION while the dialog is open.
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Creates and shows an option dialog.
	 *
	 * @param options one of DEFAULT_OPTION, OK_CANCEL_OPTION or OK_CANCEL_NEW_OPTION
	 * @return the shown dialog
	 */
	public static OptionDialog showDialog(Component parentComponent,
			String caption,
			String description,
			Component body,
			int options,
			boolean modal) {
		OptionDialog dialog;

		// Any window that is not a Frame is treated as a Dialog owner.
		Window window = UIUtils.getWindowForComponent(parentComponent);
		if (window instanceof Frame) {
			dialog = new OptionDialog(
					(Frame) window,
					caption,
					description,
					body,
					options);
		} else {
			dialog = new OptionDialog(
					(Dialog) window,
					caption,
					description,
					body,
					options);
		}

		dialog.setModal(modal);
		dialog.setLocationRelativeTo(window);
		// When modal is true, setVisible blocks until the dialog is disposed, so the dialog
		// returned below already holds its result.
		dialog.setVisible(true);

		return dialog;
	}

	private JPanel createBodyPanel(String description, Component body) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(UIUtils.createThinBorder());
		if (description != null) {
			JPanel north = new JPanel(new FlowLayout(FlowLayout.LEADING));
			north.setBorder(UIUtils.createPadBorder());
			// The description is inserted as {0} into the GenericConstants.CON_BOLD_TEXT pattern
			// before it goes into the label.
			north.add(new JLabel(MessageFormat.format(GenericConstants.CON_BOLD_TEXT, description)));
			panel.add(north, BorderLayout.PAGE_START);
		}
		JPanel center = new JPanel(new BorderLayout());
		center.setBorder(UIUtils.createEmptyDialogBorder());
		//let's restrict the size of a control
		Dimension d = body.getPreferredSize();
		// If either dimension exceeds its cap, both are replaced by the caps. For example, a
		// 500x100 body becomes 300x400, so a wide but short body also grows taller.
		if (d.getHeight() > MAX_BODY_HEIGHT || d.getWidth() > MAX_BODY_WIDTH) {
			body.setPreferredSize(new Dimension(MAX_BODY_WIDTH, MAX_BODY_HEIGHT));
		}
		center.add(body, BorderLayout.CENTER);
		panel.add(center, BorderLayout.CENTER);
		return panel;
	}

	private JPanel createButtonPanel(int options) {
		createActions(options);
		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setBorder(UIUtils.createEmptyDialogBorder());
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.LINE_AXIS));
		ArrayList<Component> components = new ArrayList<Component>();
		// Glue at both ends centres the buttons, and 7-pixel struts separate them from each other
		// and from the glue.
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(Box.createHorizontalStrut(7));
		for (UIAction action : actions) {
			JButton button = new JButton(action);
			components.add(button);
			buttonsPanel.add(button);
			buttonsPanel.add(Box.createHorizontalStrut(7));
			// An action with a DEFAULT value becomes the root pane's default button, so Enter
			// triggers it; if several have one, the last in the list wins.
			if (action.getValue(Action.DEFAULT) != null) {
				getRootPane().setDefaultButton(button);
			}
		}
		buttonsPanel.add(Box.createHorizontalGlue());
		UIUtils.justifyComponentsDimensions(components.toArray(new Component[]{}));
		return buttonsPanel;
	}

	/**
	 * Any other code throws IllegalArgumentException before any button exists. The exception
	 * escapes the constructor, because init reaches this method through createButtonPanel.
	 */
	protected void createActions(int options) {
		switch (options) {
			case DEFAULT_OPTION:
				createOKButton();
				break;
			case OK_CANCEL_OPTION:
				createOKButton();
				createCancelButton();
				break;
			case OK_CANCEL_NEW_OPTION:
				createOKButton();
				createCancelButton();
				createNewButton();
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	private void createOKButton() {
		// Every button action follows the same pattern: it records its result code, then disposes
		// the dialog, which ends a blocking modal showDialog call.
		new UIAction("cmdOK", com.syratec.constants.client.UIConstants.BUTTON_OK, actions, false) {
			public void actionPerformed(ActionEvent e) {
				LOG.debug(MessageFormat.format("{0} - {1}", CLASSNAME, "OK pressed"));
				OptionDialog.this.result = OK_OPTION;
				OptionDialog.this.dispose();
			}
		};
	}

	private void createCancelButton() {
		new UIAction("cmdCancel", com.syratec.constants.client.UIConstants.BUTTON_CANCEL, actions, true) {
			public void actionPerformed(ActionEvent e) {
				LOG.debug(MessageFormat.format("{0} - {1}", CLASSNAME, "CANCEL pressed"));
				OptionDialog.this.result = CANCEL_OPTION;
				OptionDialog.this.dispose();
			}
		};
	}

	private void createNewButton() {
		new UIAction("cmdNew", com.syratec.constants.client.UIConstants.BUTTON_NEW, actions, true) {
			public void actionPerformed(ActionEvent e) {
				LOG.debug("New prompt pressed");
				OptionDialog.this.result = NEW_OPTION;
				OptionDialog.this.dispose();
			}
		};
	}
}
