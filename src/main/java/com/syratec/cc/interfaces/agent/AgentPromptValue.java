package com.syratec.cc.interfaces.agent;

import com.syratec.inf.interfaces.NamedIdObject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A prompt the agent may play into a call; duration in milliseconds.
 */
@Getter
@AllArgsConstructor
@ToString
public class AgentPromptValue implements NamedIdObject<Long> {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;
    private final String description;
    private final Long duration;
}
