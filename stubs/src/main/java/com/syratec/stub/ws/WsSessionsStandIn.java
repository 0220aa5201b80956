/*
 * Stand-in for the contact-centre server behind the SOAP web services WsAdmin and WsSupervisor, which is not in
 * this tree: when the web application starts it registers the session managers the endpoints look up
 * ("AdminWSSessionManager", "SupervisorWSSessionManager"). They hand each caller one session, a dynamic proxy of
 * AdminSession or SupervisorSession answered by WsSessionStandIn from one in-memory store shared by all callers.
 * It keeps what it is given and answers from that; it does not rebuild the platform. The domain's dialing lists are
 * the same ones the Web2Campaign stand-in fills (StandInDomainListener sets the domain up through domain()).
 */
package com.syratec.stub.ws;

import com.syratec.service.VccServiceUtils;
import com.syratec.ws.admin.management.AdminSession;
import com.syratec.ws.admin.management.AdminSessionAttributes;
import com.syratec.ws.admin.management.AdminSessionManagerService;
import com.syratec.ws.admin.service.VCCConfiguration;
import com.syratec.ws.supervisor.management.SupervisorSession;
import com.syratec.ws.supervisor.management.SupervisorSessionAttributes;
import com.syratec.ws.supervisor.management.SupervisorSessionManagerService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

@WebListener
public class WsSessionsStandIn implements ServletContextListener {

    /** What the server holds, shared by the sessions of all callers. */
    static final WsSessionStandIn.Store store = new WsSessionStandIn.Store();
    /** The open sessions by "role:user". */
    final Map<String, WsSessionStandIn> sessions = new ConcurrentHashMap<>();

    WsSessionStandIn open(String role, String userName, Object attributes) {
        WsSessionStandIn session = sessions.computeIfAbsent(role + ":" + userName,
                k -> new WsSessionStandIn(store, sessions, role, userName));
        if (attributes != null) {
            session.attributes = attributes;
        }
        return session;
    }

    /** Puts the domain's name, time zone and dialing lists into the store; returns its lists (locked while in use). */
    public static Map<String, List<Map<String, String>>> domain(String name, String timeZone, Collection<String> lists) {
        VCCConfiguration configuration = new VCCConfiguration();
        configuration.setDomainName(name);
        configuration.setTimeZone(timeZone);
        synchronized (store.lists) {
            store.of("VCCConfiguration").put("", configuration);
            lists.forEach(list -> store.lists.putIfAbsent(list, new ArrayList<>()));
        }
        return store.lists;
    }

    /** Adds a record to the CRM contacts of the store, or updates the contact with its key fields' values. */
    public static void updateCrm(Map<String, String> record, Collection<String> keyFields) {
        WsSessionStandIn.updateCrm(store, Collections.singletonList(record), keyFields);
    }

    @Override
    public void contextInitialized(ServletContextEvent event) {
        VccServiceUtils.registerService("AdminWSSessionManager", new AdminSessionManagerService() {
            @Override
            public AdminSession getSession(String userName, AdminSessionAttributes attributes) {
                return (AdminSession) Proxy.newProxyInstance(AdminSession.class.getClassLoader(),
                        new Class<?>[]{AdminSession.class}, open("DomainAdmin", userName, attributes));
            }

            @Override
            public void closeSession(String userName) {
                sessions.remove("DomainAdmin:" + userName);
            }
        });
        VccServiceUtils.registerService("SupervisorWSSessionManager", new SupervisorSessionManagerService() {
            @Override
            public SupervisorSession getSession(String userName, SupervisorSessionAttributes attributes) {
                return (SupervisorSession) Proxy.newProxyInstance(SupervisorSession.class.getClassLoader(),
                        new Class<?>[]{SupervisorSession.class}, open("DomainSupervisor", userName, attributes));
            }

            @Override
            public void closeSession(String userName) {
                sessions.remove("DomainSupervisor:" + userName);
            }
        });
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        VccServiceUtils.registerService("AdminWSSessionManager", null);
        VccServiceUtils.registerService("SupervisorWSSessionManager", null);
    }
}
