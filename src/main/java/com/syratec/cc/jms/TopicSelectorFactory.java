package com.syratec.cc.jms;

import com.syratec.cc.interfaces.RoledId;

/**
 *
 * TopicSelectorFactory generates SQL properly formatted statements suitable for 
 * use when querying a JMS Topic.
 *
 */
public class TopicSelectorFactory 
{
	public static final String 	 EQ 							= " = ";
	public static final String 	 GE 							= " >= ";
	public static final String 	 LE 							= " <= ";
	public static final String	 LT 							= " < ";
	public static final String 	 AND 							= " AND ";
	public static final String 	 OR 							= " OR ";
	public static final char 	 QUOTE 							= '\'';
	public static final char 	 LPAREN 						= '(';
	public static final char 	 RPAREN 						= ')';
	public static final boolean  WANT_BROADCAST_MESSAGES 		= true;
	public static final boolean  DONT_WANT_BROADCAST_MESSAGES 	= false;
	public static final boolean  WANT_HELP_REQUESTS 			= true;
	public static final boolean  DONT_WANT_HELP_REQUESTS 		= false;
	public static final boolean  WANT_BROADCAST_TO_SKILL 		= true;
	public static final boolean  DONT_WANT_BROADCAST_TO_SKILL 	= false;
	
	/**
	 * Creates a statement suitable for use with Chat Topic messages.
	 * 
	 * @param userId userId of user who will receive messages selected by this String.
	 * @param wantBroadcastMsgs should we get broadcast messages (type 0)
	 * @param wantHelpRequests should we get help request messages (type 18)
	 * @return selection string formatted suitbly for use with Topic created using the Chat Topic
	 */
	public static String createChatTopicSelector(RoledId userId, boolean wantBroadcastMsgs,
			boolean wantHelpRequests)
	{
	    return createChatTopicSelector(userId, wantBroadcastMsgs, wantHelpRequests, true);
	}
	
	/**
	 * Creates a statement suitable for use with Chat Topic messages.
	 * 
	 * @param userId userId of user who will receive messages selected by this String.
	 * @param wantBroadcastMsgs should we get broadcast messages (type 0)
	 * @param wantHelpRequests should we get help request messages (type 18)
	 * @param wantBroadcastToGroups should chat message types up to 10 be selected instead of up to 8
	 * @return selection string formatted suitbly for use with Topic created using the Chat Topic
	 */
	public static String createChatTopicSelector(RoledId userId, boolean wantBroadcastMsgs,
			boolean wantHelpRequests, boolean wantBroadcastToGroups)
	{
		// Builds the chat selector from up to three OR'd parts: optional broadcast, the addressed
		// chat range, and optional help requests. For example, (u, false, false, false) gives
		// "(type >= 1 AND type <= 8 AND (to = '<u>' OR to = '<u.getUserId()>'))".
		StringBuffer buf = new StringBuffer();
		
		// The broadcast clause has no recipient test, so every type 0 message is selected.
		if (wantBroadcastMsgs)
		{
		    // userId must be non-null even when it is only appended, because getUserId() is called
		    // on it further down.
		    buf.append("type").append(EQ).append(ChatTopic.BROADCAST);
		    
		    buf.append(OR);
		}
		//chat message types
		buf.append(LPAREN)
		   .append("type").append(GE).append(ChatTopic.INFO);
		
		buf.append(AND);
		
		buf.append("type").append(LE)
		   .append((wantBroadcastToGroups ? ChatTopic.BROADCAST_TO_AGENT_GROUP : ChatTopic.KICK));
		   
		buf.append(AND);
        
		buf.append(LPAREN);
		
		// Both the full RoledId string and the bare user id are accepted, so a message addressed
		// either way is selected.
		buf.append("to").append(EQ).append(QUOTE).append(userId).append(QUOTE);
		
		buf.append(OR)
		   .append("to").append(EQ).append(QUOTE).append(userId.getUserId()).append(QUOTE);
		
		// The first parenthesis closes the recipient group and the second closes the chat range
		// group. Without them, the trailing OR parts would bind to the recipient test.
		buf.append(RPAREN)
		   
		   .append(RPAREN);
		
		// Help requests match only the full RoledId string, not the bare user id.
		if (wantHelpRequests)
		{
		    buf.append(OR);
		    
		    buf.append(LPAREN);
		    
		    // Type 18 lies outside the chat range of 1 to 10, so it is never selected twice.
		    buf.append("type").append(EQ).append(ChatTopic.HELP_REQUEST);
		    buf.append(AND);
		    buf.append("to").append(EQ).append(QUOTE).append(userId).append(QUOTE);
		    buf.append(RPAREN);
		    
		}
		return buf.toString();
	}
	
	/**
	 * Creates a statement suitable for use with Chat Topic messages, including
	 * broadcast messages and help requests.
	 * 
	 * @param userId userId of user who will receive messages selected by this String.
	 * @return selection string formatted suitbly for use with Topic created using the Chat Topic
	 */
	public static String createChatTopicSelector(RoledId userId)
	{	    
	    return createChatTopicSelector(userId, WANT_BROADCAST_MESSAGES, WANT_HELP_REQUESTS);
	}
	
