/*
 * Creates RMI server sockets that accept plain TCP connections and turn each one into a
 * server-mode SSL socket over the same connection. It uses the JVM default SSL socket factory and
 * trims cipher suites through WeakCiphersMgr. An optional backlog goes to the listening socket and
 * also drives equals and hashCode.
 */
package com.syratec.net;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Optional;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class Five9SslRmiServerSocketFactory
    implements RMIServerSocketFactory
{
    /**
     * Fetched lazily and shared by all instances; the synchronized getter lets concurrent first
     * accepts create it only once.
     */
    private static SSLSocketFactory defaultSSLSocketFactory = null;
    private final Optional<Integer> backlog;
    
    private static synchronized SSLSocketFactory getDefaultSSLSocketFactory()
    {
        if (defaultSSLSocketFactory == null)
        {
            defaultSSLSocketFactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
        }
        return defaultSSLSocketFactory;
    }
    
  public Five9SslRmiServerSocketFactory()
  {
      this(Optional.empty());
  }
  
  public Five9SslRmiServerSocketFactory(Optional<Integer> backlog)
  {
      this.backlog = backlog;
      WeakCiphersMgr.getWeakChiphers();
  }
  
  /**
   * Creates a server socket whose accepted connections are wrapped into server side SSL sockets.
   */
  public ServerSocket createServerSocket(int port) throws IOException 
  {    
        // Both branches return an anonymous ServerSocket subclass whose accept wraps each
        // connection before RMI sees it, so the TCP accept is unencrypted and the handshake starts
        // at the first read or write.
        if (backlog.isPresent())
        {
            return new ServerSocket(port, backlog.get())
            {
                public Socket accept() throws IOException
                {
                    Socket socket = super.accept();
                    return Five9SslRmiServerSocketFactory.setSSLParams(socket);
                }
            };
        }
        return new ServerSocket(port)
        {
            public Socket accept() throws IOException
            {
                Socket socket = super.accept();
                return Five9SslRmiServerSocketFactory.setSSLParams(socket);
            }
        };
  }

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
      if (obj instanceof Five9SslRmiServerSocketFactory)
      {
          Five9SslRmiServerSocketFactory other = (Five9SslRmiServerSocketFactory)obj;
          if (backlog != null)
          {
              return backlog.equals(other.backlog);
          }
          return other.backlog == null;
      }
      return false;
  }
  
  @Override
  public int hashCode()
  {
      int hash = "Five9SslRmiServerSocketFactory".hashCode();
      if (backlog != null)
      {
          hash = 31 * hash + backlog.hashCode();
      }
      return hash;
  }

    private static SSLSocket setSSLParams(Socket socket) throws IOException
    {
        SSLSocketFactory sslSocketFactory = getDefaultSSLSocketFactory();

        // autoClose true means closing the SSL socket also closes the accepted TCP socket; the
        // peer's address and port are given as host and port.
        SSLSocket sslSocket = (SSLSocket)sslSocketFactory.createSocket(socket, socket.getInetAddress().getHostAddress(), socket.getPort(), true);

        sslSocket.setUseClientMode(false);

        sslSocket.setNeedClientAuth(false);
        
        // Cipher suites must be set before the handshake, which has not started yet because no
        // data has moved on this socket.
        sslSocket.setEnabledCipherSuites(WeakCiphersMgr.filterWeakChiphers(sslSocket.getEnabledCipherSuites()));

        return sslSocket;
    }

  

}
