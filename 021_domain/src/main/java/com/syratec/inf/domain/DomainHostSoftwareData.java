/*
 * Builds fixed catalogs of software entries as static arrays of immutable records through the sd
 * helpers at class initialization. Versions come either from string literals or from the imported
 * classes' getVersion calls, which run once when this class initializes. A third array holds bare
 * names with no version or type.
 */
package com.syratec.inf.domain;

import com.syratec.cc.AdministratorVersion;
import com.syratec.cc.AgentCommonVersion;
import com.syratec.cc.AgentVersion;
import com.syratec.cc.ClientCommonVersion;
import com.syratec.cc.ResourceCommonVersion;
import com.syratec.cc.SupervisorVersion;
import com.syratec.inf.SoftwareType;

/**
 * Declared abstract and holding only static members, so it serves as a namespace for the catalogs
 * and is never instantiated itself.
 */
public abstract class DomainHostSoftwareData
{
   /**
    * The constructor is private, but the enclosing class can still call it, so entries can only be
    * created through the sd helpers.
    */
   public static class SoftwareData
   {
      /**
       * The parameter order (name, version, type, subType, templateName, configName) differs from
       * the field declaration order, so callers pass subType before templateName.
       */
      private SoftwareData(String name, String version, SoftwareType type, int subType, String templateName,
         String configName)
      {
         this.name = name;
         this.version = version;
         this.type = type;
         this.templateName = templateName;
         this.configName = configName;
         this.subType = subType;
      }

      public final String name;
      public final String version;
      public final SoftwareType type;
      public final String templateName;
      public final String configName;
      public final int subType;
   }

   /**
    * Names are not unique here: "domainSupervisor" and "agent" each appear twice, once with
    * subType 0 and once with subType 1, and each pair has a different configName. A lookup by name
    * alone finds two entries; name plus subType tells them apart. Entries built with the
    * five-argument sd get an empty configName.
    */
   public static final SoftwareData[] SOFTWARE_LIST = {
      sd("ual", "130.274.0", SoftwareType.Application, 0,""),
      sd("clientCommon", ClientCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
      sd("agentCommon", AgentCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
      sd("domainAdmin", AdministratorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainAdmin_13.0.cfg"),
      sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainSupervisor_13.0_PJSIP.cfg"),
      sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "agent_13.0_PJSIP.cfg"),
      sd("softphoneInstaller", "8.0.10", SoftwareType.Extension, 0, "softphoneInstaller_7.4_2009-11-19.jt"),
      sd("softphone", "8.0.10", SoftwareType.Extension, 0, ""),
      sd("debugApp", "1.0", SoftwareType.Application, 0, "debugApp.jt", "debugApp.cfg"),
      sd("debugExt", "1.0", SoftwareType.Extension, 0, "debugExt.jt"),
      sd("debug.html", "1.0", SoftwareType.Applet, 0, "debug.html.jt"),
      sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "domainSupervisor_13.0.cfg"),
      sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "agent_13.0.cfg"),
      sd("pjsip_softphone_win", "130.274.0", SoftwareType.Extension, 0, ""),
      sd("pjsip_softphone_macos", "130.274.0", SoftwareType.Extension, 0, ""),
      sd("pjsip_softphone_linux", "130.274.0", SoftwareType.Extension, 0, ""),
      sd("pjsip_softphone_lib", "130.274.0", SoftwareType.Extension, 0, ""),
      sd("five9-scc", "130.274.0", SoftwareType.Application, 0, ""),
      sd("resourceCommon", ResourceCommonVersion.getVersion(), SoftwareType.Application, 0, "")
   };

   /**
    * Every entry uses the five-argument sd, so each has an empty configName. Each templateName is
    * the entry name with ".jt" appended, for example "nsApp" gives "nsApp.jt".
    */
   public static final SoftwareData[] INTEGRATIONS_SOFTWARE_LIST = {
      sd("toolbar2.html", "130.274.0", SoftwareType.Applet, 0, "toolbar2.html.jt"),
      sd("genericAgent2", "130.274.0", SoftwareType.Extension, 0, "genericAgent2.jt"),
      sd("salesforceAgentApp", "130.274.0", SoftwareType.Extension, 0, "salesforceAgentApp.jt"),
      sd("rightNowApp", "130.274.0", SoftwareType.Extension, 0, "rightNowApp.jt"),
      sd("nsApp", "130.274.0", SoftwareType.Extension, 0, "nsApp.jt"),
      sd("leads360App", "130.274.0", SoftwareType.Extension, 0, "leads360App.jt")
   };

   /**
    * Only names are stored, with no version, type or template. The trailing comma after the last
    * element is legal in a Java array initializer.
    */
   public static final String[] OBSOLETE_SOFTWARE = {
      "agenttoolbar",
      "agent2",
      "softphone2",
      "details",
      "RntToolbar",
      "RntDialpad",
      "RntDetails",
      "RntAgent",
      "leads360Inst",
      "nsInst",
      "rightNowInst",
      "salesforceAgentInst",
      "salesforceAdminInst",
      "webagent",
      "genericAgentApplet2",
      "webserviceAgentBridge2",
      "agentBridge",
      "sforceAgentBridge",
      "toolbar",
      "sforceToolbar",
      "webserviceAgentBridge",
      "rightNow",
      "details.html",
      "toolbar.html",
      "RntToolbar.html",
      "RntDialpad.html",
      "RntDetails.html",
      "RntAgent.html",
      "axis2",
   };

   /**
    * Delegates with an empty configName, so entries built here get "" rather than null for that
    * field.
    */
   private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName)
   {
      return sd(name, version, type, subType, templateName, "");
   }

   /**
    * The only place a SoftwareData is constructed; both the catalog initializers and the
    * five-argument overload end here.
    */
   private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName,
      String configName)
   {
      return new SoftwareData(name, version, type, subType, templateName, configName);
   }
}
