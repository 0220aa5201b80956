/*
 * Supplier that folds the results of its child suppliers in insertion order, using multiply as
 * defined by a subclass.
 */
package com.syratec.helper;

public abstract class CompositeSupplier<T> extends CompositeBase<Supplier<T>> implements Supplier<T> {

    public CompositeSupplier(Supplier<T>... suppliers) {
        for (Supplier<T> supplier : suppliers) {
            addItem(supplier);
        }
    }

    @Override
    public T get() {
        T result = null;
        for (Supplier<T> supplier : getItems()) {
            T t = supplier.get();
            // With no children the result is null. A null so far is replaced rather than
            // multiplied, so children returning null, a, b give multiply(a, b).
            if (result == null) {
                result = t;
            } else {
                result = multiply(result, t);
            }
        }
        return result;
    }

    protected abstract T multiply(T left, T right);
}
