/*
 * Holds one replication's delays per resource type plus an error count; the all-args constructor
 * takes all six primitives in field order.
 */
package com.syratec.sat.rest.filereplication;

import com.syratec.sat.AutoCoverage;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@AutoCoverage
public class FileReplicationState {
    private long fileReplicationId;
    private int delayGreeting;
    private int delayRecording;
    private int delayPrompt;
    private int delayCustomResource;
    private int errorsCount;
}
