/*
 * Adapts one generic AgentTaskListener to the type-specific listener interface of whichever task
 * it is given. subscribe passes a ListenerCreatorVisitor to the task. The task's visit call lands
 * in the overload for its concrete type. That overload builds an adapter that maps the type's
 * events onto taskInitiated, taskProcessed, taskFinished and the CRM and state callbacks, then
 * wraps the adapter in a proxy that registers it at once. The returned proxy is the caller's only
 * handle on the anonymous adapter, so it must be kept to call unsubscribe later.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.ui.agent.model.livecallback.LiveCallbackTask;
import com.syratec.cc.ui.agent.model.livecallback.LiveCallbackTaskListenerAdapter;
import com.syratec.util.BaseListenable;

public abstract class AgentTaskListenerProxy {

    /**
     * Subscribes the listener to the task automatically;
     * the returned proxy is used to unsubscribe it later
     */
    public static AgentTaskListenerProxy subscribe(AgentTask task, AgentTaskListener listener) {
        ListenerCreatorVisitor visitor = new ListenerCreatorVisitor(listener);
        // Only the visit overloads assign the result, so if the task calls none of them getResult
        // returns null and nothing is subscribed.
        task.visit(visitor);
        return visitor.getResult();
    }

    /**
     * Detaches the listener registered by subscribe.
     */
    public abstract void unsubscribe();

    /**
     * ListenerImpl ties the adapter's listener type to the listener type the task's BaseListenable
     * accepts, so the add and remove calls are checked at compile time.
     */
    private static class AgentTaskListenerProxyImpl<ListenerImpl> extends AgentTaskListenerProxy {

        private BaseListenable<ListenerImpl, ?> task;
        private ListenerImpl impl;

        public AgentTaskListenerProxyImpl(BaseListenable<ListenerImpl, ?> task, ListenerImpl impl) {
            this.task = task;
            this.impl = impl;
            // Registration happens in the constructor, so building the proxy is the subscription
            // itself and no separate start call is needed.
            task.addListener(impl);
        }

        public void unsubscribe() {
            // Clearing task after removal makes a second unsubscribe do nothing and releases the
            // proxy's hold on the task.
            if (task != null) {
                task.removeListener(impl);
                task = null;
            }
        }

    }

    /**
     * Single-use visitor: each overload replaces result, so after one visit it holds the proxy for
     * that task's type.
     */
    private static class ListenerCreatorVisitor implements AgentTaskVisitor {

        AgentTaskListener listener;
        AgentTaskListenerProxy result;

        public ListenerCreatorVisitor(AgentTaskListener listener) {
            this.listener = listener;
        }

        public AgentTaskListenerProxy getResult() {
            return result;
        }

        @Override
        public void visit(final CallTask callTask) {
            // Call events map to the generic ones as follows. Answering, initiating and
            // dialingStarted all map to taskInitiated, so one call may report taskInitiated more
            // than once. Rejection, failed initiation, failed dialing, canceled ringing and
            // callEnded all map to taskFinished. Only callDisconnected maps to taskProcessed.
            result = new AgentTaskListenerProxyImpl<CallTaskListener>(callTask,
                    new CallTaskListenerAdapter() {
                        @Override
                        public void callAnswering(CallTask task) {
                            listener.taskInitiated(task);
                        }

                        @Override
                        public void callRejectedOrWithdrawn(CallTask task) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void callInitiating(CallTask task) {
                            listener.taskInitiated(task);
                        }

                        @Override
                        public void callInitiatingFailed(CallTask task) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void callDisconnected(CallTask task) {
                            listener.taskProcessed(task);
                        }

                        @Override
                        public void callEnded(CallTask task) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void dialingStarted(CallTask task, Address address) {
                            listener.taskInitiated(task);
                        }

                        @Override
                        public void dialingFailed(CallTask task, Address address) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void incomingCallRingingCanceled(CallTask task) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void callCRMRecordChanged(CallTask task) {
                            listener.taskCRMRecordChanged(task);
                        }

                        @Override
                        public void callLoadedCRMRecordsChanged(CallTask task) {
                            listener.taskLoadedCRMRecordsChanged(task);
                        }

                        @Override
                        public void callStateChanged(CallTask task) {
                            listener.taskStateChanged(task);
                        }
                    });
        }

        @Override
        public void visit(final PreviewTask previewTask) {
            // Preview events map as follows. previewInitiated maps to taskInitiated, renewal maps
            // to taskProcessed and previewEnded maps to taskFinished. Dialing start and call
            // initiation are passed on conditionally, as the guards below show.
            result = new AgentTaskListenerProxyImpl<PreviewTaskListener>(previewTask,
                    new PreviewTaskListenerAdapter() {
                        @Override
                        public void previewInitiated(PreviewTask task) {
                            listener.taskInitiated(task);
                        }

                        @Override
                        public void previewDialingStarted(PreviewTask task) {
                            // Dialing start and call initiation count as processing only when the
                            // preview's timeout is nonzero. With a timeout of 0 the generic
                            // listener sees neither event, while a renewal is still reported.
                            if (task.getTaskInfo().getTimeout() != 0) {
                                listener.taskProcessed(task);
                            }
                        }

                        @Override
                        public void previewCallInitiated(PreviewTask task) {
                            if (task.getTaskInfo().getTimeout() != 0) {
                                listener.taskProcessed(task);
                            }
                        }

                        @Override
                        public void previewRenewed(PreviewTask task) {
                            listener.taskProcessed(task);
                        }

                        @Override
                        public void previewEnded(PreviewTask task) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void previewCRMRecordChanged(PreviewTask task) {
                            listener.taskCRMRecordChanged(task);
                        }

                        @Override
                        public void previewStateChanged(PreviewTask task) {
                            listener.taskStateChanged(task);
                        }
                    });
        }

        @Override
        public void visit(LiveCallbackTask liveCallbackTask) {
            // The diamond infers the listener type from the adapter. This mapping forwards
            // initiation, end and the two CRM events only, and no state-change callback is
            // overridden.
            result = new AgentTaskListenerProxyImpl<>(liveCallbackTask,
                    new LiveCallbackTaskListenerAdapter() {
                        @Override
                        public void liveCallbackInitiating(LiveCallbackTask task, boolean autoAnswer) {
                            listener.taskInitiated(task);
                        }

                        @Override
                        public void liveCallbackEnded(LiveCallbackTask task) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void liveCallbackCRMRecordChanged(LiveCallbackTask task) {
                            listener.taskCRMRecordChanged(task);
                        }

                        @Override
                        public void liveCallbackLoadedCRMRecordsChanged(LiveCallbackTask task) {
                            listener.taskLoadedCRMRecordsChanged(task);
                        }
                    });
        }

        @Override
        public void visit(VoicemailTask voicemailTask) {
            // Delivery of a voicemail is reported as its initiation. Ending maps to taskFinished,
            // and the CRM and state events are forwarded one to one.
            result = new AgentTaskListenerProxyImpl<VoicemailTaskListener>(voicemailTask,
                    new VoicemailTaskListenerAdapter() {
                        @Override
                        public void voicemailDelivered(VoicemailTask task) {
                            listener.taskInitiated(task);
                        }

                        @Override
                        public void voicemailEnded(VoicemailTask task) {
                            listener.taskFinished(task);
                        }

                        @Override
                        public void voicemailCRMRecordChanged(VoicemailTask task) {
                            listener.taskCRMRecordChanged(task);
                        }

                        @Override
                        public void voicemailLoadedCRMRecordsChanged(VoicemailTask task) {
                            listener.taskLoadedCRMRecordsChanged(task);
                        }

                        @Override
                        public void voicemailStateChanged(VoicemailTask task) {
                            listener.taskStateChanged(task);
                        }
                    });
        }

    }

}
