/*
 * One entry of a batch request: an action to apply to a typed item, plus an optional client
 * reference that pairs the entry with its result. Lombok generates getters but no setters.
 */
package com.syratec.sat.rest.batch;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.validator.NotNull;

@Getter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class BatchItem<T> {

    @NotNull(message = "{0} {validator.notNull}")
    private BatchAction action;

    @Schema(description = "is a client defined value unique among all items in a batch operation to " +
            "match created/failed items returned by operation")
    private String refId;

    @NotNull(message = "{0} {validator.notNull}")
    private T item;
}
