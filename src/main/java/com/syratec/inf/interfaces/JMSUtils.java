/*
 * Joins domainId, topicName and hostId with underscores; for example, 5, "calls", 2 gives
 * "5_calls_2".
 */
package com.syratec.inf.interfaces;

public final class JMSUtils
{
    private JMSUtils()
    {
    }

    public static String createRealTopicName(long domainId, String topicName, long hostId)
    {
        return domainId +"_"+topicName + "_" + hostId;
    }
}
