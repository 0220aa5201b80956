/*
 * Keeps the statistics of one campaign for one time bucket, from timeStamp to endTimeStamp, as one
 * CampaignListStatsValue per list id, together with the available-agent count and the current
 * action. CampaignListStats creates the first bucket with the plain constructor. Each later bucket
 * comes from the copying constructor, which snapshots the previous bucket. To report,
 * CampaignListStats sums consecutive buckets into a temporary holder through add(holder, ...) and
 * then calls getStats on that sum. reset clears the values and raises a flag, and the caller stops
 * summing at that flag when only one step is requested.
 */
package com.syratec.inf.stats;

import com.syratec.cc.interfaces.CampaignListStatsValue;
import com.syratec.cc.interfaces.CurrentAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CampaignListStatsHolder {
   /**
    * Campaign Id in holder
    */
   private long campaignId;

   /**
    * Available agents count
    */
   private int availableAgents = 0;

   /**
    * Start of the bucket; values first stored here get this time stamped on them.
    */
   private long timeStamp;
   /**
    * Exclusive end of the bucket; CampaignListStats opens a new bucket once the rounded current
    * time reaches it.
    */
   private long endTimeStamp;

   private HashMap<Long, CampaignListStatsValue> listMap = new HashMap<Long, CampaignListStatsValue>();

   private CurrentAction currentAction = CurrentAction.NONE;

   /**
    * Only reset sets this, and nothing in this class clears it, so a snapshot built from this
    * holder starts with the flag false.
    */
   private boolean resetFlag = false;

   public CampaignListStatsHolder(long campaignId, long timeStamp, long endTimeStamp) {
      this.campaignId = campaignId;
      this.timeStamp = timeStamp;
      this.endTimeStamp = endTimeStamp;
   }

   /**
    * Copies every list value, restamped with the new start time. availableAgents and currentAction
    * are not copied here; CampaignListStats sets them right after construction.
    */
   public CampaignListStatsHolder(CampaignListStatsHolder holder, long timeStamp, long endTimeStamp) {
      this.campaignId = holder.campaignId;
      this.timeStamp = timeStamp;
      this.endTimeStamp = endTimeStamp;
      // cloning by hand
      for (Map.Entry<Long, CampaignListStatsValue> item : holder.listMap.entrySet()) {
         this.listMap.put(item.getKey(), new CampaignListStatsValue(item.getValue(), timeStamp));
      }
   }

   /**
    * Resets list stats and marks the holder as reset
    */
   void reset() {
      for (CampaignListStatsValue v : listMap.values()) {
         v.reset();
      }
      resetFlag = true;
   }

   boolean getResetFlag() {
      return resetFlag;
   }

   /**
    * Removes all the lists from holder that missing from given list
    *
    * @param existingLists - valid lists
    */
   void checkRemovedLists(Set<Long> existingLists) {
      // Ids are gathered first and removed in a second loop, because removing from listMap while
      // iterating its keySet would throw ConcurrentModificationException.
      Collection<Long> itemsToRemove = new ArrayList<Long>();
      //find unused lists
      for (Long id : listMap.keySet()) {
         if (!existingLists.contains(id)) {
            itemsToRemove.add(id);
         }
      }
      //remove
      for (Long id : itemsToRemove) {
         listMap.remove(id);
      }
   }

   /**
    * When a list is seen for the first time, a copy of the value is stored, restamped to this
    * bucket's start. Otherwise the value is merged into the stored one, and its recalculating flag
    * is carried over. Each branch holds the incoming value's monitor while reading it.
    */
   public void add(CampaignListStatsValue v, boolean updateSnapshot) {
      CampaignListStatsValue item = null;

      item = listMap.get(v.getListId());
      if (item == null) {
         synchronized (v) {
            item = new CampaignListStatsValue(v);
            item.setTimeStamp(timeStamp);
            listMap.put(v.getListId(), item);
         }
      }
      else {
         synchronized (v) {
            item.add(v, updateSnapshot);
            item.setRecalculatingStats(v.isRecalculatingStats());
         }
      }
   }

   /**
    * Adds stats of all lists from the given holder
    */
   public void add(CampaignListStatsHolder v, boolean updateSnapshot) {
      // Merges another holder list by list without locking. A list missing here gets a copy
      // restamped to this bucket's start.
      for (CampaignListStatsValue t : v.listMap.values()) {
         CampaignListStatsValue item = null;
         item = listMap.get(t.getListId());
         if (item == null) {
            item = new CampaignListStatsValue(t);
            item.setTimeStamp(timeStamp);
            listMap.put(t.getListId(), item);
         }
         else {
            item.add(t, updateSnapshot);
         }
      }
      //update available agents if this holder stats can be used later (e.g. not greater than current holder)
      if (endTimeStamp <= v.endTimeStamp) {
         this.availableAgents = v.availableAgents;
         this.currentAction = v.currentAction;
      }
   }

   public void getStats(List<CampaignListStatsValue> list, HashSet<Long> lists, boolean allowAllLists, boolean allowIndividualLists) {
      // One 5-minute bucket gives 300000, which fits in an int.
      int duration = (int) (endTimeStamp - timeStamp);

      // Builds one combined entry with list id 0 that adds up only the lists present in the active
      // set.
      if (allowAllLists) {
         //TODO add call to count maximum daily wait or queue time for individual list
         CampaignListStatsValue item = new CampaignListStatsValue(campaignId, 0, timeStamp);

         for (CampaignListStatsValue v : listMap.values()) {
            if (lists.contains(v.getListId())) {
		   		item.addForList(v);

            }
         }

         item.setAgentsReady(availableAgents);
         item.setIntervalDuration(duration);
         item.setCurrentAction(currentAction);
         list.add(item);
      }

      // Adds the stored value objects themselves rather than copies. It then adds an empty
      // placeholder for each active list that has no data in this bucket, unless that placeholder
      // reports itself disabled.
      if (allowIndividualLists) {
         list.addAll(listMap.values());
         if (lists != null) {
            for (Long id : lists) {
               if (!listMap.keySet().contains(id)) {
                  CampaignListStatsValue item =
                        new CampaignListStatsValue(campaignId, id, timeStamp);
                  item.setAgentsReady(availableAgents);
                  item.setIntervalDuration(duration);
                  item.setCurrentAction(currentAction);
                  if (!item.isDisabled()) {
                     list.add(item);
                  }
               }
            }
         }
      }
   }

   public long getCampaignId() {
      return campaignId;
   }

   public long getTimeStamp() {
      return timeStamp;
   }

   public void setTimeStamp(long timeStamp) {
      this.timeStamp = timeStamp;
   }

   public long getEndTimeStamp() {
      return endTimeStamp;
   }

   public void setEndTimeStamp(long endTimeStamp) {
      this.endTimeStamp = endTimeStamp;
   }

   public int getAvailableAgents() {
      return availableAgents;
   }

   public void setAvailableAgents(int availableAgents) {
      this.availableAgents = availableAgents;
   }

   public CurrentAction getCurrentAction() {
      return currentAction;
   }

   public void setCurrentAction(CurrentAction currentAction) {
      this.currentAction = currentAction;
   }

}
