/*
 * Builds a display label for a user acting in a role. The role marker is translated through a
 * fixed table, the user's name comes from an ObjectStorage by id, and MessageFormat joins the two.
 * The instance method just hands the storage given at construction to the static form.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.Getter;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class RoledUserNameGetter implements Getter< RoledId, String >
{

    /**
     * Produces the translated role, a space, then the name in double quotes: {0} takes the role
     * text and {1} the name.
     */
    private static final String USER_FORMAT = "{0} \"{1}\"";
    private static final Map< String, String > TRANSLATIONS = new HashMap< String, String >();

    static
    {
        TRANSLATIONS.put( "Agent", Strings.INFO_ROLE_AGENT );
        TRANSLATIONS.put( "DomainAdmin", Strings.INFO_ROLE_ADMIN );
        TRANSLATIONS.put( "DomainSupervisor", Strings.INFO_ROLE_SUPER );
        TRANSLATIONS.put( "Reporting", Strings.INFO_ROLE_REPORTING );
        TRANSLATIONS.put( "Analytics", Strings.INFO_ROLE_ANALYTICS );
        TRANSLATIONS.put( "PartitionAdmin", Strings.INFO_ROLE_PARTITION_ADMIN );
        TRANSLATIONS.put( "CrmManager", Strings.INFO_ROLE_CRM_MANAGER );
    }

    private ObjectStorage< ? extends NamedIdObject< Long > > usersStorage;

    public RoledUserNameGetter( final ObjectStorage< ? extends NamedIdObject< Long > > usersStorage )
    {
        this.usersStorage = usersStorage;
    }

    @Override
    public String get( final RoledId userId ) throws RuntimeException
    {
        return get( userId, usersStorage );
    }

    public static String get( final RoledId userId, final ObjectStorage< ? extends NamedIdObject< Long > > usersStorage )
    {
        // Id -1 returns the system label straight away, without touching the storage.
        if ( userId.getUserId() == -1L )
        {
            return Strings.INFO_ROLE_SYSTEM;
        }
        final String name = usersStorage.getName( userId.getUserId() );
        return MessageFormat.format( USER_FORMAT, translateRole( userId.getRole() ), name );
    }

    public static final String translateRole( final String role )
    {
        // Any marker not in the table, including null, falls back to the customer label.
        return TRANSLATIONS.containsKey( role ) ? TRANSLATIONS.get( role ) : Strings.INFO_ROLE_CUSTOMER;
    }
}
