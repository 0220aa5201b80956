/*
 * Callbacks for a task's lifecycle and CRM-record changes, each receiving the affected task.
 */
package com.syratec.cc.ui.agent.model;

public interface AgentTaskListener {
      void taskInitiated(AgentTask task);

      void taskCRMRecordChanged(AgentTask task);

      void taskLoadedCRMRecordsChanged(AgentTask task);

      void taskProcessed(AgentTask task);

      void taskFinished(AgentTask task);

      void taskStateChanged(AgentTask task);
}
