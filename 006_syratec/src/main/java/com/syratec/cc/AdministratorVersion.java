/*
 * Holds the administrator build version string, returned unchanged by getVersion.
 */
package com.syratec.cc;

public class AdministratorVersion {
   private static String BUILD_DOMAIN_ADMIN = "1.4066.0";

   public static String getVersion() {
      return BUILD_DOMAIN_ADMIN;
   }
}
