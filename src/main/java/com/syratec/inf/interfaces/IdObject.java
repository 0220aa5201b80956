package com.syratec.inf.interfaces;

/**
 * Интерфейс для объекта, обладающего уникальным идентификатором.
 */
public interface IdObject<TKey>
{
	/**
	 * The key read by IdGetter and by NamedIdObject.Util.getKeys.
	 */
	TKey getId();
}
