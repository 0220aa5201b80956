/*
 * Subtype of Container that adds no members of its own.
 */
package com.syratec.helper;

public interface Composite<T> extends Container<T> {
}
