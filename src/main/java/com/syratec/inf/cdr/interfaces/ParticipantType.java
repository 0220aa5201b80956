/*
 * Lists participant types, each with a fixed database id and a display label. It also builds the
 * SQL that creates the participant_type table and upserts every constant into it, which keeps the
 * stored rows in step with the enum.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.inf.SqlUtil;

public enum ParticipantType {
	UNKNOWN  (0, "UNKNOWN"),
	PSTN     (1, "PSTN"),
	AGENT    (2, "Agent"),
	ACD      (3, "ACD"),
	IVR      (4, "IVR"),
	CAMPAIGN (5, "Campaign"),
	TEXT     (6, "Text");

	private int dbId;
	private String label;

	public int getId() {
		return dbId;
	}
	public String getLabel() {
		return label;
	}
	public static ParticipantType byId(int id) {
		for (ParticipantType item : values()) {
			if (item.getId() == id)
				return item;
		}
		// Unmatched ids fall back to UNKNOWN, so byId(9) returns UNKNOWN rather than null.
		return UNKNOWN;
	}
	ParticipantType(int dbId, String label) {
		this.dbId = dbId;
		this.label = label;
	}

	public static String getCreateTableSQL() {
		return "create table if not exists `participant_type`"
			+ " (`id` tinyint not null,"
			+ " `name` varchar(32) not null,"
			+ " primary key (`id`),"
			+ " unique index `name_index` (`name`)"
			+ ") engine = innodb";
	}

	public static String getTableUpdateSQL() {
		StringBuilder buf = new StringBuilder();
		for (ParticipantType value : ParticipantType.values()) {
			if (buf.length() > 0)
				buf.append(",");
			buf.append("(");
			buf.append(value.dbId);
			buf.append(",");
			buf.append(SqlUtil.quoteSQLString(value.label));
			buf.append(")");
		}
		// Each constant becomes one row, such as id 2 with the quoted label Agent. On a duplicate
		// id the stored name is replaced, so rerunning the statement is harmless.
		return "INSERT INTO participant_type (id, name) VALUES " + buf.toString() +
				" ON DUPLICATE KEY UPDATE name=VALUES(name)";
	}
};
