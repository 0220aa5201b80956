/*
 * Declares the remote operations a client session offers on top of StationUserSession, and every
 * method throws RemoteException. Callers can get a JMS connection factory and topics, domain
 * settings and URLs, phone number formats and prefix maps, and the password policy and notices.
 * chatCreated and chatDestroyed report a chat's start and end by its id. sendHelpRequest takes a
 * CCUserSessionMatch, which is Serializable, so the recipient filter can be passed as a call
 * argument.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.CRMFieldInfoLight;
import com.syratec.inf.interfaces.JMSDisconnectedException;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.StationUserSession;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.ejb.FinderException;
import javax.jms.JMSException;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.NamingException;

public interface CCUserSession extends StationUserSession {

    /**
     * This also declares JMSDisconnectedException, so callers must handle a factory that cannot be
     * handed out as well as remote failures.
     */
    TopicConnectionFactory getConnectionFactory() throws RemoteException, JMSDisconnectedException;

    Topic getTopic(String topicName) throws RemoteException, NamingException;

    String getDomainHostName() throws RemoteException;

    TimeZone getTimeZone() throws RemoteException, Exception;

    String getTopicName(String autoCfTopicHOME) throws RemoteException;

    String getDomainSettings() throws RemoteException;

    String getSoCoCareURL() throws RemoteException;

    String getLoginURL() throws RemoteException;

    PhoneUtils.NumberFormat getNumberFormat() throws RemoteException;

    TreeMap<Integer, String> getPhonePrefixMap() throws RemoteException;

    TreeMap<String, String> getEnabledPhonePrefixMap() throws RemoteException;

    PhoneUtils.NumberFormat getNumberFormatById(String country) throws RemoteException;

    PhoneUtils.NumberFormat getNumberFormatByShortCountryName(String country) throws RemoteException;

    PhoneUtils.NumberFormat getLocalizedNumberFormat() throws RemoteException;

    /**
     * Paired with chatDestroyed through the same chatId; the topic given here is tied to that
     * chat.
     */
    void chatCreated(String chatId, Topic topic) throws RemoteException;

    void chatDestroyed(String chatId) throws RemoteException;

    Collection<RoledId> getUsersLoggedIn() throws RemoteException;

    PwdPolicy getPasswordPolicy() throws RemoteException;

    long getTimeToPasswordExpiration() throws RemoteException;

    Notice getNotice() throws RemoteException;

    void acceptNotice(long id) throws RemoteException;

    List<CRMFieldInfoLight> getCRMFieldInfos() throws RemoteException;

    /**
     * The filter decides which sessions match. The result is a Set, so each RoledId appears at
     * most once. JMS, finder and naming failures are declared separately, so they reach the
     * caller.
     */
    Set<RoledId> sendHelpRequest(CCUserSessionMatch sessionMatch) throws JMSException, FinderException, NamingException, RemoteException;

    /**
     * @param roleIds the role filter
     * @return the clusterId and the server for each cluster
     * @throws RemoteException
     */
    Map<Long, java.util.List<String>> getClustersByRole(Long... roleIds) throws RemoteException;

    /**
     * The primary and backup proxy getters both declare FinderException next to RemoteException.
     */
    String getSipProxy() throws RemoteException, FinderException;

    String getBackupSipProxy() throws RemoteException, FinderException;

    boolean ready() throws RemoteException;

    /**
     * The severity levels accepted by outputToServerLog, which also takes the message text and an
     * exception.
     */
    enum ServerLogLevel {INFO, WARN, ERROR}

    void outputToServerLog(ServerLogLevel level, String msg, Exception ex) throws RemoteException;

    String getCustomerIp() throws RemoteException;

    /**
     * Setter that pairs with getCustomerIp.
     */
    void setCustomerIp(String customerIp) throws RemoteException;
}
