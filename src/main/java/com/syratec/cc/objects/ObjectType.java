package com.syratec.cc.objects;

/**
 * Types of the named objects the server sends to clients (the "objectType" property of object
 * update messages carries the constant's name). getName gives the text used in messages.
 */
public enum ObjectType
{
    AGENT_GROUP("agent group"),
    CAMPAIGN("campaign"),
    CAV("call attached variable"),
    CLASSIC_CONNECTOR("connector"),
    CRM_FIELD("contact field"),
    DISPOSITION("disposition"),
    PROFILE("campaign profile"),
    PROMPT("prompt"),
    REASONCODE("reason code"),
    SKILL("skill"),
    SPEEDDIAL("speed dial number"),
    USER("user");

    private final String name;

    ObjectType(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
