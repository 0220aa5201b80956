package com.syratec.helper;

import com.syratec.util.Getter;

/**
 * Adapter from getter to supplier.
 * This will create a supplier which gets the value on every call.
 *
 * @param <TObject> The type of object of the getter.
 * @param <TValue>  The type of value obtained by the getter.
 * @see Getter
 * @see Supplier
 */
public final class GetterToSupplierAdapter<TObject, TValue> implements Supplier<TValue> {
    private final TObject object;
    private final Getter<TObject, TValue> getter;

    /**
     * The object and getter are stored as given, without null checks. A null getter fails on the
     * first get.
     */
    public static <TObject, TValue> GetterToSupplierAdapter<TObject, TValue> create(TObject object, Getter<TObject, TValue> getter) {
        return new GetterToSupplierAdapter<TObject, TValue>(object, getter);
    }

    private GetterToSupplierAdapter(TObject object, Getter<TObject, TValue> getter) {
        this.object = object;
        this.getter = getter;
    }

    @Override
    public TValue get() {
        return getter.get(object);
    }
}
