package com.syratec.inf.interfaces;

/**
 * Интерфейс для каталогизации объектов имеющих id, имя и битовую маску с флагами.
 */
public interface NamedIdObjectWithFlags<TKey> extends NamedIdObject<TKey>
{
	/**
	 * A long mask leaves room for 64 flag bits.
	 */
	public long getFlags();
}
