/*
 * IVR-usage failure for removing an agent role; the given script names become the list shown in
 * the message.
 */
package com.syratec.cc.interfaces;

import java.util.Collection;

public class CannotRemoveAgentRoleUsedInIvrException
    extends CannotModifyObjectUsedInIvrException
{
    private static final String RCSID = "$Id";

    public CannotRemoveAgentRoleUsedInIvrException( final Collection<String> ivrs )
    {
        setIvrs( ivrs );
    }
}
