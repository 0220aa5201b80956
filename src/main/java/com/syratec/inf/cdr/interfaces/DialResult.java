/*
 * Dial outcomes, each with a fixed id from 1 to 13 in declaration order and a display name. The
 * ids are offset from ordinal(), which starts at 0, so SUCCESS has id 1 but ordinal 0.
 */
package com.syratec.inf.cdr.interfaces;

public enum DialResult {
    SUCCESS                 (1, "Success"),
    NO_ANSWER               (2, "No Answer"),
    BUSY                    (3, "Busy"),
    HANGUP                  (4, "Hangup"),
    HARDWARE_TIMEOUT        (5, "Hardware Timeout"),
    NO_DIALTONE             (6, "No Dialtone"),
    OPERATOR_INTERCEPT      (7, "Operator Intercept"),
    DIAL_ERROR        		(8, "Dial Error"),
    RESOURCE_UNAVAILABLE    (9, "Resource Unavailable"),
    UNKNOWN_ERROR           (10, "Unknown Error"),
    DIAL_BLOCKED            (11, "Dial Blocked"),
    DO_NOT_CONTACT          (12, "Do Not Contact"), 
    FAILED                  (13, "Failed");

    private long id;
    private String name;

    DialResult(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
