/*
 * Checks that each AuthProfileValidationException sent through visit reaches the accept case for
 * its own class on a visitor adapter. A failure whose accept is not overridden falls through to
 * handleByDefault.
 */
package com.syratec.cc.conf.auth.validation.error;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.objects.ObjectType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AuthProfileValidationExceptionTest {

    @Test
    void eachFailureIsDispatchedToItsOwnVisitorCase() {
        // The list records calls in order, so the final assertion checks both which case ran and
        // the sequence.
        final List<String> seen = new ArrayList<String>();
        AuthProfileValidationExceptionVisitorAdapter visitor = new AuthProfileValidationExceptionVisitorAdapter() {
            @Override
            public void accept(AuthProfileValidationException.NameCannotExceedException e) {
                seen.add("length " + e.getMaxLength());
            }

            @Override
            public void accept(AuthProfileValidationException.AuthProfileIsInUseException e) {
                seen.add("used by " + e.getOwnerObjectType().getName() + " " + e.getOwnerObjectIds());
            }

            @Override
            protected void handleByDefault(AuthProfileValidationException e) {
                seen.add("other: " + e.getMessage());
            }
        };

        AuthProfileValidationException.nameCannotExceed(64).visit(visitor);
        // The CAMPAIGN owner type prints its name as campaign, and the id list prints as [1, 2].
        AuthProfileValidationException.authProfileIsUsedBy(5L, ObjectType.CAMPAIGN, Arrays.asList(1L, 2L), "in use").visit(visitor);
        AuthProfileValidationException.ClientCredentials.badUrl("ftp:/x").visit(visitor);

        // The default case is compared with the message of a second exception built the same way,
        // so only that the message is the same each time is fixed here.
        assertEquals(Arrays.asList("length 64", "used by campaign [1, 2]", "other: " +
                AuthProfileValidationException.ClientCredentials.badUrl("ftp:/x").getMessage()), seen);
    }
}
