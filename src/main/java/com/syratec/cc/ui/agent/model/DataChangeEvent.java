/*
 * Carries one change to agent data: the AgentData it belongs to, whether items were updated or
 * removed, and the changed items. The collection is stored untyped and handed back cast to
 * whatever element type the caller asks for.
 */
package com.syratec.cc.ui.agent.model;

import java.util.Collection;

@Deprecated
public class DataChangeEvent {
    private final AgentData data;
    private final DataChangeType type;
    private final Object changedObjects;

    public <E> DataChangeEvent(AgentData data, DataChangeType type,
                               Collection<E> changedObjects) {
        this.data = data;
        this.type = type;
        this.changedObjects = changedObjects;
    }

    public AgentData getData() {
        return data;
    }

    public DataChangeType getType() {
        return type;
    }

    /**
     * The cast is unchecked, so a wrong element type only shows up as a ClassCastException once an
     * element is used.
     */
    public <E> Collection<E> getChangedObjects() {
        @SuppressWarnings("unchecked")
        Collection<E> result = (Collection<E>) changedObjects;
        return result;
    }
}
