/*
 * Export getter whose column value comes from a caller-supplied function instead of a property
 * name. Lombok's @RequiredArgsConstructor generates a constructor that takes the caption and the
 * mapper, in field order.
 */
package com.syratec.csv;

import com.syratec.csv.interfaces.FieldValueGetter;

import java.util.Optional;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class SimpleFieldValueGetter<TItem> implements FieldValueGetter<TItem> {
	private final String csvCaption;
	private final Function<TItem, Object> mapper;

	@Override
	public String getCSVCaption() {
		return csvCaption;
	}

	@Override
	public String getFieldValue(TItem item) throws CSVGetValueException {
		// A null mapped value exports as null, and anything else as its toString text.
		return Optional.ofNullable(mapper.apply(item))
				.map(Object::toString)
				.orElse(null);
	}
}
