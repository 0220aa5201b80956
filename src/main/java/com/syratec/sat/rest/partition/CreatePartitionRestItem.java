/*
 * Carries the request body for creating a partition: tenant and account data, an optional contact,
 * the first admin user's credentials, host and storage assignments, and feature flags. Callers
 * fill it through the setters and read it through the getters, and the class does no checking of
 * its own. The required marks on the Schema annotations only shape the generated API description,
 * so any field can still arrive null at runtime. The id is typed Long to match the IRestItem type
 * parameter.
 */
package com.syratec.sat.rest.partition;

import com.syratec.sat.rest.IRestItem;

import io.swagger.v3.oas.annotations.media.Schema;

public class CreatePartitionRestItem implements IRestItem<Long> {
    /**
     * Hidden from the API schema, so clients are not told to send it. The Long type fits the
     * IRestItem<Long> contract, and the field stays null until setId is called.
     */
    @Schema(hidden = true)
    private Long id;
    @Schema(required = true)
    private Long providerId;
    @Schema(required = true)
    private String tenantName;
    /**
     * This is the only object-valued field and one of six fields with no required mark. A request
     * may leave it out, so readers of getContact must allow for null.
     */
    private PartitionContactRestItem contact;
    @Schema(required = true)
    private String accountNumber;
    @Schema(required = true)
    private Long accountProfileId;
    @Schema(required = true)
    private String adminLogin;
    @Schema(required = true)
    private String adminFullName;
    /**
     * Held as plain text in this object. toString lists every other field but leaves this one out,
     * so logging the item does not print the password.
     */
    @Schema(required = true)
    private String adminPassword;
    /**
     * Only the primary core host is marked required. The backup core host, both NAS ids, the FTP
     * host and the codec profile below may all be null.
     */
    @Schema(required = true)
    private Long pdcCoreHostId;
    private Long bdcCoreHostId;
    private Long pdcRecordingsNasId;
    private Long pdcPromptsNasId;
    private Long pdcFtpHostId;
    private Long codecProfileId;
    /**
     * The flags use Boolean rather than boolean, so an absent value stays null instead of
     * defaulting to false. Code reading them must handle the null case before unboxing.
     */
    @Schema(required = true)
    private Boolean internationalNumberFormatEnabled;
    /**
     * Country and locale are passed as string ids, not as numeric keys like the host and profile
     * fields.
     */
    @Schema(required = true)
    private String countryCodeId;
    @Schema(required = true)
    private Boolean tcpaModeEnabled;
    @Schema(required = true)
    private Boolean utf8StorageEnabled;
    @Schema(required = true)
    private Boolean encryptedVcc;
    @Schema(required = true)
    private String localeId;

    public Long getId() {
        return this.id;
    }

    public Long getProviderId() {
        return this.providerId;
    }

    public String getTenantName() {
        return this.tenantName;
    }

