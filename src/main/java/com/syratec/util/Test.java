package com.syratec.util;

import java.util.Random;

/**
 * Request of the {@link ThreadPool} test harness (its main): it keeps a pool thread busy for up to
 * one second and reports on standard output when it starts and ends.
 */
public class Test implements Runnable {
    private static final Random RANDOM = new Random();

    public void run() {
        String name = Thread.currentThread().getName();
        System.out.println(name + ": start");
        try {
            Thread.sleep(RANDOM.nextInt(1000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.out.println(name + ": end");
    }
}
