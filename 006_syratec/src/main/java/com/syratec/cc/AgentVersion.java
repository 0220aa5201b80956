/*
 * Holds the agent build version string, returned unchanged by getVersion.
 */
package com.syratec.cc;

public class AgentVersion {
   private static String BUILD_DOMAIN_AGENT = "1.4066.0";

   public static String getVersion() {
      return BUILD_DOMAIN_AGENT;
   }
}
