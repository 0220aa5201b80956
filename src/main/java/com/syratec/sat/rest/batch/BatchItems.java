/*
 * Batch request body: a non-empty collection of items, each checked through @Valid, plus the
 * transaction mode that governs how they are applied together.
 */
package com.syratec.sat.rest.batch;

import com.syratec.sat.rest.TransactionMode;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.Valid;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class BatchItems<T> {

    /**
     * ALL_OR_NOTHING is only the default shown in the schema. The field has no initializer, so it
     * stays null when omitted.
     */
    @Schema(defaultValue = "ALL_OR_NOTHING")
    private TransactionMode transactionMode;

    @NotEmpty(message = "{0} {validator.notEmpty}")
    @Valid
    private Collection<BatchItem<T>> items;
}
