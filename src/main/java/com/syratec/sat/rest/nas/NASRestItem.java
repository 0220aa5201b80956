/*
 * Describes a NAS storage record for REST, mapped by EjbMapping to the NASLocal EJB and by
 * CrudMapping to a CRUD model. Where names differ, the annotations give the other side's name,
 * such as ip for address. Flags sit in a nested item, and the type goes through NASTypeMapper.
 */
package com.syratec.sat.rest.nas;

import com.syratec.inf.interfaces.NASLocal;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.converter.CrudMapping;
import com.syratec.sat.rest.patch.Patchable;
import com.syratec.sat.rest.query.mappers.EjbMapping;
import com.syratec.storage.NasType;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EjbMapping(ejbClass = NASLocal.class)
@Getter
@Setter
@ToString
public class NASRestItem implements IRestItem<Long> {

    /**
     * Version and id carry Patchable(false) and are described as read-only and ignored on
     * creation.
     */
    @Schema(description = "is read-only, ignored while NAS creation")
    @Patchable(false)
    private String entityVersion;

    @Schema(description = "is read-only, ignored while NAS creation")
    @Patchable(false)
    private Long id;

    private Long dataCenterId;

    @Schema(required = true)
    private String name;

    @EjbMapping(ejbName = "address")
    @CrudMapping(crudFieldName = "address")
    @Schema(required = true)
    private String ip;

    @Schema(required = true)
    private String mountPoint;

    @Schema(required = true)
    private String rootPath;

    @EjbMapping(ejbName = "NFSVersion")
    @Schema(required = true)
    private Integer nfsVersion;

    @Schema(required = true)
    private Integer authType;

    @EjbMapping(ejbName = "UID")
    @Schema(required = true)
    private Integer uid;

    @EjbMapping(ejbName = "GID")
    @Schema(required = true)
    private Integer gid;

    @EjbMapping(ejbName = "ftpDnsname")
    private String ftpDnsName;

    /**
     * EJB and CRUD spell this name differently (ftpUsername versus ftpUserName), so each side gets
     * its own mapping.
     */
    @EjbMapping(ejbName = "ftpUsername")
    @CrudMapping(crudFieldName = "ftpUserName")
    private String ftpUser;

    /**
     * Kept out of toString so the password never shows in that output.
     */
    @ToString.Exclude
    private String ftpPassword;
    private String httpExportPath;
    private String description;

    @EjbMapping(ejbName = "retentionPeriod")
    @CrudMapping(crudFieldName = "retentionPeriod")
    private Integer retentionPeriodDays;

    private Long regionId;

    @Schema(required = true)
    @EjbMapping(valueMapper = NASTypeMapper.class)
    private NasType nasType;

    /**
     * CRUD conversion skips this nested item, while its fields map to flag indexes of the EJB.
     */
    @CrudMapping(ignore = true)
    private NASFlagsRestItem flags;

}
