/*
 * Checks that a logged proxy logs each call while masking values marked @PSI, both a getter's
 * return value and a setter's argument. The proxy still passes real values through to the target.
 * Log output goes to a StringWriter so it can be searched.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;

class LoggedProxyFactoryTest {
    public interface Contact {
        @PSI
        String getName();

        void setName(@PSI String name);

        String echo(String text);
    }

    /**
     * Plain target that stores the name and echoes text, so values seen through the proxy come
     * from real calls.
     */
    static class ContactImpl implements Contact {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String echo(String text) {
            return text;
        }
    }

    @Test
    void callsAreLoggedWithPersonalDataMasked() {
        StringWriter out = new StringWriter();
        org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger("test.loggedproxy");
        // DEBUG is enabled here and given as all three levels, so every call's log line reaches
        // the appender.
        log.setLevel(Level.DEBUG);
        // The layout prints only the message, one per line.
        log.addAppender(new WriterAppender(new PatternLayout("%m%n"), out));

        Contact contact = LoggedProxyFactory.createLoggedProxy(new ContactImpl(), Contact.class, log, "Contact",
                Level.DEBUG, Level.DEBUG, Level.DEBUG);
        // The real name passes through the proxy both ways; only the log must hide it.
        contact.setName("Jo Secret");
        assertEquals("Jo Secret", contact.getName());
        assertEquals("visible", contact.echo("visible"));

        String logged = out.toString();
        // The marked name never appears in the log; the ##### mask appears instead, while the
        // unmarked echo argument appears in clear.
        assertFalse(logged.contains("Jo Secret"), logged);
        assertTrue(logged.contains("#####"), logged);
        assertTrue(logged.contains("visible"), logged);
        assertTrue(logged.contains("setName") && logged.contains("getName"), logged);
    }
}
