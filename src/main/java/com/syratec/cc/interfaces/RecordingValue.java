/*
 * Represents one call recording as a mutable, serializable record of its call session,
 * participant, module, stored file location and status flags. A new recording comes from the short
 * constructor with no id, a stored one from the full constructor, and initId assigns the id at
 * most once. Several setters raise the modified mark and committed clears it, so isModified
 * reports changes since the last commit. The file location comes from a primary and a backup NAS
 * id, optionally overridden by localNasId, and equals and hashCode cover the persisted fields.
 */
package com.syratec.cc.interfaces;

import com.syratec.cc.rec.RecordingStatus;
import com.syratec.cc.rec.RecordingType;
import com.syratec.inf.interfaces.IdObject;
import com.syratec.upload.TransferStatus;
import com.syratec.util.FileUtils;
import com.syratec.util.FlagsUtil;
import com.syratec.util.NASFile;

import java.io.Serializable;

public final class RecordingValue implements IdObject<Long>, Serializable {
    /**
     * Starts a recording not yet stored: a null number or callSessionId throws a
     * NullPointerException naming the argument, moduleName becomes the recording's name and
     * relativeFilename is kept as filename.
     */
    public RecordingValue(
            Long campaignId,
            String number,
            long created,
            String callSessionId,
            long callSessionFk,
            Long participantFk,
            Long moduleFk,
            String moduleName,
            String relativeFilename,
            Long primaryNasFk,
            Long backupNasFk
    ) {
        if (number == null) {
            throw new NullPointerException("number");
        }
        if (callSessionId == null) {
            throw new NullPointerException("callSessionId");
        }

        // The id stays null until initId supplies one; equals and hashCode accept the null.
        this.id = null;
        this.campaignId = campaignId;
        this.number = number;
        this.created = created;
        this.callSessionId = callSessionId;
        this.callSessionFk = callSessionFk;
        this.participantFk = participantFk;
        this.moduleFk = moduleFk;

        this.name = moduleName;

        this.filename = relativeFilename;
        this.nasFk = primaryNasFk;
        this.backupNasFk = backupNasFk;
        // The flags word starts with only NEW_FLAG set; length 0, no user or group, type RECORDING
        // and status NONE complete the defaults.
        this.flags = FlagsUtil.set(0L, RecordingAttributes.NEW_FLAG);
        this.length = 0;
        this.userGroupId = null;
        this.userId = null;
        this.type = RecordingType.RECORDING;
        this.status = RecordingStatus.NONE;
        // Marked modified because a fresh recording has never been committed.
        this.modified = true;
    }

    /**
     * Copies every field except localNasId, deleted and sequentialId, which stay null, 0 and 0 in
     * the copy.
     */
    public RecordingValue(RecordingValue that) {
        this.id = that.id;
        this.campaignId = that.campaignId;
        this.number = that.number;
        this.created = that.created;
        this.callSessionId = that.callSessionId;
        this.callSessionFk = that.callSessionFk;
        this.participantFk = that.participantFk;
        this.moduleFk = that.moduleFk;
        this.flags = that.flags;
        this.filename = that.filename;
        this.name = that.name;
        this.length = that.length;
        this.userGroupId = that.userGroupId;
        this.userId = that.userId;
        this.type = that.type;
        this.status = that.status;
        this.modified = that.modified;
        this.nasFk = that.nasFk;
        this.backupNasFk = that.backupNasFk;
    }

