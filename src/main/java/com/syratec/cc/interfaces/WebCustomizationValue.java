/*
 * Serializable holder of an app id, an enabled flag and JavaScript and CSS URL strings, whose
 * identity rests on the id alone.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * A value object for web customization
 */
public final class WebCustomizationValue implements Serializable {
    private static final long serialVersionUID = -5635089479766305253L;
    /**
     * Final and the only field used by equals and hashCode, so the hash stays the same while the
     * flag and URLs are changed through the setters.
     */
    private final int appId;
    private String jsUrl;
    private String cssUrl;
    private boolean enabled;

    public WebCustomizationValue(int appId, boolean enabled, String jsUrl, String cssUrl) {
        this.appId = appId;
        this.enabled = enabled;
        this.jsUrl = jsUrl;
        this.cssUrl = cssUrl;
    }

    public int getAppId() {
        return appId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getJsUrl() {
        return jsUrl;
    }

    public String getCssUrl() {
        return cssUrl;
    }

    public void setJsUrl(String jsUrl) {
        this.jsUrl = jsUrl;
    }

    public void setCssUrl(String cssUrl) {
        this.cssUrl = cssUrl;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        WebCustomizationValue that = (WebCustomizationValue) o;
        // Values with the same appId are equal even if the other fields differ, e.g. (7, true,
        // "a", "b") equals (7, false, null, null).
        return appId == that.appId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId);
    }
}
