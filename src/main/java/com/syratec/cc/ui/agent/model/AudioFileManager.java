/*
 * Keeps an in-memory catalogue of audio files in two groups and downloads individual files on
 * request. Skill prompts are rebuilt from the skill manager and the objects cache when skills
 * change or a prompt is updated, and bursts of these notifications are merged into one rebuild on
 * the Swing event thread. IVR recordings are rebuilt from the current call task's voice
 * attachments whenever a call is initiated, has its info updated or ends. Each rebuild clears its
 * group, refills it, then calls filesChanged on the listeners. loadFile hands a download to the
 * connection's executor and returns a handle that can cancel it.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.interfaces.RecordingValue;
import com.syratec.cc.interfaces.agent.AgentPromptValue;
import com.syratec.cc.interfaces.agent.AgentUserGroupValue;
import com.syratec.cc.objects.ObjectStorageChangeEvent;
import com.syratec.cc.objects.ObjectStorageChangeListener;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.common.mediaFile.MediaFileUI;
import com.syratec.cc.ui.common.mediaFile.MediaFileUIImpl;
import com.syratec.cc.ui.i18n.agent.Strings;
import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.media.interfaces.RemoteFileException;
import com.syratec.ui.SwingInvokerProxy;
import com.syratec.util.FieldAppender;
import com.syratec.util.ListenersProxy;
import com.syratec.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

/**
 * service to receive list and content of available audio files
 */
public class AudioFileManager {
    private static final Logger LOG = new Logger(AudioFileManager.class);

    private static final String TMP_FILE_PREFIX = "audio";

    private final AgentConnection connection;
    private final ListenersProxy<Listener> listeners =
            ListenersProxy.createWeakProxy(Listener.class, LOG.getImpl());
    /**
     * The constructor puts one map for SKILL and one for IVR. getFiles, getFile and updateFiles
     * dereference files.get(type) without a null check, so any type they receive needs a map here.
     */
    private final Map<AudioFileId.Type, Map<AudioFileId, AudioFile>> files =
            new EnumMap<AudioFileId.Type, Map<AudioFileId, AudioFile>>(AudioFileId.Type.class);

    /**
     * True from the moment a skill rebuild is queued until that queued Runnable starts.
     */
    final AtomicBoolean updateFilesRequired = new AtomicBoolean(false);

