package com.syratec.emailupdater;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the link that logs a user into the customer support portal: the portal URL with the user
 * id, login name and display name as query parameters.
 */
public final class SFSSPAutoLogonFactory {

    private static final SFSSPAutoLogonFactory INSTANCE = new SFSSPAutoLogonFactory();

    private SFSSPAutoLogonFactory() {
    }

    public static SFSSPAutoLogonFactory getInstance() {
        return INSTANCE;
    }

    /**
     * An empty string when no portal URL is set (customURL null or blank).
     */
    public String buildSFSSPAutoLogonURL(String customURL, Long userId, String userName, String displayName) {
        if (customURL == null || customURL.trim().isEmpty()) {
            return "";
        }
        String url = customURL.trim();
        return url + (url.contains("?") ? "&" : "?") + "userId=" + userId + "&userName=" + encode(userName)
                + "&displayName=" + encode(displayName);
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
