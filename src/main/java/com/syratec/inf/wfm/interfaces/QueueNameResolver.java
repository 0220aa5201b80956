/*
 * Maps a Long queue id to a name string.
 */
package com.syratec.inf.wfm.interfaces;

public interface QueueNameResolver {
    String getName(Long queueId);
}