    AudioFileManager(AgentConnection connection) {
        this.connection = connection;
        // Skill prompts are kept in no particular order. IVR recordings keep the order in which
        // the call's attachments were iterated, and getFiles returns them in that order.
        files.put(AudioFileId.Type.SKILL, new HashMap<AudioFileId, AudioFile>());
        files.put(AudioFileId.Type.IVR, new LinkedHashMap<AudioFileId, AudioFile>());

        connection.getSkillManager().addListener(new SkillListenerAdapter() {
            @Override
            public void skillsChanged() {
                scheduleUpdateSkillFiles();
            }
        });
        connection.getObjectsCache().getPrompts().addChangeListener(
                new ObjectStorageChangeListener<AgentPromptValue>() {

                    public void onObjectStorageChanged(ObjectStorageChangeEvent<AgentPromptValue> event) {
                        // Only UPDATE actions on prompts trigger a rebuild; other actions are
                        // ignored here.
                        if (event.getAction() == ObjectStorageChangeEvent.Action.UPDATE) {
                            scheduleUpdateSkillFiles();
                        }
                    }
                });
        // Unlike skill changes, IVR rebuilds run directly inside each call callback without
        // merging.
        connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(
                new CallTaskListenerAdapter() {
                    @Override
                    public void callInitiated(CallTask task, boolean autoAnswer) {
                        updateIVRFiles();
                    }

                    @Override
                    public void callInfoUpdated(CallTask task) {
                        updateIVRFiles();
                    }

                    @Override
                    public void callEnded(CallTask task) {
                        updateIVRFiles();
                    }

                    private void updateIVRFiles() {
                        updateFiles(AudioFileId.Type.IVR);
                    }
                }));
    }

    /**
     * We get multiple pending "updateSkillFiles" requests because we get
     * notification events from multiple sources. So we schedule update for
     * the next update loop. This method synchronized transition false -> true
     * and all requests for the next tick will be a single one
     */
    void scheduleUpdateSkillFiles() {
        // Example: three notifications arrive before the event thread runs the queued task. The
        // first flips false to true and queues one Runnable. The second and third see true and
        // return. The rebuild then runs once.
        if (updateFilesRequired.compareAndSet(false, true)) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // The flag is reset before rebuilding, so a notification that arrives during
                    // the rebuild queues a fresh one instead of being dropped.
                    updateFilesRequired.set(false);
                    updateFiles(AudioFileId.Type.SKILL);
                }
            });
        }
    }

    public void addListener(Listener weakListener) {
        listeners.addListener(weakListener);
    }

    public void removeListener(Listener listener) {
        listeners.removeListener(listener);
    }

    /**
     * Starts loading of an audio file in background; the listener is notified
     * on the Swing (UI) thread about progress, the downloaded temporary file,
     * a failure or cancellation
     * @param fileId audio file id
     * @param listener receiver of the load result
     * @return operation which can be cancelled
     */
    public LoadAudioFileOperation loadFile(AudioFileId fileId, LoadAudioFileListener listener) {
        LOG.entering("loadFile", new Object[]{fileId, listener});
        // The operation is returned after being handed to the executor. A cancel that lands before
        // run starts makes run report cancelled without contacting the session.
        LoadAudioFileOperationImpl operation = new LoadAudioFileOperationImpl(
                connection, fileId,
                SwingInvokerProxy.createProxy(listener));
        connection.execute(operation);
        return operation;
    }


    public Collection<AudioFile> getFiles(AudioFileId.Type type) {
        assert SwingUtilities.isEventDispatchThread() :
                notUIThreadMessage("getFiles");

        // The view is backed by the live map, so a later rebuild changes what a held collection
        // shows; callers copy it to keep a snapshot.
        return Collections.unmodifiableCollection(files.get(type).values());
    }


    public AudioFile getFile(AudioFileId fileId) {
        LOG.entering("getFile", new Object[]{fileId});
        assert SwingUtilities.isEventDispatchThread() :
                notUIThreadMessage("getFile");
        // The first group in Type.values() order that holds the id wins; null means no group has
        // it.
        for (AudioFileId.Type type : AudioFileId.Type.values()) {
            AudioFile file = files.get(type).get(fileId);
            if (file != null) {
                return file;
            }
        }
        return null;
    }

    private void updateFiles(AudioFileId.Type type) {
        LOG.entering("updateFiles", new Object[]{type});
        assert SwingUtilities.isEventDispatchThread() :
                notUIThreadMessage("updateFiles");

        // Clearing first drops entries whose source has gone. Listeners are notified even when the
        // refilled group is empty.
        files.get(type).clear();
        switch (type) {
            case SKILL:
                fillSkillPrompts();
                break;
            case IVR:
                fillIVRRecordings();
                break;
        }
        listeners.proxy().filesChanged(type);
    }

    private void fillSkillPrompts() {
        for (Skill skill : connection.getSkillManager().getSkills()) {
            // Skills absent from the objects cache, and prompt ids with no cached prompt, are
            // skipped without notice.
            AgentUserGroupValue skillFull = connection.getObjectsCache().getSkills().findById(skill.getId());
            if (skillFull != null) {
                for (long promptId : skillFull.getPrompts()) {
                    AgentPromptValue prompt = connection.getObjectsCache().getPrompts().findById(promptId);
                    if (prompt != null) {
                        putFile(AudioFileId.Type.SKILL,
                                prompt.getId(), prompt.getName(), prompt.getDescription(), prompt.getDuration());
                    }
                }
            }
        }
    }

    private void fillIVRRecordings() {
        CallTask task = connection.getTaskManager().getCallTask();
        // With no current call task, or with null attachments, the IVR group stays empty after the
        // clear.
        if (task != null) {
            Collection<RecordingValue> attachments =
                    task.getTaskInfo().getVoiceAttachments();
            if (attachments != null) {
                for (RecordingValue recording : attachments) {
                    // The name comes from a localized pattern with the recording name substituted;
                    // recordings carry no description.
                    putFile(AudioFileId.Type.IVR,
                            recording.getId(),
                            MessageFormat.format(Strings.IVR_RECORDING_NAME, recording.getName()),
                            null, recording.getLength());
                }
            }
        }
    }

    private static String notUIThreadMessage(String methodName) {
        return methodName + "() must be called from UI thread only, current thread is " +
                Thread.currentThread();
    }

    private void putFile(AudioFileId.Type type, Long id, String name, String description, Long duration) {
        AudioFile file = new AudioFileImpl(type, id, name, description, duration);
        files.get(type).put(file.getId(), file);
    }

    private static class LoadAudioFileOperationImpl
            implements LoadAudioFileOperation, Runnable {

        private final AudioFileId fileId;
        private final AgentConnection connection;
        private final LoadAudioFileListener listener;
        /**
         * Both fields are volatile because cancel is called from a different thread than run.
         */
        private volatile MediaFileUI mediaFile;
        private volatile boolean cancelled;

        private LoadAudioFileOperationImpl(
                AgentConnection connection,
                AudioFileId fileId, LoadAudioFileListener listener) {
            this.connection = connection;
            this.fileId = fileId;
            this.listener = listener;
        }

        @Override
        public void cancel() {
            // The flag is set before the media file is cancelled. A cancel that happens before
            // mediaFile exists is then caught by run's next check, and one that happens after
            // stops the download itself.
            cancelled = true;
            if (mediaFile != null) {
                mediaFile.cancel();
            }
        }

        public void run() {
            // runs on the connection executor and may block for a long time
            LOG.debug("load audio file task execution, fileId = " + fileId);
            RemoteBlockFile remoteFile = null;
            try {
                if (cancelled) {
                    listener.cancelled();
                    return;
                }


                // A second run of the same operation fails here if it was not cancelled. The
                // generic handler reports the IllegalStateException as a GENERAL failure, and with
                // remoteFile still null nothing is closed.
                if (mediaFile != null) {
                    throw new IllegalStateException("operation is already started");
                }

                CCAgentSession session = connection.getAgentSession();
                Long id = fileId.getId();
                // SKILL ids are fetched as prompts and IVR ids as recordings. Any other type
                // throws IllegalArgumentException, which is reported as a GENERAL failure.
                switch (fileId.getType()) {
                    case SKILL:
                        remoteFile = session.getPrompt(id);
                        break;
                    case IVR:
                        remoteFile = session.getRecording(id);
                        break;
                    default:
                        throw new IllegalArgumentException();
                }

                mediaFile = new MediaFileUIImpl(remoteFile);

                // This check catches a cancel that arrived while the remote file was being opened;
                // the finally block still closes that file.
                if (cancelled) {
                    listener.cancelled();
                    return;
                }

                // The temp file takes the remote file's extension as its suffix, and deleteOnExit
                // removes any copy left when the JVM exits.
                File file = File.createTempFile(TMP_FILE_PREFIX, remoteFile.getExtension());
                file.deleteOnExit();
                LOG.debug("temporary audio file name is: " + file.getPath());

                // note: a cancelled download returns false, an interrupted one raises
                // InterruptedException, see the InterruptedException handler below
                Timer timer = new Timer("audio file downloader");
                // Progress is first reported after one second and then every second, so a download
                // that finishes within a second reports no progress.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        listener.progress(mediaFile.getProgress());
                    }
                }, 1000, 1000);
                final boolean downloaded;
                try {
                    // On an exception the partial temp file is deleted, then the exception is
                    // rethrown so the outer handlers can classify it. The timer is cancelled in
                    // every case so its thread stops.
                    downloaded = mediaFile.download(file);
                } catch (Exception e) {
                    try {
                        LOG.debug("going to remove temporary audio file: " + file.getPath());
                        file.delete();
                    } catch (Exception ex) {
                        LOG.error("file deletion", ex);
                    }
                    throw e;
                } finally {
                    timer.cancel();
                }

                // download has deleted the partial file of a cancelled download
                if (downloaded) {
                    listener.done(file);
                } else {
                    listener.cancelled();
                }

            } catch (RemoteException e) {
                LOG.error("load audio file task", e);
                listener.failed(ErrorCause.REMOTE, e);
            } catch (FileNotFoundException e) {
                // just log this case in another category
                LOG.warn("load audio file task", e);
                listener.failed(ErrorCause.FINDER, e);
            } catch (RemoteFileException e) {
                LOG.error("load audio file task", e);
                listener.failed(ErrorCause.REMOTE, e);
            } catch (IOException e) {
                LOG.error("load audio file task", e);
                listener.failed(ErrorCause.IO, e);
            } catch (InterruptedException e) {
                // An interrupted download is reported as a cancellation, not as a failure.
                LOG.debug("load audio file task has been cancelled");
                listener.cancelled();
            } catch (Exception e) {
                LOG.error("load audio file task", e);
                listener.failed(ErrorCause.GENERAL, e);
            } finally {
                // The remote file this run opened is released whatever the outcome.
                if (remoteFile != null) {
                    try {
                        remoteFile.close();
                    } catch (Exception e) {
                        LOG.debug("load audio file task, close", e);
                    }
                }
            }
        }
    }

    private static class AudioFileImpl implements AudioFile {

        /**
         * Values are fixed at construction; the id is built from the group type and the numeric
         * id.
         */
        private final AudioFileId id;
        private final String name;
        private final String description;
        private final Long duration;

        public AudioFileImpl(AudioFileId.Type type, Long id, String name, String description, Long duration) {
            this.id = new AudioFileId(type, id);
            this.name = name;
            this.description = description;
            this.duration = duration;
        }

        public AudioFileId getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public Long getDuration() {
            return duration;
        }

        @Override
        public String toString() {
            return FieldAppender.objectToString(this);
        }
    }

    public interface Listener {
        void filesChanged(AudioFileId.Type audioType);
    }

    public interface LoadAudioFileListener extends RequestListener<File> {
        void cancelled();
        void progress(double progress);
    }

    public interface LoadAudioFileOperation {
        void cancel();
    }
}
