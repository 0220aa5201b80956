/*
 * Maps a phone-number record onto container-managed fields and relationships, and links each
 * number to a provider, account partition, rate plan, category and other number records. Linked
 * records include a master, a backup, a PDC number and a backup-data-center (BDC) number. Callers
 * read and write the scalar fields in bulk through DNISValue snapshots. Home methods reach the
 * local home through the entity context, so the container must call setEntityContext first. They
 * list a partition's PDC master numbers together with their backup and BDC names and their
 * campaign and user ids, return a number's linked records, and run EJB QL through
 * container-implemented selects. Campaign assignment is kept by the partition's PDCampaign local
 * home, and ejbRemove clears it before the record goes away.
 */
package com.syratec.inf.ejb;

import com.syratec.cc.interfaces.PDCampaignInfo;
import com.syratec.cc.interfaces.PDCampaignLocalHome;
import com.syratec.cc.interfaces.PDCampaignUtil;
import com.syratec.inf.acct.interfaces.DialPlanLocal;
import com.syratec.inf.interfaces.DNISInfoLocal;
import com.syratec.inf.interfaces.DNISLocal;
import com.syratec.inf.interfaces.DNISLocalHome;
import com.syratec.inf.interfaces.DNISValue;
import com.syratec.inf.interfaces.IdFactory;
import com.syratec.inf.interfaces.MasterBackupDNISValue;
import com.syratec.inf.interfaces.NumberCategoryLocal;
import com.syratec.inf.interfaces.PartitionLocal;
import com.syratec.inf.interfaces.ProviderLocal;
import com.syratec.inf.interfaces.UserLocal;
import com.syratec.logging.flags.DNISFlagsInfo;
import com.syratec.sat.AdvancedSearch;
import com.syratec.util.CustomerLocalHomes;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