	/**
	 * Creates a statement suitable for use with Chat Topic messages for a manager
	 * who is monitoring an agent's chats.
	 * 
	 * @return selection string formatted suitbly for use with Topic created using the Chat Topic
	 */
	public static String createChatTopicMonitorSelector()
	{

		// There is no recipient test here, so types 12, 13 and 17 are selected for every chat.
		StringBuffer buf = new StringBuffer();
		
		buf.append("type").append(EQ).append(ChatTopic.ARRIVED);

		buf.append(OR);
		
		buf.append("type").append(EQ).append(ChatTopic.LEAVE);
		
		buf.append(OR);
		
		buf.append("type").append(EQ).append(ChatTopic.PARTICIPANT_RESP);
		return buf.toString();
	}
	
	//  REQUEST TOPIC LOCAL REQUEST
	/**
	 * Constructs a statement suitable for use with a RequestTopicLocalRequest instance
	 * 
	 * @param userId userId of the user who will receive requests selected by this String.
	 * 
	 * @return a selection statement for use with RequestTopicLocalRequest
	 */
	public static String createRequestTopicRequestSelector(long userId)
	{
		
		// The message type is 0 for requests and 1 for responses. Both use the same private
		// builder.
		return createRequestTopicSelector(userId, RequestTopic.REQUEST);
	}

	
	/**
	 * Constructs a statement suitable for use with RequestTopicLocalResponse.
	 * 
	 * @param userId userId of the user who will receive responses selected by this String.
	 * 
	 * @return a selection statement for use with RequestTopicLocalResponse
	 */
	public static String createRequestTopicResponseSelector(long userId)
	{
		
		return createRequestTopicSelector(userId, RequestTopic.RESPONSE);
	}
	
	
	/**
	 * Constructs a statement that will be suitable for use with Request Topic
	 * 
	 * @param userId userId of user who will receive messages selected by this String.
	 * @param msgType 0 for requests or 1 for responses
	 *
	 * @return selection string formatted suitbly for use with Topic created using the Req Topic
	 */
	private static String createRequestTopicSelector(long userId, int msgType)
	{		
	    StringBuffer buf = new StringBuffer();
	    
	    // The user id is appended as an unquoted number, unlike the chat selectors. For example,
	    // userId 7 with type 1 gives "msgtype = 1 AND to = 7".
	    buf.append("msgtype")
		   .append(EQ)
		   .append(msgType); // request or response
	    buf.append(AND)
	       .append("to")
		   .append(EQ)
		   .append(userId);
		return buf.toString();
	}
	
	/**
	 * Agent Topic selects the following:
	 * 
	 * Directed messages with a type below 100 where the value stored at the "to"
	 * header field matches the userId provided to this method.
	 * 
	 * Any message with a type of 100 or above.
	 * 
	 * Any message of type 99.
	 * 
	 * @param userId User Id of agent who will receive messages sent to this Topic.
	 * @return selection string for use with the Agent Topic
	 */
	public static String createAgentTopicSelector(long userId)
	{
	    StringBuffer buf = new StringBuffer();
	    
	    // With userId 7 this gives "(type < 100 AND to = 7) OR type >= 100 OR type = 99". Only
	    // types below 100 are filtered by recipient.
	    buf.append(LPAREN)
	       
	       .append("type").append(LT).append(100)
	       
	       .append(AND)
	       
	       .append("to").append(EQ).append(userId)
	       
	       .append(RPAREN)
	       .append(OR);

	    //all messages of type 100 and above
	    buf.append("type").append(GE).append(100);
	    
	    
	    buf.append(OR);
	    // "99" is appended as bare text, so the selector reads the same as a numeric literal. Type
	    // 99 is therefore selected for any recipient.
	    buf.append("type").append(EQ).append("99");
	    
		return buf.toString();		
	}

	/**
	 * Selects messages of type 11 or above for one chat id. A null chatId is appended as the text
	 * null and gives "id = 'null' AND type >= 11".
	 */
	public static String createChatTopicSessionSelector(String chatId) 
	{
        StringBuffer buf = new StringBuffer();
        
        // quotes inside the id are doubled so they stay within the selector literal
        String escapedChatId = chatId == null ? null : chatId.replace("'", "''");
        
        buf.append("id").append(EQ).append(QUOTE).append(escapedChatId).append(QUOTE);
        
        buf.append(AND);
        
        buf.append("type").append(GE).append(ChatTopic.CHAT);
        
        return buf.toString();
	}
	
	/**
	 * This prints sample selectors for inspection. It checks nothing.
	 */
	public static void main(String[] args)
	{
	    long userId = 7;
	    
	    RoledId chatUserId = new RoledId(7, "AGENT");
	    
	    System.out.println(TopicSelectorFactory.createChatTopicSelector(chatUserId, true, true));
	    System.out.println(TopicSelectorFactory.createChatTopicSelector(chatUserId, true, false));
	    System.out.println(TopicSelectorFactory.createChatTopicSelector(chatUserId, false, true));
	    System.out.println(TopicSelectorFactory.createChatTopicSelector(chatUserId, false, false));
        System.out.println(TopicSelectorFactory.createRequestTopicRequestSelector(userId));
        System.out.println(TopicSelectorFactory.createRequestTopicResponseSelector(userId));
        System.out.println(TopicSelectorFactory.createAgentTopicSelector(userId));
        System.out.println(TopicSelectorFactory.createChatTopicSessionSelector("CHATSESSIONGUID"));
	}
}
