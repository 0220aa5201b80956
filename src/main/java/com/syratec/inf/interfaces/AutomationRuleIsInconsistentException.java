/*
 * InfException with a fixed message, raised when an automation rule refers to objects that do not
 * exist.
 */
package com.syratec.inf.interfaces;

public class AutomationRuleIsInconsistentException
    extends InfException
{

    public AutomationRuleIsInconsistentException()
    {
        super("Rule is inconsistent, i.e. uses nonexistent objects (campaign, profile, list, etc.)");
    }

}
