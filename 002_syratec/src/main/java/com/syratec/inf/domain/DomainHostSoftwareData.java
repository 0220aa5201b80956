/*
 * Holds fixed catalogues of software components, where each entry pairs a name with a version
 * string, a SoftwareType, a numeric subtype, a template name and a config name. Entries are built
 * through the sd helpers, which put in an empty config name when a row gives only five values.
 * Some versions come from the version classes' static getters when this class is initialized,
 * while others are literal strings. A third list holds bare names only, with no version or
 * template data.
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
 * The list of standard software components with their versions, templates and configurations.
 */
public abstract class DomainHostSoftwareData {
	/**
	 * Immutable record of one catalogue entry: all six fields are final and are set once in the
	 * constructor. Empty strings appear where a row gives no template or config name.
	 */
	public static class SoftwareData {
		public final String name;
		public final String version;
        /**
         * Separates entries that share a name. domainSupervisor and agent each appear with subType
         * 0 and subType 1, and the two rows differ only in configName, where the subType 0 rows
         * use the _PJSIP config files.
         */
        public final int subType;
        public final SoftwareType type;
		public final String templateName;
		public final String configName;

		/**
		 * The constructor is private, so in this code instances come only from the sd methods.
		 * Note that type comes before subType here, in the same order as the sd signatures.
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
	 * Short form for rows that have no config file: it delegates with an empty configName. For
	 * example, the softphone row ends up with an empty configName and an empty templateName.
	 */
	private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName) {
		return sd(name, version, type, subType, templateName, "");
	}
	
	private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName, String configName) {
		return new SoftwareData(name, version, type, subType, templateName, configName);
	}

    /**
     * Main component catalogue. Names are not unique, so a lookup by name alone finds two entries
     * each for domainSupervisor and agent. Calls such as AgentVersion.getVersion() run once,
     * during class initialization, so each entry keeps whatever the getter returned at that time.
     */
    public static final SoftwareData[] SOFTWARE_LIST = {
        sd("ual"                    , "1.4099.0"                             , SoftwareType.Application,  0, ""),
        sd("clientCommon"           , ClientCommonVersion.getVersion()       , SoftwareType.Application,  0, ""),
        sd("agentCommon"            , AgentCommonVersion.getVersion()        , SoftwareType.Application,  0, ""),
        sd("domainAdmin"            , AdministratorVersion.getVersion()      , SoftwareType.Application,  0, "client_12.5.jt",   "domainAdmin_14.0.cfg"),
        sd("domainSupervisor"       , SupervisorVersion.getVersion()         , SoftwareType.Application,  0, "client_12.5.jt",   "domainSupervisor_14.0_PJSIP.cfg"),
        sd("agent"                  , AgentVersion.getVersion()              , SoftwareType.Application,  0, "client_12.5.jt",   "agent_14.0_PJSIP.cfg"),
        sd("softphoneInstaller"     , "8.0.20"                               , SoftwareType.Extension,    0, "softphoneInstaller_7.4_2009-11-19.jt"),
        sd("softphone"              , "8.0.20"                               , SoftwareType.Extension,    0, ""),
        sd("debugApp"               , "1.0"                                  , SoftwareType.Application,  0, "debugApp.jt",       "debugApp.cfg"),
        sd("debugExt"               , "1.0"                                  , SoftwareType.Extension,    0, "debugExt.jt"),
        sd("debug.html"             , "1.0"                                  , SoftwareType.Applet,       0, "debug.html.jt"),
        sd("domainSupervisor"       , SupervisorVersion.getVersion()         , SoftwareType.Application,  1, "client_12.5.jt",   "domainSupervisor_14.0.cfg"),
        sd("agent"                  , AgentVersion.getVersion()              , SoftwareType.Application,  1, "client_12.5.jt",   "agent_14.0.cfg"),
        sd("pjsip_softphone_win"    , "1.4099.0"                             , SoftwareType.Extension,    0, ""),
        sd("pjsip_softphone_macos"  , "1.4099.0"                             , SoftwareType.Extension,    0, ""),
        sd("pjsip_softphone_linux"  , "1.4099.0"                             , SoftwareType.Extension,    0, ""),
        sd("pjsip_softphone_lib"    , "1.4099.0"                             , SoftwareType.Extension,    0, ""),
        sd("five9-scc"              , "1.4099.0"                             , SoftwareType.Application,  0, ""),
        sd("resourceCommon"         , ResourceCommonVersion.getVersion()     , SoftwareType.Application,  0, "")
    };

    /**
     * Integration components, kept apart from SOFTWARE_LIST. Every row uses the literal version
     * 1.4099.0, subType 0 and the short sd form, so configName is empty. Each template name is the
     * component name plus .jt, e.g. nsApp gives nsApp.jt.
     */
    public static final SoftwareData[] INTEGRATIONS_SOFTWARE_LIST = {
        sd("toolbar2.html"          , "1.4099.0"                             , SoftwareType.Applet,       0, "toolbar2.html.jt"),
        sd("genericAgent2"          , "1.4099.0"                             , SoftwareType.Extension,    0, "genericAgent2.jt"),
        sd("salesforceAgentApp"     , "1.4099.0"                             , SoftwareType.Extension,    0, "salesforceAgentApp.jt"),
        sd("rightNowApp"            , "1.4099.0"                             , SoftwareType.Extension,    0, "rightNowApp.jt"),
        sd("nsApp"                  , "1.4099.0"                             , SoftwareType.Extension,    0, "nsApp.jt"),
        sd("leads360App"            , "1.4099.0"                             , SoftwareType.Extension,    0, "leads360App.jt"),
    };

    // List of obsolete software names.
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
        "axis2"
    };
}
