/*
 * Shows a non-modal dialog with one tab listing the given campaigns, plus OK and Cancel buttons.
 * The constructor builds the list panel and then the button panel, and both assign the public
 * fields, so ok, cancel and listOfCampaigns are set once construction finishes. Cancel disposes
 * the dialog. OK is deferred to a later event-queue pass and reaches ok(), which does nothing
 * here, so what happens on confirm comes from overriding it.
 */
package com.syratec.cc.ui;

import com.syratec.constants.client.UIConstants;
import com.syratec.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class SelectCampaignDialog extends JDialog
{
    public JButton ok = null;
    public JButton cancel = null;
    public JList listOfCampaigns = null;

    public SelectCampaignDialog( Frame parent, Collection campaigns )
    {
        super( parent );
        setModal( false );
        setDefaultCloseOperation( DISPOSE_ON_CLOSE );

        JPanel outerPanel = new JPanel( new BorderLayout() );
        outerPanel.setBorder( UIUtils.createEmptyDialogBorder() );
        JTabbedPane tabPane = new JTabbedPane();
        tabPane.add( UIConstants.PANE_SELECT_CAMPAIGNS, createCampaignPanel( campaigns ) );
        outerPanel.add( tabPane );
        outerPanel.add( createButtonPanel(), BorderLayout.SOUTH );

        // The preferred size is fixed at 350 by 250 before pack(), so pack() sizes the dialog
        // around that size rather than around the list contents.
        outerPanel.setPreferredSize( new Dimension( 350, 250 ) );
        getContentPane().add( outerPanel );
        pack();
        setLocationRelativeTo( parent );
    }

    public void setVisible( boolean b )
    {
        if ( b )
        {
            // Setting the default button is queued until after super.setVisible has run, so it
            // applies to the root pane of a dialog that is already being shown.
            SwingUtilities.invokeLater( new Runnable()
            {
                public void run()
                {
                    getRootPane().setDefaultButton( ok );
                }
            } );
        }
        super.setVisible( b );
    }

    protected JPanel createCampaignPanel( Collection campaigns )
    {
        JPanel campaignPanel = new JPanel( new BorderLayout() );
        campaignPanel.setBorder( UIUtils.createEmptyDialogBorder() );

        NamedValueListModel listModel = new NamedValueListModel();
        listOfCampaigns = UIUtils.createList( listModel );
        listOfCampaigns.setCellRenderer( new NamedObjectCellRenderer() );

        // Elements are added in the collection's iteration order; an empty collection leaves the
        // list empty and a null one throws.
        for ( Iterator i = campaigns.iterator(); i.hasNext(); )
        {
            listModel.addElement( i.next() );
        }

        JScrollPane scroll = UIUtils.createScrollPane( listOfCampaigns );
        campaignPanel.add( scroll );
        return campaignPanel;
    }

    protected JPanel createButtonPanel()
    {
        JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );

        ok = new JButton( UIConstants.BUTTON_OK );
        ok.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                // The OK handler is posted to run after the current event finishes, rather than
                // inside the click itself.
                SwingUtilities.invokeLater( new Runnable()
                {
                    public void run()
                    {
                        ok();
                    }
                } );
            }
        } );
        buttonPanel.add( ok );

        cancel = new JButton( UIConstants.BUTTON_CANCEL );
        cancel.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                cancel();
            }
        } );
        buttonPanel.add( cancel );

        return buttonPanel;
    }

    protected void ok()
    {
    }

    protected void cancel()
    {
        dispose();
    }
}
