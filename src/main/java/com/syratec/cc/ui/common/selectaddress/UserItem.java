package com.syratec.cc.ui.common.selectaddress;

import com.syratec.inf.interfaces.NamedIdObject;

/**
 * UserItem
 * Interface for item used for agents list
 * It might represent an actual user item or a dummy
 */
public interface UserItem extends NamedIdObject<Long> {

  /**
   * Id and name come from NamedIdObject, also with Long ids.
   */
  String getFullName();
  String getExtension();
  String getEMail();
  boolean isActive();
  boolean hasAgentRole();
  boolean canReceiveTransfer();
}
