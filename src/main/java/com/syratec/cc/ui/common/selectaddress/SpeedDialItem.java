package com.syratec.cc.ui.common.selectaddress;

import com.syratec.inf.interfaces.NamedIdObject;

/**
 * SpeedDialItem interface
 * Interface of the item used for speed dialing list
 * It might represent an actual speed dialing item or a dummy
 */
public interface SpeedDialItem extends NamedIdObject<Long> {
  /**
   * Id and name come from NamedIdObject, with Long ids.
   */
  String getDescription();
  String getNumber();
}
