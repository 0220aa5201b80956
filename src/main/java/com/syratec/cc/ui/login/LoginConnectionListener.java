/*
 * Receives login connection events: session and connection creation, reopening, closing and
 * breaks, forced logout, switches to BDC or PDC, maintenance notices and several state changes.
 * Every method defaults to doing nothing, so an implementer overrides just the events it handles.
 */
package com.syratec.cc.ui.login;

import com.syratec.inf.interfaces.MaintenanceServerState;

public interface LoginConnectionListener {

    /**
     * LoginType.isInitialLogin and isReconnect can tell a first login from an automatic reconnect
     * here.
     */
    default void onSessionCreated(LoginType loginType) {
    }

    default void onConnectionCreated(LoginType loginType) {
    }

    default void onConnectionReopening() {
    }

    default void onConnectionReopeningManually() {
    }

    default void onConnectionClosed() {
    }

    default void onConnectionBroken() {
    }

    default void onTimeAdjustmentChanged(long timeAdjustment) {
    }

    default void onForcedLogout() {
    }

    default void onSwitchToBDC(String reason) {
    }

    default void onSwitchToPDC(String reason) {
    }

    default void onMaintenanceState(MaintenanceServerState state) {
    }

    default void onMaintenanceAnounce(int when) {
    }

    default void onMaintenanceCanceled() {
    }

    default void onMaintenanceCompleted() {
    }

    default void onMaintenanceRelogin(boolean force) {
    }

    default void onMaintenanceStarted() {
    }

    default void onReasonCodesEnabled(boolean enabled) {
    }

    default void onStationDisconnected() {
    }

    default void onResetCampaignDispositionsCompleted(boolean success) {
    }

}
