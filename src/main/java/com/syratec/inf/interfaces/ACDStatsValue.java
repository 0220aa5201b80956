package com.syratec.inf.interfaces;

/**
 * Statistics of one ACD queue (skill) for one window: calls that left the queue and the longest
 * time a call waited in it.
 */
public class ACDStatsValue extends StatsValue {
	private static final long serialVersionUID = 1L;

	private long longestQueueTime;
	private Long userGroupId;

	public ACDStatsValue() {
	}

	public ACDStatsValue(ACDStatsValue other) {
		super(other);
		this.longestQueueTime = other.longestQueueTime;
		this.userGroupId = other.userGroupId;
	}

	/**
	 * Adds the calls of src and keeps the longer of the two longest queue times. Returns true when
	 * this value changed.
	 */
	public boolean addStats(ACDStatsValue src) {
		boolean modified = false;
		if (src.getTotalCalls() > 0) {
			setTotalCalls(getTotalCalls() + src.getTotalCalls());
			modified = true;
		}
		if (src.longestQueueTime > longestQueueTime) {
			longestQueueTime = src.longestQueueTime;
			modified = true;
		}
		// a value without id takes over the id of a stored record of the same window type
		if ((getId() == null || getId() == 0) && src.getWindowType() == getWindowType() && src.getId() != null && src.getId() != 0) {
			setId(src.getId());
			modified = true;
		}
		return modified;
	}

	public long getLongestQueueTime() {
		return longestQueueTime;
	}

	public void setLongestQueueTime(long longestQueueTime) {
		this.longestQueueTime = longestQueueTime;
	}

	/** The skill (user group) the queue belongs to. */
	public Long getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(Long userGroupId) {
		this.userGroupId = userGroupId;
	}

	@Override
	public String toString() {
		return "{ACDStats: id=" + getId() + " skillId=" + userGroupId + " window=" + getWindowType() + "/" + getHourOffset()
				+ " resetTime=" + getResetTime() + " totalCalls=" + getTotalCalls() + " longestQueueTime=" + longestQueueTime + "}";
	}
}
