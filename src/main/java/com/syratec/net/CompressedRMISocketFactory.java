/*
 * Layers block compression over RMI socket streams by plugging compressed input and output streams
 * into the wrapping hook of the base factory, which is built from a client and server factory
 * pair, a single RMISocketFactory, or nothing.
 */
package com.syratec.net;

import java.io.InputStream;
import java.io.OutputStream;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.RMISocketFactory;

public class CompressedRMISocketFactory
    extends WrappingSocketFactory
{
    
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    public CompressedRMISocketFactory(RMIClientSocketFactory cFac,
                                      RMIServerSocketFactory sFac)
    {
        super(cFac, sFac);
    }

    public CompressedRMISocketFactory(RMISocketFactory fac)
    {
        super(fac);
    }

    public CompressedRMISocketFactory()
    {
        super();
    }

    /**
     * Both directions are wrapped the same way whatever the server flag says; the output stream
     * gets 1024 * 1024, that is 1,048,576, as its second argument.
     */
    @Override
    protected StreamPair wrap(final InputStream in, final OutputStream out, boolean server)
    {
        try
        {
            return new StreamPair(new CompressedBlockInputStream(in),
                new CompressedBlockOutputStream(out, 1024 * 1024));
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
    
    /* (non-Javadoc)
     * @see com.syratec.net.WrappingSocketFactory#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (obj == this)
        {
            return true;
        }
        // Subclasses such as SecureCompressedRMISocketFactory also pass this check, so their
        // equality rests on the base class comparison.
        if (obj instanceof CompressedRMISocketFactory)
        {
            return super.equals(obj);
        }
        
        return false;
    }
}
