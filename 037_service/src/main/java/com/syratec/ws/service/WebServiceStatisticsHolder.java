package com.syratec.ws.service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Statistics of one web service: how often each operation was called, how often it failed and how long it took,
 * and the call counters of each caller, which {@link #callsLimit} bounds in every {@link #period}.
 */
public class WebServiceStatisticsHolder {

    /** Calls, failures and total milliseconds of one operation. */
    public static class OperationStatistics {
        private long calls;
        private long failures;
        private long totalTime;

        synchronized void add(long time, boolean failed) {
            calls++;
            totalTime += time;
            if (failed) {
                failures++;
            }
        }

        public synchronized long getCalls() {
            return calls;
        }

        public synchronized long getFailures() {
            return failures;
        }

        public synchronized long getTotalTime() {
            return totalTime;
        }
    }

    private static class CallCounter {
        long periodStart;
        int calls;
    }

    private final Map<String, OperationStatistics> operations = new ConcurrentHashMap<>();
    private final Map<String, CallCounter> counters = new ConcurrentHashMap<>();
    private volatile int callsLimit;
    private volatile long period = 60000L;

    /** Sets how many calls a caller may make in every period; 0 is no limit. */
    public void setCallsLimit(int callsLimit, long period) {
        this.callsLimit = callsLimit;
        this.period = period;
    }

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

    public void register(String operation, long time, boolean failed) {
        operations.computeIfAbsent(operation, k -> new OperationStatistics()).add(time, failed);
    }

    public Map<String, OperationStatistics> getOperations() {
        return operations;
    }
}
