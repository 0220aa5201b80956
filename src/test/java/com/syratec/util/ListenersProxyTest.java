/*
 * Covers ListenersProxy, which fans one interface call out to every registered listener, and
 * ProxyFactory's async proxy, which runs a call on a given executor. Listener failures, removal
 * and one proxy feeding another are each checked.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.util.proxy.ProxyFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ListenersProxyTest {
    /**
     * Listener interface that every proxy in these tests implements.
     */
    public interface AreaListener {
        void areaChanged(String area);
    }

    @Test
    void everyListenerIsCalledEvenWhenOneFails() {
        List<String> heard = new ArrayList<>();
        ListenersProxy<AreaListener> listeners = ListenersProxy.create(AreaListener.class);
        // Kept in a variable so the same reference can be removed later.
        AreaListener first = a -> heard.add("first " + a);
        listeners.addListener(first);
        // A listener that throws sits between two working ones.
        listeners.addListener(a -> {
            throw new IllegalStateException("broken listener");
        });
        listeners.addListener(a -> heard.add("third " + a));

        // The exception reaches neither the caller nor the third listener.
        listeners.proxy().areaChanged("north");
        listeners.removeListener(first);
        listeners.proxy().areaChanged("south");

        // Sorting makes the assertion independent of the order in which listeners are called.
        Collections.sort(heard);
        // "south" is heard only by the third listener: the first was removed, and the second
        // throws.
        assertEquals(Arrays.asList("first north", "third north", "third south"), heard);
    }

    @Test
    void asyncProxyMakesTheCallOnTheExecutor() throws Exception {
        // A synchronized list, because the executor thread writes it and the test thread reads it.
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        // The named thread lets the recorded text prove which thread ran the call.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "listener-thread"));
        AreaListener target = new AreaListener() {
            public void areaChanged(String area) {
                heard.add(area + " on " + Thread.currentThread().getName());
            }
        };
        ProxyFactory.createAsyncProxy(target, executor).areaChanged("east");
        // shutdown still runs the queued call; awaitTermination waits for it before the list is
        // checked.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("east on listener-thread"), heard);
    }

    @Test
    void aProxyCanListenToAnotherProxy() {
        List<String> heard = new ArrayList<>();
        ListenersProxy<AreaListener> inner = ListenersProxy.create(AreaListener.class);
        inner.addListener(heard::add);
        ListenersProxy<AreaListener> outer = ListenersProxy.create(AreaListener.class);
        // The inner proxy is registered as a plain listener of the outer one, so one call passes
        // through both.
        outer.addListener(inner.proxy());

        outer.proxy().areaChanged("west");
        assertEquals(Arrays.asList("west"), heard);
    }
}
