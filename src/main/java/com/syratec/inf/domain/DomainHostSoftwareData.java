/*
 * Declares fixed catalogs of software for domain hosts: a main list, an integrations list, and a
 * list of obsolete names. Each catalog entry is an immutable SoftwareData record, built only
 * through the two private sd factory methods. Several versions come from the version classes'
 * static getters, read once when the arrays are initialized. The class is abstract and has only
 * static members, so it is used without instances.
 */
package com.syratec.inf.domain;

import com.syratec.cc.AdministratorVersion;
import com.syratec.cc.AgentCommonVersion;
import com.syratec.cc.AgentVersion;
import com.syratec.cc.ClientCommonVersion;
import com.syratec.cc.ResourceCommonVersion;
import com.syratec.cc.SupervisorVersion;
import com.syratec.inf.SoftwareType;

/** A list of software on domain hosts.
 *
 */
public abstract class DomainHostSoftwareData {
    
    /**
     * Describes one deployable item. Every field is final and set once by the private constructor,
     * so an entry cannot change after the catalogs are built.
     */
    public static class SoftwareData {
        public final String name;
        public final String version;
        public final SoftwareType type;
        /**
         * Separates entries that share a name. In the main list, domainSupervisor and agent each
         * appear twice: subtype 0 goes with a PJSIP config file and subtype 1 with a non-PJSIP
         * one.
         */
        public final int subType;
        public final String templateName;
        public final String configName;
        
    
        /**
         * Private, so the sd factories below are the only way to create an entry.
         */
        private SoftwareData(String name, String version, SoftwareType type, int subType, String templateName, String configName) {
            this.name = name;
            this.version = version;
            this.type = type;
            this.templateName = templateName;
            this.configName = configName;
            this.subType = subType;
        }
    }
    
    
    /**
     * Names are not unique here; see subType. Entries written with five arguments get an empty
     * config name, and several also have an empty template name.
     */
    public static final SoftwareData[] SOFTWARE_LIST = new SoftwareData[] {
        sd("ual",   "130.247.0", SoftwareType.Application, 0, ""),
        sd("clientCommon",   ClientCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
        sd("agentCommon",    AgentCommonVersion.getVersion(),  SoftwareType.Application, 0, ""),
        sd("domainAdmin",    AdministratorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainAdmin_13.0.cfg"),
        sd("domainSupervisor",    SupervisorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainSupervisor_13.0_PJSIP.cfg"),
        sd("agent",   AgentVersion.getVersion(),  SoftwareType.Application, 0, "client_12.5.jt", "agent_13.0_PJSIP.cfg"),
        sd("softphoneInstaller", "8.0.10",   SoftwareType.Extension,   0, "softphoneInstaller_7.4_2009-11-19.jt"),
        sd("softphone",      "8.0.10",  SoftwareType.Extension,   0, ""),
        sd("debugApp",      "1.0", SoftwareType.Application, 0, "debugApp.jt", "debugApp.cfg"),
        sd("debugExt",      "1.0", SoftwareType.Extension,   0, "debugExt.jt"),
        sd("debug.html",      "1.0", SoftwareType.Applet,   0, "debug.html.jt"),
        sd("domainSupervisor",    SupervisorVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "domainSupervisor_13.0.cfg"),
        sd("agent",   AgentVersion.getVersion(),  SoftwareType.Application, 1, "client_12.5.jt", "agent_13.0.cfg"),
        sd("pjsip_softphone_win", "130.247.0",   SoftwareType.Extension,   0, ""), 
        sd("pjsip_softphone_macos", "130.247.0",   SoftwareType.Extension,   0, ""), 
        sd("pjsip_softphone_linux", "130.247.0",   SoftwareType.Extension,   0, ""), 
        sd("pjsip_softphone_lib", "130.247.0",   SoftwareType.Extension,   0, ""), 
        sd("five9-scc",      "130.247.0", SoftwareType.Application, 0, ""),
        sd("resourceCommon", ResourceCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
    };
    
    /**
     * Integration add-ons. Each entry uses a template file named after itself and, through the
     * five-argument sd, gets an empty config name.
     */
    public static final SoftwareData[] INTEGRATIONS_SOFTWARE_LIST = new SoftwareData[] {
        sd("toolbar2.html",    "130.247.0",    SoftwareType.Applet,   0, "toolbar2.html.jt"),
        sd("genericAgent2",   "130.247.0",   SoftwareType.Extension,   0, "genericAgent2.jt"),
        sd("salesforceAgentApp", "130.247.0",   SoftwareType.Extension,   0, "salesforceAgentApp.jt"),
        sd("rightNowApp",      "130.247.0",   SoftwareType.Extension,   0, "rightNowApp.jt"),
        sd("nsApp",      "130.247.0",   SoftwareType.Extension,   0, "nsApp.jt"),
        sd("leads360App",      "130.247.0",   SoftwareType.Extension,   0, "leads360App.jt"),
    };
    
    /**
     * Obsolete software names, stored as bare strings with no version, type or file data.
     */
    public static final String[] OBSOLETE_SOFTWARE = new String[] {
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
     * Overload for entries without a config file. It passes the empty string as configName, so
     * sd("nsApp", v, Extension, 0, "nsApp.jt") gives configName "".
     */
    private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName) {
        return sd(name, version, type, subType, templateName, "");
    }
    
    /**
     * The single place that calls the private constructor, passing the arguments in the same
     * order, with subType before the file names.
     */
    private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName, String configName) {
        return new SoftwareData(name, version, type, subType, templateName, configName);
    }
    
    
}
