/*
 * Checks LocaleUtils: the diff of stored translations against admin edits, and the lookup of a
 * locale by its id.
 */
package com.syratec.inf.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.AdminAppTranslationValue;
import com.syratec.cc.interfaces.AppTranslationValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class LocaleUtilsTest {

    @Test
    void onlyChangedTranslationsAreReturnedWithTheirOldValues() {
        // The arguments are id, key, value, old value and description.
        AppTranslationValue greet = new AppTranslationValue(1L, "greet", "Hello", null, "on start");
        AppTranslationValue bye = new AppTranslationValue(2L, "bye", "Bye", null, null);

        // Only "greet" changed: the result keeps its id and description, puts "Hi" as the value
        // and "Hello" as the old value. The unchanged "bye", the empty key, the null entry and the
        // unknown "new" key are all left out.
        assertEquals(Collections.singletonList(new AppTranslationValue(1L, "greet", "Hi", "Hello", "on start")),
                LocaleUtils.diffApplicationTranslations(Arrays.asList(greet, bye), Arrays.asList(
                        new AdminAppTranslationValue("greet", "Hi"), new AdminAppTranslationValue("bye", "Bye"),
                        new AdminAppTranslationValue("", "x"), null, new AdminAppTranslationValue("new", "New"))));

        assertEquals(Locale.forLanguageTag("en-US"), LocaleUtils.getLocaleByLocaleId("en-US"));
        // An id that names no known locale throws instead of giving a default.
        assertThrows(IllegalArgumentException.class, () -> LocaleUtils.getLocaleByLocaleId("xx-YY"));
    }
}
