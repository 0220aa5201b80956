package com.syratec.inf.interfaces;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A short snapshot of one skill's queue, as broadcast to agents.
 */
@Getter
@AllArgsConstructor
@ToString
public class BriefSkillGroupSnapshotValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long skillId;
    private final int callsInQueue;
}
