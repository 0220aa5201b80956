/*
 * Stand-in for the contact-centre server's start, which is not in this tree, as far as the REST applications need it:
 * when the war deploys it sets up the server's one domain from domain.properties beside this class. It registers the
 * in-memory Web2Campaign session manager stand-in under "Web2CampaignSessionManager" and, as the server does when it
 * creates a domain, adds the domain's rows of domain and domain_settings (its time zone) to the main database unless
 * they are there: their settings, changed through SAT, are kept from one start to the next.
 */
package com.syratec.stub;

import com.syratec.sat.crud.CrudSql;
import com.syratec.service.VccServiceUtils;
import com.syratec.stub.web2campaign.Web2CampaignSessionManager;
import com.syratec.stub.ws.WsSessionsStandIn;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

@WebListener
public class StandInDomainListener implements ServletContextListener {

    public static final String WEB2CAMPAIGN_SERVICE = "Web2CampaignSessionManager";

    @Override
    public void contextInitialized(ServletContextEvent event) {
        Properties domain = new Properties();
        try (InputStream in = StandInDomainListener.class.getResourceAsStream("domain.properties")) {
            domain.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The domain's name, time zone and lists go to the admin web-service stand-in, whose lists Web2Campaign fills.
        VccServiceUtils.registerService(WEB2CAMPAIGN_SERVICE, new Web2CampaignSessionManager(list(domain, "users"),
                list(domain, "crmFields"), WsSessionsStandIn.domain(domain.getProperty("domainName"),
                        domain.getProperty("timeZoneId"), list(domain, "lists"))));
        Long domainId = Long.valueOf(domain.getProperty("domainId"));
        CrudSql.update("INSERT IGNORE INTO domain (id) VALUES (?)", domainId);
        CrudSql.update("INSERT IGNORE INTO domain_settings (id, time_zone_id) VALUES (?, ?)", domainId,
                domain.getProperty("timeZoneId"));
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        VccServiceUtils.registerService(WEB2CAMPAIGN_SERVICE, null);
    }

    private static List<String> list(Properties properties, String key) {
        return Arrays.asList(properties.getProperty(key, "").trim().split("\\s*,\\s*"));
    }
}
