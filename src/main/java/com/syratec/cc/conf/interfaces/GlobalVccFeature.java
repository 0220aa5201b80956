/*
 * Lists global feature switches, each tied to a property name and a default held both as text and
 * as a parsed Config. Boolean features use Config.enabled, while the integer feature uses
 * IntegerConfig, which is always enabled and carries a clamped number. Each constant overrides
 * parseConfigValue to choose boolean or bounded-integer parsing. Both parsers fall back to the
 * stored default text when the property value is missing. isSupportedPerDomain decides per-domain
 * support, and two constants override it.
 */
package com.syratec.cc.conf.interfaces;

import com.syratec.util.StrUtils;
import com.google.common.base.MoreObjects;

import lombok.Getter;
import lombok.ToString;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Contains global (as opposite to environment specific) flags related to domain common functionality.
 */
@ToString
public enum GlobalVccFeature {
    IVR_OPTIMIZATION_ENABLED("ivr_optimization_enabled", true) {
        @Override
        public Config parseConfigValue(String configValue) {
            return parseBooleanConfig(configValue);
        }
    },
    CRM_CACHING("crm_caching", true) {
        @Override
        public Config parseConfigValue(String configValue) {
            return parseBooleanConfig(configValue);
        }
    },
    ASYNC_HTTP_QUERY("async_http_query", false) {
        @Override
        public Config parseConfigValue(String configValue) {
            return parseBooleanConfig(configValue);
        }
    },
    /**
     * Accepts 0 to 25: "40" becomes 25, "-3" becomes 0, and null or non-numeric text falls back to
     * the default 3.
     */
    MAX_NUMBER_OF_ASYNC_HTTP_QUERY_FEATURES("max_number_of_async_http_query_features", 3) {
        @Override
        public Config parseConfigValue(String configValue) {
            return parseIntegerConfig(configValue, 0, 25);
        }

        // Overrides the inherited check to report no per-domain support for this limit.
        @Override
        public boolean isSupportedPerDomain() {
            return false;
        }
    },
    /**
     * Allows enable/disable hosted handover from any campaign type to agent.
     */
    CM_CAMPAIGN_TO_AGENT_TRANSITION("cm_campaign_to_agent_transition", true) {
        @Override
        public Config parseConfigValue(String configValue) {
            return parseBooleanConfig(configValue);
        }

        @Override
        public boolean isSupportedPerDomain() {
            return true;
        }
    },
    ;

    // Configuration value, which influences feature
    @Getter
    private final String propertyName;

    /**
     * Value of the {@link #defaultConfig} in DB string representation
     */
    @Getter
    private final String defaultValue;

    /**
     * Default feature configuration.
     */
    @Getter
    private final Config defaultConfig;

    GlobalVccFeature(String propertyName, String defaultValue, GlobalVccFeature.Config defaultConfig) {
        this.propertyName = propertyName;
        this.defaultValue = defaultValue;
        this.defaultConfig = defaultConfig;
    }

    /**
     * Stores the flag as "true" or "false" text alongside a matching Config, so parseBooleanConfig
     * can fall back to that text.
     */
    GlobalVccFeature(String propertyName, boolean isEnabled) {
        this(propertyName, String.valueOf(isEnabled), Config.enabled(isEnabled));
    }

    /**
     * Stores the number as decimal text. parseIntegerConfig relies on this when it parses the
     * default back with Integer.parseInt.
     */
    GlobalVccFeature(String propertyName, int defaultValue) {
        this(propertyName, String.valueOf(defaultValue), IntegerConfig.ofValue(defaultValue));
    }

    /**
     * Parses value of the configuration property which controls particular feature.
     */
    public abstract Config parseConfigValue(String configValue);

    /**
     * Builds the per-domain name with a throwaway id of 0, giving "0." plus the property name. It
     * reports support when StrUtils finds that name non-blank; constants override this method
     * where a fixed answer is wanted.
     */
    public boolean isSupportedPerDomain() {
        long doNotCareDomainId = 0;
        String perDomainPropertyName = getPerDomainPropertyName(doNotCareDomainId);
        return !StrUtils.isBlank(perDomainPropertyName);
    }

    /**
     * Keys a per-domain property as the domain id, a dot and the global name. For example, id 42
     * and crm_caching give 42.crm_caching.
     */
    public String getPerDomainPropertyName(long domainId) {
        return prefixPerDomainProperty(domainId, this.propertyName);
    }

    private static String prefixPerDomainProperty(long domainId, String propertyName) {
        return domainId + "." + propertyName;
    }

    /**
     * Only a null value falls back to the default. Any non-null text other than a case-insensitive
     * "true", such as "yes", yields disabled rather than the default.
     */
    Config parseBooleanConfig(String configValue) {
        boolean isEnabled = Boolean.parseBoolean(MoreObjects.firstNonNull(configValue, defaultValue));
        return Config.enabled(isEnabled);
    }

    /**
     * Precondition: defaultValue must be integer text, as the int constructor makes it. The parsed
     * value is first capped at the maximum and then raised to the minimum, so with bounds 0 and 25
     * the result always lies in that range.
     */
    IntegerConfig parseIntegerConfig(String configValue, int minAllowedValue, int maxAllowedValue) {
        int value = Math.min(NumberUtils.toInt(configValue, Integer.parseInt(defaultValue)), maxAllowedValue);
        return IntegerConfig.ofValue(Math.max(value, minAllowedValue));
    }

    /**
     * Interface for per-feature configuration. It may be different for different feature:
     * enable/disable the feature, configure some parameter(s).
     */
    public interface Config {

        boolean isEnabled();

        /**
         * Returns a lambda fixed to the given flag; the result carries nothing beyond isEnabled.
         */
        static Config enabled(boolean value) {
            return () -> value;
        }
    }

    public interface IntegerConfig extends GlobalVccFeature.Config {
        int getValue();

        /**
         * Always reports enabled, so an integer feature cannot be switched off through isEnabled;
         * only its number varies.
         */
        static IntegerConfig ofValue(int value) {
            return new IntegerConfig() {

                @Override
                public boolean isEnabled() {
                    return true;
                }

                @Override
                public int getValue() {
                    return value;
                }
            };
        }
    }
}
