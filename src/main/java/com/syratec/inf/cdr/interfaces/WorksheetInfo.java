package com.syratec.inf.cdr.interfaces;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * The answers to a campaign's worksheet given during a call: answers by question id, when the
 * worksheet was started and for how long it was filled, and whether it was finished.
 */
@Getter
@AllArgsConstructor
@ToString
public class WorksheetInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Who filled the worksheet: the agent, or the caller through the IVR.
     */
    public enum WorksheetType {
        AGENT, IVR
    }

    private final WorksheetType type;
    private final Map<Long, String> answers;
    private final long campaignId;
    private final long startTimestamp;
    private final long duration;
    private final boolean finished;
}
