/*
 * One successful batch entry, pairing the client's refId with the resulting item.
 */
package com.syratec.sat.rest.batch;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@RequiredArgsConstructor
public class BatchResultSuccess<T> {

    private final String refId;
    private final T item;
}
