/*
 * Gives a table model its rows, a user formatter, and a way to register weakly held change
 * listeners.
 */
package com.syratec.cc.ui.tables;

import com.syratec.inf.interfaces.UserFormatter;

import java.lang.ref.WeakReference;
import java.util.Collection;

public interface TableDataSource<T> {
    public void addListener(WeakReference<Runnable> listener);

    public Collection<T> getValues();

    public UserFormatter getUserFormatter();
}
