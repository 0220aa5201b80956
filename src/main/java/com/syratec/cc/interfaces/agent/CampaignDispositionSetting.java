package com.syratec.cc.interfaces.agent;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

/**
 * A campaign's own settings for one disposition, replacing the disposition's defaults.
 */
@Getter
@AllArgsConstructor
@ToString
public class CampaignDispositionSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long id;
    private final long flags;
    private final String description;
    private final long timeout;
    private final String numberForTransfersAndConferences;
}
