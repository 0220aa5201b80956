/*
 * InfException that also carries the automation rule id given at construction, read back through
 * getAutomationRuleId.
 */
package com.syratec.inf.interfaces;

public class AutomationRuleAlreadyExistException
    extends InfException
{
    private final long arId;

    public AutomationRuleAlreadyExistException(String msg, long arId) {
        super(msg);
        this.arId = arId;
    }

    public long getAutomationRuleId() {
        return arId;
    }
}
