package com.syratec.inf.interfaces;

import com.syratec.util.Getter;

/**
 * Интерфейс для каталогизации объектов обладающих именами.
 */
public interface NamedObject
{
	/**
	 * Interface fields are implicitly final, so this shared getter cannot be replaced; null
	 * objects throw NullPointerException.
	 */
	public static Getter<NamedObject, String> STRING_GETTER = new Getter<NamedObject, String>()
	{
		@Override
		public String get(NamedObject obj) throws RuntimeException
		{
			return obj.getName();
		}
	};

	/**
	 * Имя объекта.
	 * 
	 * @return имя.
	 */
	String getName();
}
