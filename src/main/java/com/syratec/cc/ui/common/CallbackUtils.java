/*
 * Helpers for callbacks that target an external number, an agent or a user group. The helpers pick
 * that target to build a short or long display name, or an Address. The create methods fill in
 * only the fields for one kind of target and leave the rest null. Every created callback gets the
 * same fixed -1L and 0L arguments and a due time of now.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.PhoneUtils.NumberFormat;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.Utils;
import com.syratec.i18n.Translator;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.util.StrUtils;

import java.util.Calendar;
import java.util.Collections;

public class CallbackUtils {

	/**
	 * There are 3 possible combinations:
	 * 1) number != null
	 * 2) skill != null
	 * 3) agent != null
	 */
	public static String getAddressName( CallbackValue callback, ObjectStorage<?> users, ObjectStorage<?> skills, NumberFormat nf ) {
	    // The agent is checked before the group and the number, so a callback with several targets
	    // set is named after its agent.
	    if( callback.getAgent() != null ) {
	        return users.getName( callback.getAgent() );
	    }
        else if( callback.getUserGroup() != null ) {
            return skills.getName( callback.getUserGroup() );
        }
        else {
            // Reached when neither agent nor group is set. The number is formatted for display
            // with nf.
            return PhoneUtils.e164ToLocalizedTry( callback.getNumber(), nf );
        }
    }

	public static String getLongAddressName( CallbackValue callback, CRMRecordValue crmRecord, ObjectStorage<?> users, ObjectStorage<?> skills, NumberFormat nf ) {
	    // Only a number callback with a CRM record and a non-blank full name gets the long form:
	    // the name with the localized number as its comment. Every other case falls back to
	    // getAddressName.
	    if( callback.getNumber() != null && crmRecord != null ) {
            String fullName = Utils.fullName( crmRecord );
            if ( !StrUtils.isBlank( fullName ) ) {
                return Translator.valueCommented( fullName, PhoneUtils.e164ToLocalizedTry( callback.getNumber(), nf ) );
            }
        }
        return getAddressName( callback, users, skills, nf );
    }

	public static Address getAddress( CallbackValue callback ) {
	    // The number is checked first here, while getAddressName checks the agent first. A
	    // callback with both set therefore gets an external Address but an agent name.
	    if( callback.getNumber() != null ) {
	        return new Address( new Address.External( callback.getNumber(), callback.getCRMId() ) );
        }
        else if( callback.getAgent() != null ) {
            return new Address( new Address.Agent( callback.getAgent(), false ) );
        }
        else if( callback.getUserGroup() != null ) {
            // The user group is wrapped in a one-element set, because Address.Skills takes a
            // collection.
            return new Address( new Address.Skills( Collections.singleton( callback.getUserGroup() ), false ) );
        }

        // Returns null when no target is set, so callers must handle a null Address.
        return null;
    }

	public static CallbackValue createCustomerCallback( final String number, final Long crmId, final Long campaignId, final String comments,
			final Long callSkillId ) {
		// Customer callbacks carry the number, CRM id, campaign, comments and call skill. The
		// agent and skill targets stay null.
		return createCallback( number, crmId, null, null, campaignId, comments, callSkillId);
	}

	public static CallbackValue createAgentCallback( final Long agentId ) {
		return createCallback( null, null, agentId, null, null, null, null );
	}

	public static CallbackValue createSkillCallback( final Long skillId ) {
		return createCallback( null, null, null, skillId, null, null, null );
	}

    private static CallbackValue createCallback(final String number, final Long crmId,
            final Long agentId, final Long skillId, final Long campaignId,
			final String comments, final Long callSkillId ) {
		// The current time in milliseconds, so a newly created callback is already due.
		long dueDate = Calendar.getInstance().getTimeInMillis();
		return new CallbackValue( -1L, crmId, number, agentId, skillId, campaignId, 0L, dueDate, comments, callSkillId );
	}
}
