package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * A master phone number with the names of its backup, its backup data centre number and that
 * number's backup (each null when absent), and the campaign and user it is assigned to (null when
 * none).
 */
public class MasterBackupDNISValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private final DNISValue master;
    private final String backupName;
    private final String bdcMasterName;
    private final String bdcBackupName;
    private final Long campaignId;
    private final Long userId;

    public MasterBackupDNISValue(DNISValue master, String backupName, String bdcMasterName, String bdcBackupName,
            Long campaignId, Long userId) {
        this.master = master;
        this.backupName = backupName;
        this.bdcMasterName = bdcMasterName;
        this.bdcBackupName = bdcBackupName;
        this.campaignId = campaignId;
        this.userId = userId;
    }

    public DNISValue getMaster() {
        return master;
    }

    public String getBackupName() {
        return backupName;
    }

    public String getBdcMasterName() {
        return bdcMasterName;
    }

    public String getBdcBackupName() {
        return bdcBackupName;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public Long getUserId() {
        return userId;
    }
}
