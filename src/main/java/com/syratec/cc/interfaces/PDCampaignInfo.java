package com.syratec.cc.interfaces;

import java.io.Serializable;

/**
 * The campaign a phone number is assigned to: its id and name.
 */
public class PDCampaignInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String name;

    public PDCampaignInfo(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
