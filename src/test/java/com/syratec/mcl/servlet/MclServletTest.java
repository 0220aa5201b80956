/*
 * Calls MclServlet.doPost directly, with request and response fakes built from dynamic proxies,
 * and checks two failures. With no MclService registered the status is 503. A body whose reading
 * fails partway is answered with 400 and never forwarded. The servlet's static service field and
 * the registry entry are cleared before and after, so no service leaks between tests.
 */
package com.syratec.mcl.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.mcl.MclService;
import com.syratec.service.VccServiceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

class MclServletTest {

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer.apply(m.getName(), a));
    }

    private static int post(HttpServletRequest request) throws Exception {
        // The status starts at 200 and changes only if the servlet calls setStatus. The
        // one-element array lets the lambda write it.
        int[] status = {200};
        new MclServlet().doPost(request, fake(HttpServletResponse.class, (name, a) -> {
            if (name.equals("setStatus")) {
                status[0] = (Integer) a[0];
            }
            return null;
        }));
        return status[0];
    }

    @Test
    void answersUnavailableWhileNoServiceIsRegisteredAndForwardsNoBodyThatFailedToRead() throws Exception {
        // Both the servlet's static service and the registry entry are cleared, so no service is
        // available to this call.
        MclServlet.service = null;
        VccServiceUtils.registerService("MclService", null);
        // Every request method returns null, and the expected status is 503.
        assertEquals(HttpServletResponse.SC_SERVICE_UNAVAILABLE, post(fake(HttpServletRequest.class, (name, a) -> null)));

        // The first read returns the 6 chars of a partial JSON line, and the next read throws, as
        // a connection dropped mid-body would.
        Reader partBody = new Reader() {
            private boolean sent;

            @Override
            public int read(char[] buf, int off, int len) throws IOException {
                if (sent) {
                    throw new IOException("connection reset");
                }
                sent = true;
                "{\"a\":\n".getChars(0, 6, buf, off);
                return 6;
            }

            @Override
            public void close() {
            }
        };
        List<String> forwarded = new ArrayList<>();
        // The registered service records the uri and body joined by a space, so any forwarded call
        // would show up in the list.
        VccServiceUtils.registerService("MclService", (MclService) (uri, body) -> forwarded.add(uri + " " + body));
        try {
            assertEquals(HttpServletResponse.SC_BAD_REQUEST, post(fake(HttpServletRequest.class,
                    (name, a) -> name.equals("getReader") ? new BufferedReader(partBody) : "/mcl/events")));
            assertTrue(forwarded.isEmpty(), forwarded.toString());
        } finally {
            MclServlet.service = null;
            VccServiceUtils.registerService("MclService", null);
        }
    }
}
