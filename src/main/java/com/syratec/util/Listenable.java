/*
 * Contract for objects that let listeners register and unregister.
 */
package com.syratec.util;

public interface Listenable<MyListener> {

    void addListener(MyListener listener);
    void removeListener(MyListener listener);

}
