/*
 * Checks that handle passes an InvalidAccountException to the helper method for its reason and
 * returns the same handler, so the calls it recorded can be read right away.
 */
package com.syratec.cc.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class InvalidAccountExceptionTest {

    /**
     * Overrides three handler methods; other reasons reach the helper's own methods, which add
     * nothing to the list.
     */
    private static final class Recorder extends InvalidAccountExceptionHandlerHelper {
        final List<String> calls = new ArrayList<String>();

        @Override
        public void handleIncorrectUserRole(String message, Throwable cause) {
            // The message is kept so the test can check the text built by forBadRole.
            calls.add("role:" + message);
        }

        @Override
        public void handleProhibitedIp(String message, Throwable cause) {
            calls.add("ip");
        }

        @Override
        public void handleUserNotActive(String message, Throwable cause) {
            // This reads the cause's message, so this reason must come with a cause.
            calls.add("inactive:" + cause.getMessage());
        }
    }

    @Test
    void eachReasonReachesItsOwnHandlerMethodOnly() {
        assertEquals(List.of("role:User \"agent1\" does not have the SUPERVISOR role."),
                InvalidAccountException.forBadRole("agent1", "SUPERVISOR").handle(new Recorder()).calls);
        assertEquals(List.of("ip"), InvalidAccountException.forInvalidIP().handle(new Recorder()).calls);
        assertEquals(List.of("inactive:disabled"), new InvalidAccountException(InvalidAccountException.USER_NOT_ACTIVE,
                new IllegalStateException("disabled")).handle(new Recorder()).calls);
        // The max supervisors reason has no override here, so nothing is recorded.
        assertEquals(List.of(), InvalidAccountException.forMaxSupervisors().handle(new Recorder()).calls);
    }
}
