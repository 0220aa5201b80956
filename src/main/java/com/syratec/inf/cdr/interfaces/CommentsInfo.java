package com.syratec.inf.cdr.interfaces;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * Comments left on a call session, and by whom: the agent, or a supervisor.
 */
@Getter
@AllArgsConstructor
@ToString
public class CommentsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum CommentsType {
        AGENT, SUPERVISOR
    }

    private final CommentsType type;
    private final String text;
}
