/*
 * No-op SelectAddressListener that subclasses can extend to override only the callbacks they need.
 * By default addressSelected returns false, canClose returns true and voicemail recording is off.
 * No extra pane, button or agent state poller is supplied, since each of those getters returns
 * null.
 */
package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.ui.IPersistentItem;

import java.awt.Component;

import javax.swing.JButton;

public class SelectAddressAdapter implements SelectAddressListener {

    @Override
    public boolean addressSelected(final AddressEx address) {
        return false;
    }

    @Override
    public void dialogClosed() {
    }

    @Override
    public boolean canClose() {
        return true;
    }

    @Override
    public Component getAdditionalPane() {
        return null;
    }

    @Override
    public JButton getAdditionalButton() {
        return null;
    }

    @Override
    public void updateControls() {
    }

    @Override
    public boolean recordVoicemail() {
        return false;
    }

    @Override
    public void addPersistentItems(IPersistentItem<?> dialog) {
    }

    @Override
    public AgentStatePoller getAgentStatePoller() {
        return null;
    }
}
