/*
 * Lists the four task kinds, each binding a task class, an int mask, a media category and a
 * factory. The factory creates a new task for a TaskManager, and it finds the command creator for
 * an incoming JMS message by delegating to the task class's static getCommandCreator. CALL,
 * PREVIEW and LIVECALLBACK share media category CALL, and only VOICEMAIL maps to VOICEMAIL. CALL
 * and LIVECALLBACK both carry mask 0, so the mask alone cannot tell them apart.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.agent.model.livecallback.LiveCallbackTask;

import javax.jms.JMSException;
import javax.jms.Message;

enum TaskCategory {
    CALL(CallTask.class, 0, MediaCategory.CALL, new CallTaskFactory()),
    PREVIEW(PreviewTask.class, 512,
            MediaCategory.CALL, new PreviewTaskFactory()),
    LIVECALLBACK(LiveCallbackTask.class, 0, MediaCategory.CALL, new LiveCallbackTaskFactory()),
    VOICEMAIL(VoicemailTask.class, 256,
            MediaCategory.VOICEMAIL,new VoicemailTaskFactory());

    /**
     * Concrete task class that this category's factory instantiates.
     */
    private final Class<? extends BaseTask<?, ?, ?>> taskClass;
    /**
     * Mask value passed in by each constant.
     */
    private final int taskMask;
    private final MediaCategory mediaCategory;
    /**
     * One stateless factory instance per constant, shared by all callers.
     */
    private final TaskFactory taskFactory;

    private TaskCategory(Class<? extends BaseTask<?, ?, ?>> taskClass, int taskMask,
            MediaCategory mediaCategory, TaskFactory taskFactory) {
        this.taskClass = taskClass;
        this.taskMask = taskMask;
        this.mediaCategory = mediaCategory;
        this.taskFactory = taskFactory;
    }

    /**
     * @return the taskClass
     */
    public Class<? extends BaseTask<?, ?, ?>> getTaskClass() {
        return taskClass;
    }

    /**
     * @return the taskMask
     */
    public int getTaskMask() {
        return taskMask;
    }
    
    public MediaCategory getMediaCategory() {
        return mediaCategory;
    }

    public TaskFactory getTaskFactory() {
        return taskFactory;
    }

    /**
     * createTask returns a new task on every call; getCommandCreator may throw JMSException while
     * it reads the message.
     */
    interface TaskFactory {
        public BaseTask<?, ?, ?> createTask(TaskManager taskManager);

        public MessageCommandCreator<? extends BaseTask<?, ?, ?>> getCommandCreator(int type,
                Message message, Object mediaInfo) throws JMSException;
    }

    private static class CallTaskFactory implements TaskFactory {
        public BaseTask<?, ?, ?> createTask(TaskManager taskManager) {
            return new CallTask(taskManager);
        }

        public MessageCommandCreator<? extends BaseTask<?, ?, ?>> getCommandCreator(int type,
                Message message, Object mediaInfo) throws JMSException {
            return CallTask.getCommandCreator(type, message, mediaInfo);
        }
    }

    private static class PreviewTaskFactory implements TaskFactory {
        public BaseTask<?, ?, ?> createTask(TaskManager taskManager) {
            return new PreviewTask(taskManager);
        }

        public MessageCommandCreator<? extends BaseTask<?, ?, ?>> getCommandCreator(int type,
                Message message, Object mediaInfo) throws JMSException {
            return PreviewTask.getCommandCreator(type, message, mediaInfo);
        }
    }

    private static class LiveCallbackTaskFactory implements TaskFactory {
        public BaseTask<?, ?, ?> createTask(TaskManager taskManager) {
            return new LiveCallbackTask(taskManager);
        }

        public MessageCommandCreator<? extends BaseTask<?, ?, ?>> getCommandCreator(int type,
                Message message, Object mediaInfo) throws JMSException {
            return LiveCallbackTask.getCommandCreator(type, message, mediaInfo);
        }
    }

    private static class VoicemailTaskFactory implements TaskFactory {
        public BaseTask<?, ?, ?> createTask(TaskManager taskManager) {
            return new VoicemailTask(taskManager);
        }

        public MessageCommandCreator<? extends BaseTask<?, ?, ?>> getCommandCreator(int type,
                Message message, Object mediaInfo) throws JMSException {
            return VoicemailTask.getCommandCreator(type, message, mediaInfo);
        }
    }
}
