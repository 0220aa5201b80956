package com.syratec.inf.stats;

import com.syratec.cc.interfaces.AgentStateDetails;
import com.syratec.inf.SqlUtil;
import com.syratec.inf.interfaces.IdGen;
import com.syratec.inf.interfaces.StatsValue;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

/**
 * Base for a stats window held in a StatsValue plus the next reset time. The saved and sent flags
 * track db and send state separately, and setModified clears both so a change is both resaved and
 * resent.
 */
abstract class BaseStatsValueHolder {
   /**
    * Shared formatter for formatTimeStamp and parseTimeStamp. The static block below sets it to
    * GMT, so both read and write GMT wall time.
    */
   private static final SimpleDateFormat logdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   /** id factory */
   protected final IdGen idFactory;

   /**
    * Get next id for the object of the given type
    *
    * @param tableName - main table name
    * @param reason    - additional tag (table name or field name for example)
    *
    * @return next available id
    */
   long getIdFor(String tableName, String reason) {
      // The third argument is always 0L here.
      return idFactory.getIdFor(tableName, reason, 0L);
   }

   /**
    * Constructor
    *
    * @param idFactory - id factory
    */
   public BaseStatsValueHolder(IdGen idFactory) {
      this.idFactory = idFactory;
   }

   public static String formatTimeStamp(long timeStamp) {
      return logdf.format(new Date(timeStamp));
   }

   public static long parseTimeStamp(String dateTime) throws Exception {
      return logdf.parse(dateTime).getTime();
   }

   /** Flag indicates that the value was saved to db */
   protected boolean saved = false;
   /** Flag indicates that the value was sent to user */
   protected boolean sent = false;

   /**
    * Check if stats were sent to users
    *
    * @return true if stats were sent
    */
   public boolean isSent() {
      return sent;
   }

   /**
    * Check if stats were saved
    *
    * @return true if stats were saved
    */
   public boolean isSaved() {
      return saved;
   }

   /**
    * Mark the record as saved
    */
   public void setSaved() {
      saved = true;
   }

   /**
    * Mark the record as sent
    */
   public void setSent() {
      sent = true;
   }

   /**
    * Set flag that will force resend
    */
   public void forceResend() {
      sent = false;
   }

   /**
    * Set flag that will force resend and resaving
    */
   public void setModified() {
      sent = false;
      saved = false;
   }

   /**
    * Checks if the value is new ( not assigned some id yet )
    *
    * @return true if stats value isn't saved
    */
   public boolean isNew() {
      // Unlike setWindowType and setHourOffset, the getters read value without a null check, so
      // value must be set before they are called.
      return value.isNew();
   }

   /**
    * Check if value has same id
    *
    * @param v
    *
    * @return true if holder has the same id
    */
   public boolean hasSameId(BaseStatsValueHolder v) {
      // An id that is null or 0 never matches, not even another 0, so two unsaved holders are
      // never taken for the same record.
      Long id = getId();
      Long vid = v.getId();
      if ( (id != null) && (vid != null) ) {
         if ( (id != 0) && (vid != 0) ) {
            return id.equals(vid);
         }
         return false;
      }
      return false;
   }

   /** stats value */
   protected StatsValue value = null;

   static {
      logdf.setTimeZone(TimeZone.getTimeZone("GMT"));
   }

   /**
    * Get stats group id for batch send
    *
    * @return stats group id
    */
   public int getSendGroupId() {
      // Window type goes in the low 8 bits and the hour offset above them. For example, type 3
      // with offset 2 gives 3 + (2 << 8) = 515. Keys stay distinct only while the window type is
      // below 256.
      return getWindowType() + (getHourOffset() << 8);
   }

   /**
    * Get window type for stats
    *
    * @return window type
    */
   public int getWindowType() {
      return value.getWindowType();
   }

   /**
    * Set new window type. It will not do further changes
    *
    * @param windowType - window type
    */
   public void setWindowType(int windowType) {
      // Changes only the type. nextResetTime keeps its old value until setResetTime recomputes it.
      if (value != null) {
         value.setWindowType(windowType);
      }
   }

   /**
    * Get start hour for the time window
    *
    * @return start hour
    */
   public int getHourOffset() {
      return value.getHourOffset();
   }

