/*
 * Holds fixed build and release constants for the agent integration, its related components and
 * its browser extensions, and wraps a dotted version string so that two versions can be compared
 * or printed. A Version splits its string once in the constructor into parts; compare walks two
 * part arrays side by side, and toString joins the parts back together.
 */
package com.syratec.integrations.client;

public class Version
{
    /**
     * Dot-separated parts of the version, filled by the constructor and then only read by compare
     * and toString.
     */
    private String[] v = null;

    public final static String VERSION_ID = "13.0.72";
    public final static String BUILD_ID = "WEBAGENT";
    public final static String BUILD_EDITION = "Service Edition";
    public final static String BUILD_SA_EDITION = "Enterprise Edition";
    public final static String BUILD_VENDOR = "Five9";
    public final static String BUILD_COPYRIGHT = "Copyright (c) 2001-2022 Five9 Inc. All Rights Reserved.";
    public final static String BUILD_DSTAMP = "20220822";
    public final static String BUILD_TSTAMP = "1023";
    public final static String BUILD_TODAY = "August 22 2022";
    
    /**
     * These component versions all alias VERSION_ID, so they follow the build version without
     * separate edits.
     */
    public final static String CTIWEBSERVICES_VERSION         		= VERSION_ID;
    public final static String AGENTDESKTOPTOOLKIT_VERSION     		= VERSION_ID;
    public final static String NETSUITE_VERSION						= VERSION_ID;
    public final static String LEADS360_VERSION						= VERSION_ID;
    public final static String RIGHTNOW_VERSION						= VERSION_ID;
    public final static String SALESFORCE_VERSION					= VERSION_ID;
    public final static String SOFTWARE_WSAGENTBRIDGE		       	= "webserviceAgentBridge";
    public final static String SOFTWARE_WSAGENTBRIDGE_VERSION      	= VERSION_ID;
    public final static String BUILD_SOFTPHONE         				= "8.0.70";
        
    /**
     * Extension versions are literals of their own, so they do not follow VERSION_ID.
     */
    public final static String FIREFOX_EXTENSION_VERSION    = "13.0.0";
    public final static String FIREFOX_EXTENSION_ID         = "f9adt@syratec.com";
    public final static String FIREFOX_EXTENSION_NAME       = "f9adt";
    public final static String FIREFOX_EXTENSION_NS_VERSION = "13.0.0";
    public final static String FIREFOX_EXTENSION_NS_ID      = "f9ns@syratec.com";
    public final static String FIREFOX_EXTENSION_NS_NAME    = "f9ns";
    public final static String FIREFOX_EXTENSION_LDS_VERSION = "13.0.0";
    public final static String FIREFOX_EXTENSION_LDS_ID      = "f9lds@syratec.com";
    public final static String FIREFOX_EXTENSION_LDS_NAME    = "f9lds";
    
    public final static String CHROME_EXTENSION_VERSION    = "13.0.0";
    public final static String CHROME_EXTENSION_ID         = "dpbjglmkcdbkbclmdonbkcgeiebaibkf";
    public final static String CHROME_EXTENSION_NAME       = "f9adt";
    public final static String CHROME_EXTENSION_NS_VERSION = "13.0.0";
    public final static String CHROME_EXTENSION_NS_ID      = "ekfkenjlcknadbafbcmenhkmphognnac";
    public final static String CHROME_EXTENSION_NS_NAME    = "f9ns";
    public final static String CHROME_EXTENSION_LDS_VERSION = "13.0.0";
    public final static String CHROME_EXTENSION_LDS_ID      = "niefphjedpfldilfomglllhcpmghoekp";
    public final static String CHROME_EXTENSION_LDS_NAME    = "f9lds";
    
    public final static String SAFARI_EXTENSION_NAME 		= "f9adt";
    public final static String SAFARI_EXTENSION_VERSION     = "13.0.0";
    public final static String SAFARI_EXTENSION_NS_NAME 	= "f9ns";
    public final static String SAFARI_EXTENSION_NS_VERSION  = "13.0.0";
    public final static String SAFARI_EXTENSION_LDS_NAME 	= "f9lds";
    public final static String SAFARI_EXTENSION_LDS_VERSION = "13.0.0";

    /**
     * split takes a regex, so the dot is escaped; a bare "." would match every character. For
     * example, "13.0.72" becomes ["13","0","72"]. Trailing empty parts are dropped, so "13.0."
     * becomes ["13","0"]. A null argument throws.
     */
    public Version(String version) throws Exception
    {
        v = version.split("\\.");
    }

    // Compares part by part, as numbers where both parts are numbers (so "9" < "13"), otherwise as
    // strings; when all shared parts match, the longer version is greater.
    public int compare(Version arg)
    {
        // The result is negative when this version is lower. For example, "13.0" against "13.0.72"
        // has equal shared parts and returns 2-3 = -1.
        int idx = 0;
        for( int c=Math.min( v.length, arg.v.length), val=0; idx<c; idx++ )
            if( (val=comparePart( v[idx], arg.v[idx] ))!=0)
               return val;
        return v.length-arg.v.length;
    }

    private static int comparePart(String a, String b)
    {
        // Eighteen digits always fit in a long, so parseLong cannot overflow. Longer digit runs,
        // or parts with letters such as "72a", fall back to string order.
        if (a.matches("\\d{1,18}") && b.matches("\\d{1,18}"))
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        // In string order "9" is greater than "13", because '9' sorts after '1'.
        return a.compareTo(b);
    }

    @Override
    public String toString()
    {
        // Rejoining with dots reproduces the input, minus any trailing dots that split dropped.
        StringBuffer b = new StringBuffer();
        for (int idx = 0; idx < v.length; idx++)
        {
            b.append(v[idx]);
            // A dot is added only between parts, never after the last one.
            if (idx != v.length -1)
            {
                b.append(".");
            }
        }
        return b.toString();
    }

}
/* =============================== */
/* End of File: Version.java */
/* =============================== */
