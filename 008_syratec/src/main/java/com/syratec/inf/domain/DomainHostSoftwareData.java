/*
 * Holds static catalogs of deployable software packages: two arrays of SoftwareData entries and
 * one array of bare names. Every entry is built through the sd helpers while the class
 * initializes. The version lookups on the version classes therefore run once, at class load, and
 * their results are fixed in final fields. The five-argument sd form supplies an empty config
 * name, so only entries that have a config file pass a sixth argument.
 */
package com.syratec.inf.domain;

import com.syratec.cc.AdministratorVersion;
import com.syratec.cc.AgentCommonVersion;
import com.syratec.cc.AgentVersion;
import com.syratec.cc.ClientCommonVersion;
import com.syratec.cc.ResourceCommonVersion;
import com.syratec.cc.SupervisorVersion;
import com.syratec.inf.SoftwareType;

public abstract class DomainHostSoftwareData {

    /**
     * Holds one package entry. All fields are final and set only in the private constructor, so
     * entries can only come from the sd helpers inside this class.
     */
    public static class SoftwareData {
        public final String name;
        public final String version;
        public final SoftwareType type;
        public final String templateName;
        public final String configName;
        /**
         * Tells apart entries that share a name. The main list holds both a 0 and a 1 entry for
         * domainSupervisor and for agent, differing only in config file, so a lookup must match
         * name and subType together to find a single entry.
         */
        public final int subType;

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
     * Main catalog. The admin, supervisor, agent and common package versions come from the version
     * classes at class load, while every other version is a literal written here. Order is kept
     * exactly as listed.
     */
    public static final SoftwareData[] SOFTWARE_LIST = {
            // domain packages
            sd("ual", "130.329.0", SoftwareType.Application, 0, ""),
            sd("clientCommon", ClientCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
            sd("agentCommon", AgentCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
            sd("domainAdmin", AdministratorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainAdmin_13.1.cfg"),
            sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainSupervisor_13.1_PJSIP.cfg"),
            sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "agent_13.1_PJSIP.cfg"),
            sd("softphoneInstaller", "8.0.10", SoftwareType.Extension, 0, "softphoneInstaller_7.4_2009-11-19.jt"),
            sd("softphone", "8.0.10", SoftwareType.Extension, 0, ""),
            sd("debugApp", "1.0", SoftwareType.Application, 0, "debugApp.jt", "debugApp.cfg"),
            sd("debugExt", "1.0", SoftwareType.Extension, 0, "debugExt.jt"),
            sd("debug.html", "1.0", SoftwareType.Applet, 0, "debug.html.jt"),
            sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "domainSupervisor_13.1.cfg"),
            sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "agent_13.1.cfg"),
            sd("pjsip_softphone_win", "130.329.0", SoftwareType.Extension, 0, ""),
            sd("pjsip_softphone_macos", "130.329.0", SoftwareType.Extension, 0, ""),
            sd("pjsip_softphone_linux", "130.329.0", SoftwareType.Extension, 0, ""),
            sd("pjsip_softphone_lib", "130.329.0", SoftwareType.Extension, 0, ""),
            sd("five9-scc", "130.329.0", SoftwareType.Application, 0, ""),
            sd("resourceCommon", ResourceCommonVersion.getVersion(), SoftwareType.Application, 0, "")
    };

    /**
     * Second catalog, kept apart from the main list. None of its entries gives a config name, so
     * each one uses the five-argument sd.
     */
    public static final SoftwareData[] INTEGRATIONS_SOFTWARE_LIST = {
            sd("toolbar2.html", "130.329.0", SoftwareType.Applet, 0, "toolbar2.html.jt"),
            sd("genericAgent2", "130.329.0", SoftwareType.Extension, 0, "genericAgent2.jt"),
            sd("salesforceAgentApp", "130.329.0", SoftwareType.Extension, 0, "salesforceAgentApp.jt"),
            sd("rightNowApp", "130.329.0", SoftwareType.Extension, 0, "rightNowApp.jt"),
            sd("nsApp", "130.329.0", SoftwareType.Extension, 0, "nsApp.jt"),
            sd("leads360App", "130.329.0", SoftwareType.Extension, 0, "leads360App.jt")
    };

    /**
     * Plain names with no SoftwareData attached, so no version, type or template is recorded here
     * for any of them.
     */
    public static final String[] OBSOLETE_SOFTWARE = {
            "agenttoolbar", "agent2", "softphone2", "details", "RntToolbar", "RntDialpad",
            "RntDetails", "RntAgent", "leads360Inst", "nsInst", "rightNowInst",
            "salesforceAgentInst", "salesforceAdminInst", "webagent", "genericAgentApplet2",
            "webserviceAgentBridge2", "agentBridge", "sforceAgentBridge", "toolbar", "sforceToolbar", 
            "webserviceAgentBridge",
            "rightNow", "details.html", "toolbar.html", "RntToolbar.html", "RntDialpad.html",
            "RntDetails.html", "RntAgent.html", "axis2"
    };

    /**
     * Shorthand used by most entries. It forwards to the full form with an empty config name.
     */
    private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName) {
        return sd(name, version, type, subType, templateName, "");
    }

    private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName, String configName) {
        return new SoftwareData(name, version, type, subType, templateName, configName);
    }
}
