package com.syratec.messenger.objects;

import com.syratec.cc.objects.ObjectType;

import java.util.Collection;
import java.util.Set;

/**
 * An object message consumer.
 * 
 */
public interface ObjectMessenger {
	
	/**
	 * A notification that objects have been updated.
	 * 
	 * @param domainId the domain ID
	 * @param objectType the object type
	 * @param objects the updated objects
	 */
	void objectUpdated(Long domainId, ObjectType objectType, Collection<?> objects);
	
	/**
	 * A notification that objects have been removed.
	 * 
	 * @param domainId the domain ID
	 * @param objectType the object type
	 * @param ids the IDs of the removed objects
	 */
	void objectRemoved(Long domainId, ObjectType objectType, Set<Long> ids);

}
