/*
 * Holds NAS entries and finds them either by ID through a map or by path through a prefix match on
 * each mount point plus a trailing separator. Positions in the pair list are split into a local
 * and a non-local index list. Path lookups try local entries first and move each hit to the front
 * of its list, so the order changes with use. resetNASValues builds new structures and swaps them
 * in, while addNAS appends to the current ones.
 */
package com.syratec.util;

import com.syratec.util.interfaces.NASRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NASRepositoryImpl implements NASRepository {

    private volatile Map<Long, NASValue> nasByIndex = new HashMap<>();

    private volatile List<Pair<String, NASValue>> nases = new ArrayList<>();

    private volatile LinkedList<Integer> localNasesIndices = new LinkedList<>();
    private volatile LinkedList<Integer> nonlocalNasesIndices = new LinkedList<>();

    /**
     * Because the stored prefix ends with a separator, mount "/mnt/n1" matches "/mnt/n1/x" but not
     * "/mnt/n10/x" or "/mnt/n1" itself.
     */
    private boolean isThisNas(int indexInNases, String fullPath) {
        return fullPath.startsWith(nases.get(indexInNases).first);
    }

    @Override
    public final synchronized void addNAS(NASValue value) {
        nasByIndex.put(value.ID, value);
        if (value.isLocal) {
            // The recorded position is the one the pair is about to take, since nases.add runs
            // afterwards.
            localNasesIndices.add(nases.size());
        } else {
            nonlocalNasesIndices.add(nases.size());
        }
        nases.add(new Pair<>(value.mount_point + File.separatorChar, value));
    }

    private NASValue getNAS(LinkedList<Integer> nasIndices, String fullPathStr) {
        Iterator<Integer> it = nasIndices.iterator();
        boolean firstEl = true;
        while (it.hasNext()) {
            Integer index = it.next();
            if (isThisNas(index, fullPathStr)) {
                // A hit found after the first place is moved to the front, and returning right
                // away keeps the iterator from being used on the changed list. When mount points
                // nest, the first match in the current order wins.
                if (!firstEl) {
                    it.remove();
                    nasIndices.addFirst(index);
                }
                return nases.get(index).second;
            }
            firstEl = false;
        }
        return null;
    }

    @Override
    public synchronized NASValue getNAS(File fullPath) {
        if (nases.isEmpty()) {
            return null;
        }
        String fullPathStr = fullPath.toString();
        NASValue result = getNAS(localNasesIndices, fullPathStr);
        if(result != null) {
            return result;
        }
        return getNAS(nonlocalNasesIndices, fullPathStr);
    }

    @Override
    public NASValue getNAS(long nasIndex) {
        NASValue nas = nasByIndex.get(nasIndex);
        if (nas != null) {
            return nas;
        }
        // An unknown ID yields the default NAS entry, so null comes back only when that entry is
        // missing too.
        return nasByIndex.get(NASFile.defaultNas);
    }

    @Override
    public synchronized void resetNASValues(Collection<NASValue> values) {
        Map<Long, NASValue> nasByIndex = new HashMap<>();
        List<Pair<String, NASValue>> nases = new ArrayList<>();
        LinkedList<Integer> localNasesIndices = new LinkedList<>();
        LinkedList<Integer> nonlocalNasesIndices = new LinkedList<>();
        for (NASValue value : values) {
            nasByIndex.put(value.ID, value);
            if (value.isLocal) {
                localNasesIndices.add(nases.size());
            } else {
                nonlocalNasesIndices.add(nases.size());
            }
            nases.add(new Pair<>(value.mount_point + File.separatorChar, value));
        }
        this.nasByIndex = nasByIndex;
        this.nases = nases;
        this.localNasesIndices = localNasesIndices;
        this.nonlocalNasesIndices = nonlocalNasesIndices;
    }
}
