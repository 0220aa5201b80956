/*
 * Tests the proxy servlet without a container, faking ServletContext, ServletConfig, the request
 * and the response with java.lang.reflect.Proxy, which answer by method name. After clearing the
 * service registry entry, it runs the servlet's context-listener callback and then init against a
 * map-backed context, and checks that a GET is answered with 502 and a short message.
 */
package com.syratec.verint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.service.VccServiceUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

class VerintProxyServletTest {

    /**
     * Every interface call goes to answer with the method name and argument array. If answer
     * returns null for a method with a primitive return type, the proxy throws
     * NullPointerException, so a fake whose answers fall through to null works only while the
     * servlet never calls such a method on it.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer.apply(m.getName(), a));
    }

    @Test
    void answers502WhenTheRegistryHoldsNoVerintService() throws Exception {
        // The registry entry is set to null before the servlet is started.
        VccServiceUtils.registerService("VerintSyncService", null);
        Map<String, Object> attributes = new HashMap<>();
        ServletContext context = fake(ServletContext.class, (name, a) -> {
            switch (name) {
                case "setAttribute":
                    // as a container does, a null value removes the attribute
                    if (a[1] == null) {
                        attributes.remove(a[0]);
                    } else {
                        attributes.put((String) a[0], a[1]);
                    }
                    return null;
                case "getAttribute":
                    return attributes.get(a[0]);
                case "getAttributeNames":
                    return Collections.enumeration(attributes.keySet());
                default:
                    return null;
            }
        });
        VerintProxyServlet servlet = new VerintProxyServlet();
        // The listener callback runs before init, in the order a container uses.
        servlet.contextInitialized(new ServletContextEvent(context));
        // The config answers every call with the context, so getServletContext returns the same
        // fake the listener saw.
        servlet.init(fake(ServletConfig.class, (name, a) -> context));

        // A one-element array lets the response lambda record the status code.
        int[] status = {0};
        StringWriter body = new StringWriter();
        PrintWriter writer = new PrintWriter(body);
        servlet.doGet(fake(HttpServletRequest.class, (name, a) -> null), fake(HttpServletResponse.class, (name, a) -> {
            if (name.equals("setStatus")) {
                status[0] = (Integer) a[0];
            }
            return name.equals("getWriter") ? writer : null;
        }));
        // PrintWriter buffers its output, so it is flushed before the StringWriter is read.
        writer.flush();
        assertEquals(HttpServletResponse.SC_BAD_GATEWAY, status[0]);
        assertEquals("verintSyncService is null", body.toString().trim());
    }
}
