/*
 * Header names and constants used on messages of the web2campaign topic. Producers and consumers
 * read the header keys here to set and select domain, list and CRM record details, call timing and
 * priority, and client identity.
 */
package com.syratec.cc.jms;

/**
 * The Web2CampaignTopic interface contains the header names and constants used in a Web2Campaign Msg.
 * 
 */

public interface Web2CampaignTopic 
{
    String RCSID = "$Id$";
    
    /** Name of the topic */
    final String NAME					= "web2campaign";
    
    
    /**
     * Here the type header is "msgtype", not "type" as in UserTopic, so selectors for this topic
     * must use this constant.
     */
    final String MSG_TYPE				= "msgtype";
    
    final String DOMAIN_ID              = "domain_id";
    final String LIST_ID                = "list_id";
    final String CRM_ID                 = "crm_id";
    final String HIGH_PRIORITY          = "high_priority";
    final String TIME_TO_CALL           = "time_to_call";
    final String IS_NEW_RECORD_ADDED    = "is_new_record_added";
    final String IS_CRM_RECORD_UPDATED  = "is_crm_record_updated";
    
    final int WEB_2_CAMPAIGN_TYPE       = 16;
    
    final String TO                     = "to";
    final String FROM                   = "from";
    
    final String CLIENT_IP              = "CLIENT_IP";
    
    final String CLIENT_USERNAME        = "CLIENT_USERNAME";
    
    
    
}