    /**
     * Rebuilds a recording from stored values without null checks; modified starts false, so
     * isModified stays false until a marking setter runs.
     */
    public RecordingValue(
            long id,
            Long campaignId,
            String number,
            long created,
            String callSessionId,
            long callSessionFk,
            Long participantFk,
            Long moduleFk,
            long flags,
            String filename,
            Long nasFk,
            Long backupNasFk,
            String name,
            long length,
            Long userGroupId,
            Long userId,
            RecordingType type,
            RecordingStatus status
    ) {
        this.id = id;
        this.campaignId = campaignId;
        this.number = number;
        this.created = created;
        this.callSessionId = callSessionId;
        this.callSessionFk = callSessionFk;
        this.participantFk = participantFk;
        this.moduleFk = moduleFk;

        this.flags = flags;
        this.filename = filename;
        this.nasFk = nasFk;
        this.backupNasFk = backupNasFk;
        this.name = name;
        this.length = length;
        this.userGroupId = userGroupId;
        this.userId = userId;
        this.type = type;
        this.status = status;

        this.modified = false;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Only clears the modified mark and saves nothing, so later changes can be detected through
     * isModified.
     */
    public void committed() {
        modified = false;
    }

    public Long getId() {
        return id;
    }

    /**
     * Assigns the id once: a null argument throws NullPointerException and a second call throws
     * IllegalStateException, even with the same value.
     */
    public void initId(Long id) {
        if (id == null)
            throw new NullPointerException("Id can not be null");
        if (this.id != null)
            throw new IllegalStateException("Id can not be changed");
        this.id = id;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public long getCreated() {
        return created;
    }

    public long getFlags() {
        return flags;
    }

    /**
     * Both flag setters go through setFlagImpl, which marks the value modified even when the bit
     * already had the requested state.
     */
    public void setFlag(int flag) {
        setFlagImpl(flag, true);
    }

    public void clearFlag(int flag) {
        setFlagImpl(flag, false);
    }

    public boolean isFlagSet(int flag) {
        return FlagsUtil.isSet(this.flags, flag);
    }

    public void setFilename(String name) {
        // does not mark the value as modified
        filename = name;
    }

    public String getFilename() {
        return filename;
    }

    public String getCallSessionId() {
        return callSessionId;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
        modified = true;
    }

    public Long getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupId(Long userGroupId) {
        this.userGroupId = userGroupId;
        modified = true;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
        modified = true;
    }

    public RecordingType getType() {
        return type;
    }

    public void setType(RecordingType type) {
        this.type = type;
        modified = true;
    }

    public RecordingStatus getStatus() {
        return status;
    }

    public void setStatus(RecordingStatus status) {
        this.status = status;
        modified = true;
    }

    /**
     * Derives status from transfer bits only for RECORDING and INTERNAL_CALL_RECORDING; the OK bit
     * is tested first, so with both OK and FILE_DOES_NOT_EXIST set the result is
     * UPLOAD_SUCCESSFUL, and with neither it is WAITING_FOR_UPLOAD. Every other type gives NONE,
     * and a null type makes the switch throw NullPointerException.
     */
    public RecordingStatus getStatusByFlags() {
        switch (type) {
            case RECORDING:
            case INTERNAL_CALL_RECORDING:
                if (isFlagSet(TransferStatus.OK.getBit()))
                    return RecordingStatus.UPLOAD_SUCCESSFUL;
                if (isFlagSet(TransferStatus.FILE_DOES_NOT_EXIST.getBit()))
                    return RecordingStatus.FILE_NOT_FOUND;
                return RecordingStatus.WAITING_FOR_UPLOAD;
            default:
                return RecordingStatus.NONE;
        }
    }

    public long getCallSessionFk() {
        return callSessionFk;
    }

    public Long getParticipantFk() {
        return participantFk;
    }

    public Long getModuleFk() {
        return moduleFk;
    }

    /**
     * Flags print in hexadecimal; localNasId and status appear here though equals ignores them.
     */
    public String toString() {
        return new StringBuilder("RecordingValue(")
                .append("id=").append(this.id)
                .append(", campaignId=").append(this.campaignId)
                .append(", number=").append(this.number)
                .append(", name=").append(this.name)
                .append(", created=").append(this.created)
                .append(", flags=").append(Long.toHexString(this.flags))
                .append(", filename=").append(this.filename)
                .append(", nas=").append(this.nasFk)
                .append(", backupNasFk=").append(this.backupNasFk)
                .append(", callSessionId=").append(this.callSessionId)
                .append(", length=").append(this.length)
                .append(", userGroupId=").append(this.userGroupId)
                .append(", userId=").append(this.userId)
                .append(", type=").append(this.type)
                .append(", status=").append(this.getStatus())
                .append(", callSessionFk=").append(this.callSessionFk)
                .append(", participantFk=").append(this.participantFk)
                .append(", moduleFk=").append(this.moduleFk)
                .append(", localNasId=").append(this.localNasId)
                .append(')').toString();
    }

    /**
     * Null-safe comparison: two nulls are equal, while one null and one non-null are not.
     */
    private static boolean isEqual(Object obj1, Object obj2) {
        return obj1 == obj2 || obj1 != null && obj1.equals(obj2);
    }

    /**
     * Compares the persisted fields; status, modified, localNasId, deleted and sequentialId are
     * left out, so two values differing only in status compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof RecordingValue) {
            RecordingValue that = (RecordingValue) other;

            return
                    isEqual(this.id, that.id) &&
                    isEqual(this.campaignId, that.campaignId) &&
                    isEqual(this.number, that.number) &&
                    isEqual(this.name, that.name) &&
                    this.created == that.created &&
                    this.flags == that.flags &&
                    isEqual(this.filename, that.filename) &&
                    isEqual(this.callSessionId, that.callSessionId) &&
                    this.length == that.length &&
                    isEqual(this.userGroupId, that.userGroupId) &&
                    isEqual(this.userId, that.userId) &&
                    this.type == that.type &&
                    this.callSessionFk == that.callSessionFk &&
                    isEqual(that.nasFk, this.nasFk) &&
                    isEqual(that.backupNasFk, this.backupNasFk) &&
                    isEqual(this.participantFk, that.participantFk) &&
                    isEqual(this.moduleFk, that.moduleFk);
        }
        return false;
    }

    public int hashCode() {
        int result = 17;
        result = 37 * result + (id != null ? id.hashCode() : 0);
        result = 37 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 37 * result + (number != null ? number.hashCode() : 0);
        result = 37 * result + (name != null ? name.hashCode() : 0);
        // Long fields fold to int by XORing their high and low halves; created = 0x100000002 gives
        // 2 ^ 1 = 3.
        result = 37 * result + (int) (created ^ (created >>> 32));
        result = 37 * result + (int) (flags ^ (flags >>> 32));
        result = 37 * result + (filename != null ? filename.hashCode() : 0);
        result = 37 * result + (callSessionId != null ? callSessionId.hashCode() : 0);
        result = 37 * result + (int) (length ^ (length >>> 32));
        result = 37 * result + (userGroupId != null ? userGroupId.hashCode() : 0);
        result = 37 * result + (userId != null ? userId.hashCode() : 0);
        // type has no null guard here, so hashing requires a non-null type.
        result = 37 * result + type.hashCode();
        // The cast keeps only the low 32 bits of callSessionFk.
        result = 37 * result + (int) callSessionFk;
        result = 37 * result + (participantFk != null ? participantFk.hashCode() : 0);
        result = 37 * result + (moduleFk != null ? moduleFk.hashCode() : 0);
        result = 37 * result + (nasFk != null ? nasFk.hashCode() : 0);
        result = 37 * result + (backupNasFk != null ? backupNasFk.hashCode() : 0);
        return result;
    }

    /**
     * Package-private replacement of the whole flags word; marks the value modified.
     */
    void setFlags(long flags) {
        this.flags = flags;
        modified = true;
    }

    private void setFlagImpl(int flag, boolean value) {
        if (value)
            this.flags = FlagsUtil.set(this.flags, flag);
        else
            this.flags = FlagsUtil.unset(this.flags, flag);
        modified = true;
    }

    public Long getPrimaryNasFk() {
        return nasFk;
    }

    /**
     * Like setFilename, the NAS setters leave the modified mark unchanged.
     */
    public void setPrimaryNasFk(Long nasFk) {
        this.nasFk = nasFk;
    }

    /**
     * Returns the explicit localNasId when set; otherwise the NAS helper from FileUtils is asked
     * with the primary and backup ids.
     */
    public Long getLocalNasFk() {
        if (localNasId != null) return localNasId;
        return FileUtils.getNasFileUtil().getLocalNas(nasFk, backupNasFk);
    }

    /**
     * Pairs the NAS id from getLocalNasFk with the stored relative filename.
     */
    public NASFile getNasFile() {
        return new NASFile(getLocalNasFk(), filename);
    }

    public Long getBackupNasFk() {
        return backupNasFk;
    }

    public void setBackupNasFk(Long backupNasFk) {
        this.backupNasFk = backupNasFk;
    }
    
    public void setLocalNasId(Long localNasId) {
        this.localNasId = localNasId;
    }
    
    public Long getLocalNasId() {
        return this.localNasId;
    }
    
    /**
     * deleted and sequentialId take no part in equality, hashing, toString or copying, and setting
     * them does not mark the value modified.
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
    
    public int getDeleted() {
        return this.deleted;
    }
    
    public long getSequentialId() {
        return sequentialId;
    }

    public void setSequentialId(long sequentialId) {
        this.sequentialId = sequentialId;
    }

    /* fields */
    private Long id;
    private final Long campaignId;

    private final long created;
    private final String callSessionId;
    private String filename;
    private final long callSessionFk;
    private final Long participantFk;
    private final Long moduleFk;
    private final String number;
    private final String name;
    private long flags;
    private long length;
    private Long userGroupId;
    private Long userId;
    private RecordingType type;
    private RecordingStatus status;
    private Long nasFk;
    private Long backupNasFk;
    /**
     * True when a marking setter ran since construction or the last committed call; the creation
     * constructor sets it true and the loading constructor false.
     */
    private boolean modified;
    private Long localNasId;
    private int deleted;
    private long sequentialId;

    private static final long serialVersionUID = 52L;
}
