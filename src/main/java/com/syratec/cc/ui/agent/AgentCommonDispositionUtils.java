/*
 * Resolves the dispositions an agent can pick for a campaign by layering campaign-level settings
 * over the shared disposition objects. getActiveDispositions hands the holder's active ids and its
 * getter to DispositionUtils. CampaignDispositionGetter is a getter of that kind: it reads the
 * base disposition from an object storage and, when a campaign setting exists for the same id,
 * builds a merged value.
 */
package com.syratec.cc.ui.agent;

import com.syratec.cc.interfaces.agent.AgentDispositionValue;
import com.syratec.cc.interfaces.agent.CampaignDispositionSetting;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.agent.model.CampaignDispositionHolder;
import com.syratec.cc.ui.common.DispositionUtils;
import com.syratec.util.Getter;

import java.util.Collection;

public class AgentCommonDispositionUtils
{
    private AgentCommonDispositionUtils()
    {
    }

    public static Collection<AgentDispositionValue> getActiveDispositions(
            CampaignDispositionHolder dispositionHolder)
    {
        return DispositionUtils.getDispositionsByIds(
                dispositionHolder.getActiveDispositionIds(),
                dispositionHolder.getDispositionGetter());

    }

    public static class CampaignDispositionGetter implements Getter<Long, AgentDispositionValue>
    {
        private final ObjectStorage<? extends AgentDispositionValue> storage;
        private final Getter<Long, CampaignDispositionSetting> customizedDispositionGetter;

        public CampaignDispositionGetter(ObjectStorage<? extends AgentDispositionValue> storage,
                                         Getter<Long, CampaignDispositionSetting> customizedDispositionGetter)
        {
            this.storage = storage;
            this.customizedDispositionGetter = customizedDispositionGetter;
        }

        @Override
        public AgentDispositionValue get(Long id)
        {
            // A missing base disposition yields null even when a campaign setting exists, so a
            // customization alone never produces a value.
            final AgentDispositionValue originalDisposition = storage.findById(id);

            if (originalDisposition == null)
            {
                return null;
            }

            final CampaignDispositionSetting customizedDisposition =
                    customizedDispositionGetter.get(id);

            // Without a customization the stored object itself is returned, not a new merged
            // value.
            if (customizedDisposition == null)
            {
                return originalDisposition;
            }

            // Only the name is kept from the base disposition; id, flags, description, timeout and
            // the transfer and conference number all come from the campaign setting, so even a
            // null description there overrides the base one.
            AgentDispositionValue disposition = new AgentDispositionValue(
                    customizedDisposition.getId(),
                    customizedDisposition.getFlags(),
                    originalDisposition.getName(),
                    customizedDisposition.getDescription(),
                    customizedDisposition.getTimeout(),
                    customizedDisposition.getNumberForTransfersAndConferences());

            return disposition;
        }
    }

}
