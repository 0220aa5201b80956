package com.syratec.util;

import java.nio.BufferOverflowException;

/**
 * MultipleWritersRingBuffer is a ring buffer to which any number of producer threads can add; but only
 * one consumer thread can remove values.
 * <p>
 * {@link #offer(Object)} blocks while the buffer is full; {@link #remove()} returns {@code null}
 * when the buffer is empty.
 *
 */
public class MultipleWritersRingBuffer<E>
    extends ObjectPlus
    implements RingBuffer<E> {

    /** ring buffer container, of type Object[] */
    private E[] buffer = null;

    /** position of the start of the ring buffer */
    private volatile int head = 0;

    /** position of the end of the ring buffer */
    private volatile int tail = 0;

    /** number of sleeping writer threads */
    private volatile int sleepers = 0;

    /** the actual maximum capacity */
    private int capacity = 0;

    //-----------------------------------------------------------------------------------------------------------------
    // QUEUE HANDLING

    private boolean isFull() {
        // The array has capacity + 1 slots, and one slot always stays empty, so a full buffer
        // (tail just behind head) differs from an empty one (head == tail). Example: with capacity
        // 3 and head at 0, the buffer is full at tail 3.
        if (head == 0)
            return tail == capacity;
        else
            return tail == head - 1;
    }

    // the buffer holds capacity + 1 slots, so positions run from 0 to capacity
    private int next(int value) {
        // Wraps after position capacity; e.g. with capacity 3, next(3) is 0 and next(2) is 3.
        if (value++ == capacity) {
            return 0;
        }

        return value;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR

    public MultipleWritersRingBuffer(int maxCapacity) {
        super();
        this.capacity = maxCapacity;

        //noinspection unchecked
        this.buffer = (E[]) new Object[this.capacity + 1];
    }

    //-----------------------------------------------------------------------------------------------------------------
    // PUBLIC INTERFACE

    @Override
    public void offer(E e) throws InterruptedException {
        synchronized (this) {
            // wait for space to become available
            while (isFull()) {
                // Counts writers blocked on a full buffer; flush sets the count to zero to tell
                // them to return without writing.
                sleepers++;
                waitSignal();

                // if the buffer was flushed while waiting, give up
                if (sleepers == 0)
                    return;

                sleepers--;
            }

            // write at end of ring buffer
            buffer[tail] = e;
            tail = next(tail);
        }
    }

    @Override
    public void put(E e) throws BufferOverflowException {
        synchronized (this) {
            // attempt to write at end of ring buffer
            if (isFull())
                throw new BufferOverflowException();

            buffer[tail] = e;
            tail = next(tail);
        }
    }

    @Override
    public E peek() {
        // buffer is empty
        if (head == tail)
            return null;

        return buffer[head];
    }

    @Override
    public E remove() {
        E result = null;

        if (head == tail)
            return null; // buffer is empty

        // read from start of ring buffer
        result = buffer[head];
        // head is advanced outside the lock; only one consumer thread may call remove() or peek().
        head = next(head);

        // wake up any sleeping threads
        synchronized (this) {
            if (sleepers > 0) {
                // The signal is sent under the monitor, so a writer waiting in offer can wake up
                // and write into the slot just freed.
                sendSignal();
            }
        }

        return result;
    }

    @Override
    public synchronized void flush() {
        /* if there are any threads waiting then free all of them. */
        if (sleepers > 0) {
            sleepers = 0; // tells the woken writers to give up
            sendSignalAll();
        }
        // Discards all unread entries by moving head to tail; the array slots are not cleared.
        head = tail;
    }
}
