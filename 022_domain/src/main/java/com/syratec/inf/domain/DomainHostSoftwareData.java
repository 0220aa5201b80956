/*
 * Defines fixed catalogues of software entries: a main list, an integrations list and a list of
 * names marked obsolete. Each entry pairs a name with a version, a SoftwareType, a numeric
 * subType, and template and config file names, and is built through two private factory helpers.
 * Some versions are read from the version classes when this class initialises, while others are
 * fixed strings. The array fields are final, but their elements can still be reassigned.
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
     * Immutable value for one catalogue entry. All fields are final, and the private constructor
     * means only the enclosing class's sd helpers create instances.
     */
    public static class SoftwareData {
        public final String name;
        public final String version;
        public final SoftwareType type;
        public final String templateName;
        public final String configName;
        /**
         * Separates entries that share a name. For example, "domainSupervisor" appears with
         * subType 0 (the PJSIP config file) and subType 1 (the plain config file).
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
     * Order follows declaration. Names are not unique here: "domainSupervisor" and "agent" each
     * appear twice, differing only in subType and configName. The name and subType together tell
     * them apart. An empty templateName marks entries with no template file.
     */
    public static final SoftwareData[] SOFTWARE_LIST = new SoftwareData[] {
        sd("ual", "13.0.20", SoftwareType.Application, 0, ""),
        sd("clientCommon", ClientCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
        sd("agentCommon", AgentCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
        sd("domainAdmin", AdministratorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainAdmin_13.0.cfg"),
        sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainSupervisor_13.0_PJSIP.cfg"),
        sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "agent_13.0_PJSIP.cfg"),
        sd("softphoneInstaller", "8.0.20", SoftwareType.Extension, 0, "softphoneInstaller_7.4_2009-11-19.jt"),
        sd("softphone", "8.0.10", SoftwareType.Extension, 0, ""),
        sd("debugApp", "1.0", SoftwareType.Application, 0, "debugApp.jt", "debugApp.cfg"),
        sd("debugExt", "1.0", SoftwareType.Extension, 0, "debugExt.jt"),
        sd("debug.html", "1.0", SoftwareType.Applet, 0, "debug.html.jt"),
        sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "domainSupervisor_13.0.cfg"),
        sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "agent_13.0.cfg"),
        sd("pjsip_softphone_win", "13.0.0", SoftwareType.Extension, 0, ""),
        sd("pjsip_softphone_macos", "13.0.0", SoftwareType.Extension, 0, ""),
        sd("pjsip_softphone_linux", "13.0.0", SoftwareType.Extension, 0, ""),
        sd("pjsip_softphone_lib", "13.0.0", SoftwareType.Extension, 0, ""),
        sd("five9-scc", "13.0.0", SoftwareType.Application, 0, ""),
        sd("resourceCommon", ResourceCommonVersion.getVersion(), SoftwareType.Application, 0, "")

    };

    /**
     * Every entry here has version "13.0.20" and subType 0, is an Applet or an Extension, and
     * names a template file. None of them has a config file, so configName is empty for each.
     */
    public static final SoftwareData[] INTEGRATIONS_SOFTWARE_LIST = new SoftwareData[] {
        sd("toolbar2.html", "13.0.20", SoftwareType.Applet, 0, "toolbar2.html.jt"),
        sd("genericAgent2", "13.0.20", SoftwareType.Extension, 0, "genericAgent2.jt"),
        sd("salesforceAgentApp", "13.0.20", SoftwareType.Extension, 0, "salesforceAgentApp.jt"),
        sd("rightNowApp", "13.0.20", SoftwareType.Extension, 0, "rightNowApp.jt"),
        sd("nsApp", "13.0.20", SoftwareType.Extension, 0, "nsApp.jt"),
        sd("leads360App", "13.0.20", SoftwareType.Extension, 0, "leads360App.jt")
    };

    /**
     * Holds bare names only, with no version, type or file data, unlike the two SoftwareData lists
     * above.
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
        "axis2"
    };

    /**
     * Five-argument form that sets configName to the empty string. For instance, the "ual" entry
     * ends up with both an empty templateName and an empty configName.
     */
    private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName) {
        return sd(name, version, type, subType, templateName, "");
    }

    /**
     * Single point where SoftwareData instances are created. Arguments pass straight through, with
     * subType moved ahead of the file names to match the constructor's order.
     */
    private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName, String configName) {
        return new SoftwareData(name, version, type, subType, templateName, configName);
    }
}
