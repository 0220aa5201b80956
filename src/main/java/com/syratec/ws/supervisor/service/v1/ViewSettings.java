package com.syratec.ws.supervisor.service.v1;

import com.syratec.ws.utils.CommonUtils;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The view settings of version 1 of the WsSupervisor web service, which has no idle time-out.
 */
@Data
@NoArgsConstructor
public class ViewSettings {
    private boolean forceLogoutSession;
    private String appType;

    public static ViewSettings create(com.syratec.ws.supervisor.service.ViewSettings source) {
        return CommonUtils.copy(source, new ViewSettings());
    }

    public com.syratec.ws.supervisor.service.ViewSettings getLastVersion() {
        return CommonUtils.copy(this, new com.syratec.ws.supervisor.service.ViewSettings());
    }
}
