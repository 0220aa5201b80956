package com.syratec.ws.supervisor.service;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Collection;

/**
 * The ws chat messages of the WsSupervisor web service.
 */
@Data
@NoArgsConstructor
public class WSChatMessages {
    private long lastTimestamp;
    private Collection<String> messages;
}
