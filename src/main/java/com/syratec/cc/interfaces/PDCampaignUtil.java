package com.syratec.cc.interfaces;

import com.syratec.settings.AppServerUtils;

import javax.ejb.EJBException;
import javax.naming.NamingException;

/**
 * Finds the campaign home of a partition. Each partition's campaigns live in its customer
 * database, so the home is bound per partition: java:comp/env/ejb/PDCampaign/<partition id>.
 */
public final class PDCampaignUtil {

    private PDCampaignUtil() {
    }

    public static PDCampaignLocalHome getLocalHome(Long partitionId) {
        String name = "java:comp/env/ejb/PDCampaign/" + partitionId;
        try {
            return (PDCampaignLocalHome) AppServerUtils.getInstance().jndiLookup(name);
        } catch (NamingException e) {
            throw new EJBException("No campaign home bound as " + name, e);
        }
    }
}
