/*
 * Memoizes names from a wrapped QueueNameResolver, keyed by id. A null name is stored as "" so
 * that id is not queried again. With no resolver set, every id returns "" and nothing is cached.
 */
package com.syratec.inf.wfm;

import com.syratec.inf.wfm.interfaces.QueueNameResolver;

import java.util.HashMap;
import java.util.Map;

public class QueueNameResolverCache implements QueueNameResolver {

    private QueueNameResolver resolver;

    private Map<Long, String> nameMap = new HashMap<>();

    public QueueNameResolverCache(QueueNameResolver resolver) {
        this.resolver = resolver;
    }

    public void setResolver(QueueNameResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public String getName(Long id) {
        if (resolver == null)
            return "";
        synchronized (nameMap) {
            String res = nameMap.get(id);
            if (res != null) return res;

        }
        // The resolver is called outside the lock, so concurrent misses for one id may both query
        // it; the later put wins.
        String name = resolver.getName(id);
        if (name == null)
            name = "";

        synchronized (nameMap) {
            nameMap.put(id, name);
        }
        return name;
    }
}
