package com.syratec.cc;

/** Build version of the supervisor.
 * 
 */
public class SupervisorVersion {
    
    private static String BUILD_DOMAIN_SUPERVISOR = "130.247.0";
    
    
    /**
     * Supplies both domainSupervisor entries, subTypes 0 and 1, in SOFTWARE_LIST.
     */
    public static String getVersion() {
        return BUILD_DOMAIN_SUPERVISOR;
    }
}