   /**
    * Set new hour offset. It will not do further changes
    *
    * @param hourOffset
    */
   public void setHourOffset(int hourOffset) {
      if (value != null) {
         value.setHourOffset(hourOffset);
      }
   }

   /**
    * Gets stats window start time
    *
    * @return reset time value for the holder
    */
   public long getResetTime() {
      return value.getResetTime();
   }

   /**
    * Sets stats counter start time
    *
    * @param timeStamp
    */
   public void setResetTime(long timeStamp) {
      // The next reset is derived from the window type and hour offset, so set those before
      // calling this.
      value.setResetTime(timeStamp);
      setNextResetTimeForStartTime(timeStamp);
   }

   /**
    * Get stats id for group instance
    *
    * @return group stats id
    */
   public Long getId() {
      return value.getId();
   }

   /**
    * Gets stats value object
    *
    * @return stats value object
    */
   protected abstract StatsValue getValue();

   /**
    * Check if this is equal to other stats value. It doesn't check stats values itself.
    *
    * @param obj - object to compare to
    *
    * @return true if the objects are equal
    */
   public abstract boolean equals(Object obj);

   /**
    * Add stats to this one
    *
    * @param stats - stats to add
    *
    * @return true if record modified
    */
   public abstract boolean addStats(BaseStatsValueHolder stats);

   /**
    * Add stats to this one if it fits to boundaries
    *
    * @param stats - stats to add
    *
    * @return true if record modified
    */
   public boolean addStatsIfInRange(BaseStatsValueHolder stats) {
      // Merges only when the other window lies wholly inside this one, edges included.
      if ( (getResetTime() <= stats.getResetTime()) && (getNextResetTime() >= stats.getNextResetTime()) ) {
         return addStats(stats);
      }
      return false;
   }

   /**
    * Check if the event should be processed by this stats holder
    *
    * @param timeStamp - time for the event
    *
    * @return true if the window is lifetime or the time falls into the current window
    */
   public boolean isEventInRange(long timeStamp) {
      // The window is half-open, so an event at exactly getNextResetTime belongs to the next
      // window. Window type 0 accepts any time.
      return ((getWindowType() == 0)
            || ((getResetTime() <= timeStamp) && (getNextResetTime() > timeStamp)));
   }

   /**
    * Clones stats
    *
    * @return cloned stats
    */
   public abstract BaseStatsValueHolder clone();

   /**
    * Clones stats for send
    *
    * @return cloned stats
    */
   public BaseStatsValueHolder cloneForSend() {
      return cloneForSend(false);
   }

   /**
    * Clones stats for send
    *
    * @param ignoreSentFlag - ignore send flag modification
    *
    * @return cloned stats
    */
   public BaseStatsValueHolder cloneForSend(boolean ignoreSentFlag) {
      // The clone is taken before the flag changes. It is this holder, not the clone, that gets
      // marked sent.
      BaseStatsValueHolder vh = clone();
      if (!ignoreSentFlag) {
         setSent();
      }
      return vh;
   }

   /**
    * Gets count of the stats merged
    *
    * @return count of the merged stats
    */
   public abstract long getEventCount();

   /**
    * Gets list of the stats without id and queries
    *
    * @param unsaved - Unsaved stats
    * @param queries - Db queries to save stats
    */
   public abstract void getUnsavedStatsValues(Collection unsaved, Collection<QueryData> queries);

   /**
    * Gets object with update sql and params
    *
    * @return queries with params inside
    */
   public abstract QueryData getUpdateSQL();

   /**
    * Gets object with insert sql and params
    *
    * @return queries with params inside
    */
   public abstract InsertQueryData getInsertSQL();

   /**
    * Holds sql query and binary params for it
    */
   public static class QueryData {
      private String sql;
      private byte[][] params;

      /**
       * Constructor
       *
       * @param sql    - original sql statement
       * @param params - binary params with blobs
       */
      public QueryData(String sql, byte[][] params) {
         this.sql = sql;
         this.params = params;
      }

      public String getSql() {
         return sql;
      }

      public byte[][] getParams() {
         return params;
      }

