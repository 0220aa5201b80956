/*
 * Maps each UserSessionType to the role name that SessionProviderServlet requires for that
 * session. Agent maps to Agent, supervisor to DomainSupervisor, and admin, extended admin and
 * overall admin all map to DomainAdmin. Extended agent, extended supervisor and supervisor-plus
 * map to null, which SessionProviderServlet.init rejects as an unsupported session type.
 */
package com.syratec.inf.provider.servlet;

import com.syratec.cc.interfaces.UserSessionType;

public final class UserSessionTypeToSPAllowedRoleConverter implements UserSessionType.UserSessionTypeConverter<String>
{
    /**
     * The converter holds no state, so this single shared instance is used for every conversion.
     */
    public static final UserSessionTypeToSPAllowedRoleConverter INSTANCE = new UserSessionTypeToSPAllowedRoleConverter();

    @Override
    public String convertAgentSession()
    {
        return "Agent";
    }

    @Override
    public String convertSupervisorSession()
    {
        return "DomainSupervisor";
    }

    @Override
    public String convertAdminSession()
    {
        return "DomainAdmin";
    }

    @Override
    public String convertExtendedAgentSession()
    {
        return null;
    }

    @Override
    public String convertExtendedSupervisorSession()
    {
        return null;
    }

    @Override
    public String convertExtendedAdminSession()
    {
        return "DomainAdmin";
    }

    @Override
    public String convertOverallAdminSession()
    {
        return "DomainAdmin";
    }

    @Override
    public String convertSupervisorPlusSession()
    {
        return null;
    }
}
