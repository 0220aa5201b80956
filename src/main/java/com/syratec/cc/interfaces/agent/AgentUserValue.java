package com.syratec.cc.interfaces.agent;

import com.syratec.inf.interfaces.NamedIdObject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A user of the domain as the agent sees it.
 */
@Getter
@AllArgsConstructor
@ToString
public class AgentUserValue implements NamedIdObject<Long> {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;
}