      /**
       * Executes stored update query
       *
       * @param conn - connection to use
       *
       * @throws SQLException
       */
      public void execute(Connection conn) throws SQLException {
         // Without params a plain Statement runs the sql. With params, each slot is bound to its
         // 1-based JDBC index, and a null slot is bound as a BLOB null.
         if ( (params == null) || (params.length == 0) ) {
            Statement stmt = null;
            try {
               stmt = conn.createStatement();
               stmt.executeUpdate(sql);
            }
            catch (SQLException e) {
               // The rethrown exception carries the sql text and keeps the driver's exception as
               // its cause.
               SQLException ex = new SQLException("Exception while executing statement " + sql);
               ex.initCause(e);
               throw ex;
            }
            finally {
               SqlUtil.close(stmt);
            }
         }
         else {
            PreparedStatement stmt = null;
            try {
               stmt = conn.prepareStatement(sql);
               for (int i = 0; i < params.length; i++) {
                  if (params[i] != null) {
                     stmt.setBytes( (i + 1), params[
                           i]);
                  }
                  else {
                     stmt.setNull( (i + 1), Types.BLOB);
                  }
               }
               stmt.executeUpdate();
            }
            catch (SQLException e) {
               SQLException ex = new SQLException("Exception while executing prepared statement " + sql);
               ex.initCause(e);
               throw ex;
            }
            finally {
               SqlUtil.close(stmt);
            }
         }
      }
   }

   /**
    * Holds sql query, binary params and stats
    */
   public static class InsertQueryData extends QueryData {
      /** stats value object */
      private StatsValue value;
      /** stats id */
      private Long id;

      /**
       * Constructor
       *
       * @param sql    - original sql statement
       * @param params - binary params with blobs
       * @param value  - stats value object
       * @param id     - stats id
       */
      public InsertQueryData(String sql, byte[][] params, StatsValue value, Long id) {
         super(sql, params);
         this.value = value;
         this.id = id;
      }

      public StatsValue getValue() {
         return value;
      }

      public Long getId() {
         return id;
      }

      /**
       * Executes stored update query
       *
       * @param conn - connection to use
       *
       * @throws SQLException
       */
      public void execute(Connection conn) throws SQLException {
         if ( (getParams() == null) || (getParams().length == 0) ) {
            Statement stmt = null;
            try {
               stmt = conn.createStatement();
               stmt.executeUpdate(getSql());
               // The id is given to the value only after the insert has run. On any SQLException
               // the value keeps its previous id.
               value.setId(id);
            }
            catch (SQLException e) {
               SQLException ex = new SQLException("Exception while executing statement " + getSql());
               ex.initCause(e);
               throw ex;
            }
            finally {
               SqlUtil.close(stmt);
            }
         }
         else {
            PreparedStatement stmt = null;
            try {
               stmt = conn.prepareStatement(getSql());
               for (int i = 0; i < getParams().length; i++) {
                  if (getParams()[i] != null) {
                     stmt.setBytes( (i + 1), getParams()[i]);
                  }
                  else {
                     stmt.setNull( (i + 1), Types.BLOB);
                  }
               }
               stmt.executeUpdate();
               value.setId(id);
            }
            catch (SQLException e) {
               SQLException ex = new SQLException("Exception while executing prepared statement " + getSql());
               ex.initCause(e);
               throw ex;
            }
            finally {
               SqlUtil.close(stmt);
            }
         }
      }
   }

   /** next reset time */
   protected long nextResetTime = 0;

   /**
    * Method sets next reset time for the stats window
    *
    * @param timeStamp
    */
   public void setNextResetTime(long timeStamp) {
      nextResetTime = timeStamp;
   }

