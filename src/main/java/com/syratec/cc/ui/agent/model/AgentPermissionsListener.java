/*
 * Callback fired with the permissions object whenever its backing data is replaced.
 */
package com.syratec.cc.ui.agent.model;

public interface AgentPermissionsListener {
      void permissionsChanged(AgentPermissions permissions);
}
