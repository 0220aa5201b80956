package com.syratec.inf.interfaces;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Primary keys for new entities, one sequence an entity name. A sequence starts at the current
 * time in milliseconds, so keys keep growing across restarts.
 */
public final class IdFactory {

    private static final Map<String, AtomicLong> SEQUENCES = new ConcurrentHashMap<>();

    private IdFactory() {
    }

    public static Long getIdFor(String entityName) {
        return SEQUENCES.computeIfAbsent(entityName, n -> new AtomicLong(System.currentTimeMillis())).incrementAndGet();
    }
}
