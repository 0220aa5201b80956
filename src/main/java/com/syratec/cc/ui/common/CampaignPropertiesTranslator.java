/*
 * Turns campaign state, type and the current dialing action into display text. State and type are
 * passed on to CampaignUtils, and actions are mapped here.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.interfaces.CampaignStateValue;
import com.syratec.cc.interfaces.CampaignUtils;
import com.syratec.cc.interfaces.CurrentAction;
import com.syratec.cc.ui.i18n.common.Strings;

public class CampaignPropertiesTranslator {

	public static String translateCurrentAction( CurrentAction action ) {
		// A null action throws NullPointerException at the switch, because Java cannot switch on a
		// null enum.
		switch ( action ) {
		case NONE:
			// NONE and any action without a case here give an empty string.
			return "";
		case DIALING:
			return Strings.TEXT_CAMPAIGN_ACTION_DIALING;
		case WAITING_FOR_NUMBERS:
			return Strings.TEXT_CAMPAIGN_ACTION_WAITING_FOR_NUMBERS;
		case WAITING_FOR_RESOURCES:
			return Strings.TEXT_CAMPAIGN_ACTION_WAITING_FOR_RESOURCES;
		case WAITING_FOR_AGENTS:
			return Strings.TEXT_CAMPAIGN_ACTION_WAITING_FOR_AGENTS;
        case NOT_IN_CALLS_ALLOWED_INTERVAL:
            return Strings.TEXT_CAMPAIGN_ACTION_NOT_IN_CALLS_ALLOWED_INTERVAL;
		case OUT_OF_NUMBERS:
		    return Strings.TEXT_CAMPAIGN_ACTION_OUT_OF_NUMBERS;
		default:
			return "";
		}
	}

	public static String translateState( int value ) {
		return CampaignUtils.translateStateString( value );
	}

	public static String translateType( CampaignStateValue value ) {
	    return CampaignUtils.translateTypeString( value );
	}
}
