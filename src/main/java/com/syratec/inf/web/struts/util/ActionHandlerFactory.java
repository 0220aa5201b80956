/*
 * Supplies an action name and creates a handler instance for it.
 */
package com.syratec.inf.web.struts.util;

public interface ActionHandlerFactory {

    String getActionName();

    ActionHandler createInstance();

}
