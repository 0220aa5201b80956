/*
 * A Swing login window that collects a username, password, station and station type, and remembers
 * the last username, station and type in Java Preferences. The constructor builds three stacked
 * sections through init and then fills the fields from stored preferences. setVisible queues
 * sizing and showing on the Event Dispatch Thread; when modal, it blocks the caller on a shared
 * waiter object until a windowClosed listener signals it. OK and Cancel both dispose the window,
 * and only Cancel sets the flag read by isCancelled. The caller can then read createLoginData and
 * pass it to storeLoginPrefs.
 */
package com.syratec.cc.ui;

import com.syratec.cc.ui.login.LoginData;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.inf.SecureValue;
import com.syratec.inf.station.StationType;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.Platform;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.ObjectPlus;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang.StringUtils;

/**
 * Subclasses supply the titles and the frame icon, and can narrow the calling options by
 * overriding allowCalling or allowSoftphoneOption.
 */
public abstract class LoginDialog extends JFrame
{
    private static final long serialVersionUID = -6298382943618347648L;

    private static final Logger LOG = new Logger( LoginDialog.class );

    private static final Color BACKGROUND_COLOR = Color.WHITE;
    private static final Color FOREGROUND_COLOR = Color.BLACK;
    /**
     * Used by LoginRadioButton.setEnabled to grey out a disabled option's text.
     */
    private static final Color FOREGROUND_DISABLED_COLOR = Color.LIGHT_GRAY;

    /**
     * Width floor applied after sizing in setVisible: a window that packs to 420 by 300 becomes
     * 500 by 300, keeping its height.
     */
    private static final int DIALOG_MIN_WIDTH = 500;

    private static final Border HEADER_PANEL_BORDER = new EmptyBorder( 10, 10, 6, 6 );
    private static final Border OPTIONS_PANEL_BORDER = new EmptyBorder( 5, 6, 5, 10 );
    private static final Border BUTTONS_PANEL_BORDER = new EmptyBorder( 2, 6, 10, 10 );
    private static final Insets LABEL_INSETS = new Insets( 5, 5, 2, 4 );
    private static final Insets TEXT_FIELD_INSETS = new Insets( 5, 5, 2, 0 );
    /**
     * The station type buttons share the text field insets so they line up with the fields in the
     * rows above.
     */
    private static final Insets STATION_TYPE_BUTTON_INSETS = TEXT_FIELD_INSETS;
    private static final Insets DIALOG_BUTTON_INSETS = new Insets( 5, 7, 5, 0 );

    /**
     * Keys read by loadStoredLoginPrefs and written by storeLoginPrefs in the node from
     * getPreferences.
     */
    public static final String LAST_USERNAME_PREF = GenericConstants.CON_LAST_USERNAME_PREF;
    public static final String LAST_STATION_PREF = GenericConstants.CON_LAST_STATION_PREF;
    public static final String LAST_STATION_TYPE_PREF = GenericConstants.CON_LAST_STATION_TYPE_PREF;

    protected JLabel usernameLabel;
    protected JTextField usernameField;
    protected JTextField stationField;
    protected JPasswordField passwordField;
    protected JLabel passwordLabel;
    protected JLabel resetPasswordLabel;
    protected JRadioButton pstn;
    protected JRadioButton voip;
    protected JRadioButton softphone;
    protected ButtonGroup stationTypeGroup;
    protected JButton defaultButton;
    protected JButton cancelButton;

    /**
     * Records only whether setVisible(true) blocks its caller; the constructor turns it on.
     */
    protected boolean modal = false;
    /**
     * Set only by cancel; ok leaves it false, so it tells the two ways of closing apart.
     */
    protected boolean canceled = false;

    /**
     * Created lazily by getPreferences and then reused.
     */
    private Preferences prefs;

