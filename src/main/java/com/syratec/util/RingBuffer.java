package com.syratec.util;

import java.nio.BufferOverflowException;

/**
 * Operations only. The blocking and overflow rules below are left to each implementation.
 */
public interface RingBuffer<E> {

    void offer(E e) throws InterruptedException;
    // offer may block; put throws when there is no room
    void put(E e) throws BufferOverflowException;
    E peek();
    E remove();
    void flush();
}
