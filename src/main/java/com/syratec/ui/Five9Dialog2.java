/*
 * Builds a dialog whose body comes from a subclass and whose button row comes from the actions of
 * the UIController returned by getButtonController. The constructors only set the title and
 * listener, so init must be called afterwards to build and pack the content. The inner
 * Five9DlgUIController supplies OK and Cancel actions: OK runs save, records its result in saved,
 * and closes the dialog only on success, while Cancel closes it directly. On dispose the listener
 * learns how the dialog ended: onSave if the last save succeeded and onCancel otherwise.
 */
package com.syratec.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public abstract class Five9Dialog2 extends EscapeDialog
{
	public static final String CMD_OK = "CommandOK";
	public static final String CMD_CANCEL = "CommandCancel";

    /**
     * Set only by doSave and read in dispose to choose between onSave and onCancel.
     */
    private boolean saved = false;
    private Five9DialogListener listener;

    public Five9Dialog2(String titile, Five9DialogListener listener)
    {
        super();
        setTitle(titile);
        this.listener = listener;
    }
    
    public Five9Dialog2(Window owner, String titile, Five9DialogListener listener)
    {
        super(owner);
        setTitle(titile);
        this.listener = listener;
    }
    
    public Five9Dialog2(String titile)
    {
        this(titile, null);
    }
    
    public Five9Dialog2(Window owner, String titile)
    {
        this(owner, titile, null);
    }
    
    public void setFive9DialogListener(Five9DialogListener listener)
    {
    	this.listener = listener;
    }
    
    public boolean isSaved()
    {
		return saved;
	}

	protected abstract Component createContentsComponent();
	
	protected abstract UIController getButtonController();

    protected void init()
    {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel dialogContentPane = new JPanel(new BorderLayout());
        dialogContentPane.setBorder(UIUtils.createEmptyDialogBorder());

        dialogContentPane.add(createContentsComponent());
        dialogContentPane.add(createButtonPanel(), BorderLayout.SOUTH);

        getContentPane().add(dialogContentPane);
        pack();
    }
    
    protected JPanel createButtonPanel()
    {
        UIController controller = getButtonController();
        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    	Collection<UIAction> actions = controller.getActions();
    	ArrayList<Component> buttons = new ArrayList<Component>(actions.size());
    	for (UIAction action : actions)
    	{
    		JButton button = new JButton(action);
            buttonsPanel.add(button);
            buttons.add(button);
            // A separator follows every button, including the last one.
            buttonsPanel.add(new JSeparator());
    		// If more than one action is marked default, the last one wins, because each call
    		// replaces the root pane's default button.
    		if (action.isDefault())
    			getRootPane().setDefaultButton(button);
    	}
    	// Gives all buttons the same size; the separators are not in this array, so they are left
    	// alone.
    	UIUtils.justifyComponentsDimensions(buttons.toArray(new Component[buttons.size()]));

        return buttonsPanel;
    }

    @Override
    public void dispose()
    {
    	super.dispose();
        if (listener != null)
        {
        	if (saved)
        		listener.onSave();
        	else
        		listener.onCancel();
        }
        // Clearing the listener means a second dispose call sends no further notification.
        listener = null;
    }
    
    public abstract class Five9DlgUIController extends UIController
    {
    	public Five9DlgUIController()
    	{
    		createActions();
    	}
    	
    	@Override
    	protected void createActions()
    	{
    		// Each action object is constructed here without being stored in a field; the OK
    		// action is built with the extra true flag and Cancel without it.
    		new UIControllerAction(CMD_OK, com.syratec.constants.client.UIConstants.UI_OK, true)
    		{
    			@Override
    			public void actionPerformed(ActionEvent e)
    			{
    				// A failed save leaves the dialog open with saved set to false.
    				if (doSave())
    					disposeDialog();
    			}
    		};
    		new UIControllerAction(CMD_CANCEL, com.syratec.constants.client.UIConstants.UI_CANCEL)
    		{
    			@Override
    			public void actionPerformed(ActionEvent e)
    			{
    				disposeDialog();
    			}
    		};
    	}
    	
    	protected abstract boolean save();
    	
    	protected boolean doSave()
    	{
    		return saved = save();
    	}

    	protected void disposeDialog()
    	{
    		Five9Dialog2.this.dispose();
    	}
    }
}
