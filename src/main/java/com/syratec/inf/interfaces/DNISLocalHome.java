/*
 * Local EJB home for phone-number entities. It has a create method, finders that throw
 * FinderException when a lookup fails, and home methods that return detached values or run queries
 * rather than returning entity references.
 */
package com.syratec.inf.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

/**
 * Local home of the phone numbers (DNISBean). The home methods are backed by the bean's
 * ejbHome* methods.
 */
public interface DNISLocalHome extends EJBLocalHome {

    /**
     * Creates a number under the given provider. CreateException signals that the entity could not
     * be created.
     */
    DNISLocal create(ProviderLocal provider, String name) throws CreateException;

    DNISLocal findById(Long id) throws FinderException;

    Collection<DNISLocal> findByName(String name) throws FinderException;

    Collection<MasterBackupDNISValue> getMasterDNISsByPartitionId(Long partitionId);

    void setCampaignId(Long partitionId, Long dnisId, Long campaignId);

    /**
     * Reports a missing number with ObjectNotFoundException instead of returning null.
     */
    DNISLocal getNotOverflowDNISByName(String name) throws ObjectNotFoundException;

    Collection<DNISValue> getLinkedDNISes(Long id) throws ObjectNotFoundException;

    Collection<DNISValue> getDNISValuesByIDs(Collection<Long> ids);

    /**
     * Both query methods take the query text plus positional parameters. The element type of the
     * result depends on the query, which is why it is Collection<?>.
     */
    Collection<?> selectForItsp(String sql, Object[] params) throws FinderException;

    Collection<?> executeQL(String ql, Object[] params) throws FinderException;
}
