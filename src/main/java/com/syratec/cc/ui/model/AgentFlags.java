/*
 * Holds a fixed array of boolean agent flags; the no-argument constructor makes 256 cleared flags,
 * and has passes the lookup to FlagsUtil.isSet.
 */
package com.syratec.cc.ui.model;

import com.syratec.util.FlagsUtil;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
public class AgentFlags {
  private final boolean[] value;

  public AgentFlags() {
    this(new boolean[256]);
  }

  public boolean has(int flag) {
    return FlagsUtil.isSet(value, flag);
  }
}
