/*
 * Base for action handlers that fixes each handler's action name at construction; getActionName is
 * final, so subclasses cannot change it.
 */
package com.syratec.inf.web.struts.util;

/**
 *
 * Helper hierarchy used to simplify actions creation.
 *
 */
public abstract class AbstractActionHandler implements ActionHandler {

    private final String actionName;

    protected AbstractActionHandler(String actionName) {
        this.actionName = actionName;
    }

    public final String getActionName() {
        return actionName;
    }

}
