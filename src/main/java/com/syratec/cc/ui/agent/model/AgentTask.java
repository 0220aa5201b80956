/*
 * Contract for one piece of agent work: it holds the attached CRM record with its manager and
 * loader, comments, worksheet answers, call-attached variables and text, the disposition and
 * campaign field views. It also accepts an AgentTaskVisitor for handling by task kind.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.cav.SystemCAVAccessor;
import com.syratec.cc.interfaces.CallAttachedData;
import com.syratec.cc.interfaces.FieldViewFullValue;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.util.Collection;
import java.util.Map;

public interface AgentTask {

      TaskInfo getTaskInfo();

      /**
       * @param record Record to store with task.
       */
      void setCRMRecord(final CRMRecordValue record, final SetCRMRecordOption remove);

      CRMRecordValue getCRMRecord();

      Long getCRMRecordID();

      CRMRecordManager getRecordManager();

      CRMLoader getCRMLoader();

      String getCustomerTitle();

      String getComments();

      void setComments(String text);

      CallAttachedData.Worksheet getWorksheetToSave();

      CallAttachedData.Worksheet getLastWorksheet();

      void setWorksheet(Map<Long, String> values, long id, long dispositionId, boolean isToSave);

      Map<Long, SecureValue> getCallAttachedVariables();

      String getCallAttachedText();

      void setCallAttachedText(String text);

      Map<Long, SecureValue> createUpdatedCallAttachedVariables();

      SystemCAVAccessor getCAVAccessor(Map<Long, SecureValue> initialCav);

      Long getDispositionId();

      void loadCampaignFieldViews(final Runnable onLoad);

      Collection<FieldViewFullValue> getFieldViews();

      boolean getCtiForceToViewCavs();

      boolean isAlive();

      void visit(AgentTaskVisitor visitor);

      /**
       * Values passed as the second argument of setCRMRecord.
       */
      enum SetCRMRecordOption {
            REMOVE_LOADED, LEAVE_LOADED
      }
}
