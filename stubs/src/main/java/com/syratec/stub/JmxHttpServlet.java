/*
 * Stand-in for the server end of the contact-centre server's JMX-over-HTTP transport, which is not
 * in this tree (its client is com.syratec.jmx.remoting.http.client.JmxClientAPI, used by CmdClient).
 * Each POST to /jmx carries one Java-serialised MBeanServerConnection call {method name, parameter
 * type names, arguments}; it is run on the platform MBean server and answered with the serialised
 * result, or with status 500 and the serialised exception.
 */
package com.syratec.stub;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.management.MBeanServerConnection;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JmxHttpServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Object result;
        try (ObjectInputStream in = new ObjectInputStream(request.getInputStream())) {
            Object[] call = (Object[]) in.readObject();
            String[] typeNames = (String[]) call[1];
            Class<?>[] types = new Class<?>[typeNames.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = type(typeNames[i]);
            }
            Method method = MBeanServerConnection.class.getMethod((String) call[0], types);
            result = method.invoke(ManagementFactory.getPlatformMBeanServer(), (Object[]) call[2]);
        } catch (InvocationTargetException e) {
            result = e.getCause();
        } catch (ReflectiveOperationException | ClassCastException e) {
            result = e;
        }
        if (result instanceof Throwable) {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
        response.setContentType("application/x-java-serialized-object");
        try (ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream())) {
            out.writeObject(result);
        }
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "boolean": return boolean.class;
            case "int": return int.class;
            case "long": return long.class;
            default: return Class.forName(name, false, MBeanServerConnection.class.getClassLoader());
        }
    }
}
