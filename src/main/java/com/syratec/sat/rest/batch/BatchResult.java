/*
 * Result of a batch operation, with successes and failures kept apart. The generated constructor
 * takes them in that order.
 */
package com.syratec.sat.rest.batch;

import java.util.Collection;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@RequiredArgsConstructor
public class BatchResult<TRestItem> {

    private final Collection<BatchResultSuccess<TRestItem>> successes;

    private final Collection<BatchResultFailure> failures;
}
