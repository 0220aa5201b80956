/*
 * Wraps a query's item list; Lombok generates its getter, toString and constructor.
 */
package com.syratec.sat.rest.query;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * The items a query found.
 */
@Getter
@ToString
@RequiredArgsConstructor
public class QueryResultItem<T> {
    private final List<T> items;
}
