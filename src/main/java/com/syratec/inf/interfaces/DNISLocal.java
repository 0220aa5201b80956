/*
 * Local view of a phone-number entity: its scalar fields, relationship getters (most with
 * setters), DNISValue snapshot access, and lookups of the assigned campaign and agent.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.PDCampaignInfo;
import com.syratec.inf.acct.interfaces.DialPlanLocal;

import javax.ejb.EJBLocalObject;

public interface DNISLocal extends EJBLocalObject, NamedObject
{
    /*
     * cmp fields
     */

    public Long getId();
    public String getEntityVersion();
    public String getName();
    public void setName(String name);
    public String  getComments();
    public void setComments(String comments);
    public long getFlags();
    public void setFlags(long flag);

    public String getGroup();
    public void setGroup(String group);

    public String getDateAssigned();
    public void setDateAssigned(String dateAssigned);
    public String getDateAvailable();
    public void setDateAvailable(String dateAvailable);
    /**
     * A SIP code kept outside the DNISValue snapshot, so it is read and written only through these
     * two methods.
     */
    public Integer getFailSipCode();
    public void setFailSipCode(Integer failSipCode);

    /*
     * cmr fields
     */
    public DNISInfoLocal getDNISInfo();
    public NumberCategoryLocal getNumberCategory();
    public void setNumberCategory(NumberCategoryLocal numberCategory);
    public Long getNumberCategoryId();

    public ProviderLocal getProvider();
    public void setProvider(ProviderLocal provider);

    public Long getProviderId();

    public PartitionLocal getPartition();
    public void setPartition(PartitionLocal partition);
    public Long getPartitionId();

    public DialPlanLocal getDialPlan();
    public void setDialPlan(DialPlanLocal dialPlan);   
    public Long getDialPlanId();

    /*
     * cmr relationships
     */
    public DNISLocal getMasterDNIS();

    public DNISLocal getBackupDNIS();
    public void setBackupDNIS(DNISLocal backupDNIS);

    /**
     * The PDC link and the master link above have getters only here, so local clients cannot
     * re-point them.
     */
    public DNISLocal getPDCDNIS();

    public DNISLocal getBDCDNIS();
    public void setBDCDNIS(DNISLocal bdcDNIS);

    /*
     * local interface methods
     */

    public boolean getSMSEnabled();
    public void setSMSEnabled(boolean value);

    /**
     * Snapshot excludes failSipCode and relationships; setDNISValue leaves the id unchanged.
     */
    public DNISValue getDNISValue();
    public void setDNISValue(DNISValue value);

    /**
     * Null when the number has no partition or the campaign lookup fails.
     */
    public PDCampaignInfo getCampaign();

    /**
     * Null when there is no partition, no bound user, or the lookup fails.
     */
    public UserLocal getDidAgent();
}