    /**
     * init must run before loadStoredLoginPrefs, because init creates the fields that the
     * preferences are written into.
     */
    public LoginDialog()
    {
        LOG.entering( "<init>" );

        setIconImage (getFrameImage ());
        
        setTitle( getLoginTitle() );
        setModal( true );
        setResizable( false );
        // Closing from the title bar ends the application rather than going through cancel.
        setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        init();
        loadStoredLoginPrefs();
    }

    public void setModal( boolean modal )
    {
        this.modal = modal;
    }

    /**
     * Does nothing when the softphone option was never created. If softphone was the selected
     * option, the selection moves to voip, so the group never keeps a disabled choice.
     */
    public void disableSoftphone()
    {
        if ( softphone != null ) 
        {
            softphone.setEnabled( false );
            if ( softphone.isSelected() ) 
            {
                voip.setSelected( true );
            }
        }
    }

    /**
     * Each create method also assigns the protected fields that later methods read, so all three
     * must run before the fields are used.
     */
    protected void init()
    {
        LOG.entering( "init" );

        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
        panel.setBackground( BACKGROUND_COLOR );
        panel.setBorder( BorderFactory.createEmptyBorder() );
        panel.add( createHeaderContent() );
        panel.add( new JSeparator() );
        panel.add( createLoginOptions() );
        panel.add( new JSeparator() );
        panel.add( createLoginButtons() );

        getContentPane().add( panel );
    }

    @Override
    public void setVisible( final boolean visible )
    {
        // Shared by the close listener and the waiting caller; both take its lock before
        // signalling or waiting.
        final ObjectPlus waiter = new ObjectPlus();
        if( visible )
        {
            // The default button is set on the Event Dispatch Thread, so pressing Enter triggers
            // OK.
            SwingUtilities.invokeLater( new Runnable() 
            {
                public void run()
                {
                    getRootPane().setDefaultButton( defaultButton );
                }
            } );
            
            // Each modal call to setVisible(true) adds one more close listener.
            if ( modal ) 
            {
                addWindowListener( new WindowAdapter() 
                {
                    @Override
                    public void windowClosed( WindowEvent e )
                    {
                        // windowClosed fires after dispose, which ok and cancel call, and this
                        // releases the caller waiting below.
                        synchronized ( waiter ) {
                            waiter.sendSignalAll();
                        }
                    }
                } );
            }
        }
        
        // Sizing, packing and showing are done on the Event Dispatch Thread.
        
        SwingUtilities.invokeLater( new Runnable() 
        {
            public void run()
            {
                // macOS takes the preferred size directly, while other platforms pack.
                if ( Platform.is( Platform.MACOS ) ) {
                    setSize( getPreferredSize() );
                } else {
                    pack();
                }
                if ( getWidth() < DIALOG_MIN_WIDTH ) {
                    setSize( new Dimension( DIALOG_MIN_WIDTH, getHeight() ) );
                }
                setLocationRelativeTo( null );
                
                // Calls JFrame's own setVisible, because calling setVisible here would re-enter
                // this override.
                LoginDialog.super.setVisible( visible );
                // When a stored username was loaded, focus goes straight to the password field.
                if ( StringUtils.isNotEmpty( usernameField.getText() ) )
                {
                    passwordField.requestFocus(); 
                }
            }
        } ) ;
        
        // Waits only when showing a modal window; hiding it, or a non-modal window, returns at
        // once.
        if ( visible && modal )
        {
            try 
            {
                synchronized ( waiter )
                {
                    waiter.waitSignal();
                }
            }
            catch ( Exception ex )
            {
                // Any failure while waiting disposes the window and returns without a signal.
                ex.printStackTrace();
                dispose();
            }
        }
    }

