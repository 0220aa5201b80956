/*
 * Carries the credentials and station choice for one login attempt, built only through static
 * factories. Manual logins carry a password, automatic logins carry a password hash plus session
 * id, and a super-user entry uses a fixed password with an empty station type. The setters keep
 * password and hash mutually exclusive and trim username and station.
 */
package com.syratec.cc.ui.login;

import com.syratec.cc.ui.model.PersonalInfo;
import com.syratec.inf.SecureValue;
import com.syratec.inf.station.StationType;
import com.syratec.util.FieldAppender;

import lombok.Getter;
import lombok.Setter;

public final class LoginData {
    private String sessionId;

    private String username;

    /**
     * Never non-null together with passwordHash: each setter clears the other field when given a
     * non-null value.
     */
    private SecureValue password;

    private SecureValue passwordHash;

    @Setter
    @Getter
    private SecureValue accessToken;

    private String station;

    private StationType stationType;

    public static LoginData createManualLoginData(PersonalInfo pi) {
        // Reuses the user and station from PersonalInfo with an empty password value and no
        // session id.
        return new LoginData(pi.getUserName(), SecureValue.create(true, ""), null, pi.getStationName(), pi.getStationType(), null);
    }

    public static LoginData createManualLoginData(String username, SecureValue password, StationType stationType, String station) {
        return new LoginData(username, password, null, station, stationType, null);
    }

    public static LoginData createManualLoginData(String username, SecureValue password, SecureValue accessToken) {
        // Station type EMPTY and a null station; only the credentials and the access token are
        // set.
        LoginData result = createManualLoginData(username, password, StationType.EMPTY, null);
        result.setAccessToken(accessToken);
        return result;
    }

    /**
     * Keeps the earlier username but takes station, session id and the reconnect hash, used as
     * passwordHash, from PersonalInfo.
     */
    public static LoginData createAutoLoginData(LoginData existingLoginData, PersonalInfo pi) {
        return new LoginData(existingLoginData.getUsername(), null, pi.getReconnectHash(), pi.getStationName(),
                pi.getStationType(), pi.getSessionId());
    }

    public static LoginData createAutoLoginData(String username, SecureValue passwordHash, StationType stationType, String station, String sessionId) {
        return new LoginData(username, null, passwordHash, station, stationType, sessionId);
    }

    public static LoginData createSuperUserLoginData(String username) {
        return new LoginData(username, SecureValue.create(true, "***"), null, null, StationType.EMPTY, null);
    }

    private LoginData(String username, SecureValue password, SecureValue passwordHash, String station, StationType stationType, String sessionId) {
        this.sessionId = sessionId;
        // Order matters: if both password and hash were non-null, setPasswordHash runs last and
        // clears the password. Every factory passes null for at least one of them.
        setUsername(username);
        setPassword(password);
        setPasswordHash(passwordHash);
        setStation(station);
        setStationType(stationType);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        // Trims, so " agent1 " is stored as "agent1". A null username throws NullPointerException,
        // so every factory needs a non-null name.
        this.username = username.trim();
    }

    public SecureValue getPassword() {
        return password;
    }

    public void setPassword(SecureValue password) {
        this.password = password;
        if (password != null) {
            passwordHash = null;
        }
    }

    public SecureValue getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(SecureValue passwordHash) {
        this.passwordHash = passwordHash;
        if (passwordHash != null) {
            password = null;
        }
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station == null ? null : station.trim();
    }

    public StationType getStationType() {
        return stationType;
    }

    public void setStationType(StationType stationType) {
        this.stationType = stationType;
    }

    @Override
    public String toString() {
        return FieldAppender.objectToString(this);
    }

}
