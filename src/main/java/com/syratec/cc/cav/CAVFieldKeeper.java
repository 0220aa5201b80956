/*
 * Supplies placeholder text and values for a collection of CAV definitions, which double as the
 * ids. getFieldHolder wraps a definition's group-qualified name in @ signs. getValue fetches the
 * definition's raw value and passes it through the caller's formatter. The static helpers build
 * and parse the @name@ form without instance state.
 */
package com.syratec.cc.cav;

import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.CRMRecord;
import com.syratec.util.StringFieldKeeper;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Map;

public final class CAVFieldKeeper implements StringFieldKeeper {
    private static final String CAV_FIELD_HOLDER = "@{0}@";
    public static final String CAV_FIELD_HOLDER_SYMBOL = "@";

    public interface CAVFieldFormatter {
	String format(String value, CAVValue cav);
    }

    private final Collection<? extends CAVValue> cavDefinitions;
    private final Map<Long, SecureValue> cavData;
    private final CRMRecord crmRecord;
    /**
     * Applied to every value getValue returns, with the CAV definition passed alongside.
     */
    private final CAVFieldFormatter dbValueFormatter;


    public CAVFieldKeeper(Collection<? extends CAVValue> cavDefinitions,
			  Map<Long, SecureValue> cavData,
			  CRMRecord crmRecord,
			  CAVFieldFormatter dbValueFormatter) {
	this.cavDefinitions = cavDefinitions;
	this.cavData = cavData;
	this.crmRecord = crmRecord;
	this.dbValueFormatter = dbValueFormatter;
    }

    /**
     * The definitions themselves are the ids; getFieldHolder and getValue cast them back to
     * CAVValue.
     */
    public Collection<?> getIds() {
	return this.cavDefinitions;
    }

    public String getFieldHolder(Object id) {
	CAVValue cavDefinition = (CAVValue)id;
	return getCAVFieldHolder(CAVValueUtils.getFullName(cavDefinition));
    }

    @Override
    public String getValue(Object id) {
	CAVValue cav = (CAVValue)id;
	return dbValueFormatter.format(getDbValue(cav), cav);
    }


    public static String getCAVFieldHolder(String cavFullName) {
	return MessageFormat.format(CAV_FIELD_HOLDER, cavFullName);
    }

    public static String getFullNameFromHolder(String cavFieldHolder) {
	if (cavFieldHolder == null) {
	    return "";
	}
	int startIndex = cavFieldHolder.indexOf(CAV_FIELD_HOLDER_SYMBOL);
	int endIndex = cavFieldHolder.lastIndexOf(CAV_FIELD_HOLDER_SYMBOL);
	if (startIndex == 0 && endIndex == cavFieldHolder.length() - 1 &&
						endIndex - startIndex > 1) {
	    return cavFieldHolder.substring(startIndex + 1, endIndex);
	}
	return cavFieldHolder;
    }

    /**
     * Same test as getFullNameFromHolder, so it is true exactly when that method would strip the @
     * signs.
     */
    public static boolean isCavHolder(String cavFieldHolder) {
	if (cavFieldHolder == null) {
	    return false;
	}
	int startIndex = cavFieldHolder.indexOf(CAV_FIELD_HOLDER_SYMBOL);
	int endIndex = cavFieldHolder.lastIndexOf(CAV_FIELD_HOLDER_SYMBOL);
	return (startIndex == 0 &&
		endIndex == cavFieldHolder.length() - 1 &&
		endIndex - startIndex > 1);
    }

    /**
     * Checked in order: the system CRM-id CAV yields the record id as text, a CAV in the group
     * named Customer reads the record field of the same name, and others look up cavData by CAV
     * id; a missing record or map gives null.
     */
    private String getDbValue(CAVValue cav) {
	if (SystemCAVGroup.CUSTOMER_CRM_ID.getSystemId().equals(cav.getSystemId())) {
	    Long crmRecordID = crmRecord != null ? crmRecord.getRecordID() : null;
	    return crmRecordID != null ? crmRecordID.toString() : null;
	}
	if ("Customer".equals(cav.getCavGroup().getName())) {
	    return crmRecord != null ? crmRecord.getField(cav.getName()) : null;
	}
	return cavData != null ? SecureValue.extract(cavData.get(cav.getId())) : null;
    }



}
