/*
 * One failed batch entry, identified by the client's refId and carrying the failure text.
 */
package com.syratec.sat.rest.batch;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@RequiredArgsConstructor
public class BatchResultFailure {

    private final String refId;
    private final String failure;
}
