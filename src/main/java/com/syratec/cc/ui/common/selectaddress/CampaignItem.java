/*
 * Named item with a Long id that also exposes an extension, flags and a state.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.inf.interfaces.NamedIdObject;

public interface CampaignItem extends NamedIdObject<Long> {

    String getExtension();

    long getFlags();

    int getState();
}
