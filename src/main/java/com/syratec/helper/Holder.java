package com.syratec.helper;

import com.syratec.util.Listenable;

/**
 * Holder interface (sets and gets object from internal variable)
 *
 * @param <T> type of object to be stored in the holder.
 */
public interface Holder<T> extends Supplier<T>, Consumer<T>, Listenable<Runnable> {
}
