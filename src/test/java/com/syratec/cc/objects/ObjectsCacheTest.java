/*
 * Checks that object updates and removals sent to the cache manager reach the storage of their own
 * type and its listeners. It also checks that updates made between cacheUpdates and flushUpdates
 * are held back until the flush, and how the storage names, sorts and looks up ids.
 */
package com.syratec.cc.objects;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.inf.interfaces.NamedIdObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObjectsCacheTest {

    @Test
    void serverChangesReachTheTypedStorageAndItsListeners() {
        // A one-element array lets the anonymous subclass's initializer hand out the storage it
        // creates.
        final ObjectStorage<NamedIdObject<Long>>[] skills = new ObjectStorage[1];
        ObjectsCacheManager manager = new ObjectsCacheManager(new ObjectsCache() {
            {
                // Default is the name this storage gives for an id it does not hold.
                skills[0] = createStorage(ObjectType.SKILL, "Default");
            }
        });
        final List<String> events = new ArrayList<String>();
        ObjectStorageChangeListener<NamedIdObject<Long>> listener = new ObjectStorageChangeListener<NamedIdObject<Long>>() {
            public void onObjectStorageChanged(ObjectStorageChangeEvent<NamedIdObject<Long>> e) {
                events.add(e.getAction() + " " + e.getIds() + " " + e.getUser());
            }
        };
        skills[0].addWeakListener(listener);

        manager.cacheUpdates();
        manager.objectUpdate(ObjectType.SKILL, Arrays.asList(NamedIdObject.Factory.create(2L, "sales"),
                NamedIdObject.Factory.create(1L, "Billing")));
        // CAMPAIGN has no storage here, and its update must not reach the skill listener.
        manager.objectUpdate(ObjectType.CAMPAIGN, Arrays.asList(NamedIdObject.Factory.create(9L, "x")));
        // Nothing is delivered while updates are being cached.
        assertTrue(events.isEmpty());
        manager.flushUpdates();

        // Ids are sorted by name, so Billing's id comes before sales'.
        assertEquals(Arrays.asList(1L, 2L), skills[0].getIDsSortedByName());
        assertEquals(Long.valueOf(2L), skills[0].findIdByName("sales"));
        // For the unknown id 3, getName falls back to the default, while getExistingName returns
        // null.
        assertEquals("Default", skills[0].getName(3L));
        assertNull(skills[0].getExistingName(3L));

        manager.objectRemove(ObjectType.SKILL, Collections.singleton(2L), new RoledId(5, "ADMIN"));
        // The update event lists ids in the order given and has no user; the removal carries the
        // RoledId passed in.
        assertEquals(Arrays.asList("UPDATE [2, 1] null", "REMOVE [2] 5@ADMIN"), events);
        // After the removal only id 1 is left.
        assertEquals(Collections.singletonList(1L), new ArrayList<Long>(skills[0].getIDs()));
    }
}
