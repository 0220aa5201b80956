/*
 * Lombok @Value data holder for an agent campaign: its fields become private final with getters,
 * equals, hashCode and toString, and @NonFinal keeps the class open to subclassing.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;

import java.io.Serializable;

import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@ForcedCacheUpdate
public class AgentCampaignValue implements NamedIdObject<Long>, Serializable {

    Long id;

    String name;

    long flags;

    int state;

    int mode;

    Long profileId;

    String extension;

    Long smsDnisId;

    String smsDnis;

}
