package com.syratec.util;

import com.syratec.inf.interfaces.UserLocalHome;
import com.syratec.settings.AppServerUtils;

import javax.ejb.EJBException;
import javax.naming.NamingException;

/**
 * The local homes of the entity beans kept in a partition's customer database. Each is bound per
 * partition, as java:comp/env/ejb/&lt;bean&gt;/&lt;partition id&gt;.
 */
public final class CustomerLocalHomes {

    private CustomerLocalHomes() {
    }

    public static UserLocalHome getUserHome(Long partitionId) {
        String name = "java:comp/env/ejb/User/" + partitionId;
        try {
            return (UserLocalHome) AppServerUtils.getInstance().jndiLookup(name);
        } catch (NamingException e) {
            throw new EJBException("No user home bound as " + name, e);
        }
    }
}
