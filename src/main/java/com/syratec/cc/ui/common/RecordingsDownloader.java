/*
 * Downloads a batch of recordings on a SwingWorker background thread under one progress monitor,
 * then starts the platform player on all downloaded files together. For each recording,
 * doInBackground fetches a remote block file through the Callback and writes it to a temporary
 * file. Meanwhile a ProgressChecker thread polls the download's progress into the monitor.
 * Recordings the server cannot find are collected and passed back through
 * Callback.removeRecordings in done(), which runs after the worker finishes. The monitor's scale
 * is 0 to 1000, so each step is a tenth of a percent.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.common.mediaFile.MediaFileUI;
import com.syratec.cc.ui.common.mediaFile.MediaFileUIImpl;
import com.syratec.cc.ui.common.vm.VMUtils;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.IdGetter;
import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.Five9ProgressMonitor;
import com.syratec.ui.Platform;
import com.syratec.ui.UIUtils;
import com.syratec.util.CollectionDecorator;
import com.syratec.util.Logger;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.ejb.FinderException;
import javax.swing.SwingWorker;

import org.apache.commons.lang.StringUtils;

public class RecordingsDownloader {
    private final static Logger LOG = new Logger(RecordingsDownloader.class);
    private final Window parentWindow;
    private final RecordingsDownloader.Callback callback;

    public RecordingsDownloader(Window parent, RecordingsDownloader.Callback callback) {
        this.parentWindow = parent;
        this.callback = callback;
    }

    public void downloadAndPlayRecordings(final Collection<RecordingValue> recordings) {
        LOG.entering("downloadAndPlayRecordings");
        // The range 0 to 1000 matches the factor of 1000 that ProgressChecker applies to the
        // progress fraction.
        final Five9ProgressMonitor pm = new Five9ProgressMonitor(parentWindow, Strings.TEXT_DOWNLOADING_VOICEMAIL_RECORDING,
                MessageFormat.format(Strings.TEXT_PERCENTS_COMPLETED, 0), 0, 1000);
        new SwingWorker<Boolean, Void>() {
            // Filled on the worker thread and read in done(), which runs only after doInBackground
            // has returned.
            final List<String> fileNames = new ArrayList<>(recordings.size());
            final List<RecordingValue> removed = new ArrayList<>();
            // Only the message from the last FinderException is kept, and a single warning dialog
            // shows it for all removed recordings.
            private String warningMessage;

            // Used on the RemoteException path so that a failure while closing cannot replace the
            // exception that drives the retry.
            private void closeIgnoreException(MediaFileUIImpl mf) {
                if (mf != null) {
                    try {
                        mf.close();
                    } catch (Exception e) {
                        LOG.debug("downloadAndPlayRecordings() Exception in close()", e);
                    }
                }
            }

            @Override
            protected Boolean doInBackground() throws Exception {
                for (RecordingValue recording : recordings) {
                    LOG.debug("construct recording: " + recording);
                    Long recordingId = recording.getId();
                    MediaFileUIImpl mf = null;
                    ProgressChecker checker = null;
                    // Counted per recording; it restarts at zero for each one.
                    int retries = 0;
                    boolean retry;
                    do {
                        retry = false;
                        try {

                            mf = new MediaFileUIImpl(callback.getRecording(recordingId));
                            File file = VMUtils.createTempRecordingFile(recording, mf.getExtension());
                            // The reset is posted to the event thread, because this code runs on
                            // the worker thread.
                            Utils.swingInvokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    pm.resetProgress();
                                }
                            });
                            // One checker thread is started per attempt. It ends when the download
                            // reaches 100%, when it is cancelled, when the parent window closes or
                            // when the attempt finishes.
                            checker = new ProgressChecker(mf, pm, parentWindow);
                            checker.start();
                            // Only a download that returns true contributes a file; a false result
                            // skips the recording without any warning.
                            if (mf.download(file)) {
                                // Outside macOS the path is quoted, because all paths are later
                                // joined with spaces into one argument string for the player.
                                if (Platform.is(Platform.MACOS)) {
                                    fileNames.add(file.getAbsolutePath());
                                } else {
                                    fileNames.add(Translator.quotedText(file.getAbsolutePath()));
                                }
                            }

                        } catch (RemoteException re) {
                            closeIgnoreException(mf);
                            // Set to null so the finally block does not close the same file a
                            // second time.
                            mf = null;
                            // Post-increment means that failures with retries at 0, 1, 2 and 3
                            // retry, and the fifth failure (retries 4 > 3) rethrows. Rethrowing
                            // aborts the remaining recordings and surfaces in done() as an
                            // ExecutionException.
                            if (retries++ > 3) {
                                LOG.warn("downloadAndPlayRecordings() remote exception, recording=" + recording, re);
                                throw re;
                            } else {
                                LOG.debug("downloadAndPlayRecordings() remote exception, recording=" + recording, re);
                                retry = true;
                            }
                        } catch (FinderException e) {
                            LOG.warn("playRecording", e);
                            // A missing recording is not retried; it is reported through the
                            // callback once the worker has finished.
                            removed.add(recording);
                            // A FileNotFoundException cause produces the "unavailable" wording;
                            // any other cause is treated as the recording having already been
                            // removed.
                            if (e.getCause() != null && e.getCause() instanceof FileNotFoundException) {
                                warningMessage = Messages.WARN_RECORDINGS_UNAVAILABLE;
                            } else {
                                warningMessage = Messages.WARN_RECORDINGS_ALREADY_REMOVED;
                            }
                        } finally {
                            // Runs after every attempt; the interrupt breaks the checker out of
                            // its sleep so that no polling thread outlives its attempt.
                            if (checker != null) {
                                checker.interrupt();
                            }
                            if (mf != null) {
                                mf.close();
                            }
                        }

                    } while (retry);
                }
                // Success is always TRUE; failure is signalled only by the exception propagating
                // to get().
                return Boolean.TRUE;
            }

            @Override
            protected void done() {
                // The monitor is closed before any warning or error dialog appears.
                pm.close();
                try {
                    // get() rethrows a failure from doInBackground as an ExecutionException, which
                    // is handled below.
                    if (Boolean.TRUE == get()) {
                        if (!removed.isEmpty()) {
                            // The removed recordings are mapped to their ids before being handed
                            // to the callback.
                            callback.removeRecordings(CollectionDecorator.create(removed, IdGetter.<Long>create()));
                            Five9OptionPane.showWarningDialog(parentWindow, warningMessage);
                        }
                        if (!fileNames.isEmpty()) {
                            // Playback runs on its own thread so that the event thread is not
                            // blocked while the player starts.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Platform.playWavFiles(StringUtils.join(fileNames, " "));
                                }
                            }).start();
                        }
                    }
                } catch (InterruptedException e) {
                    LOG.debug("", e);
                } catch (ExecutionException e) {
                    LOG.debug("", e);
                    UIUtils.displayError(parentWindow, Strings.TEXT_PLAY_RECORDING, e.getCause(), false);
                }
            }
        }.execute();
    }

    /**
     * Polls a single download every 100 ms, mirrors its progress into the monitor and cancels it
     * when the user cancels or the parent window closes.
     */
    private static class ProgressChecker extends Thread {
        private final MediaFileUI mfui;
        private final Five9ProgressMonitor pm;
        private final Window parent;
        /**
         * Volatile, because windowClosed sets it on the event thread while the polling loop reads
         * it on this thread.
         */
        private volatile boolean cancelled = false;

        public ProgressChecker(MediaFileUI mfui, Five9ProgressMonitor pm, Window parent) {
            this.mfui = mfui;
            this.pm = pm;
            this.parent = parent;
        }

        @Override
        public void run() {
            pm.setNote(MessageFormat.format(Strings.TEXT_PERCENTS_COMPLETED, 0));
            pm.setMinimum(0);
            pm.setMaximum(1000);
            // Closing the parent window cancels the download on the next poll.
            WindowListener windowListener = new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    cancelled = true;
                }
            };
            parent.addWindowListener(windowListener);
            double progress;
            do {
                progress = mfui.getProgress();
                // The displayed value is capped at 999, just below the maximum of 1000. For
                // example, a progress of 0.4567 shows 456 on the bar with a note of 45%, and a
                // progress of 1.0 shows 999.
                if ((int) (progress * 1000) >= 1000) {
                    pm.setProgress(999);
                } else {
                    pm.setProgress((int) (progress * 1000));
                }
                pm.setNote(MessageFormat.format(Strings.TEXT_PERCENTS_COMPLETED, (int) (progress * 100)));
                // On cancellation the download itself is cancelled via mfui.cancel(), and polling
                // stops.
                if (pm.isCanceled() || cancelled) {
                    mfui.cancel();
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    LOG.debug("", e);
                    // An interrupt arrives from the download attempt's finally block and ends
                    // polling.
                    break;
                }
            } while (progress < 1);
            // Reached on every loop exit, so each attempt removes the listener it added.
            parent.removeWindowListener(windowListener);
        }
    }

    /**
     * Connects the downloader to the table that owns the recordings: it fetches files, and it
     * drops the ids the server could not find.
     */
    public interface Callback {
        RemoteBlockFile getRecording(Long id) throws RemoteException, FinderException;

        void removeRecordings(Collection<Long> ids);
    }

}
