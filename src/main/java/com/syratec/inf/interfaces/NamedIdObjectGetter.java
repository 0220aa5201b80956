/*
 * Exposes a NamedIdObject, which NamedIdObject.Factory copies through create and createWithGetter.
 */
package com.syratec.inf.interfaces;

public interface NamedIdObjectGetter<TId>
{
	NamedIdObject<TId> getNamedIdObject();
}
