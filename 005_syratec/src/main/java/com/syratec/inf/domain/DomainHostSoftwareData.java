/*
 * Builds static tables of software package descriptors, each bundling a name, version, type,
 * numeric subtype, template name and config name. The tables are filled once, when the class
 * loads, through the private sd factories. Some versions come from the version classes' getters
 * and the rest are hard-coded. A separate array lists bare names with no metadata and is kept
 * apart from the two descriptor tables.
 */
package com.syratec.inf.domain;

import com.syratec.cc.AdministratorVersion;
import com.syratec.cc.AgentCommonVersion;
import com.syratec.cc.AgentVersion;
import com.syratec.cc.ClientCommonVersion;
import com.syratec.cc.ResourceCommonVersion;
import com.syratec.cc.SupervisorVersion;
import com.syratec.inf.SoftwareType;

public abstract class DomainHostSoftwareData
{
	/**
	 * Immutable record: every field is final and set only by the private constructor, so instances
	 * come only from the sd factories below.
	 */
	public static class SoftwareData
	{
		public final String name;
		public final String version;
		public final SoftwareType type;
		public final String templateName;
		public final int subType;
		public final String configName;

		/**
		 * Takes subType before templateName, unlike the field order; since one is an int and the
		 * other a String, a swapped call fails to compile rather than mixing up values.
		 */
		private SoftwareData(String name, String version, SoftwareType type, int subType, String templateName, String configName)
		{
			this.name = name;
			this.version = version;
			this.type = type;
			this.templateName = templateName;
			this.configName = configName;
			this.subType = subType;
		}
	}

	/**
	 * Names are not unique: domainSupervisor and agent each appear twice, once with subType 0 and
	 * once with subType 1. Each pair shares its version and template but points at a different
	 * config file, so a lookup by name alone finds two matches. The version getters are called
	 * while this array initializes.
	 */
	public static final SoftwareData SOFTWARE_LIST[] =
	{
			sd("ual", "1.4091.0", SoftwareType.Application, 0, ""),
			sd("clientCommon", ClientCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
			sd("agentCommon", AgentCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
			sd("domainAdmin", AdministratorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainAdmin_14.0.cfg"),
			sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "domainSupervisor_14.0_PJSIP.cfg"),
			sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 0, "client_12.5.jt", "agent_14.0_PJSIP.cfg"),
			sd("softphoneInstaller", "8.0.20", SoftwareType.Extension, 0, "softphoneInstaller_7.4_2009-11-19.jt"),
			sd("softphone", "8.0.20", SoftwareType.Extension, 0, ""),

			sd("debugApp", "1.0", SoftwareType.Application, 0, "debugApp.jt", "debugApp.cfg"),
			sd("debugExt", "1.0", SoftwareType.Extension, 0, "debugExt.jt"),
			sd("debug.html", "1.0", SoftwareType.Applet, 0, "debug.html.jt"),

			sd("domainSupervisor", SupervisorVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "domainSupervisor_14.0.cfg"),
			sd("agent", AgentVersion.getVersion(), SoftwareType.Application, 1, "client_12.5.jt", "agent_14.0.cfg"),
			sd("pjsip_softphone_win", "1.4091.0", SoftwareType.Extension, 0, "", ""),
			sd("pjsip_softphone_macos", "1.4091.0", SoftwareType.Extension, 0, "", ""),
			sd("pjsip_softphone_linux", "1.4091.0", SoftwareType.Extension, 0, "", ""),
			sd("pjsip_softphone_lib", "1.4091.0", SoftwareType.Extension, 0, "", ""),

			sd("five9-scc", "1.4091.0", SoftwareType.Application, 0, ""),
			sd("resourceCommon", ResourceCommonVersion.getVersion(), SoftwareType.Application, 0, ""),
	};

	/**
	 * Every entry uses the five-argument sd, so each configName here is the empty string.
	 */
	public static final SoftwareData INTEGRATIONS_SOFTWARE_LIST[] =
	{
			sd("toolbar2.html", "1.4091.0", SoftwareType.Applet, 0, "toolbar2.html.jt"),

			sd("genericAgent2", "1.4091.0", SoftwareType.Extension, 0, "genericAgent2.jt"),

			sd("salesforceAgentApp", "1.4091.0", SoftwareType.Extension, 0, "salesforceAgentApp.jt"),

			sd("rightNowApp", "1.4091.0", SoftwareType.Extension, 0, "rightNowApp.jt"),

			sd("nsApp", "1.4091.0", SoftwareType.Extension, 0, "nsApp.jt"),

			sd("leads360App", "1.4091.0", SoftwareType.Extension, 0, "leads360App.jt"),
	};

	/**
	 * Holds bare names only, not SoftwareData, so no version or type is recorded for them.
	 */
	public static final String OBSOLETE_SOFTWARE[] =
	{
			"agenttoolbar", "agent2", "softphone2", "details", "RntToolbar", "RntDialpad", "RntDetails", "RntAgent",
			"leads360Inst", "nsInst", "rightNowInst", "salesforceAgentInst", "salesforceAdminInst",
			"webagent", "genericAgentApplet2", "webserviceAgentBridge2", "agentBridge", "sforceAgentBridge",
			"toolbar", "sforceToolbar", "webserviceAgentBridge", "rightNow", "details.html", "toolbar.html",
			"RntToolbar.html", "RntDialpad.html", "RntDetails.html", "RntAgent.html", "axis2",
	};

	/**
	 * Delegates to the six-argument form with configName fixed to the empty string.
	 */
	private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName) {return sd(name, version, type, subType, templateName, "");}

	private static SoftwareData sd(String name, String version, SoftwareType type, int subType, String templateName, String configName) {return new SoftwareData(name, version, type, subType, templateName, configName);}
}