    /**
     * Picks the first button whose action command equals the name and that was added to a panel.
     * Buttons hidden because calling is off therefore never become selected. An empty or unknown
     * name leaves the current selection unchanged.
     */
    private void selectStationType( String typeName )
    {
        Enumeration<AbstractButton> elements = stationTypeGroup.getElements();
        while( elements.hasMoreElements() )
        {
            AbstractButton button = elements.nextElement();
            if ( button.getParent() != null && button.getActionCommand().equals( typeName ) )
            {
                button.setSelected( true );
                return;
            }
        }
    }

    /**
     * Builds a node under the runtime subclass's package, then a child named by its simple name.
     * For example, com.x.FooDialog gives /com/x/FooDialog, so each subclass keeps its own stored
     * values.
     */
    protected Preferences createPreferences()
    {
        Class<? extends LoginDialog> clazz = getClass();
        return Preferences.userNodeForPackage( clazz ).node( clazz.getSimpleName() );
    }

    protected Preferences getPreferences()
    {
        Preferences preferences;
        if( prefs == null )
        {
           prefs = preferences = createPreferences();
        }
        else
        {
           preferences = prefs;
        }
        return preferences;
    }

    /**
     * A missing key gives CON_EMPTY. For the type, that leaves the default selection in place,
     * because selectStationType finds no match.
     */
    protected void loadStoredLoginPrefs()
    {
        LOG.entering( "loadStoredLoginPrefs" );

        Preferences preferences = getPreferences();
        usernameField.setText( preferences.get( LAST_USERNAME_PREF, GenericConstants.CON_EMPTY ) );
        stationField.setText( preferences.get( LAST_STATION_PREF, GenericConstants.CON_EMPTY ) );
        String lastType = preferences.get( LAST_STATION_TYPE_PREF, GenericConstants.CON_EMPTY );
        selectStationType( lastType );
    }

