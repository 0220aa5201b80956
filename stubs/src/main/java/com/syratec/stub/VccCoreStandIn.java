/*
 * Stand-in for the contact-centre server core, which is not in this tree: when the web application
 * starts it registers the core's in-memory stand-ins in the service registry (VccServiceUtils) under
 * the names the code looks up, the lifecycle MBean that CmdClient looks up, and the login
 * (StandInLogin); it takes them away again when the application stops.
 */
package com.syratec.stub;

import com.syratec.inf.provider.ProviderSessionUtils;
import com.syratec.jmx.dynamic.DynamicMBeanAPI;
import com.syratec.service.VccServiceUtils;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.management.JMException;
import javax.management.ObjectName;
import javax.security.auth.message.config.AuthConfigFactory;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class VccCoreStandIn implements ServletContextListener {

    private final List<String> services = new ArrayList<>();
    private final List<ObjectName> mbeans = new ArrayList<>();
    private String loginRegistration;

    private void register(String name, Object service) {
        VccServiceUtils.registerService(name, service);
        services.add(name);
    }

    @Override
    public void contextInitialized(ServletContextEvent event) {
        StandInMclService mcl = new StandInMclService();
        register("MclService", mcl);
        register("VerintSyncService", new StandInVerintSyncService());
        register(ProviderSessionUtils.SESSION_MANAGER_SERVICE, new StandInUserSessionManager());
        try {
            mbeans.add(DynamicMBeanAPI.get().registerMBean(new StandInVccLifecycle(), new ObjectName("five9:service=VccLifecycle")));
            mbeans.add(DynamicMBeanAPI.get().registerMBean(mcl, null));
        } catch (JMException e) {
            throw new IllegalStateException(e);
        }
        ServletContext ctx = event.getServletContext();
        String appContext = ctx.getVirtualServerName() + " " + ctx.getContextPath();
        loginRegistration = AuthConfigFactory.getFactory().registerConfigProvider(new StandInLogin(appContext),
                StandInLogin.LAYER, appContext, "login of the contact-centre core stand-in");
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        AuthConfigFactory.getFactory().removeRegistration(loginRegistration);
        for (ObjectName name : mbeans) {
            try {
                ManagementFactory.getPlatformMBeanServer().unregisterMBean(name);
            } catch (JMException e) {
                // already gone
            }
        }
        services.forEach(name -> VccServiceUtils.registerService(name, null));
    }
}