// These annotations are used to define DNIS related AdvancedSearch data model.
@AdvancedSearch.Name("Phone Number")
public abstract class DNISBean
    implements EntityBean
{
    private final static Logger LOG = new Logger(DNISBean.class);
    /**
     * Set and cleared only by the container callbacks at the end of the class; the home methods
     * cast its local home to DNISLocalHome to run finders.
     */
    private javax.ejb.EntityContext context;

    // CMP fields
    public abstract Long getId();
    /**
     * The primary key comes from generateId in ejbCreate and is not copied back by setDNISValue.
     */
    public abstract void setId(Long id);
    public abstract String getEntityVersion();
    public abstract void setEntityVersion(String value);
    @AdvancedSearch.Name("Number")
    public abstract String getName();
    public abstract void setName(String value);
    public abstract String getComments();
    public abstract void setComments(String value);
    /**
     * Flag bits are described by DNISFlagsInfo for search; bit 17 is the one tested by
     * ejbHomeGetNotOverflowDNISByName.
     */
    @AdvancedSearch.LongFlags(DNISFlagsInfo.class)
    public abstract long getFlags();
    public abstract void setFlags(long value);
    @AdvancedSearch.Name("Billing Group")
    public abstract String getGroup();
    public abstract void setGroup(String value);
    public abstract String getDateAssigned();
    public abstract void setDateAssigned(String value);
    public abstract String getDateAvailable();
    public abstract void setDateAvailable(String value);
    public abstract Integer getFailSipCode();
    public abstract void setFailSipCode(Integer failSipCode);

    // CMR fields
    @AdvancedSearch.Merge
    public abstract DNISInfoLocal getDNISInfo();
    public abstract void setDNISInfo(DNISInfoLocal dnisInfo);

    // CMR fields
    public abstract NumberCategoryLocal getNumberCategory();
    public abstract void setNumberCategory(NumberCategoryLocal value);
    public abstract Long getNumberCategoryId();
    public abstract void setNumberCategoryId(Long value);
    public abstract ProviderLocal getProvider();
    public abstract void setProvider(ProviderLocal provider);
    /**
     * Read-only here; the provider link itself is set once, in ejbPostCreate.
     */
    public abstract Long getProviderId();
    @AdvancedSearch.Name("Account")
    public abstract com.syratec.inf.interfaces.PartitionLocal getPartition();
    public abstract void setPartition(com.syratec.inf.interfaces.PartitionLocal value);
    @AdvancedSearch.Name("Account Id")
    public abstract Long getPartitionId();
    public abstract void setPartitionId(Long id);
    @AdvancedSearch.Name("Rate Plan")
    public abstract DialPlanLocal getDialPlan();
    public abstract void setDialPlan(DialPlanLocal value);
    @AdvancedSearch.Name("Rate Plan Id")
    public abstract Long getDialPlanId();
    public abstract void setDialPlanId(Long id);

    // CMR relationships
    @AdvancedSearch.Ignore
    public abstract DNISLocal getMasterDNIS();
    /**
     * The getter is excluded from AdvancedSearch, while the backup and BDC links below are exposed
     * under their own labels.
     */
    public abstract void setMasterDNIS(DNISLocal value);
    
   
    @AdvancedSearch.Name("Backup Number")
    public abstract DNISLocal getBackupDNIS();
    public abstract void setBackupDNIS(DNISLocal value);

    @AdvancedSearch.Ignore
    public abstract DNISLocal getPDCDNIS();
    public abstract void setPDCDNIS(DNISLocal value);

    @AdvancedSearch.Name("Backup Data Center Number")
    public abstract DNISLocal getBDCDNIS();
    public abstract void setBDCDNIS(DNISLocal value);

    @AdvancedSearch.Name("SMS Enabled")
    public abstract boolean getSMSEnabled();
    public abstract void setSMSEnabled(boolean value);

    /**
     * Copies eight scalar fields into a new snapshot; failSipCode, entityVersion and all
     * relationships are left out. Any failure is rethrown as EJBException.
     */
    public DNISValue getDNISValue()
    {
        try {
            DNISValue value = new DNISValue();
            value.setId(getId());
            value.setName(getName());
            value.setComments(getComments());
            value.setFlags(getFlags());
            value.setGroup(getGroup());
            value.setDateAssigned(getDateAssigned());
            value.setDateAvailable(getDateAvailable());
            value.setSMSEnabled(getSMSEnabled());

            return value;
        }
        catch (Exception e) {
            throw new EJBException(e);
        }
    }


    /**
     * Writes the same fields that getDNISValue reads, except the id, so a snapshot never changes
     * the record's identity. A null value makes the first call fail, and that failure is wrapped
     * in EJBException.
     */
    public void setDNISValue(DNISValue value)
    {
        try {
            setName(value.getName());
            setComments(value.getComments());
            setFlags(value.getFlags());
            setGroup(value.getGroup());
            setDateAssigned(value.getDateAssigned());
            setDateAvailable(value.getDateAvailable());
            setSMSEnabled(value.isSMSEnabled());
        }
        catch (Exception e) {
            throw new EJBException(e);
        }
    }

    /**
     * Implemented by the container; it supplies the master records listed by
     * ejbHomeGetMasterDNISsByPartitionId.
     */
    public abstract Collection<DNISLocal> ejbSelectPDCMasterDNISsByPartitionId(
            Long partid)
        throws FinderException;

    /**
     * Builds one MasterBackupDNISValue per master number. Example: master 10 has backup "B", and
     * its BDC number 20 has no backup. The result is (value of 10, "B", name of 20, null, campaign
     * id for 10, user id for 10). Ids missing from either map come out as null.
     */
    public Collection<MasterBackupDNISValue>  ejbHomeGetMasterDNISsByPartitionId(Long id)
    {
        try {
            Collection<MasterBackupDNISValue> result =
                    new ArrayList<MasterBackupDNISValue>();
            Collection<DNISLocal> dnisLocals =
                    ejbSelectPDCMasterDNISsByPartitionId(id);
            // Both maps are bulk-loaded only when there is something to list, and once per call
            // instead of once per number.
            if (!dnisLocals.isEmpty()) {

                Map<Long, Long> dnisIdToCampaignIdMap =
                    PDCampaignUtil.getLocalHome(id).getDNISIdToCampaignIdMap();

                // The user map is keyed by the partition's domain id. A missing partition raises a
                // FinderException, which is wrapped below.
                Map<Long, Long> dnisIdToUserIdMap = CustomerLocalHomes
                        .getUserHome(id)
                        .getDNISIdToUserIdMap(
                                LocalHomes.getPartitionHome(false)
                                        .findById(id).getDomain().getId());


                for (DNISLocal masterDNIS : dnisLocals) {
                    DNISValue masterDNISValue = masterDNIS.getDNISValue();
                    String backupDNISName = masterDNIS.getBackupDNIS() == null ?
                        null : masterDNIS.getBackupDNIS().getDNISValue().getName();
                    DNISLocal bdcMasterDNIS = masterDNIS.getBDCDNIS();
                    DNISLocal bdcBackupDNIS = bdcMasterDNIS == null ?
                        null : bdcMasterDNIS.getBackupDNIS();
                    String bdcMasterDNISName = bdcMasterDNIS == null ?
                        null : bdcMasterDNIS.getName();
                    String bdcBackupDNISName = bdcBackupDNIS == null ?
                        null : bdcBackupDNIS.getName();
                    result.add(new MasterBackupDNISValue(
                            masterDNISValue, backupDNISName, bdcMasterDNISName, bdcBackupDNISName,
                            dnisIdToCampaignIdMap.get(masterDNISValue.getId()),
                            dnisIdToUserIdMap.get(masterDNISValue.getId())));
                }
            }

            return result;
        }
        catch (FinderException e) {
            throw new EJBException(e);
        }
    }

    /**
     * A null campaignId means unassign. Any other value assigns the number to that campaign within
     * the partition's campaign home.
     */
    public void ejbHomeSetCampaignId(Long partitionId, Long dnisId, Long campaignId)
    {
        PDCampaignLocalHome cpgLH = PDCampaignUtil.getLocalHome(partitionId);
        if(campaignId == null) {
            cpgLH.removeDNISFromCampaign(dnisId);
        }
        else {
            cpgLH.assignDNISToCampaign(dnisId, campaignId);
        }
    }

    /**
     * Returns null when the number has no partition. A runtime failure in the campaign lookup is
     * logged and also yields null.
     */
    public PDCampaignInfo getCampaign()
    {
        try {
            return getPartition() != null ?
                PDCampaignUtil.getLocalHome(getPartition().getId()).getCampaignInfoByDNISID(getId()) :
                null;
        }
        catch (RuntimeException e) {
            LOG.error(e);

            return null;
        }
    }

    /**
     * Finds the user bound to this number in the partition's user home. Returns null with no
     * partition or no matching user; runtime failures are logged first.
     */
    public UserLocal getDidAgent()
    {
        if (getPartition() == null) {
            return null;
        }

        try {
            return CustomerLocalHomes
                        .getUserHome(getPartition().getId())
                        .findByDnisId(getId());
        }
        catch (RuntimeException e) {
            LOG.error(e);

            return null;
        }
        catch (ObjectNotFoundException e) {
            return null;
        }
    }

    /**
     * Scans all records with this name in finder order and returns the first one whose bit 17 is
     * clear. Throws ObjectNotFoundException when none qualifies, including when the name matches
     * nothing.
     */
    public DNISLocal ejbHomeGetNotOverflowDNISByName(String name)
        throws ObjectNotFoundException
    {
        DNISLocalHome home = (DNISLocalHome) context.getEJBLocalHome();
        Collection<DNISLocal> dnises;
        try {
            dnises = home.findByName(name);
        }
        catch (FinderException e) {
            throw new EJBException(e);
        }

        for (DNISLocal dnis : dnises) {
            // flag bit 17 marks an overflow number
            if (FlagsUtil.isNotSet(dnis.getFlags(), 17)) {
                return dnis;
            }
        }
        throw new ObjectNotFoundException(
            "there is no not-overflow dnis \"" + name + "\"");
    }
    
    /**
     * Returns up to three snapshots in this order: the backup, the BDC number, and the BDC
     * number's backup. Absent links are skipped, so a number with no links gives an empty list.
     */
    public Collection<DNISValue> ejbHomeGetLinkedDNISes(Long id)
    throws ObjectNotFoundException
    {

	Collection<DNISValue> linkedDNISes = new ArrayList<DNISValue>();
	
	DNISLocal dnis;
	try {
	    dnis = ((DNISLocalHome) context.getEJBLocalHome()).findById(id);
	}
	catch (ObjectNotFoundException e) {
	    throw e;
	}
	catch (FinderException e) {
	    throw new EJBException(e);
	}
	
	if (dnis.getBackupDNIS() != null) {
	    linkedDNISes.add(dnis.getBackupDNIS().getDNISValue());
	}
	
	if (dnis.getBDCDNIS() != null) {
	    linkedDNISes.add(dnis.getBDCDNIS().getDNISValue());
	    if (dnis.getBDCDNIS().getBackupDNIS() != null) {
		linkedDNISes.add(dnis.getBDCDNIS().getBackupDNIS().getDNISValue());
	    }
	}
	
	return linkedDNISes;
    }

    /**
     * Example: ids [5, 7] produce "SELECT OBJECT(o) FROM DNIS o WHERE o.id IN (5,7)". Ids with no
     * record are simply absent, and the order follows the query result, not the input.
     */
    public Collection<DNISValue> ejbHomeGetDNISValuesByIDs(Collection<Long> ids)
    {
        Collection<DNISValue> values = new ArrayList<DNISValue>(ids.size());

        // An empty input returns an empty list without querying, which avoids an empty IN list.
        if (!ids.isEmpty()) {
            StringBuilder ql = null;
            for (Long id : ids) {
                if (ql == null) {
                    ql = new StringBuilder(256);
                    ql.append("SELECT OBJECT(o) FROM DNIS o WHERE o.id IN (");
                }
                else {
                    ql.append(',');
                }

                ql.append(id);
            }
            ql.append(')');

            Collection<?> locals;
            try {
                // The ids are written into the query text, so no parameters are passed.
                locals = ejbSelectGeneric(ql.toString(), new Object[0]);
            }
            catch (FinderException e) {
                throw new EJBException(e);
            }

            for (Object obj : locals) {
                values.add(((DNISLocal)obj).getDNISValue());
            }
        }

        return values;
    }

    public abstract Collection<?> ejbSelectForItsp(String sql, Object[] params)
            throws FinderException;

    /**
     * Home-method wrapper so that callers of the local home can reach the container select.
     */
    public Collection<?> ejbHomeSelectForItsp(String sql, Object[] params)
        throws FinderException
    {
        return ejbSelectForItsp(sql, params);
    }

    /**
     * Execute generic query written in EJB QL.
     *
     * @param ql          query to execute
     * @param ifaceParams query parameters
     * @return result of query execution
     * @throws FinderException throws if something wrong
     */
    public abstract Collection<?> ejbSelectGeneric(String ql, Object[] ifaceParams)
        throws FinderException;


    /**
     * Same pass-through for generic EJB QL; a FinderException propagates to the caller.
     */
    public Collection<?> ejbHomeExecuteQL(String sql, Object[] params)
        throws FinderException
    {
        return ejbSelectGeneric(sql, params);
    }

    /*
     * EntityHome methods
     */


    public Long ejbCreate(ProviderLocal provider, String name)
        throws CreateException
    {
        // The provider argument is not used here; it is stored in ejbPostCreate, because
        // relationship fields can only be set once the entity exists.
        setId(generateId());
        setName(name);

        return getId();
    }

    public void ejbPostCreate(ProviderLocal provider, String name)
        throws CreateException
    {
        setProvider(provider);
    }

    /**
     * Each id comes from IdFactory under the "DNIS" key.
     */
    public static Long generateId()
    {
        return IdFactory.getIdFor("DNIS");
    }

    /*
     * EJB infrastructure
     */

    public void ejbRemove() throws RemoveException
    {
        // Drops any campaign assignment first, so the campaign home keeps no reference to the
        // removed number. A number with no partition has no campaign home to update.
        PartitionLocal partLocal = getPartition();
        if (partLocal != null) {
            ejbHomeSetCampaignId(partLocal.getId(), getId(), null);
        }
    }

    /**
     * Keeps the container's context for the home methods above.
     */
    public void setEntityContext(javax.ejb.EntityContext entityContext)
    {
        context = entityContext;
    }

    public void unsetEntityContext()
    {
        context = null;
    }
}
