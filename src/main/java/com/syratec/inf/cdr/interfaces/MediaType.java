/*
 * Media types, each with a fixed numeric id and a display name, plus static lookup tables. The IVR
 * report list holds only VOICE and VISUAL, while the report and DB lists hold all seven types.
 * getMap and getIvrMap return fresh copies of the id-to-name maps, but getItemsForReports and
 * getItemsForDB hand out the arrays themselves.
 */
package com.syratec.inf.cdr.interfaces;

import java.util.HashMap;
import java.util.Map;

/**
 * Call media type
 */
public enum MediaType
{
	UNKNOWN(0, "Unknown"), VOICE(1, "Voice"), VISUAL(2, "Visual IVR"), EMAIL(3, "Email"), CHAT(4, "Chat"), SOCIAL(5, "Social"), CASE(6,
			"Case");

	private static final HashMap<Long, String>	idNameMap		= new HashMap<>();
	private static final HashMap<Long, String>	idNameIvrMap	= new HashMap<>();

	private final int							dbId;
	private final String						displayName;

	static final MediaType[]					itemsForIvrReports;
	static final MediaType[]					itemsForReports;
	static final MediaType[]					itemsForDB;
	/**
	 * Runs after every enum constant is constructed, so getId and getDisplayName already return
	 * their final values here.
	 */
	static
	{
		itemsForIvrReports = new MediaType[] { VOICE, VISUAL };
		itemsForReports = new MediaType[] { UNKNOWN, VOICE, VISUAL, EMAIL, CHAT, SOCIAL, CASE };
		itemsForDB = new MediaType[] { UNKNOWN, VOICE, VISUAL, EMAIL, CHAT, SOCIAL, CASE };

		for (MediaType t : itemsForReports)
			idNameMap.put((long) t.getId(), t.getDisplayName());
		for (MediaType t : itemsForIvrReports)
			idNameIvrMap.put((long) t.getId(), t.getDisplayName());
	}

	MediaType(int dbId, String displayName)
	{
		this.dbId = dbId;
		this.displayName = displayName;
	}

	public int getId()
	{
		return dbId;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public static MediaType[] getItemsForReports()
	{
		return itemsForReports;
	}

	public static MediaType[] getItemsForDB()
	{
		return itemsForDB;
	}

	public static Map<Long, String> getIvrMap()
	{
		return new HashMap<Long, String>(idNameIvrMap);
	}

	/**
	 * Joins the IVR-report ids with ", ". With VOICE and VISUAL this yields "1, 2", and there is
	 * no separator before the first id.
	 */
	public static String ivrMediaTypeIdsToString()
	{
		StringBuilder buf = new StringBuilder();
		boolean first = true;
		for (MediaType mt : itemsForIvrReports)
		{
			if (!first)
				buf.append(", ");
			buf.append(mt.getId());
			first = false;
		}
		return buf.toString();
	}

	public static Map<Long, String> getMap()
	{
		return new HashMap<Long, String>(idNameMap);
	}

}
