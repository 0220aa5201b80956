/*
 * Serializable carrier for an agent's locale choices: the user's and the domain's locale ids, the
 * locales on offer, and a graceful-transition flag. All four are set once in the constructor and
 * are only read afterwards, since the class has no setters.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Set;

public class AgentSettings implements Serializable {

    /**
     * Boxed, so this id and the domain locale id may be null; nothing here checks them.
     */
    private Long userLocaleId;

    private Long domainLocaleId;

    /**
     * The set reference is stored and returned as is, so the constructor's caller and the getter's
     * callers share one instance.
     */
    private Set<LocaleValue> availableLocales;

    private boolean isGracefulTransitionMode;

    public AgentSettings(Long userLocaleId, Long domainLocaleId, Set<LocaleValue> availableLocales,
            boolean isGracefulTransitionMode) {
        this.userLocaleId = userLocaleId;
        this.domainLocaleId = domainLocaleId;
        this.availableLocales = availableLocales;
        this.isGracefulTransitionMode = isGracefulTransitionMode;
    }

    public Long getUserLocaleId() {
        return userLocaleId;
    }

    public Long getDomainLocaleId() {
        return domainLocaleId;
    }

    public Set<LocaleValue> getAvailableLocales() {
        return availableLocales;
    }

    public boolean isGracefulTransitionMode() {
        return isGracefulTransitionMode;
    }

    @Override
    public String toString() {
        return "AgentSettings [userLocaleId=" + userLocaleId + ", domainLocaleId=" + domainLocaleId
                + ", availableLocales=" + availableLocales + ", isGracefulTransitionMode=" + isGracefulTransitionMode
                + "]";
    }

}
