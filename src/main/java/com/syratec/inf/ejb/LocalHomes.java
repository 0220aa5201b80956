package com.syratec.inf.ejb;

import com.syratec.ha.interfaces.HAStatusLocalHome;
import com.syratec.inf.interfaces.CompanyPropertyLocalHome;
import com.syratec.inf.interfaces.PartitionLocalHome;
import com.syratec.inf.interfaces.UserMainLocalHome;
import com.syratec.settings.AppServerUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EJBException;
import javax.naming.NamingException;

/**
 * The local homes of the main database's entity beans, found in JNDI under java:comp/env/ejb/
 * and kept once found. With rep set, the home of the beans over the read-only replica
 * (reporting) pool is given, bound under the same name with "Rep" appended.
 */
public final class LocalHomes {

    private static final Map<String, Object> HOMES = new ConcurrentHashMap<>();

    private LocalHomes() {
    }

    public static UserMainLocalHome getUserMainHome(boolean rep) {
        return (UserMainLocalHome) lookup("UserMain", rep);
    }

    public static HAStatusLocalHome getHAStatusHome() {
        return (HAStatusLocalHome) lookup("HAStatus", false);
    }

    public static CompanyPropertyLocalHome getCompanyPropertyHome(boolean rep) {
        return (CompanyPropertyLocalHome) lookup("CompanyProperty", rep);
    }

    public static PartitionLocalHome getPartitionHome(boolean rep) {
        return (PartitionLocalHome) lookup("Partition", rep);
    }

    /**
     * A home that is not bound is an EJBException, as for any other failure of a bean.
     */
    static Object lookup(String bean, boolean rep) {
        String name = "java:comp/env/ejb/" + bean + (rep ? "Rep" : "");
        Object home = HOMES.get(name);
        if (home == null) {
            try {
                home = AppServerUtils.getInstance().jndiLookup(name);
            } catch (NamingException e) {
                throw new EJBException("No local home bound as " + name, e);
            }
            HOMES.put(name, home);
        }
        return home;
    }
}
