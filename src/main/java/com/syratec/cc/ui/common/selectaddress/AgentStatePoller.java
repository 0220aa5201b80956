/*
 * Contract for a poller that reports agent states as a Long-to-Integer map and takes change
 * listeners through start and stop.
 */
package com.syratec.cc.ui.common.selectaddress;

import java.util.Map;

public interface AgentStatePoller {

    void start(final Runnable changeListener);

    void stop(final Runnable changeListener);

    Map<Long, Integer> get();
}
