package com.syratec.util;

/**
 * Default implementation of safe getter. Get the delegate's value if object is not null, else
 * use defaultValue.
 * 
 * @param <TObject> type of given object
 * @param <TValue> type of result value
 * 
 * @see Getter
 */
public class GetterDefaultable<TObject, TValue> implements Getter<TObject, TValue> {

    private final Getter<? super TObject, TValue> getter;
    private final TValue defaultValue;



    public GetterDefaultable(Getter<? super TObject, TValue> getter, TValue defaultValue) {
        this.getter = getter;
        this.defaultValue = defaultValue;
    }



    @Override
    public TValue get(TObject obj) throws RuntimeException {
        // A null object short-circuits to defaultValue and the getter is never called. A null
        // returned by the getter is passed through unchanged.
        return obj == null? defaultValue : getter.get(obj);
    }

}