    public PartitionContactRestItem getContact() {
        return this.contact;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public Long getAccountProfileId() {
        return this.accountProfileId;
    }

    public String getAdminLogin() {
        return this.adminLogin;
    }

    public String getAdminFullName() {
        return this.adminFullName;
    }

    public String getAdminPassword() {
        return this.adminPassword;
    }

    public Long getPdcCoreHostId() {
        return this.pdcCoreHostId;
    }

    public Long getBdcCoreHostId() {
        return this.bdcCoreHostId;
    }

    public Long getPdcRecordingsNasId() {
        return this.pdcRecordingsNasId;
    }

    public Long getPdcPromptsNasId() {
        return this.pdcPromptsNasId;
    }

    public Long getPdcFtpHostId() {
        return this.pdcFtpHostId;
    }

    public Long getCodecProfileId() {
        return this.codecProfileId;
    }

    public Boolean getInternationalNumberFormatEnabled() {
        return this.internationalNumberFormatEnabled;
    }

    public String getCountryCodeId() {
        return this.countryCodeId;
    }

    public Boolean getTcpaModeEnabled() {
        return this.tcpaModeEnabled;
    }

    public Boolean getUtf8StorageEnabled() {
        return this.utf8StorageEnabled;
    }

    public Boolean getEncryptedVcc() {
        return this.encryptedVcc;
    }

    public String getLocaleId() {
        return this.localeId;
    }

    /**
     * This setter is the only way id gets a value, because the field is hidden from the schema and
     * there is no constructor that sets it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setProviderId(Long providerId) {
        this.providerId = providerId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setContact(PartitionContactRestItem contact) {
        this.contact = contact;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountProfileId(Long accountProfileId) {
        this.accountProfileId = accountProfileId;
    }

    public void setAdminLogin(String adminLogin) {
        this.adminLogin = adminLogin;
    }

    public void setAdminFullName(String adminFullName) {
        this.adminFullName = adminFullName;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public void setPdcCoreHostId(Long pdcCoreHostId) {
        this.pdcCoreHostId = pdcCoreHostId;
    }

    public void setBdcCoreHostId(Long bdcCoreHostId) {
        this.bdcCoreHostId = bdcCoreHostId;
    }

    public void setPdcRecordingsNasId(Long pdcRecordingsNasId) {
        this.pdcRecordingsNasId = pdcRecordingsNasId;
    }

    public void setPdcPromptsNasId(Long pdcPromptsNasId) {
        this.pdcPromptsNasId = pdcPromptsNasId;
    }

    public void setPdcFtpHostId(Long pdcFtpHostId) {
        this.pdcFtpHostId = pdcFtpHostId;
    }

    public void setCodecProfileId(Long codecProfileId) {
        this.codecProfileId = codecProfileId;
    }

    public void setInternationalNumberFormatEnabled(Boolean internationalNumberFormatEnabled) {
        this.internationalNumberFormatEnabled = internationalNumberFormatEnabled;
    }

    public void setCountryCodeId(String countryCodeId) {
        this.countryCodeId = countryCodeId;
    }

    public void setTcpaModeEnabled(Boolean tcpaModeEnabled) {
        this.tcpaModeEnabled = tcpaModeEnabled;
    }

    public void setUtf8StorageEnabled(Boolean utf8StorageEnabled) {
        this.utf8StorageEnabled = utf8StorageEnabled;
    }

    public void setEncryptedVcc(Boolean encryptedVcc) {
        this.encryptedVcc = encryptedVcc;
    }

    public void setLocaleId(String localeId) {
        this.localeId = localeId;
    }

    /**
     * Builds the text by calling each getter in declaration order, skipping getAdminPassword. The
     * nested contact is rendered by its own toString, and null fields appear as the word null.
     */
    public String toString() {
        return "CreatePartitionRestItem(id=" + getId() + ", providerId=" + getProviderId() + ", tenantName=" + getTenantName() + ", contact=" + getContact() + ", accountNumber=" + getAccountNumber() + ", accountProfileId=" + getAccountProfileId() + ", adminLogin=" + getAdminLogin() + ", adminFullName=" + getAdminFullName() + ", pdcCoreHostId=" + getPdcCoreHostId() + ", bdcCoreHostId=" + getBdcCoreHostId() + ", pdcRecordingsNasId=" + getPdcRecordingsNasId() + ", pdcPromptsNasId=" + getPdcPromptsNasId() + ", pdcFtpHostId=" + getPdcFtpHostId() + ", codecProfileId=" + getCodecProfileId() + ", internationalNumberFormatEnabled=" + getInternationalNumberFormatEnabled() + ", countryCodeId=" + getCountryCodeId() + ", tcpaModeEnabled=" + getTcpaModeEnabled() + ", utf8StorageEnabled=" + getUtf8StorageEnabled() + ", encryptedVcc=" + getEncryptedVcc() + ", localeId=" + getLocaleId() + ")";
    }
}
