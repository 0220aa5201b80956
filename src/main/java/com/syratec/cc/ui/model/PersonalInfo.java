/*
 * Read-only view of the logged-in user's session data, covering domain, station, extension,
 * session and ticket values, role-bearing identity and phone formatting. PersonalInfoImpl fills it
 * from a session, and Connection reads the station type and name through it.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RoledId;
import com.syratec.inf.SecureValue;
import com.syratec.inf.station.StationType;

import java.util.TreeMap;

public interface PersonalInfo {
    long getDomainId();

    String getDomainName();

    String getFullName();

    StationType getStationType();

    String getStationName();

    String getExtension();

    String getUserName();

    String getSessionId();

    SecureValue getReconnectHash();

    SecureValue getTopicTicketHash();

    long getUserId();

    String getUserRoleName();

    RoledId getRoledId();

    String getSoCoCareURL();

    PhoneUtils.NumberFormat getPhoneNumberFormat();

    TreeMap<Integer, String> getPhonePrefixMap();
}
