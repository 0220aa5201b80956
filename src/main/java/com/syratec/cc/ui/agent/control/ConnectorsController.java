/*
 * Runs configured connectors for an agent's call and preview tasks, either automatically when a
 * task event occurs or when the agent starts one by hand. The constructor subscribes two listeners
 * to the connection's task manager. Each event becomes a ConnectorEvent, and the campaign's
 * connector ids are fetched asynchronously and resolved against the connection's object cache. The
 * resulting list then passes through a worksheet request before the handler runs it on a new
 * thread. Manual requests follow the same path with a single connector, and all results reach
 * callers only through RequestListener callbacks.
 */
package com.syratec.cc.ui.agent.control;

import com.syratec.cc.cav.CAVValue;
import com.syratec.cc.connectors.ConnectorEvent;
import com.syratec.cc.connectors.ConnectorEventContext;
import com.syratec.cc.connectors.ConnectorEventContextImpl;
import com.syratec.cc.connectors.ConnectorEventHandler;
import com.syratec.cc.connectors.ConnectorExecutorData;
import com.syratec.cc.interfaces.ConnectorFlags;
import com.syratec.cc.interfaces.PDQuestionValue;
import com.syratec.cc.interfaces.agent.AgentConnectorValue;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.agent.model.AgentConnection;
import com.syratec.cc.ui.agent.model.AgentTask;
import com.syratec.cc.ui.agent.model.CallTask;
import com.syratec.cc.ui.agent.model.CallTaskInfo;
import com.syratec.cc.ui.agent.model.CallTaskListenerAdapter;
import com.syratec.cc.ui.agent.model.CampaignManager;
import com.syratec.cc.ui.agent.model.PreviewTask;
import com.syratec.cc.ui.agent.model.PreviewTaskInfo;
import com.syratec.cc.ui.agent.model.PreviewTaskListenerAdapter;
import com.syratec.cc.ui.agent.model.SimpleTaskSubscriber;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.RequestAdapter;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.model.Model;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class ConnectorsController {
    private static final Logger LOG = new Logger(ConnectorsController.class);

    private final AgentConnection connection;
    /**
     * Receives every batch of connectors, always on a thread started for that batch rather than on
     * the caller's thread.
     */
    private final ConnectorEventHandler handler;

    public ConnectorsController(final AgentConnection connection, final ConnectorEventHandler handler) {
        LOG.entering("<init>", new Object[]{connection});

        this.handler = handler;
        this.connection = connection;

        // Both listeners are registered during construction, so task events can reach this
        // controller as soon as the constructor returns.
        connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new AgentCallListenerImpl()));
        connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new PreviewCallListenerImpl()));
    }

    /**
     * Runs one connector for a call task at once. It checks neither the MANUALLY_STARTED flag nor
     * the agent's connector permission; requestManualConnectors is where connectors are filtered
     * by that flag.
     */
    public void processManualConnector(final AgentConnectorValue connector, final CallTask task) {
        doProcessManualConnector(connector, task);
    }

    /**
     * For previews the connector must carry ALLOW_DURING_PREVIEW_FLAG. Otherwise the request is
     * only logged, nothing runs, and the caller gets no signal.
     */
    public void processManualConnector(final AgentConnectorValue connector, final PreviewTask task) {
        if (FlagsUtil.isSet(connector.getFlags(), ConnectorFlags.ALLOW_DURING_PREVIEW_FLAG)) {
            doProcessManualConnector(connector, task);
        } else {
            LOG.warn("Cannot execute a connector that is not allowed during preview: "+connector);
        }
    }

    /**
     * Reports the call's connectors that have MANUALLY_STARTED set. For an internal call the
     * listener receives null rather than an empty collection, so callers must handle both.
     */
    public void requestManualConnectors(final CallTaskInfo taskInfo, final RequestListener<Collection<AgentConnectorValue>> listener) {
        if (taskInfo.isInternal()) {
            listener.done(null);
        } else {
            buildConnectorsList(taskInfo, new RequestListener<Collection<AgentConnectorValue>>() {
                @Override
                public void done(final Collection<AgentConnectorValue> value) {
                    final Collection<AgentConnectorValue> total = new ArrayList<>();
                    for (final AgentConnectorValue connector : value) {
                        if (FlagsUtil.isSet(connector.getFlags(), ConnectorFlags.MANUALLY_STARTED)) {
                            total.add(connector);
                        }
                    }
                    listener.done(total);
                }

                @Override
                public void failed(final ErrorCause error, final Throwable details) {
                    listener.failed(error, details);
                }
            });
        }
    }

    /**
     * Merges the campaign's connector ids and the call's transfer connector ids in one HashSet, so
     * an id in both lists yields one connector; campaign ids {1,2} with transfer ids {2,5} give
     * connectors 1, 2 and 5. Ids missing from the local connector cache are dropped without
     * notice, and the result order follows the HashSet, not either source list.
     */
    private void buildConnectorsList(final CallTaskInfo taskInfo, final RequestListener<Collection<AgentConnectorValue>> resultListener) {
        LOG.entering("buildConnectorsList", new Object[]{taskInfo, resultListener});

        final RequestListener<Collection<Long>> listener = new RequestListener<Collection<Long>>() {
            public void done(final Collection<Long> campaignConnectorIds) {
                LOG.entering("gotCampaignConnectors", new Object[]{campaignConnectorIds});

                final HashSet<Long> connectorIds = new HashSet<Long>(campaignConnectorIds);
                final Collection<Long> transferConnectorIds = taskInfo.getTransferConnectorIds();

                // Transfer ids are optional; when they are null, only campaign connectors are
                // used.
                if (transferConnectorIds != null) {
                    connectorIds.addAll(transferConnectorIds);
                }

                final Collection<AgentConnectorValue> connectors = new ArrayList<>(connectorIds.size());
                final ObjectStorage<AgentConnectorValue> storage = connection.getObjectsCache().getConnectors();

                for (final Long id : connectorIds) {
                    final AgentConnectorValue connector = storage.findById(id);

                    if (connector != null) {
                        connectors.add(connector);
                    }
                }
                resultListener.done(connectors);
            }

            public void failed(final ErrorCause error, final Throwable details) {
                resultListener.failed(error, details);
            }
        };

        // The request is asynchronous: resultListener fires from the CampaignManager callback, and
        // failures are passed through unchanged.
        getCampaignManager().requestConnectors(taskInfo.getCampaignId(), listener);
    }

    /**
     * Unlike the call variant there is no internal-call check here, and a connector must have both
     * MANUALLY_STARTED and ALLOW_DURING_PREVIEW_FLAG set.
     */
    public void requestManualConnectors(final PreviewTaskInfo taskInfo, final RequestListener<Collection<AgentConnectorValue>> listener) {
        buildConnectorsList(taskInfo, new RequestListener<Collection<AgentConnectorValue>>() {
            @Override
            public void done(final Collection<AgentConnectorValue> value) {
                final Collection<AgentConnectorValue> total = new ArrayList<>();
                for (final AgentConnectorValue connector : value) {
                    if (FlagsUtil.isSet(connector.getFlags(), ConnectorFlags.MANUALLY_STARTED) &&
                            FlagsUtil.isSet(connector.getFlags(), ConnectorFlags.ALLOW_DURING_PREVIEW_FLAG)) {
                        total.add(connector);
                    }
                }
                listener.done(total);
            }

            @Override
            public void failed(final ErrorCause error, final Throwable details) {
                listener.failed(error, details);
            }
        });
    }

    /**
     * Preview variant that uses campaign connectors only, with no transfer ids and no HashSet, so
     * result order follows the campaign list and a repeated id would appear twice.
     */
    private void buildConnectorsList(PreviewTaskInfo taskInfo, final RequestListener<Collection<AgentConnectorValue>> resultListener) {
        LOG.entering("buildConnectorsList", new Object[]{taskInfo, resultListener});

        final RequestListener<Collection<Long>> listener = new RequestListener<Collection<Long>>() {
            public void done(final Collection<Long> campaignConnectors) {
                LOG.entering("gotCampaignConnectors", new Object[]{campaignConnectors});

                final ObjectStorage<AgentConnectorValue> storage = connection.getObjectsCache().getConnectors();
                final Collection<AgentConnectorValue> total = new ArrayList<>(campaignConnectors.size());

                for (final Long id : campaignConnectors) {
                    final AgentConnectorValue cv = storage.findById(id);

                    if (cv != null) {
                        total.add(cv);
                    }
                }
                resultListener.done(total);
            }

            public void failed(final ErrorCause error, final Throwable details) {
                resultListener.failed(error, details);
            }
        };

        getCampaignManager().requestConnectors(taskInfo.getCampaignId(), listener);
    }

    private CampaignManager getCampaignManager() {
        return connection.getCampaignManager();
    }

    /**
     * Builds the event from the task's current state: updated call-attached variables, the CRM
     * record (the result of clone() when one is present, null otherwise) and the last worksheet.
     * The event type is a ConnectorFlags value such as ON_ACCEPTED_FLAG or MANUALLY_STARTED.
     */
    private static ConnectorEvent makeEvent(final int eventType, final AgentTask task) {
        CRMRecordValue crmRecord = task.getCRMRecord();

        if (null != crmRecord) {
            crmRecord = (CRMRecordValue) crmRecord.clone();
        }
        return new ConnectorEvent(eventType, task.getCAVAccessor(task.createUpdatedCallAttachedVariables()), crmRecord, task.getLastWorksheet());
    }

    private void processConnectors(final Collection<AgentConnectorValue> connectors, final ConnectorEvent event) {
        // Each connector is wrapped in a ConnectorItem whose getters read from the
        // AgentConnectorValue on every call instead of storing its fields.
        final Collection<ConnectorExecutorData.ConnectorItem> connectorItems = new ArrayList<ConnectorExecutorData.ConnectorItem>(connectors.size());

        for (final AgentConnectorValue connector: connectors) {
            connectorItems.add(new ConnectorExecutorData.ConnectorItem() {
                @Override
                public Long getId() {
                    return connector.getId();
                }

                @Override
                public String getName() {
                    return connector.getName();
                }

                @Override
                public long getFlags() {
                    return connector.getFlags();
                }

                @Override
                public String getUrl() {
                    return connector.getUrl();
                }

                @Override
                public String getPostQuery() {
                    return connector.getPostQuery();
                }

                @Override
                public String getStartingConnectorMessage() {
                    return connector.getStartingConnectorMessage();
                }

                @Override
                public Collection<Long> getPDDispositions() {
                    return connector.getPDDispositions();
                }

                @Override
                public String toString() {
                    // The text lists every item field except the starting connector message.
                    return "ConnectorsController$5 [id=" + getId() + ", name=" + getName() + ", flags=" + getFlags() +
                            ", url=" + getUrl() + ", postQuery=" + getPostQuery() + ", dispositions=" + getPDDispositions() + "]";
                }
            });
        }

        // The worksheet questions for the event's campaign are fetched before anything runs, using
        // the campaign id converted through Model.convertCampaignId.
        connection.getCampaignManager().requestWorksheet(Model.convertCampaignId(event.getCampaignId()),
                new RequestListener<Collection<PDQuestionValue>>() {
                    @Override
                    public void done(final Collection<PDQuestionValue> questions) {
                        finish(questions);
                    }

                    @Override
                    public void failed(final ErrorCause error, final Throwable details) {
                        // A failed worksheet request does not stop the connectors; they still run
                        // with null questions, and the error and its details are discarded.
                        finish(null);
                    }

                    private void finish(final Collection<PDQuestionValue> questions) {
                        processConnectors(connectorItems, event, questions);
                    }
                });
    }

    private void processConnectors(final Collection<ConnectorExecutorData.ConnectorItem> connectors, final ConnectorEvent event, final Collection<PDQuestionValue> questions) {
        // The cached CAV definitions are copied into a new list before the worker thread starts,
        // so the handler iterates this list and not the cache's own collection.
        final Collection<CAVValue> cavDefinitions = new ArrayList<CAVValue>(this.connection.getObjectsCache().getCavs().getValues());

        final ConnectorEventContext context = new ConnectorEventContextImpl(cavDefinitions, questions, 
                                                                            connection.getPersonalInfo().getPhoneNumberFormat());
        // Every batch gets its own unmanaged thread, so batches from successive events can run at
        // the same time and finish in any order, and nothing here waits for them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.processConnectors(connectors, context, event);
            }
        }).start();
    }

    private void doProcessManualConnector(final AgentConnectorValue connector, final AgentTask task) {
        // A manual run is tagged with MANUALLY_STARTED as its event type, the same flag used to
        // select manual connectors.
        processConnectors(Collections.singletonList(connector), makeEvent(ConnectorFlags.MANUALLY_STARTED, task));
    }

    //------------------------------------------------- INNER CLASS ------------
    private class AgentCallListenerImpl extends CallTaskListenerAdapter {
        public void callCRMRecordChanged(final CallTask callTask) {
            LOG.entering("callCRMRecordChanged", new Object[]{callTask});

            processConnectors(makeEvent(ConnectorFlags.ON_CRM_SELECTED_FLAG, callTask), callTask.getTaskInfo());
        }

        /**
         * Both call initiation and call info updates send the ON_ACCEPTED_FLAG event, so a call
         * whose info is updated several times triggers this path each time.
         */
        public void callInitiated(final CallTask callTask, final boolean autoAnswer) {
            LOG.entering("callInitiated", new Object[]{callTask});

            doCallAccepted(callTask);
        }

        public void callInfoUpdated(final CallTask callTask) {
            LOG.entering("callInfoUpdated", new Object[]{callTask});

            doCallAccepted(callTask);
        }

        public void callDisconnected(final CallTask callTask) {
            LOG.entering("callDisconnected", new Object[]{callTask});

            processConnectors(makeEvent(ConnectorFlags.ON_DISCONNECTED_FLAG, callTask), callTask.getTaskInfo());
        }

        public void callEnded(final CallTask callTask) {
            LOG.entering("callEnded", new Object[]{callTask});

            final Long dispositionId = callTask.getDispositionId();

            // Dispositioned connectors run only when a disposition id is present and is not -16; a
            // null id skips them entirely.
            if (dispositionId != null && dispositionId.longValue() != -16L) {
                processConnectors(makeEvent(ConnectorFlags.ON_DISPOSITIONED_FLAG, callTask), callTask.getTaskInfo());
            }
        }

        public void warmTransferInitiated(final CallTask callTask) {
            LOG.entering("warmTransferInitiated", new Object[]{callTask});

            processConnectors(makeEvent(ConnectorFlags.ON_WARM_TRANSFER_INITIATED_FLAG, callTask), callTask.getTaskInfo());
        }

        private void doCallAccepted(final CallTask callTask) {
            processConnectors(makeEvent(ConnectorFlags.ON_ACCEPTED_FLAG, callTask), callTask.getTaskInfo());
        }

        /**
         * Automatic connectors for calls need the agent's connector permission and a non-internal
         * call; otherwise the event is dropped. The full campaign and transfer list is passed on
         * without flag filtering, and failures of the list request are left to RequestAdapter.
         */
        private void processConnectors(final ConnectorEvent event, final CallTaskInfo callTaskInfo) {
            LOG.entering("processConnectors", new Object[]{event, callTaskInfo});

            if (connection.getAgentPermissions().canUseConnectors() && !callTaskInfo.isInternal()) {
                buildConnectorsList(callTaskInfo, new RequestAdapter<Collection<AgentConnectorValue>>() {
                    public void done(final Collection<AgentConnectorValue> total) {
                        // The call is qualified because this inner class declares its own
                        // two-argument processConnectors, which hides the outer overloads of that
                        // name.
                        ConnectorsController.this.processConnectors(total, event);
                    }
                });
            }
        }
    }

    //------------------------------------------------- INNER CLASS ------------
    private class PreviewCallListenerImpl extends PreviewTaskListenerAdapter {

        public void previewInitiated(final PreviewTask previewTask) {
            LOG.entering("previewInitiated", new Object[]{previewTask});

            processConnectors(makeEvent(ConnectorFlags.ON_PREVIEW_FLAG, previewTask), previewTask.getTaskInfo());
        }

        private void processConnectors(final ConnectorEvent event, final PreviewTaskInfo previewTaskInfo) {
            LOG.entering("processConnectors", new Object[]{event, previewTaskInfo});

            // Preview events check only the connector permission, with no internal-call test. The
            // campaign connector list is passed on without any flag filtering here.
            if (connection.getAgentPermissions().canUseConnectors()) {
                buildConnectorsList(previewTaskInfo, new RequestAdapter<Collection<AgentConnectorValue>>() {
                    public void done(final Collection<AgentConnectorValue> total) {
                        ConnectorsController.this.processConnectors(total, event);
                    }
                });
            }
        }
    }
}
