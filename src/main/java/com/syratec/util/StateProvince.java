/*
 * Enumerates US states, US territories and Canadian provinces, each with a numeric id, a display
 * name and a postal abbreviation, plus the sentinels ANY, UNKNOWN and OTHER. getState turns a
 * stored id back into a constant, relying on the range constants below to decide which ids are
 * searched.
 */
package com.syratec.util;

public enum StateProvince
{
	/**
	 * Sentinel ids: ANY is 0xFFFF, OTHER is 0xFFFE and UNKNOWN is 0, which is also what getState
	 * returns for any unrecognised id.
	 */
	ANY					(0xFFFF, "Any", "Any"),
	UNKNOWN				(0x0000, "Unknown", ""),

	US_ALABAMA			(0x0001, "Alabama", "AL"),
	US_ALASKA			(0x0002, "Alaska", "AK"),
	US_ARIZONA			(0x0003, "Arizona", "AZ"),
	US_ARKANSAS			(0x0004, "Arkansas", "AR"),
	US_CALIFORNIA		(0x0005, "California", "CA"),
	US_COLORADO			(0x0006, "Colorado", "CO"),
	US_CONNECTICUT		(0x0007, "Connecticut", "CT"),
	US_DELAWARE			(0x0008, "Delaware", "DE"),
	US_FLORIDA			(0x0009, "Florida", "FL"),
	US_GEORGIA			(0x000a, "Georgia", "GA"),
	US_HAWAII			(0x000b, "Hawaii", "HI"),
	US_IDAHO			(0x000c, "Idaho", "ID"),
	US_ILLINOIS			(0x000d, "Illinois", "IL"),
	US_INDIANA			(0x000e, "Indiana", "IN"),
	US_IOWA				(0x000f, "Iowa", "IA"),
	US_KANSAS			(0x0010, "Kansas", "KS"),
	US_KENTUCKY			(0x0011, "Kentucky", "KY"),
	US_LOUISIANA		(0x0012, "Louisiana", "LA"),
	US_MAINE			(0x0013, "Maine", "ME"),
	US_MARYLAND			(0x0014, "Maryland", "MD"),
	US_MASSACHUSETTS	(0x0015, "Massachusetts", "MA"),
	US_MICHIGAN			(0x0016, "Michigan", "MI"),
	US_MINNESOTA		(0x0017, "Minnesota", "MN"),
	US_MISSISSIPPI		(0x0018, "Mississippi", "MS"),
	US_MISSOURI			(0x0019, "Missouri", "MO"),
	US_MONTANA			(0x001a, "Montana", "MT"),
	US_NEBRASKA			(0x001b, "Nebraska", "NE"),
	US_NEVADA			(0x001c, "Nevada", "NV"),
	US_NEW_HAMPSHIRE	(0x001d, "New Hampshire", "NH"),
	US_NEW_JERSEY		(0x001e, "New Jersey", "NJ"),
	US_NEW_MEXICO		(0x001f, "New Mexico", "NM"),
	US_NEW_YORK			(0x0020, "New York", "NY"),
	US_NORTH_CAROLINA	(0x0021, "North Carolina", "NC"),
	US_NORTH_DAKOTA		(0x0022, "North Dakota", "ND"),
	US_OHIO				(0x0023, "Ohio", "OH"),
	US_OKLAHOMA			(0x0024, "Oklahoma", "OK"),
	US_OREGON			(0x0025, "Oregon", "OR"),
	US_PENNSYLVANIA		(0x0026, "Pennsylvania", "PA"),
	US_RHODE_ISLAND		(0x0027, "Rhode Island", "RI"),
	US_SOUTH_CAROLINA	(0x0028, "South Carolina", "SC"),
	US_SOUTH_DAKOTA		(0x0029, "South Dakota", "SD"),
	US_TENNESSEE		(0x002a, "Tennessee", "TN"),
	US_TEXAS			(0x002b, "Texas", "TX"),
	US_UTAH				(0x002c, "Utah", "UT"),
	US_VERMONT			(0x002d, "Vermont", "VT"),
	US_VIRGINIA			(0x002e, "Virginia", "VA"),
	US_WASHINGTON		(0x002f, "Washington", "WA"),
	US_WEST_VIRGINIA	(0x0030, "West Virginia", "WV"),
	US_WISCONSIN		(0x0031, "Wisconsin", "WI"),
	US_WYOMING			(0x0032, "Wyoming", "WY"),

