package com.syratec.ws.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Statistics of one web service: the call counters of each caller, which {@link #callsLimit} bounds in every
 * {@link #period}.
 */
public class WebServiceStatisticsHolder {

    private static class CallCounter {
        long periodStart;
        int calls;
    }

    private final Map<String, CallCounter> counters = new ConcurrentHashMap<>();
    private volatile int callsLimit;
    private volatile long period = 60000L;

    /** Counts a call of the user; false when it is past the limit of the current period. */
    public boolean countCall(String userName) {
        CallCounter counter = counters.computeIfAbsent(String.valueOf(userName), k -> new CallCounter());
        synchronized (counter) {
            long now = System.currentTimeMillis();
            if (now - counter.periodStart >= period) {
                counter.periodStart = now;
                counter.calls = 0;
            }
            counter.calls++;
            return callsLimit <= 0 || counter.calls <= callsLimit;
        }
    }

    /** The state of the call counter of the user. */
    public Collection<LimitTimeoutState> getCallCountersStates(String userName) {
        Collection<LimitTimeoutState> states = new ArrayList<>();
        CallCounter counter = counters.get(String.valueOf(userName));
        long now = System.currentTimeMillis();
        if (counter == null) {
            states.add(new LimitTimeoutState(callsLimit, 0, period));
        } else {
            synchronized (counter) {
                boolean current = now - counter.periodStart < period;
                states.add(new LimitTimeoutState(callsLimit, current ? counter.calls : 0,
                        current ? counter.periodStart + period - now : period));
            }
        }
        return states;
    }
}
