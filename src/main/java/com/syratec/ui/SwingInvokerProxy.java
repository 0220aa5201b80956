/*
 * Wraps an object in a dynamic proxy so that calls made through an interface are replayed later on
 * the Swing event dispatch thread, not in the caller's thread. createProxy first checks every
 * public method of the proxied interfaces, because an asynchronous call cannot hand back a result
 * or a thrown exception. The Handler answers hashCode, toString and equals at once against the
 * target, and queues every other call with invokeLater.
 */
package com.syratec.ui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class SwingInvokerProxy {
    private static final Logger LOG = Logger.getLogger(SwingInvokerProxy.class);

    private SwingInvokerProxy() {
    }

    /**
     * Only the given interface is checked and exposed, so the target's methods on other interfaces
     * cannot be reached through the returned proxy. The proxy is defined in the target's class
     * loader.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createProxy(T original, Class<T> interfaceToProxy) {
        validateInterface(interfaceToProxy);
        return (T) Proxy.newProxyInstance(original.getClass().getClassLoader(), new Class<?>[] { interfaceToProxy },
                new Handler(original));
    }

    /**
     * Uses only the interfaces the target's own class declares directly; getInterfaces does not
     * return those inherited from superclasses.
     */
    public static <T> T createProxy(T original) {
        Class<?>[] interfaces = original.getClass().getInterfaces();
        for (Class<?> interfaceToProxy : interfaces) {
            validateInterface(interfaceToProxy);
        }
        return (T) Proxy.newProxyInstance(original.getClass().getClassLoader(), interfaces, new Handler(original));
    }

    private static void validateInterface(Class<?> interfaceToValidate) {
        // this is the condition caused by async invoking
        for (Method method : interfaceToValidate.getMethods()) {
            // The handler returns null right after queueing, so any non-void method would hand its
            // caller null instead of a result. getMethods includes inherited public methods, so
            // superinterfaces are checked as well.
            if (method.getReturnType() != void.class) {
                throw new RuntimeException(
                        "Illegal usage of SwingInvokerProxy. All methods of original interface MUST return void. Return value of method \""
                                + method.getName() + "\" is \"" + method.getReturnType() + "\"");
            }

            // Any declared exception type is rejected, even an unchecked one, since it would
            // surface on the event thread where the caller cannot catch it.
            if (method.getExceptionTypes().length > 0) {
                throw new RuntimeException(
                        "Illegal usage of SwingInvokerProxy. All methods of original interface MUST throw nothing. Method \""
                                + method.getName() + "\" throws " + Arrays.toString(method.getExceptionTypes()));
            }

        }
    }

    private static class Handler implements InvocationHandler {
        private final Object original;
        private final String className;

        private Handler(Object original) {
            this.original = original;
            this.className = original.getClass().getName();
        }

        @Override
        public Object invoke(final Object proxy,
                             final Method method,
                             final Object[] args) throws Throwable {
            Class<?>[] parameterTypes = method.getParameterTypes();
            // These run synchronously, so a proxy can be hashed or printed from any thread.
            if (parameterTypes.length == 0
                    && ("hashCode".equals(method.getName()) || "toString".equals(method.getName()))) {
                return method.invoke(original, args);
            } else if (parameterTypes.length == 1 && parameterTypes[0].equals(Object.class)
                    && "equals".equals(method.getName())) {
                if (args.length == 1) {
                    // just comparing original and other proxies
                    Object other = args[0];
                    // Two proxies are equal when they are the same proxy, or when they share this
                    // exact generated class and their targets are identical or equal by the
                    // target's equals. Comparing a proxy with its raw target gives false, because
                    // the target's class differs from the proxy class.
                    if (other == proxy) {
                        return Boolean.TRUE;
                    } else if (other == null || other.getClass() != proxy.getClass()) {
                        return Boolean.FALSE;
                    } else {
                        other = ((Handler) Proxy.getInvocationHandler(other)).original;
                        if (other != null && original != null) {
                            if (other == original) {
                                return Boolean.TRUE;
                            } else {
                                return other.equals(original);
                            }
                        } else {
                            return Boolean.FALSE;
                        }
                    }

                } else { // just pass through
                    return method.invoke(original, args);
                }
            } else {
                // The args array reference is captured, so changes the caller later makes to
                // mutable arguments are visible when the call runs.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            method.invoke(original, args);
                        } catch (Throwable e) {
                            // Failures from the target arrive wrapped by reflection; they are
                            // logged with the target class and method name and never reach the
                            // caller.
                            LOG.error(className + "." + method.getName() + "()", e);
                        }
                    }
                });
                return null;
            }
        }

    }
}
