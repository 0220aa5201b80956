package com.syratec.inf.stats;

/**
 * Call stats update event holder
 */
class CallStatsUpdateEvent implements StatsUpdateEvent {
   /** Call stats to update from */
   private CallProps call = null;

   /**
    * Constructor
    * @param call - call stats
    */
   public CallStatsUpdateEvent(CallProps call) {
      this.call = call;
   }

   /**
    * Always reports true, whether or not the holder changed anything.
    */
   public boolean apply(BaseStatsValueHolder stats) {
      stats.updateStatsForCall(call);
      return true;
   }

   public long getTimestamp() {
      return call.createTime;
   }

   public long getEndTimestamp() {
      return call.endTime;
   }
}
