/*
 * Compressing RMI socket factory whose no-argument form layers compression over the JDK SSL client
 * and server factories; the other constructors pass their factories through unchanged.
 */
package com.syratec.net;

import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.RMISocketFactory;

import javax.rmi.ssl.SslRMIClientSocketFactory;
import javax.rmi.ssl.SslRMIServerSocketFactory;

public class SecureCompressedRMISocketFactory
    extends CompressedRMISocketFactory
{
    public SecureCompressedRMISocketFactory(RMIClientSocketFactory cFac,
                                      RMIServerSocketFactory sFac)
    {
        super(cFac, sFac);
    }

    public SecureCompressedRMISocketFactory(RMISocketFactory fac)
    {
        super(fac);
    }

    public SecureCompressedRMISocketFactory()
    {
        // The no-argument SslRMIServerSocketFactory does not require client authentication.
        super(new SslRMIClientSocketFactory(), new SslRMIServerSocketFactory());
    }
}
