/*
 * Receives each ObjectStorageChangeEvent that a storage publishes after an update, removal or
 * clear.
 */
package com.syratec.cc.objects;

import com.syratec.inf.interfaces.NamedIdObject;

public interface ObjectStorageChangeListener<T extends NamedIdObject<Long>>
{
    public void onObjectStorageChanged(ObjectStorageChangeEvent<T> event);
}
