/*
 * A REST data item with one Boolean flag per host role. Each flag is tied to a HostRole constant
 * through HostRoleMapping and to HostRolesQueryBuilder through EjbMapping with sorting turned off,
 * so a query on any role flag goes through that one builder. Lombok @Data generates the accessors,
 * equals, hashCode and toString over all the flags. Swagger's Schema annotation marks every flag
 * as required in the published API model.
 */
package com.syratec.sat.rest.server;

import com.syratec.inf.HostRole;
import com.syratec.sat.AutoCoverage;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;

@Data
@AutoCoverage
public class HostRolesRestItem {

    // Host roles
    @HostRoleMapping(HostRole.CORE)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean core;

    /**
     * The role a flag stands for comes from the HostRoleMapping value, not from the field name.
     * Renaming the field keeps the link to TELEPHONY, but changing the constant points the flag at
     * another role.
     */
    @HostRoleMapping(HostRole.TELEPHONY)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean telephony;

    @HostRoleMapping(HostRole.MEDIA)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean media;

    @HostRoleMapping(HostRole.ENCODER)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean encoder;

    /**
     * isSortable is false here as on every other flag, so these fields are declared only for
     * querying through HostRolesQueryBuilder and not for ordering results.
     */
    @HostRoleMapping(HostRole.SUM)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean sum;

    @HostRoleMapping(HostRole.BILLING)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean billing;

    @HostRoleMapping(HostRole.PROVIDER)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean provider;

    @HostRoleMapping(HostRole.REPORTING)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean reporting;

    @HostRoleMapping(HostRole.FTP)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean ftp;

    @HostRoleMapping(HostRole.WEB)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean web;

    @HostRoleMapping(HostRole.TTS)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean tts;

    /**
     * The field name is the camelCase form of TELEPHONY_ASTERISK, but only the annotation value
     * links them, as shown by ewFrontEnd and tzCorrector below.
     */
    @HostRoleMapping(HostRole.TELEPHONY_ASTERISK)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean telephonyAsterisk;

    @HostRoleMapping(HostRole.TESTING)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean testing;

    @HostRoleMapping(HostRole.REPLICATOR)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean replicator;

    @HostRoleMapping(HostRole.REPORT_SCHEDULER)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean reportScheduler;

    @HostRoleMapping(HostRole.TZ_CORRECTOR)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean tzCorrector;

    @HostRoleMapping(HostRole.MESSAGING)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean messaging;

    /**
     * The wrapper type Boolean lets the flag hold null as well as true or false. For a Boolean
     * wrapper, Lombok names the getter getSingleton rather than isSingleton, which matters to any
     * code that calls it by name.
     */
    @HostRoleMapping(HostRole.SINGLETON)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean singleton;

    @HostRoleMapping(HostRole.WEB_SERVICE)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean webService;

    @HostRoleMapping(HostRole.WEB_SAT)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean webSat;

    @HostRoleMapping(HostRole.DASHBOARD)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean dashboard;

    @HostRoleMapping(HostRole.FTP_CHIEF)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean ftpChief;

    @HostRoleMapping(HostRole.FREEDOM_DASHBOARD)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean freedomDashboard;

    /**
     * Schema(required = true) makes the generated OpenAPI model list this property as mandatory.
     * The Java field itself can still be null until it is set.
     */
    @HostRoleMapping(HostRole.WS_PROVIDER)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean wsProvider;

    @HostRoleMapping(HostRole.CONTENT_PROVIDER)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean contentProvider;

    @HostRoleMapping(HostRole.GEO_IMPORTER)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean geoImporter;

    @HostRoleMapping(HostRole.EW_FRONT_END)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean ewFrontEnd;

    @HostRoleMapping(HostRole.EW_BACK_END)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean ewBackEnd;

    @HostRoleMapping(HostRole.VERINT_PROXY)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean verintProxy;

    @HostRoleMapping(HostRole.DATA_CLEANUP)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean dataCleanup;

    /**
     * Every flag names the same query builder class, so that builder receives queries for any role
     * listed in this class. A new role flag added here with the same annotations reaches it too.
     */
    @HostRoleMapping(HostRole.VCC_COORDINATOR)
    @EjbMapping(queryBuilder = HostRolesQueryBuilder.class, isSortable = false)
    @Schema(required = true)
    private Boolean vccCoordinator;

}
