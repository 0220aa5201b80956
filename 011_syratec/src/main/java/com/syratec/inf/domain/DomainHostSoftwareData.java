/*
 * Builds a static catalog of software entries, each with a name, version, SoftwareType, numeric
 * subType, template file name and config file name. Entries pass through the sd factory overloads
 * into SoftwareData objects with final fields. They are grouped into a main list and an
 * integrations list, beside a plain list of retired names. Some versions are literals; others come
 * from getVersion calls on version holder classes, run once at class initialization.
 */
package com.syratec.inf.domain;

import com.syratec.inf.SoftwareType;

/**
 * Declared abstract and holds only static members, so the tables are read through the class name
 * without an instance.
 */
abstract public class DomainHostSoftwareData {
	/**
	 * The private constructor means instances exist only through the sd helpers of the enclosing
	 * class.
	 */
	public static class SoftwareData {
		/**
		 * Parameter order matches sd, with subType before templateName, while the fields are
		 * declared in a different order.
		 */
		private SoftwareData(String name, String version, SoftwareType type, int subType, String templateName, String configName) {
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
		public final String configName;
		public final String templateName;
		public final int subType;
	}

	/**
	 * Shorthand for entries without a config file; configName defaults to an empty string.
	 */
	private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName) {
		return sd(name, version, type, subType, templateName, "");
	}

	/**
	 * Single construction point for all entries in the three tables.
	 */
	private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName, String configName) {
		return new SoftwareData(name, version, type, subType, templateName, configName);
	}

	/**
	 * A name alone is not unique here: domainSupervisor and agent each appear twice, and subType
	 * tells them apart. subType 0 uses the PJSIP config files and subType 1 uses the plain ones,
	 * so lookups must match on name and subType together.
	 */
	public static final SoftwareData[] SOFTWARE_LIST = {
			sd("ual", "1.4092.0", SoftwareType.Application, 0, ""),
			sd("clientCommon", com.syratec.cc.ClientCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
			sd("agentCommon", com.syratec.cc.AgentCommonVersion.getVersion(), SoftwareType.Application, 0, ""),

			sd("domainAdmin", com.syratec.cc.AdministratorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainAdmin_14.0.cfg"),
			sd("domainSupervisor", com.syratec.cc.SupervisorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainSupervisor_14.0_PJSIP.cfg"),
			sd("agent", com.syratec.cc.AgentVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "agent_14.0_PJSIP.cfg"),

			sd("softphoneInstaller", "8.0.20", SoftwareType.Extension, 0, "softphoneInstaller_7.4_2009-11-19.jt"),
			sd("softphone", "8.0.20", SoftwareType.Extension, 0, ""),

			sd("debugApp", "1.0", SoftwareType.Application, 0, "debugApp.jt", "debugApp.cfg"),
			sd("debugExt", "1.0", SoftwareType.Extension, 0, "debugExt.jt"),
			sd("debug.html", "1.0", SoftwareType.Applet, 0, "debug.html.jt"),

			sd("domainSupervisor", com.syratec.cc.SupervisorVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "domainSupervisor_14.0.cfg"),
			sd("agent", com.syratec.cc.AgentVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "agent_14.0.cfg"),

			sd("pjsip_softphone_win", "1.4092.0", SoftwareType.Extension, 0, ""),
			sd("pjsip_softphone_macos", "1.4092.0", SoftwareType.Extension, 0, ""),
			sd("pjsip_softphone_linux", "1.4092.0", SoftwareType.Extension, 0, ""),
			sd("pjsip_softphone_lib", "1.4092.0", SoftwareType.Extension, 0, ""),
			sd("five9-scc", "1.4092.0", SoftwareType.Application, 0, ""),
			sd("resourceCommon", com.syratec.cc.ResourceCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
	};

	/**
	 * Every entry here uses subType 0 and has a template file but no config file.
	 */
	public static final SoftwareData[] INTEGRATIONS_SOFTWARE_LIST = {
			sd("toolbar2.html", "1.4092.0", SoftwareType.Applet, 0, "toolbar2.html.jt"),
			sd("genericAgent2", "1.4092.0", SoftwareType.Extension, 0, "genericAgent2.jt"),
			sd("salesforceAgentApp", "1.4092.0", SoftwareType.Extension, 0, "salesforceAgentApp.jt"),
			sd("rightNowApp", "1.4092.0", SoftwareType.Extension, 0, "rightNowApp.jt"),
			sd("nsApp", "1.4092.0", SoftwareType.Extension, 0, "nsApp.jt"),
			sd("leads360App", "1.4092.0", SoftwareType.Extension, 0, "leads360App.jt"),
	};

	// Software names that are no longer part of the current set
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
}
