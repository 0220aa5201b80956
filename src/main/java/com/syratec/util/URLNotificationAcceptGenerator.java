/*
 * Produces a link for one interaction: it signs the interaction's id and date in a
 * URLNotificationAccept and appends that query to the base URL fixed at construction.
 */
package com.syratec.util;

public class URLNotificationAcceptGenerator {

    private final String baseURL;

    public URLNotificationAcceptGenerator(String baseURL) {
        this.baseURL = baseURL;
    }

    public String getURL(long interactionId, long interactionDate) throws URLNotificationAccept.URLNotificationAcceptBadDigestException {
        URLNotificationAccept notificationAccept = new URLNotificationAccept(interactionId, interactionDate);
        return notificationAccept.getURL(baseURL);
    }
}
