/*
 * Swing actions on a callbacks table: move the selected callbacks to another user, export them to
 * a CSV file, or delete them. Each action reads the table's selected rows and casts model column 0
 * to a CallbackValue. A CallbacksProcessor supplies users, skills, campaigns and the number
 * format, and carries out each move and remove. Dialogs are parented to the window that contains
 * the table. A failure on one callback is shown in an error dialog, and the loop goes on with the
 * rest.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.CCUtilsLight;
import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.cc.interfaces.PhoneUtils.NumberFormat;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.CCImageCache;
import com.syratec.cc.ui.NamedObjectCellRenderer;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedObjectComparator;
import com.syratec.ui.Five9FileChooser;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;

import java.awt.Window;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.commons.collections15.CollectionUtils;

public class CallbacksController {

	public static final Logger LOG = new Logger( CallbacksController.class );

	/**
	 * Every action casts model column 0 of the selected rows to CallbackValue, so that column must
	 * hold the callback itself.
	 */
	protected JTable callbacksTable;
	protected CallbacksProcessor processor;

	public CallbacksController( JTable callbacksTable, CallbacksProcessor processor ) {
		this.callbacksTable = callbacksTable;
		this.processor = processor;
	}

	public void move() {
		LOG.entering( "move" );
		Window topLevelWindow = UIUtils.getWindowForComponent( callbacksTable );

		// Only move checks for an empty selection. With no row selected, export writes a file with
		// headers only, and delete asks to confirm zero callbacks.
		if ( callbacksTable.getSelectedRow() == -1 ) {
			Five9OptionPane.showWarningDialog( topLevelWindow, Messages.WARN_NO_CALLBACKS_SELECTED );
			return;
		}

		Storage<UserItem> storage = processor.getUsers();
		// The candidates are the active users other than the current one, sorted with
		// NamedObjectComparator.
		List<UserItem> users = new ArrayList<UserItem>( CollectionUtils.select( storage.getValues(), new ActiveUserValuePredicate( processor.getCurrentUser() ) ) );
		Collections.sort( users, NamedObjectComparator.getInstance() );

		JList listOfAgents = UIUtils.createList( users.toArray() );
		listOfAgents.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		listOfAgents.setCellRenderer( new NamedObjectCellRenderer( CCImageCache.getSingleton().getIcon( "resources/images/user.png" ) ) );

		// An empty candidate list ends the action with a warning before any selection dialog
		// opens.
		if ( listOfAgents.getModel().getSize() == 0 ) {
			Five9OptionPane.showWarningDialog( topLevelWindow, Messages.WARN_NO_USERS_TO_MOVE_CALLBACKS );
			return;
		}

		Object[] msg = { Strings.TEXT_SELECT_USER_TO_MOVE, UIUtils.createScrollPane( listOfAgents ) };
		// In single selection mode getSelectedValue gives at most one user. It gives null when OK
		// is pressed with nothing selected, which is handled next.
		if ( JOptionPane.showConfirmDialog( topLevelWindow, msg, Strings.CAPTION_SELECT_USER, JOptionPane.OK_CANCEL_OPTION ) == JOptionPane.OK_OPTION ) {
			UserItem selUser = (UserItem) listOfAgents.getSelectedValue();
			if ( selUser == null ) {
				Five9OptionPane.showWarningDialog( topLevelWindow, Messages.WARN_NO_USER_SELECTED );
				return;
			}

			// Only users with the agent role may receive callbacks.
			if ( !selUser.hasAgentRole() ) {
				Five9OptionPane.showWarningDialog( topLevelWindow, MessageFormat.format( Messages.WARN_USER_NOT_AGENT, selUser.getName() ) );
				return;
			}

			if ( JOptionPane.showConfirmDialog( topLevelWindow, MessageFormat.format( Strings.TEXT_SELECTED_CALLBACK, selUser.getName() ),
					UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION ) {
				// Rows are handled from last to first. If the model drops a row while its callback
				// is handled, the indices of the earlier rows still waiting stay valid.
				int[] selectedRows = callbacksTable.getSelectedRows();
				for ( int i = selectedRows.length - 1; i >= 0; --i ) {
					final CallbackValue callback = (CallbackValue) callbacksTable.getModel().getValueAt( selectedRows[ i ], 0 );
					try {
						processor.moveCallback( callback, selUser.getId() );
					}
					catch ( Exception e ) {
						// A failed move is reported, and the loop continues with the next selected
						// callback.
						UIUtils.displayError( topLevelWindow, Messages.ERROR_MOVECALLBACK, e, false );
					}
				}
			}
		}
	}

	public void export() {
		LOG.entering( "export" );
		Window topLevelWindow = UIUtils.getWindowForComponent( callbacksTable );
        
        try {
            // The file chooser is set up for csv files.
            Five9FileChooser fileChooser = new Five9FileChooser( "csv", Strings.TEXT_COMMA_DELIM_SPREADSHEET, true);
            fileChooser.setDialogTitle( Strings.CAPTION_EXPORT_CALLBACKS );
            fileChooser.setForSaving( true );
            if (fileChooser.showDialog( topLevelWindow, Strings.ACTION_EXPORT_CALLBACKS ) == JFileChooser.APPROVE_OPTION) { 
                File file = fileChooser.getSelectedFile();
                if (null != file) {
                    TableModel callbacksModel = callbacksTable.getModel();
                    // The headers are copied from the live model, so the row array built below
                    // must follow its column order: done flag, address, due date, campaign,
                    // comments.
                    String[] columnNames = new String[callbacksModel.getColumnCount()];
                    for (int i = 0; i < columnNames.length; ++i) {
                        columnNames[i] = callbacksModel.getColumnName( i );
                    }
                    DefaultTableModel modelToExport = new DefaultTableModel( columnNames, 0);
                    // Rows are handled in selection order here, because exporting removes nothing.
                    for (int i : callbacksTable.getSelectedRows()) {
                        CallbackValue callback = (CallbackValue) callbacksModel.getValueAt( i, 0 );
                        // Names come from getUsersOriginal, the ObjectStorage, not from the
                        // filtered UserItem storage that move uses.
                        Object[] row = {
                                new Boolean(CCUtilsLight.isCallbackDone( callback )),
                                CallbackUtils.getAddressName( callback, processor.getUsersOriginal(), processor.getSkills(), processor.getNumberFormat() ),
                                new Date(callback.getDueDate()),
                                processor.getCampaigns().getName( callback.getCampaignId() ),
                                callback.getComments()
                        };
                        modelToExport.addRow( row );                    
                    }
                    UIUtils.exportTableModel(modelToExport, file, topLevelWindow, false);
                }
            }
        }
        catch( Exception e ) {
            // Any failure while choosing the file, building the rows or writing the file ends up
            // in this single error dialog.
            UIUtils.displayError( topLevelWindow, Messages.ERROR_EXPORTCALLBACKS, e, false );
        }
	}

	public void delete() {
		LOG.entering( "delete" );
		Window topLevelWindow = UIUtils.getWindowForComponent( callbacksTable );

		// The number of selected rows fills placeholder {0} of the confirmation text.
		if ( JOptionPane.showConfirmDialog( topLevelWindow,
				MessageFormat.format( Strings.TEXT_SELECTED_CALLBACK_REMOVE, callbacksTable.getSelectedRowCount() ), UIConstants.TITLE_CONFIRM,
				JOptionPane.OK_CANCEL_OPTION ) == JOptionPane.OK_OPTION ) {
			int[] selectedRows = callbacksTable.getSelectedRows();
			// The same last-to-first order as in move, so the indices stay valid if removed rows
			// leave the model during the loop.
			for ( int i = selectedRows.length - 1; i >= 0; --i ) {
				final CallbackValue callback = (CallbackValue) callbacksTable.getModel().getValueAt( selectedRows[ i ], 0 );
				try {
					processor.removeCallback( callback );
				}
				catch ( Exception e ) {
					UIUtils.displayError( topLevelWindow, Messages.ERROR_REMOVECALLBACK, e, false );
				}
			}
		}
	}

	/**
	 * Implemented by the owner of the table. moveCallback and removeCallback may throw, and the
	 * controller reports each exception per callback.
	 */
	public interface CallbacksProcessor {

		UserItem getCurrentUser();

		/**
		 * The users offered as move targets before ActiveUserValuePredicate filters them.
		 */
		Storage<UserItem> getUsers();

		ObjectStorage<?> getUsersOriginal();

		ObjectStorage<?> getSkills();

		ObjectStorage<?> getCampaigns();

		void moveCallback( CallbackValue callback, Long targetUserId ) throws Exception;

		void removeCallback( CallbackValue callback ) throws Exception;

		NumberFormat getNumberFormat();
	}
}
