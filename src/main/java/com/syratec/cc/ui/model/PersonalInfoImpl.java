/*
 * Mutable holder of the logged-in user's details. update fills every field in one pass from a
 * CCUserSession, and the PersonalInfo getters read them. update also pushes the account name into
 * logging setup and the prefix map into the shared phone utility, so calling it has effects beyond
 * this object. getCopy returns a snapshot that later update calls on the original do not change,
 * because update reassigns fields rather than mutating them.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.ui.logging.LoggerInitializer;
import com.syratec.inf.SecureValue;
import com.syratec.inf.station.StationType;

import java.rmi.RemoteException;
import java.util.TreeMap;

public class PersonalInfoImpl implements PersonalInfo {
    private StationType stationType;
    private String stationName;

    private String username;
    private String fullName;
    private String extension;

    private long domainId;
    private String domainName;

    private long userId;
    private String sessionId;
    private SecureValue reconnectHash;
    private SecureValue topicTicketHash;

    /**
     * Built from userId and the role passed to update; it stays null until then.
     */
    private RoledId chatUserId;
    private String sccURL;
    
    private PhoneUtils.NumberFormat phoneNumberFormat;
    private TreeMap<Integer, String> phonePrefixMap;

    private boolean isSystemUser;

    /**
     * Each remote getter may throw RemoteException, and a failure partway leaves earlier fields
     * updated and later ones unchanged.
     */
    public void update(CCUserSession session, String role) throws RemoteException {
        username = session.getUsername();
        // Sets the logging account to the username right after reading it, before the remaining
        // remote calls.
        LoggerInitializer.setAccountId(username);

        sessionId = session.getSessionId();
        stationType = StationType.getType(session.getStationType());
        stationName = session.getStationName();
        fullName = session.getFullName();
        extension = session.getExtension();
        domainId = session.getDomainId();
        domainName = session.getDomainName();
        userId = session.getUserId();
        isSystemUser = session.isSystemUser();
        reconnectHash = session.getSecureReconnectTicket();
        topicTicketHash = session.getSecureTopicTicket();
        // The role comes from the caller, not the session, so one session can produce different
        // identities depending on the role passed.
        chatUserId = new RoledId(userId, role);
        sccURL = session.getSoCoCareURL();
        phonePrefixMap = session.getPhonePrefixMap();
        // Initialises the shared phone utility with this user's prefix map; each later update
        // initialises it again with the new map.
        com.syratec.cc.ui.common.PhoneUtils.getInstance().init(phonePrefixMap);
        phoneNumberFormat = session.getLocalizedNumberFormat();

    }

    /**
     * Copies share field values, except for the number format and prefix map, which get new
     * objects. The TreeMap copy constructor throws NullPointerException if update has not yet set
     * the map.
     */
    public PersonalInfoImpl getCopy() {
        PersonalInfoImpl copy = new PersonalInfoImpl();
        copy.stationType = stationType;
        copy.stationName = stationName;
        copy.username = username;
        copy.fullName = fullName;
        copy.extension = extension;
        copy.domainId = domainId;
        copy.domainName = domainName;
        copy.userId = userId;
        copy.sessionId = sessionId;
        copy.reconnectHash = reconnectHash;
        copy.topicTicketHash = topicTicketHash;
        copy.chatUserId = chatUserId;
        copy.sccURL = sccURL;
        copy.phoneNumberFormat = new PhoneUtils.NumberFormat(phoneNumberFormat);
        copy.phonePrefixMap = new TreeMap<Integer, String>(phonePrefixMap);
        copy.isSystemUser = isSystemUser;
        return copy;
    }

    public String getUserName() {
        return username;
    }

    public StationType getStationType() {
        return stationType;
    }

    public String getStationName() {
        return stationName;
    }

    public String getFullName() {
        return fullName;
    }

    public long getDomainId() {
        return domainId;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getExtension() {
        return extension;
    }

    public long getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SecureValue getReconnectHash() {
        return reconnectHash;
    }

    public SecureValue getTopicTicketHash() {
        return topicTicketHash;
    }

    /**
     * Throws NullPointerException if update has not run, because chatUserId is still null.
     */
    public String getUserRoleName() {
        return chatUserId.getRole();
    }

    public RoledId getRoledId() {
        return chatUserId;
    }

    public String getSoCoCareURL() {
        return sccURL;
    }

    public PhoneUtils.NumberFormat getPhoneNumberFormat() {
        return phoneNumberFormat;
    }

    public TreeMap<Integer, String> getPhonePrefixMap() {
        return phonePrefixMap;
    }

    public boolean isSystemUser() {
        return isSystemUser;
    }
}
