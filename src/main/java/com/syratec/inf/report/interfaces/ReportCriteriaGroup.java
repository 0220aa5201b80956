/*
 * Lists the groups used to arrange report criteria, each with a short display label and a longer
 * description, read through two getters.
 */
package com.syratec.inf.report.interfaces;

public enum ReportCriteriaGroup {
    AGENT("Agent", "Agent information like full/first/last name, extension, email"),
    SUPERVISOR("Supervisor", "Supervisor information like full/first/last name, extension, email"),
    STATE("State", "Agent State information like Skill Logged On, Not Ready Reason Code, Logout Reason Code"),
    CAMPAIGN("Campaign", "Campaign information"),
    CALL("Call","Call information like call type, ANI, DNIS"),

    AGENT_PRODUCTIVITY("Agent Productivity", "Thresholds for Agent Productivity metrics"),
    QoS("Quality of Service", "Quality of Service thresholds"),
    IVR("Interactive Voice Response", "Interactive Voice Response"),

    CONTACT("Contact", "Contact"),
    DISPOSITION("Disposition", "Disposition"),
    SKILL("Skill", "Skill"),
    TIME("Time", "Time Frame"),
    DNC("DNC", "Do not call numbers"),
    SYSTEM_NOTICE("System Notice", "System Notice"),
    SOCIAL("Social", "Social"),
    INTERACTION("Interaction", "Interaction"),
    RECORDING("Recording", "Recording"),
    CHART_OPTIONS("Chart Options", "Chart Options"),
    /**
     * The group a ReportCriteria keeps when it is built without one; its label and description are
     * blank.
     */
    OLDISH("", "");

    /**
     * Both texts are set only in the constructor and have no setters, so each constant's texts
     * stay fixed.
     */
    private String display;
    private String description;

    private ReportCriteriaGroup(String display, String description){
        this.display = display;
        this.description = description;
    }

    public String getDisplay(){
        return display;
    }

    public String getDescription() {
        return description;
    }
    
}
