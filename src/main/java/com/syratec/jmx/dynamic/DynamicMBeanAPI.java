/*
 * Exposes ordinary objects over JMX by registering a reflective DynamicMBean wrapper for each on
 * one MBean server. registerMBean chooses the ObjectName and hands the server a Reflected wrapper,
 * which scans the target's public instance methods afresh on every request. attributeName is the
 * one rule that splits those methods into read-only attributes and operations, and both
 * getMBeanInfo and getAttribute use it, so what is listed and what can be read agree. Writes are
 * refused, and invocations are matched by name, argument count and parameter type names.
 */
package com.syratec.jmx.dynamic;

import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Registers plain objects as MBeans of the platform MBean server: their public no-argument getters
 * become read-only attributes and their other public methods operations.
 */
public final class DynamicMBeanAPI {

    /**
     * Built once at class load on the platform MBean server and shared by every caller of get().
     */
    private static final DynamicMBeanAPI INSTANCE = new DynamicMBeanAPI(ManagementFactory.getPlatformMBeanServer());

    private final MBeanServer server;

    /**
     * Package-private, so other code in this package can supply a different server.
     */
    DynamicMBeanAPI(MBeanServer server) {
        this.server = server;
    }

    public static DynamicMBeanAPI get() {
        return INSTANCE;
    }

    /**
     * A null name gives "com.syratec:type=<simple class name>". An object already registered under
     * the name is replaced.
     */
    public ObjectName registerMBean(Object object, ObjectName name) throws JMException {
        if (name == null) {
            // The type key is the simple class name, so objects of two classes with the same
            // simple name in different packages get the same name, and the later one replaces the
            // earlier.
            name = new ObjectName("com.syratec", "type", object.getClass().getSimpleName());
        }
        // Unregistering first makes a repeat registration replace the old bean instead of failing
        // with InstanceAlreadyExistsException.
        if (server.isRegistered(name)) {
            server.unregisterMBean(name);
        }
        return server.registerMBean(new Reflected(object), name).getObjectName();
    }

    /**
     * Gives the attribute name for a getter, else null; a getter takes no parameters, returns
     * something and is not declared by Object. Example: getQueueName gives QueueName, isActive
     * returning boolean gives Active, isActive returning Boolean gives null, and a method named
     * just get gives null.
     */
    private static String attributeName(Method m) {
        String n = m.getName();
        if (m.getParameterCount() != 0 || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class) {
            return null;
        }
        if (n.startsWith("get") && n.length() > 3) {
            return n.substring(3);
        }
        if (n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class) {
            return n.substring(2);
        }
        return null;
    }

    private static final class Reflected implements DynamicMBean {
        private final Object target;

        Reflected(Object target) {
            this.target = target;
        }

        private List<Method> methods() {
            List<Method> result = new ArrayList<>();
            for (Method m : target.getClass().getMethods()) {
                // Public methods inherited from Object and static ones are dropped, so they become
                // neither attributes nor operations.
                if (m.getDeclaringClass() != Object.class && !Modifier.isStatic(m.getModifiers())) {
                    result.add(m);
                }
            }
            return result;
        }

        @Override
        public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
            for (Method m : methods()) {
                if (attribute.equals(attributeName(m))) {
                    return call(m, new Object[0]);
                }
            }
            throw new AttributeNotFoundException(attribute);
        }

        @Override
        public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
            throw new AttributeNotFoundException("Read-only: " + attribute.getName());
        }

        @Override
        public AttributeList getAttributes(String[] attributes) {
            AttributeList list = new AttributeList();
            for (String a : attributes) {
                try {
                    list.add(new Attribute(a, getAttribute(a)));
                } catch (JMException e) {
                    // left out of the list, as the DynamicMBean contract asks
                }
            }
            return list;
        }

        @Override
        public AttributeList setAttributes(AttributeList attributes) {
            return new AttributeList();
        }

        @Override
        public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
            // Null params count as no arguments, so a no-argument operation may be invoked with
            // null or an empty array.
            int count = params == null ? 0 : params.length;
            for (Method m : methods()) {
                if (m.getName().equals(actionName) && m.getParameterCount() == count && matches(m, signature)) {
                    return call(m, params == null ? new Object[0] : params);
                }
            }
            throw new ReflectionException(new NoSuchMethodException(actionName));
        }

        private static boolean matches(Method m, String[] signature) {
            // A null signature accepts any method of the right name and arity. Otherwise each
            // entry must equal Class.getName of the parameter type, for example int for a
            // primitive and java.lang.String for a string.
            if (signature == null) {
                return true;
            }
            Class<?>[] types = m.getParameterTypes();
            for (int i = 0; i < types.length; i++) {
                if (!types[i].getName().equals(signature[i])) {
                    return false;
                }
            }
            return true;
        }

        private Object call(Method m, Object[] args) throws MBeanException, ReflectionException {
            try {
                return m.invoke(target, args);
            } catch (InvocationTargetException e) {
                // The target's own exception is passed on inside MBeanException so the client sees
                // the real cause; an Error cause is not an Exception, so the
                // InvocationTargetException is wrapped instead.
                Throwable cause = e.getCause();
                throw new MBeanException(cause instanceof Exception ? (Exception) cause : e);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new ReflectionException(e);
            }
        }

        @Override
        public MBeanInfo getMBeanInfo() {
            List<MBeanAttributeInfo> attributes = new ArrayList<>();
            List<MBeanOperationInfo> operations = new ArrayList<>();
            for (Method m : methods()) {
                String a = attributeName(m);
                if (a != null) {
                    // Readable and not writable, with the is flag taken from the method name; the
                    // type string is the return class name.
                    attributes.add(new MBeanAttributeInfo(a, m.getReturnType().getName(), a, true, false, m.getName().startsWith("is")));
                } else {
                    operations.add(new MBeanOperationInfo(m.getName(), m));
                }
            }
            return new MBeanInfo(target.getClass().getName(), "", attributes.toArray(new MBeanAttributeInfo[0]), null,
                    operations.toArray(new MBeanOperationInfo[0]), null);
        }
    }
}
