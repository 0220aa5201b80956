/*
 * Ties a recording table to a processor that fetches and removes recordings on behalf of a current
 * user. playRecording turns the table's selected rows into their raw recording values and hands
 * them to a RecordingsDownloader. That downloader's callback fetches each file through the
 * processor and drops any rows it reports as gone. deleteRecordings asks for confirmation, naming
 * the current user, then removes each selected row that is still present, first from the processor
 * and then from the table.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.ui.RecordingItem;
import com.syratec.cc.ui.RecordingTable;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;
import com.syratec.util.CollectionDecorator;
import com.syratec.util.Getter;
import com.syratec.util.Log;

import java.awt.Window;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.FinderException;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class RecordingsController<UserType extends NamedIdObject<Long>> {
    public static final Logger LOG = Logger.getLogger(RecordingsController.class);
    public static final String CLASSNAME = RecordingsController.class.getSimpleName();

    protected RecordingTable recordingsTable;

    protected RecordingsProcessor<UserType> processor;

    public RecordingsController(RecordingTable recordingsTable, RecordingsProcessor<UserType> processor) {
        this.recordingsTable = recordingsTable;
        this.processor = processor;
    }

    public void playRecording() {
        Log.entering(LOG, CLASSNAME, "playRecording");
        // The callback bridges the downloader to this controller: downloads go through the
        // processor, and ids the downloader could not find are removed from the table.
        RecordingsDownloader rd = new RecordingsDownloader(UIUtils.getWindowForComponent(recordingsTable), new RecordingsDownloader.Callback () {
            @Override
            public RemoteBlockFile getRecording(Long recordingId) throws RemoteException, FinderException {
                return processor.getRecording(recordingId);
            }

            @Override
            public void removeRecordings(Collection<Long> ids) {
                for (Long id : ids) {
                    recordingsTable.removeRecording(id);
                }
            }
        });

        // Each selected RecordingItem is mapped to its raw RecordingValue, and the result is
        // copied into a new list before being passed to the background download.
        rd.downloadAndPlayRecordings(new ArrayList<RecordingValue>(CollectionDecorator.create(recordingsTable.getSelectedRecordings(),
                new Getter<RecordingItem, RecordingValue>() {
                    @Override
                    public RecordingValue get(RecordingItem obj) throws RuntimeException {
                        return obj.getRawItem();
                    }
                })));
    }

    public void deleteRecordings() {
        Log.entering(LOG, CLASSNAME, "deleteRecordings");
        Window topLevelWindow = UIUtils.getWindowForComponent(recordingsTable);
        // The selection is captured before the dialog opens, so it is the rows selected at that
        // moment that get deleted.
        Collection<RecordingItem> items = recordingsTable.getSelectedRecordings();

        // Any answer other than Yes aborts the deletion, including closing the dialog.
        if (JOptionPane.showConfirmDialog(topLevelWindow, MessageFormat.format(Strings.TEXT_REMOVE_SELECTED_RECORDING, processor.getCurrentUser().getName()), UIConstants.TITLE_CONFIRM, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }

        for (RecordingItem item : items) {
            // Items whose id is no longer in the table are skipped, for example an id that an
            // earlier iteration already removed.
            if (!recordingsTable.contains(item.getId())) {
                continue;
            }
            try {
                try {
                    // A FinderException means the server no longer has the recording, so the row
                    // is still removed from the table below.
                    processor.removeRecording(item.getId());
                } catch (FinderException e) {
                    // ok
                }
                recordingsTable.removeRecording(item.getId());
            } catch (Exception e) {
                // Any other failure keeps the row, shows one warning for that item and continues
                // with the remaining items.
                Five9OptionPane.showWarningDialog(topLevelWindow, MessageFormat.format(Messages.WARN_NOT_REMOVE_RECORDING, item));
            }
        }
    }

    /**
     * Supplies the controller's data access; removeRecording may throw a FinderException, which
     * deleteRecordings treats as already deleted.
     */
    public static interface RecordingsProcessor<UserType extends NamedIdObject<Long>> {
        public UserType getCurrentUser();

        public Collection<UserType> getUsers();

        public void removeRecording(Long id) throws Exception;

        public RemoteBlockFile getRecording(Long id) throws RemoteException, FinderException;
    }
}
