/*
 * Supplies plain TCP server sockets for RMI exports, with an optional listen backlog, and bases
 * equality on that backlog so that factories with the same setting count as equal.
 */
package com.syratec.net;

import java.io.IOException;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;
import java.util.Optional;

class Five9RmiServerSocketFactory
    implements RMIServerSocketFactory
{
    private final Optional<Integer> backlog;
    
    public Five9RmiServerSocketFactory()
    {
        this(Optional.empty());
    }
    
    public Five9RmiServerSocketFactory(Optional<Integer> backlog)
    {
        this.backlog = backlog;
    }

  /**
   * The backlog is the requested length of the connection queue; ServerSocket uses its own default
   * when the value is zero or negative.
   */
  public ServerSocket createServerSocket(int port) throws IOException
  {
      if (backlog.isPresent())
      {
          return new ServerSocket(port, backlog.get());
      }
      return new ServerSocket(port);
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
      if (obj instanceof Five9RmiServerSocketFactory)
      {
          Five9RmiServerSocketFactory other = (Five9RmiServerSocketFactory)obj;
          if (backlog != null)
          {
              return backlog.equals(other.backlog);
          }
          return other.backlog == null;
      }
      return false;
  }
  
  /**
   * Example: an empty backlog adds Optional.empty().hashCode(), which is 0, giving 31 times the
   * class-name hash, while Optional.of(50) adds 50, consistent with equals.
   */
  @Override
  public int hashCode()
  {
      int hash = "Five9RmiServerSocketFactory".hashCode();
      if (backlog != null)
      {
          hash = 31 * hash + backlog.hashCode();
      }
      return hash;
  }
}
