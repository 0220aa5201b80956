package com.syratec.inf.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the main user record: a login with its roles, partition and domain. Users of a
 * domain also have a User record; system users have none.
 */
public interface UserMainLocal extends EJBLocalObject {

    Long getId();

    Collection<String> getUserRoles();

    PartitionLocal getPartition();

    DomainLocal getDomain();

    /**
     * The domain user record, or null for a system user.
     */
    UserLocal getUser();

    /**
     * The light value of a user without a User record.
     */
    UserLightValue getSystemUserLightValue();
}