   /**
    * Calculate next reset time
    *
    * @param timeStamp
    */
   protected void setNextResetTimeForStartTime(long timeStamp) {
      // Window types 0, 3, 4 and 6 add a fixed span to the start. Types 1 and 2 follow the
      // calendar from the day start for the hour offset.
      int windowType = getWindowType();
      if (windowType == 0) {
         nextResetTime = timeStamp + 1827387392L;
      }
      else if (windowType == 4) {
         // Type 4: 300000 ms is 5 minutes.
         nextResetTime = timeStamp + 300000L;
      }
      else if (windowType == 3) {
         // Type 3: 3600000 ms is one hour.
         nextResetTime = timeStamp + 3600000L;
      }
      else if (windowType == 6) {
         // Type 6: 86400000 ms is a fixed 24 hours, not a calendar day.
         nextResetTime = timeStamp + 86400000L;
      }
      else {
         int offset = getHourOffset();
         Calendar calendar = CommonStats.getDayStartForHourOffset(offset, timeStamp);
         switch (windowType) {
            case 1:
               calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
               // step back a week if the Sunday lies after the given time
               if (calendar.getTimeInMillis() > timeStamp) {
                  calendar.add(Calendar.DAY_OF_MONTH, -7);
               }
               // One week on from the Sunday on or before timeStamp. For example, a Wednesday
               // start resets on the following Sunday.
               calendar.add(Calendar.DAY_OF_MONTH, 7);
               break;
            case 2:
               // Type 2: the first day of the next month, at the day start for the offset.
               calendar.set(Calendar.DAY_OF_MONTH, 1);
               calendar.add(Calendar.MONTH, 1);
               break;
            default:
               // Other types reset at the returned day start itself.
               break;
         }
         nextResetTime = calendar.getTimeInMillis();
      }
   }

   /**
    * Checks expiration for the stats based on the current time provided
    *
    * @param currentTime
    *
    * @return true if window expired
    */
   public boolean checkExpiration(long currentTime) {
      // Strict comparison: when currentTime equals nextResetTime the window has not yet expired,
      // though isEventInRange already puts that instant in the next window.
      return nextResetTime < currentTime;
   }

   /**
    * Gets time when the current window will be reset
    *
    * @return time stamp
    */
   public long getNextResetTime() {
      return nextResetTime;
   }

   /**
    * Makes reset for the stats
    *
    * @param timestamp - timestamp to reset for
    * @param force     - force reset even if it will reset window with 0 length
    *
    * @return true if reset was done
    */
   public abstract boolean reset(long timestamp, boolean force);

   /**
    * Updates stats for the call
    *
    * @param call - call info
    */
   public void updateStatsForCall(CallProps call) {

   }

   /**
    * Updates stats when a call exits the queue
    *
    * @param timestamp
    * @param queueTime
    * @param callEnded
    */
   public boolean updateStatsOnExitQueue(long timestamp, long queueTime, boolean callEnded) {
      // These default hooks do nothing and report no change. Subclasses override the updates they
      // track.
      return false;
   }

   /**
    * Updates stats for the agent state change
    *
    * @param newState
    * @param start
    * @param duration
    */
   public boolean updateStatsForAgentStateChange(Long agentId, AgentStateDetails oldState, AgentStateDetails newState,
         long start, long duration) {
      return false;
   }

   /**
    * Updates stats for the agent state change
    *
    * @param oldState
    * @param newState
    * @param start
    * @param duration
    */
   public boolean updateStatsForAgentVMStateChange(Long agentId, AgentStateDetails oldState,
         AgentStateDetails newState, long start, long duration) {
      return false;
   }

   /**
    * Updates current stats with the new queue time
    *
    * @param length - queue time
    */
   public boolean updateStatsForACDQueueTime(long length) {
      return false;
   }

   /**
    * Gets message object to send
    *
    * @return stats message
    */
   public abstract Serializable getMessageObject();

   /**
    * Compares two maps entry by entry; a null map counts as empty
    *
    * @param map1
    * @param map2
    *
    * @return equal status
    */
   public static boolean mapEquals(Map map1, Map map2) {
      if ( (map1 == null) && (map2 == null) ) {
         return true;
      }
      else if ( (map1 == null) || (map2 == null) ) {
         return (map1 == null ? map2 : map1).isEmpty();
      }
      if (map1.size() != map2.size()) {
         return false;
      }
      for (Object key : map1.keySet()) {
         Object obj1 = map1.get(key);
         Object obj2 = map2.get(key);
         // A key whose value is null in either map makes the maps unequal, even when both hold
         // null. Together with the size check, this means every key of map1 maps to an equal
         // non-null value in map2.
         if ( (obj1 == null) || (obj2 == null) || !obj1.equals(obj2)) {
            return false;
         }
      }
      return true;
   }

}
