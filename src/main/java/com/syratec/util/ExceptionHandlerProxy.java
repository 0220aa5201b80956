/*
 * Wraps an object in a dynamic proxy that forwards interface calls to it and lets a pluggable
 * handler inspect or replace the exceptions those calls throw. createProxy builds the proxy over
 * the interfaces that the object's own class declares. Handler.invoke unwraps each
 * InvocationTargetException and asks the handler whether it can deal with the cause before
 * rethrowing. SimpleExceptionHandler matches by exception class, and CompositeExceptionHandler
 * tries a list of handlers in order.
 */
package com.syratec.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class ExceptionHandlerProxy {
    private static final Logger LOG = new Logger(ExceptionHandlerProxy.class);

    private ExceptionHandlerProxy() {
    }

    public static <L, T extends L, E extends Throwable> T createProxy(final T object, ExceptionHandler<L, E> exceptionHandler) {
        return createProxy(object, exceptionHandler, false);
    }

    public static <L, T extends L, E extends Throwable> T createProxy(final T object, ExceptionHandler<L, E> exceptionHandler, boolean checkEDT) {
        LOG.entering("createProxy", object);
        // getInterfaces returns only the interfaces declared directly on the object's class, not
        // those inherited from superclasses, so the proxy does not implement the inherited ones.
        Class<?>[] interfaces = object.getClass().getInterfaces();

        return (T) Proxy.newProxyInstance(
                object.getClass().getClassLoader(),
                interfaces,
                new Handler<L, E>(object, exceptionHandler, checkEDT));
    }

    private static class Handler<T, E extends Throwable> implements InvocationHandler {

        private final T original;
        private final ExceptionHandler<T, E> exceptionHandler;
        private final boolean checkEDT;

        private Handler(final T original, ExceptionHandler<T, E> exceptionHandler, boolean checkEDT) {
            this.original = original;
            this.exceptionHandler = exceptionHandler;
            this.checkEDT = checkEDT;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                // With checkEDT set, a call on the Swing event thread is only logged, with a fresh
                // Throwable to capture the stack trace; the call still goes ahead.
                if (checkEDT && SwingUtilities.isEventDispatchThread())
                    LOG.error("RMI call from EDT!!!", new Throwable());
                return method.invoke(original, args);
            } catch (InvocationTargetException e) {
                Throwable originalException = e.getCause();
                // The handler receives the proxy, not the wrapped object, so any call it makes
                // goes through this handler again. Its return value replaces the thrown exception.
                // If the handler itself throws, that is logged and the unwrapped cause is thrown
                // instead.
                if (exceptionHandler.canHandle(originalException)) {
                    try {
                        originalException = exceptionHandler.handle((T) proxy, (E) originalException);
                    } catch (Throwable ex) {
                        LOG.error("exception in exceptionHandler " + exceptionHandler, ex);
                    }
                }
                throw originalException;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static abstract class SimpleExceptionHandler<T, E extends Throwable> implements ExceptionHandler<T, E> {
        private final Class<? extends E> exceptionClass;

        public SimpleExceptionHandler(Class<? extends E> exceptionClass) {
            this.exceptionClass = exceptionClass;
        }

        @Override
        public boolean canHandle(Throwable exception) {
            // Subclasses of the configured class also match, e.g. a handler for IOException
            // accepts a FileNotFoundException.
            return exceptionClass.isAssignableFrom(exception.getClass());
        }
    }

    public interface ExceptionHandler<T, E extends Throwable> {
        /**
         *
         * @param exception E is upper bound of original exception. It is not guaranteed that exception is E. use canHandle before
         */
        boolean canHandle(Throwable exception);
        E handle(T object, final E exception);
    }

    public static class CompositeExceptionHandler<T, E extends Throwable> implements ExceptionHandler<T, E> {
        private final List<ExceptionHandler<T, E>> handlers = new ArrayList<ExceptionHandler<T, E>>();

        public void addHandler(ExceptionHandler<T, ? extends E> handler) {
            // The unchecked cast lets handlers of narrower exception types share one list. handle
            // passes an exception to a handler only after that handler's canHandle has matched.
            handlers.add((ExceptionHandler<T, E>) handler);
        }

        @Override
        public boolean canHandle(Throwable exception) {
            for (ExceptionHandler<?,?> handler : handlers) {
                if (handler.canHandle(exception)) return true;
            }
            return false;
        }

        /**
         * The first handler, in the order added, whose canHandle matches handles the exception.
         * When none matches, the exception is returned unchanged.
         */
        @Override
        public E handle(T object, E exception) {
            for (ExceptionHandler<T, E> handler : handlers) {
                if (handler.canHandle(exception)) return handler.handle(object, exception);
            }
            return exception;
        }
    }
}
