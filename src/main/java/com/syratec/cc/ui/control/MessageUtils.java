/*
 * Keeps at most one connection-restored dialog open, tracked in static fields shared by every
 * caller. A new request closes the dialog currently held and shows a fresh one. The request is
 * dropped only when a higher-priority type is still visible.
 */
package com.syratec.cc.ui.control;

import com.syratec.ui.Five9OptionPane;

import java.awt.Component;

public class MessageUtils {

  public enum ConnectionRestoredMessageType {
    GENERAL(0),
    BDC(1);
    final int priority;

    ConnectionRestoredMessageType(int priority) {
      this.priority = priority;
    }
  }

  private static ConnectionRestoredMessageType connectionRestoredMessageType;
  private static Five9OptionPane.DialogController connectionRestoredDialogController;

  public static void showConnectionRestoredMessage(ConnectionRestoredMessageType messageType, Component parentComponent, String message) {

    // For example, a visible BDC dialog (priority 1) blocks a GENERAL request (priority 0). An
    // equal or higher priority replaces it, and so does any request once the earlier dialog is
    // closed.
    if (connectionRestoredMessageType != null && connectionRestoredMessageType.priority > messageType.priority
        && connectionRestoredDialogController != null && connectionRestoredDialogController.isVisible()) {
      // message already shown
      return;
    }
    connectionRestoredMessageType = messageType;

    Five9OptionPane.DialogController dlg = connectionRestoredDialogController;
    if (dlg != null) {
      dlg.closeDialog();
    }

    // The created controller is stored only after showDialog returns.
    dlg = Five9OptionPane.createMessageDialogController(parentComponent, message, true);
    dlg.showDialog();
    connectionRestoredDialogController = dlg;
  }

  private MessageUtils() {
  }
}
