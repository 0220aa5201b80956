/*
 * Holds the values for creating a task in Lombok-built objects that have getters but no setters:
 * identity and time fields, capacity, priority, a nested group of timeouts, a skill-based target
 * and an agent target, each nested type made through its own builder.
 */
package com.syratec.inf.cdr.interfaces;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class TaskCreationParams {
    long createdAt;
    String taskId;
    long serial;
    int capacity;
    int priority;
    Timeouts timeouts;
    SkillTarget skillsTarget;
    AgentInfo agentTarget;

    @Builder
    @Getter
    public static class Timeouts {
        /**
         * Unlike the other fields here, this one has no Ms suffix, so its unit is not given here.
         */
        int timeout;
        int queueTimeoutMs;
        int queueTimeoutIfBusyMs;
        int queueTimeoutIfUnavailableMs;
        int dialTimeoutMs;
        int placeholderTimeoutMs;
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
    public static class RoutingAlgorithm {
        String algorithm;
        int interval;
    }

    @Builder
    @Getter
    public static class SkillInfo {
        long skillId;
        String skillName;
    }

    @Builder
    @Getter
    public static class AgentInfo {
        String id;
        String email;
        String name;
    }
}
