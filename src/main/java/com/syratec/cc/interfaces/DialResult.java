package com.syratec.cc.interfaces;

/**
 * Enumeration of possible dial results.
 */
public enum DialResult {
  /**
   * Hardware error while dialing.
   */
  HARDWARE_TIMEOUT(-7, false),
/**
 * Took operator intercept.
 */
OPERATOR_INTERCEPT(-6, false),
/**
 * General dial error.
 */
DIAL_ERROR(-5, false),
/**
 * No line available resource.
 */
RESOURCE_UNAVAILABLE(-8, false),
/**
 * Busy tone.
 */
BUSY(-4, false),
/**
 * No answer.
 */
NO_ANSWER(-3, false),
/**
 * No dialtone.
 */
NO_DIALTONE(-2, false),
/**
 * Connected.
 */
CONNECT(0, true),
/**
 * Connected to voice.
 */
CONNECT_VOICE(1, true),
/**
 * Connected to answering machine.
 */
CONNECT_ANSWR_MACHN(2, true),
/**
 * Dialer detected digital phone.
 */
CONNECT_DIGITAL_PHONE(3, true),
/**
 * Dialer detected fax.
 */
CONNECT_FAX(4, true),
/**
 * Agent hangup.
 */
HANGUP(-10, false),
/**
 * "Ringback" status.
 */
CONNECT_RINGBACK(5, true),
/**
 * Unspecified dialing failure.
 */
UNKNOWN_ERROR(-1, false),
/**
 * Dial blocked.
 */
DIAL_BLOCKED(-14, false),
/**
 * Do-not-contact.
 */
DO_NOT_CONTACT(-15, false);


   /**
    * Codes are unique, and connected is true exactly for the non-negative codes 0 to 5.
    */
   private final int dialEvent;
   private final boolean connected;

  DialResult(int dialEvent, boolean connected) {
       this.dialEvent = dialEvent;
       this.connected = connected;
   }

   /**
    * Gets dial event.
    *
    * @return the dial event
    */
   public int getDialEvent() {
       return dialEvent;
   }

   /**
    * Is connected boolean.
    *
    * @return the boolean
    */
   public boolean isConnected() {
       return connected;
   }

   /**
    * Returns dial result by dial event or UNKNOWN_ERROR if one was not found.
    *
    * @param event the event
    * @return dial result
    */
   public static DialResult getDialResultByDialEvent(int event) {
       // Linear scan over all constants; declaration order does not matter because the codes are
       // unique.
       for (DialResult dr : values()) {
           if (dr.getDialEvent() == event) {
               return dr;
           }
       }
       // Any code without a constant, for example -9 or -12, falls back here, so callers cannot
       // tell it apart from a real -1.
       return UNKNOWN_ERROR;
   }
}
