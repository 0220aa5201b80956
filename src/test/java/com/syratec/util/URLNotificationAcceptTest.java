/*
 * Checks that a URL from URLNotificationAcceptGenerator passes URLNotificationAccept's checks when
 * untouched. A changed parameter fails the signature check, and malformed or missing parameters
 * fail the quick format check.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;

/** A signed notification URL, generated for an interaction, is accepted back only untouched. */
class URLNotificationAcceptTest {

    /**
     * Builds a fake request from the query string that answers only getParameter; every other
     * method returns null. Splitting at the first '=' keeps any '=' inside a value. Every pair
     * must contain '=', or kv[1] throws.
     */
    private static HttpServletRequest request(String url) {
        Map<String, String> params = new HashMap<>();
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv[1]);
        }
        return (HttpServletRequest) Proxy.newProxyInstance(URLNotificationAcceptTest.class.getClassLoader(),
                new Class<?>[] { HttpServletRequest.class },
                (proxy, method, args) -> "getParameter".equals(method.getName()) ? params.get(args[0]) : null);
    }

    @Test
    void generatedUrlPassesTheChecksAndATamperedOneFails() throws Exception {
        // The generated URL keeps the given base and appends its parameters after '?', with 1234
        // as p1.
        String url = new URLNotificationAcceptGenerator("https://crm.example.com/notify").getURL(1234L, 1700000000000L);
        assertTrue(url.startsWith("https://crm.example.com/notify?"), url);

        HttpServletRequest good = request(url);
        // All three checks pass, with null as checkValid's second argument, and p1 reads back as
        // its text.
        assertTrue(URLNotificationAccept.fastCheckParameters(good));
        assertTrue(URLNotificationAccept.fastCheckValid(good));
        assertTrue(URLNotificationAccept.checkValid(good, null));
        assertEquals("1234", URLNotificationAccept.getP1(good));

        // Only p1 changes, so the rest of the URL no longer matches it and the check fails.
        HttpServletRequest tampered = request(url.replace("p1=1234", "p1=1235"));
        assertFalse(URLNotificationAccept.fastCheckValid(tampered));
        // A non-numeric p1 fails the quick check, and so does a URL without p3 on the next line.
        assertFalse(URLNotificationAccept.fastCheckParameters(request("https://x/notify?p1=abc&p2=1&p3=2")));
        assertFalse(URLNotificationAccept.fastCheckParameters(request("https://x/notify?p1=1&p2=1")));
    }
}
