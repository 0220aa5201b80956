/*
 * Groups the values needed to create a task into one object built with Lombok's generated builder:
 * timestamps, identifiers, capacity and priority on the top level, plus nested timeouts, a skill
 * target with its routing algorithm, and an agent target. Each nested value is made with its own
 * builder before being passed to the outer one.
 */
package com.syratec.inf.cdr.interfaces;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Builder
public class TaskCreationParams {
    @Getter long createdAt;
    @Getter String taskId;
    @Getter long serial;
    @Getter int capacity;
    @Getter int priority;
    @Getter Timeouts timeouts;
    /**
     * No builder check requires either target or stops both from being set, so either may be null.
     */
    @Getter SkillTarget skillsTarget;
    @Getter AgentInfo agentTarget;

    @Getter
    @Builder
    public static class Timeouts {
        int timeout;
        int queueTimeoutMs;
        int queueTimeoutIfBusyMs;
        int queueTimeoutIfUnavailableMs;
        int dialTimeoutMs;
        int placeholderTimeoutMs;
    }

    @Getter
    @Builder
    public static class SkillTarget {
        List<SkillInfo> skills;
        boolean skillsEqual;
        RoutingAlgorithm routingAlgorithm;
    }

    @Getter
    @Builder
    public static class SkillInfo {
        long skillId;
        String skillName;
    }

    @Getter
    @Builder
    public static class RoutingAlgorithm {
        String algorithm;
        int interval;
    }

    @Getter
    @Builder
    public static class AgentInfo {
        String id;
        String email;
        String name;
    }

}
