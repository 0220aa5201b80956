/*
 * Holds the parameters for creating a task as Lombok value classes: the outer class carries
 * identity, ordering, capacity, priority and campaign numbers, and nests timeout settings, a skill
 * target with its routing algorithm, and agent details. Each class offers generated getters and a
 * builder but no setters, so values are given once when building.
 */
package com.syratec.inf.cdr.interfaces;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

/**
 * Any field not set on a builder stays at zero, false or null, so an unset target or timeout reads
 * as null.
 */
@Builder
@Getter
public class TaskCreationParams {
    long createdAt;
    String taskId;
    long serial;
    int capacity;
    int priority;
    long campaignId;
    Timeouts timeouts;
    SkillTarget skillsTarget;
    AgentInfo agentTarget;
    long timestamp;

    @Builder
    @Getter
    public static class Timeouts {
        int timeout;
        int queueTimeoutMs;
        int queueTimeoutIfBusyMs;
        int queueTimeoutIfUnavailableMs;
        int dialTimeoutMs;
        int placeholderTimeoutMs;
    }

    @Builder
    @Getter
    public static class SkillInfo {
        long skillId;
        String skillName;
    }

    @Builder
    @Getter
    public static class RoutingAlgorithm {
        String algorithm;
        int interval;
    }

    @Builder
    @Getter
    public static class SkillTarget {
        List<SkillInfo> skills;
        boolean skillsEqual;
        RoutingAlgorithm routingAlgorithm;
    }

    @Builder
    @Getter
    public static class AgentInfo {
        String id;
        String email;
        String name;
    }
}
