/*
 * Lets subclasses layer stream transforms over RMI connections: createSocket and
 * createServerSocket obtain raw sockets from the optional inner factories or plain java.net, and
 * wrap each in a WrappedSocket that calls the subclass's wrap the first time either stream is
 * asked for, then reuses that pair. The server socket returned is an unbound shell that delegates
 * accept and state queries to the real one, so accepted sockets come back wrapped with server set
 * to true. equals and hashCode compare the concrete class and the inner factories, which RMI
 * consults when deciding whether exported objects can share a listening port.
 */
package com.syratec.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.RMISocketFactory;
import java.util.Objects;

/**
 * RMI socket factory whose sockets pass their data through the streams that the subclass wraps
 * around those of an inner factory's sockets (plain sockets when there is none). The same wrap is
 * applied on both ends, so what one writes the other can read.
 */
public abstract class WrappingSocketFactory implements RMIClientSocketFactory, RMIServerSocketFactory, Serializable
{
    private static final long serialVersionUID = 1L;

    /** The input and output stream of one wrapped socket. */
    public static class StreamPair
    {
        /**
         * Package-private fields read by WrappedSocket; the pair wrap returns replaces the
         * socket's own streams.
         */
        final InputStream in;
        final OutputStream out;

        public StreamPair(InputStream in, OutputStream out)
        {
            this.in = in;
            this.out = out;
        }
    }

    private final RMIClientSocketFactory clientFactory;
    private final RMIServerSocketFactory serverFactory;

    public WrappingSocketFactory(RMIClientSocketFactory clientFactory, RMIServerSocketFactory serverFactory)
    {
        this.clientFactory = clientFactory;
        this.serverFactory = serverFactory;
    }

    /**
     * One RMISocketFactory fills both roles, since it implements both interfaces.
     */
    public WrappingSocketFactory(RMISocketFactory factory)
    {
        this(factory, factory);
    }

    public WrappingSocketFactory()
    {
        // The casts select the two-factory constructor, which a bare null would leave ambiguous
        // with the one-factory one.
        this((RMIClientSocketFactory) null, (RMIServerSocketFactory) null);
    }

    /** The streams to use instead of the raw ones of a socket; server tells which end it is. */
    protected abstract StreamPair wrap(InputStream in, OutputStream out, boolean server);

    public Socket createSocket(String host, int port) throws IOException
    {
        // Client ends are wrapped with server false, so a wrap that behaves differently per end,
        // such as one where only one side sends a handshake, can tell the ends apart.
        Socket socket = clientFactory != null ? clientFactory.createSocket(host, port) : new Socket(host, port);
        return new WrappedSocket(socket, false);
    }

    public ServerSocket createServerSocket(int port) throws IOException
    {
        final ServerSocket serverSocket = serverFactory != null ? serverFactory.createServerSocket(port)
                : new ServerSocket(port);
        // An unbound ServerSocket subclass; only the methods overridden here reach the listening
        // socket, all others act on this shell.
        return new ServerSocket()
        {
            @Override
            public Socket accept() throws IOException
            {
                return new WrappedSocket(serverSocket.accept(), true);
            }

            @Override
            public void close() throws IOException
            {
                serverSocket.close();
            }

            @Override
            public boolean isClosed()
            {
                return serverSocket.isClosed();
            }

            @Override
            public boolean isBound()
            {
                return serverSocket.isBound();
            }

            @Override
            public int getLocalPort()
            {
                return serverSocket.getLocalPort();
            }

            @Override
            public InetAddress getInetAddress()
            {
                return serverSocket.getInetAddress();
            }

            @Override
            public SocketAddress getLocalSocketAddress()
            {
                return serverSocket.getLocalSocketAddress();
            }

            @Override
            public synchronized void setSoTimeout(int timeout) throws SocketException
            {
                serverSocket.setSoTimeout(timeout);
            }
        };
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Requires the exact same class, so two different subclasses over the same inner factories
        // are never equal.
        if (obj == null || obj.getClass() != getClass())
        {
            return false;
        }
        WrappingSocketFactory other = (WrappingSocketFactory) obj;
        return Objects.equals(clientFactory, other.clientFactory) && Objects.equals(serverFactory, other.serverFactory);
    }

    @Override
    public int hashCode()
    {
        // Includes the class name so that the hash agrees with the exact-class test in equals.
        return Objects.hash(getClass().getName(), clientFactory, serverFactory);
    }

    /** A connected socket whose streams are the wrapped ones. */
    private class WrappedSocket extends Socket
    {
        private final Socket socket;
        private final boolean server;
        /**
         * Set lazily by getStreams under this socket's lock, so wrap runs once per socket and
         * input and output always come from the same pair.
         */
        private StreamPair streams;

        WrappedSocket(Socket socket, boolean server)
        {
            this.socket = socket;
            this.server = server;
        }

        /**
         * Both stream getters go through here, so whichever is asked for first triggers the single
         * wrap of both raw streams.
         */
        private synchronized StreamPair getStreams() throws IOException
        {
            if (streams == null)
            {
                streams = wrap(socket.getInputStream(), socket.getOutputStream(), server);
            }
            return streams;
        }

        @Override
        public InputStream getInputStream() throws IOException
        {
            return getStreams().in;
        }

        @Override
        public OutputStream getOutputStream() throws IOException
        {
            return getStreams().out;
        }

        /**
         * Only the raw socket is closed; the wrapped streams are neither flushed nor closed here.
         */
        @Override
        public synchronized void close() throws IOException
        {
            socket.close();
        }

        @Override
        public boolean isClosed()
        {
            return socket.isClosed();
        }

        @Override
        public boolean isConnected()
        {
            return socket.isConnected();
        }

        @Override
        public InetAddress getInetAddress()
        {
            return socket.getInetAddress();
        }

        @Override
        public InetAddress getLocalAddress()
        {
            return socket.getLocalAddress();
        }

        @Override
        public int getPort()
        {
            return socket.getPort();
        }

        @Override
        public int getLocalPort()
        {
            return socket.getLocalPort();
        }

        @Override
        public SocketAddress getRemoteSocketAddress()
        {
            return socket.getRemoteSocketAddress();
        }

        @Override
        public void setTcpNoDelay(boolean on) throws SocketException
        {
            socket.setTcpNoDelay(on);
        }

        @Override
        public void setKeepAlive(boolean on) throws SocketException
        {
            socket.setKeepAlive(on);
        }

        @Override
        public synchronized void setSoTimeout(int timeout) throws SocketException
        {
            socket.setSoTimeout(timeout);
        }

        @Override
        public synchronized int getSoTimeout() throws SocketException
        {
            return socket.getSoTimeout();
        }

        @Override
        public void shutdownInput() throws IOException
        {
            socket.shutdownInput();
        }

        @Override
        public void shutdownOutput() throws IOException
        {
            socket.shutdownOutput();
        }

        @Override
        public String toString()
        {
            // Prefixes the inner socket's own description, giving WrappedSocket followed by its
            // address details.
            return "Wrapped" + socket;
        }
    }
}