    /**
     * The station is written only when it is non-null, so the last stored station survives
     * otherwise. flush pushes the values to the backing store; if it fails, the error is only
     * printed.
     */
    public void storeLoginPrefs( LoginData data )
    {
        Preferences preferences = getPreferences();
        preferences.put( LAST_USERNAME_PREF, data.getUsername() );
        if( data.getStation() != null )
        {
            preferences.put( LAST_STATION_PREF, data.getStation() );
        }
        preferences.put( LAST_STATION_TYPE_PREF, data.getStationType().getName() );
        try
        {
            preferences.flush();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * A single left-aligned logo taken from the image cache.
     */
    protected JPanel createHeaderContent()
    {
        JPanel panel = new JPanel( new BorderLayout() );
        panel.setBackground( null );
        panel.setBorder( HEADER_PANEL_BORDER );

        JLabel label = new JLabel( CCImageCache.getSingleton().getIcon( "resources/images/loginlogo.png" ) );
        label.setHorizontalAlignment( SwingConstants.LEFT );
        panel.add( label );
        
        return panel;
    }

    private static JLabel createLabel( String labelText )
    {
        JLabel label = new JLabel( labelText );
        label.setBackground( null );
        label.setForeground( FOREGROUND_COLOR );
        return label;
    }

    private static JButton createButton( String text )
    {
        return new JButton( text );
    }

    /**
     * The background is cleared so the panel shows through, and the text colour follows the
     * enabled state.
     */
    private static class LoginRadioButton extends JRadioButton
    {
        private static final long serialVersionUID = -5077988627265788710L;

        LoginRadioButton( String text, boolean selected )
        {
            super( text, selected );
            setBackground( null );
            setForeground( FOREGROUND_COLOR );
        }

        @Override
        public void setEnabled( boolean enabled )
        {
            super.setEnabled( enabled );
            setForeground( enabled ? FOREGROUND_COLOR : FOREGROUND_DISABLED_COLOR );
        }
    }
    
    /**
     * Returning false hides the station label, station field and type buttons. They are still
     * created, so the fields are never null.
     */
    protected boolean allowCalling()
    {
        return true;
    }

    /**
     * The softphone option needs both calling to be allowed and the platform to report softphone
     * support.
     */
    protected boolean allowSoftphoneOption()
    {
        return allowCalling() && Platform.isSoftphoneEnabled();
    }

    /**
     * A four-row grid of username, password, station and station type, with labels in column 0.
     */
    protected JPanel createLoginOptions()
    {
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        JPanel panel = new JPanel( gridBag );
        panel.setBackground( null );
        panel.setBorder( OPTIONS_PANEL_BORDER );

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 0.05;
        c.insets = LABEL_INSETS;
        JLabel label = createLabel( UIConstants.LABEL_USER_NAME_COLON );
        gridBag.setConstraints( label, c );
        panel.add( label );
        usernameLabel = label;

        // Text fields span 2 columns, or 3 when softphone adds a third radio button. With
        // softphone, the buttons fill columns 1 to 3 and each field covers the same width.
        int gridwidth = 2;
        if ( allowSoftphoneOption() ) {
            gridwidth ++;
        }

        c.gridx++;
        c.weightx = 0.7;
        c.gridwidth = gridwidth;
        c.insets = TEXT_FIELD_INSETS;
        usernameField = new JTextField();
        gridBag.setConstraints(usernameField, c );
        panel.add(usernameField);

        c.gridx = 0;
        c.gridy++;
        c.weightx = 0.05;
        c.gridwidth = 1;
        c.insets = LABEL_INSETS;
        label = createLabel( UIConstants.LABEL_PASSWORD_COLON );
        gridBag.setConstraints( label, c );
        panel.add( label );
        passwordLabel = label;

        c.gridx++;
        c.weightx = 0.7;
        c.gridwidth = gridwidth;
        c.insets = TEXT_FIELD_INSETS;
        passwordField = new JPasswordField();
        gridBag.setConstraints(passwordField, c);
        panel.add(passwordField);

        c.gridx = 0;
        c.gridy++;
        c.weightx = 0.05;
        c.gridwidth = 1;
        c.insets = LABEL_INSETS;
        label = createLabel( UIConstants.LABEL_STATION_COLON );
        gridBag.setConstraints(label, c);
        // The station label is laid out but added only when calling is allowed.
        if ( allowCalling() ) {
            panel.add(label);
        }

        c.gridx++;
        c.weightx = 0.7;
        c.gridwidth = gridwidth;
        c.insets = TEXT_FIELD_INSETS;
        stationField = new JTextField();
        gridBag.setConstraints(stationField, c);
        if ( allowCalling() ) {
            panel.add(stationField);
        }

        c.gridx = 0;
        c.gridy++;
        c.weightx = 0.05;
        c.gridwidth = 1;
        c.insets = LABEL_INSETS;
        label = createLabel( UIConstants.LABEL_STATION_TYPE_COLON );
        gridBag.setConstraints(label, c);
        if ( allowCalling() ) {
            panel.add(label);
        }
        c.weightx = 0.5;
        c.insets = STATION_TYPE_BUTTON_INSETS;
        
        // When offered, softphone starts selected; otherwise pstn does.
        if ( allowSoftphoneOption() ) 
        {
            c.gridx++;
            softphone = new LoginRadioButton( UIConstants.BUTTON_SOFTPHONE, true );
            softphone.setActionCommand( StationType.Softphone.getName() );
            gridBag.setConstraints( softphone, c );
            panel.add( softphone );
        }
        c.gridx++;
        pstn = new LoginRadioButton( UIConstants.BUTTON_PSTN, !allowSoftphoneOption() );
        pstn.setActionCommand( StationType.PSTN.getName() );
        gridBag.setConstraints( pstn, c );
        if ( allowCalling() ) 
        {
            panel.add(pstn);
        }
        c.gridx++;
        voip = new LoginRadioButton( UIConstants.BUTTON_GATEWAY, false );
        voip.setActionCommand( StationType.VOIP.getName() );
        gridBag.setConstraints( voip, c );
        if ( allowCalling() ) 
        {
            panel.add(voip);
        }

        // softphone is null when not offered, and Swing's ButtonGroup.add ignores null, so the
        // group then holds two buttons.
        stationTypeGroup = new ButtonGroup();
        stationTypeGroup.add( voip );
        stationTypeGroup.add( pstn );
        stationTypeGroup.add( softphone );
        return panel;
    }

    /**
     * A clickable reset-password label sits on the left, with OK and Cancel anchored to the right.
     */
    protected JPanel createLoginButtons()
    {
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        JPanel panel = new JPanel( gridBag );
        panel.setBackground( null );
        panel.setBorder( BUTTONS_PANEL_BORDER );

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.weightx = 0.05;
        c.insets = LABEL_INSETS;
        JLabel label = createLabel( UIConstants.LABEL_RESET_PASSWORD );
        label.setCursor( new Cursor( Cursor.HAND_CURSOR ) );
        label.addMouseListener( new MouseAdapter()
        {
            @Override
            public void mouseClicked( MouseEvent e )
            {
                if( e.getID() == MouseEvent.MOUSE_CLICKED )
                {
                    // Shows a message instead of resetting anything from here.
                    Five9OptionPane.showMessageDialog( LoginDialog.this, MessageConstants.MSG_GO_TO_WEBSITE_TO_RESET_PASSWORD, true );
                }
            }
        } );
        gridBag.setConstraints( label, c );
        panel.add( label );
        resetPasswordLabel = label;

        c.gridx++;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = 0.5;
        c.insets = DIALOG_BUTTON_INSETS;
        defaultButton = createButton( UIConstants.BUTTON_OK );
        defaultButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                ok();
            }
        } );
        gridBag.setConstraints( defaultButton, c );
        panel.add( defaultButton );

