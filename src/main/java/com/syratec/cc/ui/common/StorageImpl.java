/*
 * Adapts an ObjectStorage to the Storage interface. ID and name lookups pass straight through,
 * while returned entities are turned into T by the converter. The one-argument create uses
 * TransparentGetter for storages whose objects already have the target type.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.CollectionDecorator;
import com.syratec.util.Getter;
import com.syratec.util.TransparentGetter;

import java.util.Collection;
import java.util.List;

public class StorageImpl<T extends NamedIdObject<Long>, OriginalType extends NamedIdObject<Long>>
	implements Storage<T>
{
	private final ObjectStorage<OriginalType> objectStorage;
	private final Getter<OriginalType, T> convertor;

	public static <T extends NamedIdObject<Long>, OriginalType extends NamedIdObject<Long>>
		Storage<T> create(ObjectStorage<OriginalType> objectStorage, Getter<OriginalType, T> convertor)
	{
		return new StorageImpl<T, OriginalType>(objectStorage, convertor);
	}

	public static <T extends NamedIdObject<Long>> Storage<T> create(ObjectStorage<T> objectStorage) {
		// Identity conversion: T and the original type are the same.
		return new StorageImpl<T, T>(objectStorage, TransparentGetter.<T>getInstance());
	}

	private StorageImpl(ObjectStorage<OriginalType> objectStorage, Getter<OriginalType, T> convertor) {
		this.objectStorage = objectStorage;
		this.convertor = convertor;
	}

	public String getName(Long id) {
		return objectStorage.getName(id);
	}

	public String getExistingName(Long id) {
		return objectStorage.getExistingName(id);
	}

	public Collection<Long> getIDs() {
		return objectStorage.getIDs();
	}

	/**
	 * Hands the stored values and the converter to CollectionDecorator.create; no conversion
	 * happens in this method itself.
	 */
	public Collection<T> getValues() {
		return CollectionDecorator.create(objectStorage.getValues(), convertor);
	}

	public List<Long> getIDsSortedByName() {
		return objectStorage.getIDsSortedByName();
	}

	public T findById(Long id) {
		OriginalType originalValue = objectStorage.findById(id);
		// Here and in findByName a missing entity stays null, so the converter is only ever given
		// non-null objects.
		return originalValue == null ? null : convertor.get(originalValue);
	}

	public T findByName(String name) {
		OriginalType originalValue = objectStorage.findByName(name);
		return originalValue == null ? null : convertor.get(originalValue);
	}

	public Long findIdByName(String name) {
		return objectStorage.findIdByName(name);
	}
}