	UT_PUERTO_RICO		(0x0033, "Puerto Rico", "PR"),
	/**
	 * The post name here is a list of name forms rather than a two-letter code, so code that
	 * splits or compares post names must allow for it.
	 */
	UT_WASHINGTON		(0x0034, "Washington DC", "Washington D.C., District of Columbia, DC, D.C."),

	/**
	 * Canadian ids start at 0x0065, leaving 0x0035 through 0x0064 unassigned; getState returns
	 * UNKNOWN for those.
	 */
	CA_ALBERTA			(0x0065, "Alberta", "AB"),
	CA_BRITISH_COLUMBIA	(0x0066, "British Columbia", "BC"),
	CA_MANITOBA			(0x0067, "Manitoba", "MB"),
	CA_NEW_BRUNSWICK	(0x0068, "New Brunswick", "NB"),
	CA_NEWFOUNDLAND_AND_LABRADOR	(0x0069, "Newfoundland and Labrador", "NL"),
	CA_NOVA_SCOTIA		(0x006a, "Nova Scotia", "NS"),
	CA_ONTARIO			(0x006b, "Ontario", "ON"),
	CA_PRINCE_EDWARD_ISLAND	(0x006c, "Prince Edward Island", "PE"),
	CA_QUEBEC			(0x006d, "Quebec", "QC"),
	CA_SASKATCHEWAN		(0x006e, "Saskatchewan", "SK"),

	OTHER				(0xFFFE, "Other", "Other");
	
	/**
	 * These bounds must cover every regional constant: a new constant whose id falls outside all
	 * three ranges is never found by getState and maps to UNKNOWN.
	 */
	public static final int MIN_US_STATE_ID			= 0x0001;
	public static final int MAX_US_STATE_ID			= 0x0032;
	public static final int MIN_US_TERRITORY_ID		= 0x0033;
	public static final int MAX_US_TERRITORY_ID		= 0x0034;
    public static final int MIN_CA_PROVINCE_ID		= 0x0065;
    public static final int MAX_CA_PROVINCE_ID	    = 0x006e;

	/**
	 * Assigned only in the constructor; the id is what getState matches against.
	 */
	private int stateId;
	private String stateName;
	private String statePostName; 

	private StateProvince(int stateId, String stateName, String statePostName)   
    {
        this.stateId = stateId;
        this.stateName = stateName;
        this.statePostName = statePostName;        
    }

    /**
     * Checks the ranges first, then scans values() linearly; ids outside the ranges skip the scan.
     * Example: 0x0066 lies in the Canadian range and returns CA_BRITISH_COLUMBIA, 0x0040 returns
     * UNKNOWN, and 0xFFFF returns ANY.
     */
    public static StateProvince getState(int id)
    {
        if ((id >= MIN_US_STATE_ID && id <= MAX_US_STATE_ID) || (id >= MIN_US_TERRITORY_ID && id <= MAX_US_TERRITORY_ID)
                || (id >= MIN_CA_PROVINCE_ID && id <= MAX_CA_PROVINCE_ID))
        {
            for (StateProvince st : StateProvince.values())
            {
                if (st.stateId == id)
                {
                    return st;
                }
            }
        }
        // ANY and OTHER lie outside all ranges, so they are matched explicitly after the scan.
        if(id == StateProvince.ANY.stateId)
            return StateProvince.ANY;
        if(id == StateProvince.OTHER.stateId)
            return StateProvince.OTHER;
        
        return StateProvince.UNKNOWN;
    }

	public int getStateId()
	{
		return stateId;
	}

	public String getStateName() {
		return stateName;
	}

	public String getStatePostName() {
		return statePostName;
	}
	
}