        c.gridx++;
        c.anchor = GridBagConstraints.EAST;
        c.weightx = 0.0;
        c.insets = DIALOG_BUTTON_INSETS;
        
        cancelButton = createButton( UIConstants.BUTTON_CANCEL );
        cancelButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                cancel();
            }
        } );
        gridBag.setConstraints( cancelButton, c );
        panel.add( cancelButton );

        UIUtils.justifyComponentsDimensions( defaultButton, cancelButton );
        return panel;
    }

    /**
     * Disposing fires windowClosed, which ends a modal wait. canceled stays false.
     */
    public void ok()
    {
        dispose();
    }

    /**
     * The flag is set before dispose, so a caller woken by the close already sees it.
     */
    public void cancel()
    {
        this.canceled = true;
        dispose();
    }

    /**
     * The station is trimmed, or null when the field is disabled. The type is looked up by the
     * selected button's action command, and the password is wrapped in a SecureValue.
     */
    public LoginData createLoginData()
    {
        String station = stationField.isEnabled() && stationField.getText() != null ? stationField.getText().trim() : null;
        StationType stationType = StationType.getType( stationTypeGroup.getSelection().getActionCommand() );
        return LoginData.createManualLoginData( usernameField.getText(), SecureValue.create( true, new String( passwordField.getPassword() ) ), 
                stationType, station );
    }

    public boolean isCancelled()
    {
        return canceled;
    }

    /**
     * The station is copied only into an enabled field, and the type is selected by name through
     * selectStationType.
     */
    public void loadData( LoginData data )
    {
        usernameField.setText( data.getUsername() );
        passwordField.setText( data.getPassword().getValue() );
        if ( stationField.isEnabled() )
        {
            stationField.setText( data.getStation() );
        }
        selectStationType( data.getStationType().getName() );
    }

    public abstract String getShortLoginTitle();

    protected abstract String getLoginTitle();
    
    protected abstract Image getFrameImage();
    
    /**
     * The fields keep their text, so createLoginData still reads these values.
     */
    public void disableCredentialsFields() {
        usernameField.setEnabled( false );
        passwordField.setEnabled( false );
    }
}
