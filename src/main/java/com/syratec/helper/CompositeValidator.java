/*
 * Runs each added validator in insertion order, so the first exception propagates and later
 * validators are skipped.
 */
package com.syratec.helper;

import java.util.Collection;

/**
 * Composite validator. Breaks validation on first error
 *
 * @param <T> #{@inheritDoc}
 * @param <E> #{@inheritDoc}
 * @see Validator
 */
public final class CompositeValidator<T, E extends Exception> extends CompositeBase<Validator<T, E>> implements Validator<T, E> {
    /**
     * With no validators added, validate accepts every value.
     */
    @SuppressWarnings ("WeakerAccess")
    public CompositeValidator() {
    }

    @SuppressWarnings ("WeakerAccess")
    public <X extends E> CompositeValidator(Collection<Validator<T, X>> validators) {
        for (Validator<T, ? extends E> validator : validators) {
            // The unchecked cast is sound because X extends E, so anything the validator throws
            // still fits E.
            addItem((Validator<T, E>) validator);
        }
    }

    @Override
    public void validate(T t) throws E {
        for (Validator<T, E> validator : getItems()) {
            validator.validate(t);
        }
    }

    public <X extends E> void addValidator(Validator<T, X> t) {
        addItem((Validator<T, E>) t);
    }
}
