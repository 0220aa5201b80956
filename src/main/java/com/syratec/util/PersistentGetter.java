package com.syratec.util;

/**
 * Getter that always gives the value it was made with, whatever object it is asked about; the
 * same job as {@link StaticGetter}, under the name the wizard code uses.
 */
public class PersistentGetter<TObject, TValue> extends StaticGetter<TObject, TValue> {
    public PersistentGetter(TValue value) {
        super(value);
    }
}
