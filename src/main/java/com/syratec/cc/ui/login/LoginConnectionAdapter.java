/*
 * Implements every LoginConnectionListener callback with an empty body, so a subclass overrides
 * only the events it needs. The interface already supplies the same no-op defaults, so extending
 * this class and implementing the interface directly behave alike.
 */
package com.syratec.cc.ui.login;

import com.syratec.inf.interfaces.MaintenanceServerState;

/**
 * A callback added later to LoginConnectionListener with a default needs no change here; without a
 * default it must be added here too, or this class stops compiling.
 */
public class LoginConnectionAdapter implements LoginConnectionListener {

    @Override
    public void onConnectionBroken() {
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onConnectionCreated(LoginType loginType) {
    }

    @Override
    public void onConnectionReopening() {
    }

    @Override
    public void onConnectionReopeningManually() {
    }

    @Override
    public void onForcedLogout() {
    }

    @Override
    public void onMaintenanceAnounce(int when) {
    }

    @Override
    public void onMaintenanceCanceled() {
    }

    @Override
    public void onMaintenanceCompleted() {
    }

    @Override
    public void onMaintenanceRelogin(boolean force) {
    }

    @Override
    public void onMaintenanceStarted() {
    }

    @Override
    public void onMaintenanceState(MaintenanceServerState state) {
    }

    @Override
    public void onSessionCreated(LoginType loginType) {
    }

    @Override
    public void onSwitchToBDC(String reason) {
    }

    @Override
    public void onSwitchToPDC(String reason) {
    }

    @Override
    public void onTimeAdjustmentChanged(long timeAdjustment) {
    }

    @Override
    public void onReasonCodesEnabled(boolean enabled) {
    }

    @Override
    public void onStationDisconnected() {
    }

    @Override
    public void onResetCampaignDispositionsCompleted(boolean success) {
    }

}
