/*
 * Describes a failed conference operation by a FailReason and an optional map of parameters. The
 * constructor is private, so instances come only from the seven static factories, each picking one
 * reason; two of them also fill one Params entry. The exception message is the reason's fixed text
 * followed by the map's toString.
 */
package com.syratec.cc.interfaces;

import java.util.EnumMap;
import java.util.Map;

public class ConferenceException
	extends Exception
{
    public enum FailReason
	{
		TOO_MANY_PARTICIPANTS( "Cannot leave conference, too many participants" ),
		NOT_CONNECTED( "Active call isn't connected" ),
		NO_PARTICIPANTS( "Active call has no conference participants" ),
		NO_AGENT_PARTICIPANTS( "Active call has no agent conference participants" ),
		INTERNAL_ERROR( "Internal error." ),
		UNABLE_TO_HOLD_PARTICIPANT( "Unable to hold participant" ),
		UNABLE_TO_UNHOLD_PARTICIPANT( "Unable to unhold participant" )
		;

		/**
		 * Fixed text, read directly by the enclosing exception's constructor to build the message.
		 */
		private final String msg;

		private FailReason( final String aMsg )
		{
			msg = aMsg;
		}
    }

    public enum Params
	{
		NUM_PARTICIPANTS,
		CALL_STATE
		;
    }

    private final FailReason reason;
    private final EnumMap<Params, String> params;

    private ConferenceException( final FailReason aReason, final EnumMap<Params, String> aParams )
	{
		// A null map ends the message with "parms =null"; three participants give "Cannot leave
		// conference, too many participants parms ={NUM_PARTICIPANTS=3}".
		super( aReason.msg + " parms =" + aParams );
		reason = aReason;
		params = aParams;
    }

    public FailReason getReason()
	{
		return reason;
    }

    public Map<Params, String> getParams()
	{
		// Null for every reason created without parameters, so check before reading entries; the
		// returned map is the same instance the exception holds.
		return params;
    }

	public static ConferenceException cannotHoldParticipant()
	{
		return new ConferenceException( FailReason.UNABLE_TO_HOLD_PARTICIPANT, null );
	}

	public static ConferenceException cannotUnholdParticipant()
	{
		return new ConferenceException( FailReason.UNABLE_TO_UNHOLD_PARTICIPANT, null );
	}


    public static ConferenceException cannotLeaveConferenceToManyParts( final int aNumParticimants )
	{
		// EnumMap keeps its keys in Params declaration order, so the message text is laid out the
		// same way each time.
		final EnumMap<Params, String> params = new EnumMap<Params, String>( Params.class );
		params.put( Params.NUM_PARTICIPANTS, Integer.toString( aNumParticimants ) );
		return new ConferenceException( FailReason.TOO_MANY_PARTICIPANTS, params );
    }


    public static ConferenceException cannotLeaveConferenceNotConnected( final String aState )
	{
		final EnumMap<Params, String> params = new EnumMap<Params, String>( Params.class );
		// The state string is stored as given, even when it is null.
		params.put( Params.CALL_STATE, aState );
		return new ConferenceException( FailReason.NOT_CONNECTED, params );
    }


    public static ConferenceException cannotLeaveConferenceNoParticipants()
	{
		return new ConferenceException( FailReason.NO_PARTICIPANTS, null );
    }


    public static ConferenceException cannotLeaveConferenceNoAgentParticipants()
	{
		return new ConferenceException( FailReason.NO_AGENT_PARTICIPANTS, null );
    }

    public static ConferenceException cannotLeaveConferenceInternalError()
	{
		return new ConferenceException( FailReason.INTERNAL_ERROR, null );
	}
}
