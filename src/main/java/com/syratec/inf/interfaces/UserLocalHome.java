/*
 * Home interface for user entities keyed by Long. Most of its finders and queries are scoped by a
 * domain id. The phone-number bean uses findByDnisId to resolve the agent for a single number. It
 * uses getDNISIdToUserIdMap, keyed by the partition's domain id, to attach user ids to a whole
 * list of numbers in one query.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.UserGroupKeyValue;
import com.syratec.datamodel.EntityHome;
import com.syratec.inf.SecureValue;

import java.util.Collection;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.ObjectNotFoundException;

public interface UserLocalHome extends EntityHome<Long> {
    public UserLocal create(Long domainId, Long userId, UserValue userValue,
            SecureValue secureValue) throws CreateException;

    public UserLocal findByPrimaryKey(Long id) throws ObjectNotFoundException;

    /**
     * The boolean asks whether the found row is locked for update.
     */
    public UserLocal findByName(String name, Long domainId,
            boolean makeLockForUpdate) throws ObjectNotFoundException;

    public UserLocal findByExtension(String extension, Long domainId,
            boolean makeLockForUpdate) throws ObjectNotFoundException;

    /**
     * Throws ObjectNotFoundException when no user is bound to the number; DNISBean.getDidAgent
     * turns that into null.
     */
    public UserLocal findByDnisId(Long dnisId) throws ObjectNotFoundException;

    Collection<UserLocal> findByDomainId(Long domainId,
            boolean makeLockForUpdate);

    public UserLocal findById(Long id, Long domainId, boolean makeLockForUpdate)
            throws ObjectNotFoundException;

    public UserLocal getByPasswordResetRequestHash(final String hash, Long domainId)
        throws ObjectNotFoundException;

    public Collection<UserValue> getValuesByDomainId(Long domainId);

    public UserValue getValueById(Long domainId, Long userId)
            throws ObjectNotFoundException;

    public Collection<String> getExtensionsByDomainId(Long domainId);

    public Collection<UserKeyValue> getValuesByExtension(Long domainId,
            String extension);

    /**
     * Takes the bounds as ints, while extensions elsewhere in this interface are Strings.
     */
    public Collection<Long> getUserIdsWithOutOfRangeExtension(Long domainId,
            int minExtension, int maxExtension);

    /**
     * Takes a userId alongside the domain and extension, unlike getValuesByExtension above.
     */
    public Collection<UserKeyValue> getOtherValuesByExtension(Long domainId,
            Long userId, String extension);

    public int getTotalUsers(Long domainId);

    public void removeByDomainId(Long domainId);
    
    public Collection<Long> getUserProfileRoleIds(Long domainId, Long userId) throws ObjectNotFoundException;
    
    public Collection<RoleValue> getUserProfileRoleValues(Long domainId, Long userId) throws ObjectNotFoundException;

    public Collection<UserGroupKeyValue> getUserGroupValues(Long domainId) throws ObjectNotFoundException;
    
    // used for bulk load
    public Map<Long, Long> getDNISIdToUserIdMap(Long domainId);
}
