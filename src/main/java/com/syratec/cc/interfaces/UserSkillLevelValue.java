package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * Associates a user group pk with a user pk.
 */
public class UserSkillLevelValue implements Serializable {

	private static final long serialVersionUID = 2527178180508363705L;

	/**
	 * Defines version.
	 */
	static private final String RCSID = "$Id: //mainstream/mainframe/zion/source/java/com/syratec/inf/interfaces/UserSkillLevelValue.java#1 $";

	/**
	 * The primary key of the attached user group.
	 */
	private long userGroupId;

	/**
	 * The user group's name.
	 */
	private String userGroupName;

	/**
	 * The primary key of the attached user.
	 */
	private long userId;

	/**
	 * The level.
	 */
	private long level;

	public UserSkillLevelValue() {

	}

	public UserSkillLevelValue(long userGroupId, long userId, long level) {
		this.userGroupId = userGroupId;
		this.userId = userId;
		this.level = level;
	}

	/**
	 * This constructor is preferred if the userGroupName is available.
	 */
	public UserSkillLevelValue(long userGroupId, String userGroupName,
			long userId, long level) {
		// Chains first so the ids and level are set, then goes through the setter so its null
		// assertion also covers the name.
		this(userGroupId, userId, level);
		assert null != userGroupName : "userGroupName cannot be null";
		setUserGroupName(userGroupName);
	}

	public UserSkillLevelValue(UserSkillLevelValue value) {
		assert null != value : "value cannot be null";
		this.userGroupId = value.getUserGroupId();
		this.userGroupName = value.getUserGroupName();
		this.userId = value.getUserId();
		this.level = value.getLevel();
	}

	/**
	 * Get user group pk
	 */
	public long getUserGroupId() {
		return userGroupId;
	}

	/**
	 * Set user group pk
	 */
	public void setUserGroupId(long userGroupId) {
		this.userGroupId = userGroupId;
	}

	/**
	 * Get user group name
	 */
	public String getUserGroupName() {
		return userGroupName;
	}

	/**
	 * Set user group name
	 */
	public void setUserGroupName(String userGroupName) {
		assert null != userGroupName : "userGroupName cannot be null";
		this.userGroupName = userGroupName;
	}

	/**
	 * Get user pk
	 */
	public long getUserId() {
		return userId;
	}

	/**
	 * Set user pk
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * Get level
	 */
	public long getLevel() {
		return level;
	}

	/**
	 * Set level
	 */
	public void setLevel(long level) {
		this.level = level;
	}

	/**
	 * Prints the same fields that equality uses; the group name is not included.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer("{");
		str.append("userGroupId=" + getUserGroupId() + " userId="
				+ getUserId() + " level=" + getLevel());

		str.append('}');
		return str.toString();
	}

	/**
	 * Equality uses only userGroupId, userId and level; userGroupName plays no part. hashCode uses
	 * the same three fields, so both methods must change together.
	 */
	public boolean equals(Object other) {
		assert null != other : "other cannot be null";

		if (this == other) {
			return true;
		}
		if (other instanceof UserSkillLevelValue) {
			UserSkillLevelValue that = (UserSkillLevelValue) other;
			return this.userGroupId == that.getUserGroupId()
					&& this.userId == that.getUserId()
					&& this.level == that.getLevel();
		} else {
			return false;
		}
	}

	public int hashCode() {
		// Each step multiplies by 37 and adds the next field's Long hash. For example, with all
		// three fields at 0 the result is 17 * 37 * 37 * 37 = 861101.
		int result = 17;
		result = 37 * result + (new Long(userGroupId).hashCode());
		result = 37 * result + (new Long(userId).hashCode());
		result = 37 * result + (new Long(level).hashCode());
		return result;
	}
}
