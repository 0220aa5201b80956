package com.syratec.cc;

/** Build version of the agent.
 *
 */
public class AgentVersion {
    
    private static String BUILD_DOMAIN_AGENT = "130.247.0";
    
    
    /**
     * Supplies both agent entries, subTypes 0 and 1, in SOFTWARE_LIST.
     */
    public static String getVersion() {
        return BUILD_DOMAIN_AGENT;
    }
}
