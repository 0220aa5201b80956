/*
 * Extends the named-id contract with a Long id type and adds a long flag value.
 */
package com.syratec.cc.ui.common.vm;

import com.syratec.inf.interfaces.NamedIdObject;

public interface CampaignItem
    extends NamedIdObject<Long> {
  long getFlags();
}
