/*
 * Concrete AbstractContainer with nothing added; it is the base of the composite filters, supplier
 * and validator.
 */
package com.syratec.helper;

public class CompositeBase<T> extends AbstractContainer<T> {
}
