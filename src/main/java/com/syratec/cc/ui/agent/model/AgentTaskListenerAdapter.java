/*
 * Empty implementation of every AgentTaskListener callback, so a listener can extend it and
 * override only the events it handles.
 */
package com.syratec.cc.ui.agent.model;

public class AgentTaskListenerAdapter implements AgentTaskListener {
      public void taskCRMRecordChanged(AgentTask task) {/*NOP*/}

      public void taskFinished(AgentTask task) {/*NOP*/}

      public void taskInitiated(AgentTask task) {/*NOP*/}

      public void taskLoadedCRMRecordsChanged(AgentTask task) {/*NOP*/}

      public void taskProcessed(AgentTask task) {/*NOP*/}

      public void taskStateChanged(AgentTask task) {/*NOP*/}
}
