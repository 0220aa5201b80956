package com.syratec.helper;

/**
 * Object closing support.
 * <br></br>
 * Usage example:
 * <pre>{@code
 * try (Closing.AutoClosed<Foo, IOException> closeable = Closing.autoClosing(new Foo(), Foo::close)){
 * }
 * }</pre>
 */

public final class Closing {
    /**
     * Holds only static factories and is never instantiated.
     */
    private Closing() {}

    /**
     * Implements {@link AutoCloseable} and {@link Supplier} to provide safe object closing on 'try-with-resources'
     *
     * @param <T> The type of object to be close on closing
     * @param <E> The type of the exception that can be thrown on object closing
     */
    public static class AutoClosed<T, E extends Exception> implements AutoCloseable, Supplier<T> {
        /**
         * Neither field is null-checked, so a null close action fails only when close runs.
         */
        private final T instance;
        private final CheckedConsumer<T, E> closeMethod;

        AutoClosed(T instance, CheckedConsumer<T, E> closeMethod) {
            this.instance = instance;
            this.closeMethod = closeMethod;
        }

        /**
         * Get object instance
         *
         * @return instance passed at the structure creation
         */
        @Override
        public T get() {
            return instance;
        }

        /**
         * Close the object. Is called automatically by "try-with-resources" mechanics.
         *
         * @throws E closing exception
         */
        @Override
        public void close() throws E {
            // Every call invokes the action again, so a second close call closes the instance a
            // second time.
            closeMethod.accept(instance);
        }
    }

    /**
     * Create new {@link AutoCloseable} structure
     *
     * @param instance    The object to be closed
     * @param closeMethod The method to call on object closing
     * @param <T>         The type of object to be closed
     * @param <E>         The type that can be thrown from method closeMethod.accept
     * @return New {@link AutoCloseable} structure that will close instance by closeMethod.
     * @see AutoClosed
     */
    @SuppressWarnings ("WeakerAccess")
    public static <T, E extends Exception> AutoClosed<T, E> autoClosing(T instance, CheckedConsumer<T, E> closeMethod) {
        // Nothing is closed here; the instance is closed only when the returned object is closed.
        return new AutoClosed<>(instance, closeMethod);
    }
}
