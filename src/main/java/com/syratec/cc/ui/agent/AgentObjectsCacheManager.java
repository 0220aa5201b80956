/*
 * Binds an ObjectsCacheManager to a new AgentObjectsCache and narrows getCache so callers get that
 * type without casting.
 */
package com.syratec.cc.ui.agent;

import com.syratec.cc.objects.ObjectsCacheManager;

public class AgentObjectsCacheManager extends ObjectsCacheManager
{
    public AgentObjectsCacheManager()
    {
        super(new AgentObjectsCache());
    }

    @Override
    public AgentObjectsCache getCache()
    {
        return (AgentObjectsCache) super.getCache();
    }

}
