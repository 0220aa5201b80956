package com.syratec.cc.interfaces;

import com.syratec.inf.SecureValue;
import com.syratec.util.FieldAppender;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * Data associated with calls.
 */
@SuppressWarnings("serial")
public class CallAttachedData implements Serializable {

	/**
	 * Worksheet state for a call. Timestamps and duration are raw longs stored exactly as given.
	 */
	public static class Worksheet implements Serializable {

		private final Map<Long, String> answers;
		private final long campaignId;
		private final long startTimestamp;
		private final long duration;
		private final boolean isFinished;

		/**
		 * Constructor
		 * @param answers
		 * @param campaignId
		 * @param startTimestamp moment that the worksheet was first opened
		 * @param duration time the worksheet was open
		 * @param isFinished whether the worksheet was finished (submitted)
		 */
		public Worksheet(Map<Long, String> answers, long campaignId, long startTimestamp, long duration, boolean isFinished) {
			// The map is kept as passed. getAnswers only wraps it, so the owner of the original
			// map can still change it.
			this.answers = answers;
			this.campaignId = campaignId;
			this.startTimestamp = startTimestamp;
			this.duration = duration;
			this.isFinished = isFinished;
		}

		public Map<Long, String> getAnswers() {
			// Returns null, not an empty map, when no answers were given; otherwise a read-only
			// view.
			return answers != null ? Collections.unmodifiableMap(answers) : null;
		}

		public long getCampaignId() {
			return campaignId;
		}

		public long getStartTimestamp() {
			return startTimestamp;
		}

		public long getDuration() {
			return duration;
		}

		public boolean isFinished() {
			return isFinished;
		}

		@Override
		public String toString() {
			return FieldAppender.objectToString(this);
		}
	}

	/**
	 * These flags separate "never set" from "set to null". Only the setters raise them, and
	 * nothing clears them.
	 */
	private boolean isCommentsSet;
	private boolean isWorksheetSet;
	private boolean isAttachedTextSet;
	private String comments;
	private Worksheet worksheet;
	private String attachedText;
	/**
	 * Has no set flag, so a null here cannot be told apart from never set.
	 */
	private Long crmRecordId;

	/**
	 * Generic call attached variables
	 */
    private Map<Long, SecureValue> data;

    /**
	 * @return generic application data
	 */
    public Map<Long, SecureValue> getCallAttachedVariables() {
		// Returns null when no map was set; otherwise a read-only view of the same map.
		return data != null ? Collections.unmodifiableMap(data) : this.data;
	}

	/**
	 * Sets generic application data
	 * @param data
	 */
	public void setCallAttachedVariables(Map<Long, SecureValue> data) {
		// Stored without a copy.
		this.data = data;
	}

	/**
	 * Set call comments
	 * @param comments comments associated with the call
	 */
	public void setComments(String comments) {
		// The flag is raised even when comments is null.
		this.isCommentsSet = true;
		this.comments = comments;
	}

	/**
	 * Set call worksheet
	 * @param worksheet worksheet associated with the call
	 */
	public void setWorksheet(Worksheet worksheet) {
		this.isWorksheetSet = true;
		this.worksheet = worksheet;
	}

	/**
	 * @return comments associated with the call
	 */
	public String getComments() {
		return this.comments;
	}

	/**
	 * @return value of worksheet or null if not set
	 */
	public Worksheet getWorksheet() {
		return this.worksheet;
	}

	/**
	 * @return true if the worksheet was ever set, false otherwise
	 */
	public boolean isWorksheetSet() {
		return isWorksheetSet;
	}

	/**
	 * @return true if the comments were ever set, false otherwise
	 */
	public boolean isCommentsSet() {
		return isCommentsSet;
	}

	/**
	 * @return CRM record associated with the call
	 */
	public Long getCrmRecordId() {
		return crmRecordId;
	}

	/**
	 * @param crmRecordId CRM record associated with the call
	 */
	public void setCrmRecordId(Long crmRecordId) {
		this.crmRecordId = crmRecordId;
	}

	/**
	 * @return user text related to call
	 */
	public String getAttachedText() {
		return this.attachedText;
	}

	/**
	 * Set user text
	 * @param attachedText
	 */
	public void setAttachedText(String attachedText) {
		this.isAttachedTextSet = true;
		this.attachedText = attachedText;
	}

	/**
	 * @return true if the attached text was ever set, false otherwise
	 */
	public boolean isAttachedTextSet() {
		return this.isAttachedTextSet;
	}

	/**
	 * @return string representation of this object
	 */
	@Override
	public String toString() {
		return FieldAppender.objectToString(this);
	}
}
