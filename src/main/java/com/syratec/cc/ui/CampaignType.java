/*
 * Maps campaign flag bits to campaign kinds. Each constant pairs its campaign attribute bit with
 * the extents bit that enables that kind. getCampaignType turns a campaign's flags into one kind,
 * and isEnabledInExtents tests an extents bitmask. The static sets group the kinds for filtering.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.CampaignAttributes;
import com.syratec.inf.acct.interfaces.ExtentsFlags;
import com.syratec.util.FlagsUtil;

import java.util.EnumSet;
import java.util.Set;

public enum CampaignType {
    INBOUND(CampaignAttributes.INBOUND_FLAG, ExtentsFlags.INBOUND_CAMPAIGN_ENABLED),
    OUTBOUND(CampaignAttributes.OUTBOUND_FLAG, ExtentsFlags.OUTBOUND_CAMPAIGN_ENABLED),
    AUTODIAL(CampaignAttributes.AUTODIAL_FLAG, ExtentsFlags.AUTODIAL_CAMPAIGN_ENABLED),
    /**
     * Fallback kind for flags that match no listed kind. Its isEnabledInExtents is overridden to
     * always report false, whatever the extents mask holds.
     */
    INVALID(Integer.MAX_VALUE, Integer.MAX_VALUE) {
        public boolean isEnabledInExtents(long extentsFlags) {
            return false;
        }
    },
    ;

    private final int campaignFlag;
    private final int extentsFlag;

    public static final Set<CampaignType> ALL = EnumSet.allOf(CampaignType.class);
    public static final Set<CampaignType> INBOUND_SET = EnumSet.of(INBOUND);
    public static final Set<CampaignType> OUTBOUND_ONLY_SET = EnumSet.of(OUTBOUND);
    /**
     * OUTBOUND_SET counts autodial as outbound, while OUTBOUND_ONLY_SET holds plain OUTBOUND
     * alone.
     */
    public static final Set<CampaignType> OUTBOUND_SET = EnumSet.of(OUTBOUND, AUTODIAL);

    private CampaignType(int campaignFlag, int extentsFlag) {
        this.campaignFlag = campaignFlag;
        this.extentsFlag = extentsFlag;
    }

    public int getCampaignFlag() {
        return campaignFlag;
    }

    public int getExtentsFlag() {
        return extentsFlag;
    }

    public boolean isEnabledInExtents(long extentsFlags) {
        return FlagsUtil.isSet(extentsFlags, extentsFlag);
    }

    /**
     * Constants are tested in declaration order and the first set bit wins. For example, flags
     * carrying both the inbound and outbound bits give INBOUND.
     */
    public static CampaignType getCampaignType(long campaignFlags) {
        for (CampaignType campaignType : values()) {
            if (FlagsUtil.isSet(campaignFlags, campaignType.campaignFlag)) {
                return campaignType;
            }
        }
        // Reached when no constant's campaign bit is set in the given flags.
        return INVALID;
    }

}
