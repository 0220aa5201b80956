/*
 * Checked modification failure that carries the names of the IVR scripts using the object; the
 * names are set after construction and built into the message only when getMessage is called.
 */
package com.syratec.cc.interfaces;

import java.util.Collection;

public class CannotModifyObjectUsedInIvrException
    extends CannotModifyObjectException
{
    private static final String RCSID = "$Id";
    private Collection<String> ivrs;

    public Collection<String> getIvrs()
    {
        return this.ivrs;
    }

    public void setIvrs( final Collection<String> aValue )
    {
        this.ivrs = aValue;
    }

    @Override
    public String getMessage()
    {
        // Any message given to a superclass constructor is ignored and the text is rebuilt on each
        // call; with null or empty ivrs only the first sentence is returned.
        final StringBuffer sb = new StringBuffer();
        sb.append( "Cannot modify the object." );
        if ( ivrs != null && ivrs.size() > 0 )
        {
            sb.append( "\nObject is used in IVR scripts:" );
            // notFirst puts a comma separator before every name but the first, so names [a, b]
            // yield "a, b".
            boolean notFirst = false;
            for ( final String s : ivrs )
            {
                if ( notFirst )
                {
                    sb.append( ", " );
                }
                else
                {
                    notFirst = true;
                }
                sb.append( s );
            }
        }
        return sb.toString();
    }
}
