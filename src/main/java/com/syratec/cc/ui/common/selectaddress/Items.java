package com.syratec.cc.ui.common.selectaddress;

import com.syratec.cc.ui.common.Storage;
import com.syratec.inf.interfaces.NamedIdObject;

import lombok.Generated;

public final class Items {

    private final Storage<UserItem> users;
    private final Storage<SpeedDialItem> speedDials;
    private final Storage<CampaignItem> campaigns;
    private final Storage<? extends NamedIdObject<Long>> skills;

    public Items(final Storage<UserItem> users, final Storage<SpeedDialItem> speedDials,
            final Storage<CampaignItem> campaigns, final Storage<? extends NamedIdObject<Long>> skills) {
        this.users = users;
        this.speedDials = speedDials;
        this.campaigns = campaigns;
        this.skills = skills;
    }

    @Generated
    public Storage<UserItem> getUsers() {
        return users;
    }

    @Generated
    public Storage<SpeedDialItem> getSpeedDials() {
        return speedDials;
    }

    @Generated
    public Storage<CampaignItem> getCampaigns() {
        return campaigns;
    }

    @Generated
    public Storage<? extends NamedIdObject<Long>> getSkills() {
        return skills;
    }
}
