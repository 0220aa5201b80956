/*
 * Adapts IdObject to the Getter contract: get returns the object's own identifier, and instances
 * come from create.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.Getter;

@SuppressWarnings("unchecked")
public class IdGetter<TId> implements Getter<IdObject<TId>, TId>
{
	public static <TId> IdGetter<TId> create()
	{
		return new IdGetter<>();
	}

	@Override
	public TId get(IdObject<TId> obj)
	{
		return obj.getId();
	}
}
