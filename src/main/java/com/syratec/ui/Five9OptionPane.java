/*
 * Static helpers that show message, warning, confirm and general option dialogs through a
 * ShowOptionDialog object, which builds a JOptionPane, wraps plain string messages, places the
 * dialog and reports the chosen index. Modal requests run it on the calling thread and return the
 * result; non-modal ones are queued with SwingUtilities.invokeLater and return -1 at once. Dialog
 * controllers let callers show and close a prepared dialog themselves, and the singleton variants
 * hand it to WindowSingletonManager under an id. The Button enum maps confirm choices to captions,
 * and a shared icon image is applied to every dialog built after it is set.
 */
package com.syratec.ui;

import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Five9OptionPane extends JOptionPane
{
    private static final Logger LOG = new Logger(Five9OptionPane.class);
    
	/**
	 * Confirm-dialog choices; NULL has no caption and is what showConfirmDialog returns when no
	 * listed button was chosen, for example when the dialog is closed.
	 */
	public static enum Button
	{
		NULL(null),
		YES(com.syratec.constants.client.UIConstants.BUTTON_YES),
		YES_TO_ALL(com.syratec.constants.client.UIConstants.BUTTON_YESTOALL_STRING),
		NO(com.syratec.constants.client.UIConstants.BUTTON_NO),
		CANCEL(com.syratec.constants.client.UIConstants.BUTTON_CANCEL),
		PROCEED(com.syratec.constants.client.UIConstants.BUTTON_PROCEED),
		SKIP_PREVIEW(com.syratec.constants.client.UIConstants.BUTTON_SKIP_PREVIEW),
		RELOAD_CONTACT_RECORD(com.syratec.constants.client.UIConstants.BUTTON_RELOAD_CONTACT_RECORD),
		OK(com.syratec.constants.client.UIConstants.BUTTON_OK),
		NO_TO_ALL(com.syratec.constants.client.UIConstants.BUTTON_NOTOALL_STRING); 
		
		private final String caption;

		private Button(String caption)
		{
			this.caption = caption;
		}

		public String getCaption()
		{
			return caption;
		}
		
	}

	/**
	 * Ready-made button sets to pass as the varargs of showConfirmDialog.
	 */
	public static Button[] YES_YESTOALL_NO_CANCEL = new Button[] {Button.YES, Button.YES_TO_ALL, Button.NO, Button.CANCEL};
	public static Button[] YES_NO = new Button[] {Button.YES, Button.NO};

    static public void showMessageDialog(Component parentComponent, Object message)
    {
    	showMessageDialog(parentComponent, message, false);
    }
    
    /**
     * fmtStr follows MessageFormat rules, e.g. "Saved {0} rows" with 5 gives "Saved 5 rows"; the
     * dialog is non-modal.
     */
    static public void showMessageDialogFmt(Component parentComponent, String fmtStr, Object ... args)
    {
    	String msg = MessageFormat.format(fmtStr, args);
        
    	showMessageDialog(parentComponent, msg, false);
    }
    
    static public void showMessageDialog(Component parentComponent, Object message, boolean modal)
    {
        showMessageDialog(parentComponent, message, modal, false);
    }

    /**
     * allWindows is passed as centerAndOnTop, which centers the dialog on the screen instead of
     * over the parent.
     */
    static public void showMessageDialog(Component parentComponent, Object message, boolean modal, boolean allWindows)
    {
    	showOptionDialog(parentComponent, message, com.syratec.constants.client.UIConstants.UI_MESSAGE, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null, modal, allWindows);
    }

    /**
     * Shows a non-modal information dialog through WindowSingletonManager, keyed by id.
     */
    static public void showMessageSingleton(Object id, Component parentComponent, Object message)
    {
    	showOptionSingleton(id, parentComponent, message, com.syratec.constants.client.UIConstants.UI_MESSAGE, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null, false);
    }
    
	public static DialogController createMessageDialogController(Component parentComponent, Object message)
	{
		return createMessageDialogController(parentComponent, message, false);
	}
	
    /**
     * Returns a prepared, non-modal dialog that appears only when the caller invokes showDialog on
     * it.
     */
    static public DialogController createMessageDialogController(Component parentComponent, Object message, boolean allWindows)
    {
    	return new ShowOptionDialog(parentComponent, message, com.syratec.constants.client.UIConstants.UI_MESSAGE, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null, false, allWindows);
    }
    
    static public void showWarningDialog(Component parentComponent, Object message)
    {
        showWarningDialog(parentComponent, message, false);
    }
    
    static public void showWarningDialogFmt(Component parentComponent, String fmtStr, Object ... args)
    {
    	String msg = MessageFormat.format(fmtStr, args);
        
    	showWarningDialog(parentComponent, msg);
    }
    
    static public void showWarningSingleton(Object id, Component parentComponent, Object message)
    {
    	showOptionSingleton(id, parentComponent, message, com.syratec.constants.client.UIConstants.UI_WARNING, JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null, false);
    }
    
    static public void showWarningDialog(Component parentComponent, Object message, boolean modal)
    {
    	showWarningDialog(parentComponent, message, modal, false);    	
    }
    
    /**
     * The centred flag is passed as centerAndOnTop.
     */
    static public void showWarningDialog(Component parentComponent, Object message, boolean modal, boolean centred)
    {
    	showOptionDialog(parentComponent, message, com.syratec.constants.client.UIConstants.UI_WARNING, JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null, modal, centred);    	
    }
    
    static public Button showConfirmDialog(Component parentComponent, Object message, Button defaultButton, Button ... buttons)
    {
    	return showConfirmDialog(parentComponent, message, com.syratec.constants.client.UIConstants.TITLE_CONFIRM, defaultButton, buttons);
    }
    
    /**
     * Always modal, so the caller blocks until the dialog closes.
     */
    static public Button showConfirmDialog(Component parentComponent, Object message, String title, Button defaultButton, Button ... buttons)
    {
    	LOG.entering("showConfirmDialog", parentComponent, message, defaultButton, buttons);
    	// Captions become the JOptionPane options, and defaultButtonIndex is the position of
    	// defaultButton in buttons, staying 0 if it is absent; if it appears twice, the later
    	// position wins. Example: buttons YES, NO with default NO gives the two captions as
    	// options and the No caption as the initial value.
    	String[] options = new String[buttons.length];
    	int defaultButtonIndex = 0;
    	int i = 0;
    	for (Button button : buttons)
    	{
    		if (button == defaultButton)
    			defaultButtonIndex = i;
    		options[i++] = button.getCaption();
    	}
    	int index = showOptionDialog(parentComponent, message, title, JOptionPane.YES_NO_OPTION, QUESTION_MESSAGE, 
    			null, options, options[defaultButtonIndex], true, false);
    	// The index maps back to the Button at that position; CLOSED_OPTION (-1) or any
    	// out-of-range index becomes Button.NULL.
    	Button button = index >= 0 && index < options.length ? buttons[index] : Button.NULL;
    	LOG.exiting("showConfirmDialog", button);
    	return button;
    }

    /**
     * With no custom options the result is JOptionPane's own YES_OPTION, NO_OPTION or
     * CLOSED_OPTION value.
     */
    static public int showConfirmDialog(Component parentComponent, Object message, String title)
    {
    	return showOptionDialog(parentComponent, message, title, JOptionPane.YES_NO_OPTION, QUESTION_MESSAGE, null, null, null, true, false);
    }
    
	public static DialogController createConfirmDialogController(Component parentComponent, Object message)
	{
		return createConfirmDialogController(parentComponent, message, com.syratec.constants.client.UIConstants.TITLE_CONFIRM);
	}
	
    static public DialogController createConfirmDialogController(Component parentComponent, Object message, String title)
    {
    	return new ShowOptionDialog(parentComponent, message, title, JOptionPane.YES_NO_OPTION, QUESTION_MESSAGE, null, null, null, true, false);
    }
    
    /**
     * Modal; focusedComponent is asked for focus shortly after the dialog is shown.
     */
    static public int showModalOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Component focusedComponent)
    {
       return showOptionDialog(parentComponent, message, title, optionType, messageType, null, null, null, true, false, focusedComponent);
    }
    
    static public int showOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue)
    {
    	return showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue, false, false);
    }

    /**
     * Holds every parameter of one dialog; it can be run as a Runnable, used as a
     * DialogController, or created through the BaseWindowHandler doCreate hook.
     */
    private static class ShowOptionDialog extends BaseWindowHandler<JDialog> implements Runnable, DialogController
    {
        Component      parentComponent;
        Object         message;
        String         title;
        int            optionType;
        int            messageType;
        Icon           icon;
        Object[]       options;
        Object         initialValue;
        boolean        modal;
        boolean        centerAndOnTop;
        Component      toFocus;

        private JDialog dialog;
        private int     result;

        public ShowOptionDialog(
            Component parentComponent,
            Object message,
            String title,
            int optionType,
            int messageType,
            Icon icon,
            Object[] options,
            Object initialValue,
            boolean modal,
            boolean centerAndOnTop,
            Component toFocus)
        {
            this.parentComponent = parentComponent;
            Object msg = message;
            // Strings not already enclosed in <html>...</html> go through StrUtils.wrapText; other
            // message objects are kept as given.
            if (message instanceof String) {
            	String text = (String) message;
            	if (!text.startsWith("<html>") || !text.endsWith("</html>")) {
            		msg = StrUtils.wrapText(text);
            	}
            }
			this.message = msg;
            this.title = title;
            this.optionType = optionType;
            this.messageType = messageType;
            this.icon = icon;
            this.options = options;
            this.initialValue = initialValue;
            this.modal = modal;
            this.centerAndOnTop = centerAndOnTop;
            this.toFocus = toFocus;
        }
        
        public ShowOptionDialog(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon, Object[] options, Object initialValue, boolean modal, boolean centerAndOnTop)
        {
        	this(parentComponent, message, title, optionType, messageType, icon, options, initialValue, modal, centerAndOnTop, null);
		}
        
        public void run()
        {
            doCreate();
        }

        /**
         * Follows JOptionPane's result rules: a null value means closed; without custom options an
         * Integer value is returned as is; with options, the index of the first equal option is
         * returned, otherwise CLOSED_OPTION (-1).
         */
        private int obtainResult(JOptionPane pane)
        {
            Object selectedValue = pane.getValue();

            if (selectedValue == null)
                return CLOSED_OPTION;
            if (options == null) {
                if (selectedValue instanceof Integer)
                    return ((Integer) selectedValue).intValue();
                return CLOSED_OPTION;
            }
            int maxCounter = options.length;
            for (int counter = 0; counter < maxCounter; counter++) {
                if (options[counter].equals(selectedValue))
                    return counter;
            }
            return CLOSED_OPTION;
        }
        
        public int getResult()
        {
            return result;
        }
        
        public int showDialog()
        {
        	// Each instance shows at most one dialog; a second showDialog or run call throws
        	// IllegalStateException.
        	if (dialog != null)
        		throw new IllegalStateException();
        	
            JOptionPane pane = new JOptionPane(message, messageType,
                                               optionType, icon,
                                               options, initialValue);

            pane.setInitialValue(initialValue);
            dialog = pane.createDialog(parentComponent, title);
            // The shared icon is read here, so a later setDefaultIconImage call affects only
            // dialogs built after it.
            if (defaultIconImage != null)
            	dialog.setIconImage(defaultIconImage);

            pane.selectInitialValue();
            dialog.setModal(modal);
            if (centerAndOnTop)
                dialog.setLocationRelativeTo(null);
            else
                dialog.setLocationRelativeTo(parentComponent);
            // Brings the window to the front once it first opens.
            dialog.addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent e) {
                    dialog.toFront();
                }
            });
            // JOptionPane's dialog hides itself when a value is chosen; disposing on hide releases
            // the window as well.
            dialog.addComponentListener(new ComponentAdapter() {
                public void componentHidden(ComponentEvent e) {
                    dialog.dispose();
                }
            });
            if (toFocus != null) {
            	// Sleeps 256 ms on a background thread, then requests focus on the event thread,
            	// so the request comes after the dialog has been shown.
            	new Thread() {
            		public void run() {
            			try {
							Thread.sleep(256);
						} catch (InterruptedException e) {
							LOG.warn("", e);
						}
            			SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								toFocus.requestFocusInWindow();
							}
            			});
            		};
            	}.start();
            }
            // For a modal dialog setVisible blocks until it closes, so obtainResult sees the
            // choice; for a non-modal one it returns at once and the result is CLOSED_OPTION
            // because the pane holds no choice yet.
            dialog.setVisible(true);
            return result = obtainResult(pane);
        }
        
        /**
         * dialog is null until showDialog has run, so it must be called first.
         */
        public void closeDialog()
        {
        	dialog.dispose();
        }
        
        public boolean isVisible()
        {
        	return dialog != null && dialog.isVisible();
        }

		/**
		 * Creating and showing are one step here; for a modal dialog this returns only after the
		 * dialog has closed.
		 */
		@Override
		protected JDialog doCreate()
		{
        	showDialog();
        	return dialog;
		}

		@Override
		protected void doSetup(JDialog window)
		{
		}
    }
    
    static public int showOptionDialog(Component parentComponent,
    		Object message, String title, int optionType, int messageType,
    		Icon icon, Object[] options, Object initialValue, boolean modal, boolean centerAndOnTop)
    {
    	return showOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue, modal, centerAndOnTop, null);
    }
    
    static public int showOptionDialog(Component parentComponent,
    		Object message, String title, int optionType, int messageType,
    		Icon icon, Object[] options, Object initialValue, boolean modal, boolean centerAndOnTop, Component toFocus)
    {
    	ShowOptionDialog sod = new ShowOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue, modal, centerAndOnTop, toFocus);
    	
    	// Modal dialogs are built and shown on the calling thread and their chosen index is
    	// returned; non-modal ones are built later on the event thread, and -1 is returned
    	// immediately.
    	if (modal)
    	{
    		sod.run();
    		return sod.getResult();
    	}
    	else
    	{
            SwingUtilities.invokeLater(sod);
            return -1;
        }
    }
    
    /**
     * Always non-modal; showing is delegated to WindowSingletonManager under id.
     */
    static public void showOptionSingleton(Object id, Component parentComponent,
    		Object message, String title, int optionType, int messageType,
    		Icon icon, Object[] options, Object initialValue, boolean centerAndOnTop)
    {
    	ShowOptionDialog handler = new ShowOptionDialog(parentComponent, message, title, optionType, messageType, icon, options, initialValue, false, centerAndOnTop);
        WindowSingletonManager.getInstance().show(id, handler);
    }
    
    public interface DialogController
    {
    	int showDialog();
    	
    	void closeDialog();
    	
    	boolean isVisible();
    }

    /**
     * Read in showDialog each time a dialog is built; volatile makes a value set from another
     * thread visible there.
     */
    private static volatile Image defaultIconImage;

	public static void setDefaultIconImage(Image defaultIconImage)
	{
		Five9OptionPane.defaultIconImage = defaultIconImage;
	}
}
