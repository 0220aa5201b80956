/*
 * Tests LocalizedValidator.validateArgument. Its three-argument form only checks that a value is
 * present, and its four-argument form with ValidationFlags also checks the required fields of a
 * data type when the flag is true.
 */
package com.syratec.ws.validators;

import com.syratec.ws.admin.service.ListUpdateSimpleSettings;
import com.syratec.ws.exceptions.MissedArgumentException;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class LocalizedValidatorTest {

    @Test
    void refusesMissingArgumentsUnlessTheyMayBeNull() throws Exception {
        // Null and the empty string both count as missing when the last argument is false, and the
        // message quotes the argument name; with true, null passes.
        assertEquals("Argument 'listName' is missed",
                assertThrows(MissedArgumentException.class, () -> LocalizedValidator.validateArgument(null, "listName", false)).getMessage());
        assertThrows(MissedArgumentException.class, () -> LocalizedValidator.validateArgument("", "listName", false));
        LocalizedValidator.validateArgument(null, "listName", true);
    }

    @Test
    void checksTheRequiredFieldsOfADataTypeOnlyWhenTheFlagsSaySo() {
        ListUpdateSimpleSettings settings = new ListUpdateSimpleSettings();
        ValidationFlags deep = new ValidationFlags(true);
        // With the flag false the empty settings pass. With it true the missing field is reported
        // by the dotted path argument.field, and once fieldsMapping is set the same check passes
        // without the test setting anything else.
        assertDoesNotThrow(() -> LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, new ValidationFlags(false)));
        assertEquals("Argument 'listUpdateSimpleSettings.fieldsMapping' is missed", assertThrows(MissedArgumentException.class,
                () -> LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, deep)).getMessage());
        settings.setFieldsMapping(Arrays.asList("number1", "first_name"));
        assertDoesNotThrow(() -> LocalizedValidator.validateArgument(settings, "listUpdateSimpleSettings", false, deep));
    }
}
