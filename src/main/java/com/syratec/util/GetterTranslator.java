package com.syratec.util;

/**
 * {@link ValueTranslator} implementation that uses {@link Getter} for translating values.
 * <p>
 * 
 * Typical use is
 * 
 * <pre>
 * Getter&lt;TPerson, String&gt; nameGetter = ...;
 * ValueTranslator&lt;TPerson, String&gt; translator = GetterTranslator.create(nameGetter);
 * </pre>
 * 
 * @param <TObject> translation source (input) type
 * @param <TValue> translation target (output) type, i.e. return type of {@link Getter#get(Object)}
 */
final public class GetterTranslator<TObject, TValue> implements ValueTranslator<TObject, TValue> {

    /**
     * Creates a new translator wrapped around given getter.
     * 
     * @param <TObject> translation source (input) type
     * @param <TValue> translation target (output) type, i.e. return type of {@link Getter#get(Object)}
     * @param getter the getter, used to translate values
     * 
     * @return new translator instance.
     */
    public static <TObject, TValue>
    GetterTranslator<TObject, TValue> create(Getter<TObject, TValue> getter) {
        return new GetterTranslator<TObject, TValue>(getter);
    }



    private final Getter<TObject, TValue> getter;



    /**
     * Private, so instances come only from create(). The getter is not checked here, so a null
     * getter fails on the first translate.
     */
    private GetterTranslator(Getter<TObject, TValue> getter) {
        this.getter = getter;
    }



    @Override
    public TValue translate(TObject value) {
        // Exceptions from the getter propagate unchanged to the caller.
        return getter.get(value);
    }

}
