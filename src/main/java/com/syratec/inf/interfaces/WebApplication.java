/*
 * Lists the desktop and web applications known to the client, each with a numeric id, a display
 * name and a flag telling whether it can be set to launch instead of the default window. Two
 * fixed, unmodifiable lists are built once when the class loads: every application, and only the
 * customizable ones, filtered from the first list in its order. getAppName maps an id back to its
 * display name.
 */
package com.syratec.inf.interfaces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Enumeration of Web Applications
 */
public enum WebApplication {

    /**
     * Ids run from 0 to 8 without gaps; getAppName matches against these values, not against
     * ordinal().
     */
    ADT(0, "Agent Desktop Toolkit",true),
    SALESFORCE(1, "Salesforce",true),
    NETSUITE(2, "NetSuite",true),
    MSDYNAMICS(3, "Microsoft Dynamics",true),
    ZENDESK(4, "Zendesk",true),
    SERVICENOW(5, "ServiceNow",true),
    RIGHTNOW(6, "Oracle RightNow",true),
    PLUS_SUPERVISOR(7, "Supervisor Desktop Plus",true),
    PLUS_AGENT(8, "Agent Desktop Plus",false);

    private final int id;
    private final String displayName;
    private final boolean isCustomizable;

    WebApplication(int id, String displayName,boolean isCustomizable) {
        this.id = id;
        this.displayName = displayName;
        this.isCustomizable=isCustomizable;
    }

    /**
     * Order here differs from declaration order, with PLUS_AGENT ahead of PLUS_SUPERVISOR, and
     * both getAllItems and the customizable list follow this order.
     */
    private final static List<WebApplication> allItems = Collections.unmodifiableList(Arrays.asList(WebApplication.ADT,
            WebApplication.SALESFORCE,
            WebApplication.NETSUITE,
            WebApplication.MSDYNAMICS,
            WebApplication.ZENDESK,
            WebApplication.SERVICENOW,
            WebApplication.RIGHTNOW,
            WebApplication.PLUS_AGENT,
            WebApplication.PLUS_SUPERVISOR));
    /**
     * Scratch list filled by the static block and then wrapped as the read-only customizibleItems.
     */
    private static List<WebApplication> tempCustomizibleItems = new ArrayList<>();
    private final static List<WebApplication>customizibleItems;
    static {
        // Every entry except PLUS_AGENT has the flag set, so the filtered list holds eight
        // applications.
        for (WebApplication app:allItems ) {
            if (app.isCustomizable()) {
                tempCustomizibleItems.add(app);
            }
        }
        customizibleItems=Collections.unmodifiableList(tempCustomizibleItems);
    }

    /**
     * Returns list of all web apps
     */
    public static List<WebApplication> getAllItems() {
        return allItems;
    }

    /**
     * Scans allItems and returns the first display name whose id matches, for example 3 gives
     * MSDYNAMICS's name. It returns null for an unknown id, and a null appId fails with a
     * NullPointerException when it is unboxed.
     */
    public static String getAppName(Integer appId) {
        String result = null;
        for (WebApplication app: allItems) {
            if (app.getId() == appId.intValue()) {
                result = app.getDisplayName();
                break;
            }
        }
        return result;
    }

    /**
     * Returns list of web apps that can be configured to launch instead of ADT window
     */
    public static List<WebApplication> getCustomizibleItems() {
        return customizibleItems;
    }


    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isCustomizable() {
        return isCustomizable;
    }
}
