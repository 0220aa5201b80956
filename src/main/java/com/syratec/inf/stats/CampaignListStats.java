package com.syratec.inf.stats;

import com.syratec.cc.interfaces.CampaignListStatsValue;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Per-campaign list stats kept as 5-minute holders, newest first, covering up to 24 hours. The set
 * of enabled list ids decides which lists getStats reports.
 */
public class CampaignListStats {
   /**
    * These statics are not final. MAX_INTERVALS is computed once at class load (300000 ms over
    * 86400000 ms gives 288), so later changes to MIN_INTERVAL or MAX_HISTORY leave it stale.
    */
   public static int MIN_INTERVAL = 5 * 60000; //5 minutes
   public static int MAX_HISTORY = 24 * 60 * 60000; //24 hours
   public static int MAX_INTERVALS = MAX_HISTORY / MIN_INTERVAL;

   /**
    * Campaign id
    */
   private long campaignId;

   /**
    * List of the stats for intervals
    */
   LinkedList<CampaignListStatsHolder> intervals = new LinkedList<CampaignListStatsHolder>();

   /**
    * List of ids for the campaign
    */
   HashSet<Long> lists = new HashSet<Long>();

   public CampaignListStats(long campaignId) {
      this.campaignId = campaignId;
   }

   public long getCampaignId() {
      return campaignId;
   }

   private void checkRemovedLists(Set<Long> existingLists) {
      for (CampaignListStatsHolder v : intervals) {
         v.checkRemovedLists(existingLists);
      }
   }

   /**
    * Updates list of stats with the given information
    *
    * @param list
    */
   public void add(Collection<CampaignListStatsValue> list) {
      // The given collection is taken as the full set of lists. Any list absent from it is dropped
      // from every interval, so an empty collection clears them all.
      Set<Long> newLists = new HashSet<Long>();

      //find new lists
      for (CampaignListStatsValue v : list) {
         newLists.add(v.getListId());
      }

      //remove unused lists
      checkRemovedLists(newLists);

      //add
      CampaignListStatsHolder interval = currentInterval();
      for (CampaignListStatsValue v : list) {
         interval.add(v, true);
         interval.setCurrentAction(v.getCurrentAction());
         // A disabled list still has its stats merged into the current interval. It is only left
         // out of the enabled set used by getStats.
         if (v.isDisabled()) {
            lists.remove(v.getListId());
         }
         else {
            lists.add(v.getListId());
         }
      }
   }

   /**
    * Resets current stats to empty state
    */
   public void reset() {
      CampaignListStatsHolder interval = currentInterval();
      interval.reset();
   }

   /**
    * Set available agents count
    */
   public boolean setAvailableAgentsCount(int availableAgents) {
      // Returns true when a new interval opened or the count changed.
      CampaignListStatsHolder oldFirst = (intervals.size() > 0) ? intervals.getFirst() : null;
      CampaignListStatsHolder first = currentInterval();
      boolean res = (oldFirst != first);
      if (first.getAvailableAgents() != availableAgents) {
         first.setAvailableAgents(availableAgents);
         res = true;
      }
      return res;
   }

   /**
    * Do interval check without stats update - used to check if new interval opened and send stats to sync thread
    *
    * @return true if interval changed after the operation
    */
   boolean checkInterval() {
      CampaignListStatsHolder oldFirst = (intervals.size() > 0) ? intervals.getFirst() : null;
      return (oldFirst != currentInterval());
   }

   /**
    * Gets list of the campaign list stats updated with the given parameters
    *
    * @param list      - list of stats to add to
    * @param step      - points boundaries step
    * @param maxSteps  - number of steps to return
    * @param allowAllLists true if we allow to return all lists stats
    * @param allowIndividualLists - true if we allow to return each list individually
    */
   public void getStats(List<CampaignListStatsValue> list, int step, int maxSteps, boolean allowAllLists,
                        boolean allowIndividualLists) {
      long ts = System.currentTimeMillis();
      currentInterval(ts);

      // start of the most recent step window
      ts = (ts / MIN_INTERVAL) * MIN_INTERVAL + MIN_INTERVAL - step;

      // For example, with now at 12:07, 5-minute intervals and a 15-minute step: 12:05 + 5 - 15 =
      // 11:55, so the first window runs from 11:55 to 12:10.
      int steps = 0;
      CampaignListStatsHolder sum = null;
      // intervals are ordered from the most recent one
      for (CampaignListStatsHolder interval : intervals) {
         long end_ts = ts + step;
         // An interval older than the window closes the running sum and moves the window back one
         // step. Steps counts windows passed, so empty windows also use up maxSteps.
         while (interval.getTimeStamp() < ts) {
            // move step
            if (sum != null) {
               sum.getStats(list, lists, allowAllLists, allowIndividualLists);
               sum = null;
            }
            ts -= step;
            end_ts = ts + step;
            steps++;
            if (steps >= maxSteps) {
               break;
            }
         }
         if (steps >= maxSteps) {
            break;
         }

         if (sum == null) {
            sum = new CampaignListStatsHolder(campaignId, ts, end_ts);
            sum.add(interval, true);
         }
         else {
            sum.add(interval, false);
         }
         if (interval.getResetFlag() && (maxSteps == 1)) {
            break; //stop on recalculation in progress
         }
      }
      if (sum != null) {
         sum.getStats(list, lists, allowAllLists, allowIndividualLists);
      }
   }

   /**
    * Gets current interval, opens/closes existing ones
    *
    * @return interval using current timestamp
    * @see #currentInterval(long)
    */
   private CampaignListStatsHolder currentInterval() {
      return currentInterval(System.currentTimeMillis());
   }

   /**
    * Get interval to store the stats in, creates and closes existing stats
    *
    * @param ts - timestamp to get the interval for
    * @return interval for given stamp
    */
   private CampaignListStatsHolder currentInterval(long ts) {
      CampaignListStatsHolder item = null;

      // Rounds down to the interval boundary, for example 12:07 to 12:05.
      ts = (ts / MIN_INTERVAL) * MIN_INTERVAL;

      if (intervals.size() > 0) {
         // while we should create new interval
         while (true) {
            CampaignListStatsHolder first = intervals.getFirst();
            long endLastInterval = first.getEndTimeStamp();
            // Each missing interval is filled in turn with a copy of the newest one. After 20 idle
            // minutes, four holders are added, each carrying the last list stats, agent count and
            // action.
            if (ts >= endLastInterval) {
               // now snapshot will be created for each window when interval scrolled
               item = new CampaignListStatsHolder(first, endLastInterval, endLastInterval + MIN_INTERVAL);
               item.setAvailableAgents(first.getAvailableAgents());
               item.setCurrentAction(first.getCurrentAction());
               intervals.addFirst(item);
            }
            else {
               break;
            }
         }
         // while we should remove
         while (intervals.getLast().getTimeStamp() < (ts - MAX_HISTORY)) {
            intervals.removeLast();
         }
         return intervals.getFirst();
      }
      else { //first stats is recording
         item = new CampaignListStatsHolder(campaignId, ts, ts + MIN_INTERVAL);
         intervals.addFirst(item);
         return item;
      }
   }
}
