/*
 * Immutable Lombok value object pairing an algorithm type with a statistics time window; the
 * no-argument and one-argument constructors fall back to LongestReadyTime and E15minutes, the same
 * pair used for DEFAULT.
 */
package com.syratec.cc.acd;

import lombok.Value;

import org.jetbrains.annotations.NotNull;

/**
 * Value object with properties to configure skill transfer algorithm
 */
@Value
public class SkillTransferAlgorithm {
    @NotNull
    public static final SkillTransferAlgorithm DEFAULT = new SkillTransferAlgorithm(
            SkillTransferAlgorithmType.LongestReadyTime,
            SkillTransferAlgorithmTimeWindow.E15minutes);

    @NotNull
    public SkillTransferAlgorithmType algorithmType;

    @NotNull
    public SkillTransferAlgorithmTimeWindow statAlgorithmTimeWindow;

    public SkillTransferAlgorithm() {
        this(SkillTransferAlgorithmType.LongestReadyTime, SkillTransferAlgorithmTimeWindow.E15minutes);
    }

    public SkillTransferAlgorithm(SkillTransferAlgorithmType algorithmType) {
        // A window is stored even for types whose isTimeWindow() is false, such as RoundRobin.
        this(algorithmType, SkillTransferAlgorithmTimeWindow.E15minutes);
    }

    public SkillTransferAlgorithm(@NotNull SkillTransferAlgorithmType algorithmType, @NotNull SkillTransferAlgorithmTimeWindow statAlgorithmTimeWindow) {
        this.algorithmType = algorithmType;
        this.statAlgorithmTimeWindow = statAlgorithmTimeWindow;
    }
}
