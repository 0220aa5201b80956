package com.syratec.cc.ui.common;

import com.syratec.inf.interfaces.NamedIdObject;

import java.util.Collection;
import java.util.List;

/**
 * Read-only lookup of named items by Long ID. T is the type handed out, which may be converted
 * from the type held in the underlying ObjectStorage.
 */
public interface Storage<T extends NamedIdObject<Long>> {
	/**
	 * Provides the name of the item with the given ID.
	 *
	 * @param id ID
	 *
	 * @return the name of the associated ID
	 */
	String getName(Long id);

	/**
	 * Provides the name of an existing item with the given ID.
	 *
	 * @param id ID
	 *
	 * @return the name of the associated ID
	 */
	String getExistingName(Long id);

	/**
	 * Provides IDs of all underlying items.
	 *
	 * @return IDs
	 */
	Collection<Long> getIDs();

	/**
	 * Provides all underlying transformed items.
	 *
	 * @return items
	 */
	Collection<T> getValues();

	/**
	 * Provides the result of ObjectStorage.getIDsSortedByName() call.
	 *
	 * @return list of ID sorted by the name
	 *
	 * @see com.syratec.cc.objects.ObjectStorage#getIDsSortedByName()
	 */
	List<Long> getIDsSortedByName();

	/**
	 * Return transformed entity by ID.
	 *
	 * @param id ID
	 *
	 * @return entity or null
	 *
	 * @see com.syratec.cc.objects.ObjectStorage#findById(Long)
	 */
	T findById(Long id);

	/**
	 * Return transformed entity by name.
	 *
	 * @param name entity name
	 *
	 * @return entity or null
	 *
	 * @see com.syratec.cc.objects.ObjectStorage#findByName(String)
	 */
	T findByName(String name);

	/**
	 * Return ID of the entity by name.
	 *
	 * @param name entity name
	 *
	 * @return entity ID
	 *
	 * @see com.syratec.cc.objects.ObjectStorage#findIdByName(String)
	 */
	Long findIdByName(String name);
}
