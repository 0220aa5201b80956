/*
 * Base for remote objects that export themselves over RMI as soon as they are constructed, taking
 * port, client factory and server factory from a socket type string and system properties. The
 * type "secure" selects SSL factories, which are wrapped in compression when the compressed flag
 * is on. Any other value, or null, selects plain sockets, and those get a custom server factory
 * only when a listen backlog is set. Each export also installs a deserialization filter built from
 * the f9SerialFilter property or from the built-in reject list.
 */
package com.syratec.net;

import com.syratec.util.SystemPropertiesOrganizer;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.RemoteServer;
import java.rmi.server.UnicastRemoteObject;
import java.util.Optional;

import javax.rmi.ssl.SslRMIClientSocketFactory;

import org.apache.log4j.Logger;

import java.io.ObjectInputFilter;

public class Five9RemoteObject extends RemoteServer
{
	/**
	 * Only this exact value, compared case-sensitively with equals, selects SSL; every other
	 * string, including SOCKET_PLAIN, falls through to the plain path.
	 */
	public static final String SOCKET_SECURE = "secure";
	public static final String SOCKET_PLAIN = "plain";
	/**
	 * Port 0 lets RMI pick any free port at export time.
	 */
	private static final int DEFAULT_RMI_SERVER_PORT_PLAIN = 0;
	private static final int DEFAULT_RMI_SERVER_PORT_SSL = 0;

	/**
	 * Pattern list in ObjectInputFilter syntax: each entry starting with ! rejects the named
	 * class, and a trailing .** covers a whole package tree; classes not listed are left undecided
	 * by this filter.
	 */
	private static final String DEFAULT_FILTER = "!bsh.XThis;!bsh.Interpreter;!com.mchange.v2.c3p0.PoolBackedDataSource;!com.mchange.v2.c3p0.impl.PoolBackedDataSourceBase;!clojure.lang.PersistentArrayMap;!clojure.inspector.proxy$javax.swing.table.AbstractTableModel$ff19274a;!org.apache.commons.beanutils.BeanComparator;!org.apache.commons.collections.Transformer;!org.apache.commons.collections.functors.ChainedTransformer;!org.apache.commons.collections.functors.ConstantTransformer;!org.apache.commons.collections.functors.InstantiateTransformer;!org.apache.commons.collections.map.LazyMap;!org.apache.commons.collections.functors.InvokerTransformer;!org.apache.commons.collections.keyvalue.TiedMapEntry;!org.apache.commons.collections4.comparators.TransformingComparator;!org.apache.commons.collections4.functors.InvokerTransformer;!org.apache.commons.collections4.functors.ChainedTransformer;!org.apache.commons.collections4.functors.ConstantTransformer;!org.apache.commons.collections4.functors.InstantiateTransformer;!org.apache.commons.fileupload.disk.DiskFileItem;!org.apache.commons.io.output.DeferredFileOutputStream;!org.apache.commons.io.output.ThresholdingOutputStream;!org.apache.wicket.util.upload.DiskFileItem;!org.apache.wicket.util.io.DeferredFileOutputStream;!org.apache.wicket.util.io.ThresholdingOutputStream;!org.codehaus.groovy.runtime.ConvertedClosure;!org.codehaus.groovy.runtime.MethodClosure;!org.hibernate.engine.spi.TypedValue;!org.hibernate.tuple.component.AbstractComponentTuplizer;!org.hibernate.tuple.component.PojoComponentTuplizer;!org.hibernate.type.AbstractType;!org.hibernate.type.ComponentType;!org.hibernate.type.Type;!org.hibernate.EntityMode;!com.sun.rowset.JdbcRowSetImpl;!org.jboss.interceptor.builder.InterceptionModelBuilder;!org.jboss.interceptor.builder.MethodReference;!org.jboss.interceptor.proxy.DefaultInvocationContextFactory;!org.jboss.interceptor.proxy.InterceptorMethodHandler;!org.jboss.interceptor.reader.ClassMetadataInterceptorReference;!org.jboss.interceptor.reader.DefaultMethodMetadata;!org.jboss.interceptor.reader.ReflectiveClassMetadata;!org.jboss.interceptor.reader.SimpleInterceptorMetadata;!org.jboss.interceptor.spi.instance.InterceptorInstantiator;!org.jboss.interceptor.spi.metadata.InterceptorReference;!org.jboss.interceptor.spi.metadata.MethodMetadata;!org.jboss.interceptor.spi.model.InterceptionType;!org.jboss.interceptor.spi.model.InterceptionModel;!sun.rmi.server.UnicastRef;!sun.rmi.transport.LiveRef;!sun.rmi.transport.tcp.TCPEndpoint;!java.rmi.server.RemoteObject;!java.rmi.server.RemoteRef;!java.rmi.server.UnicastRemoteObject;!sun.rmi.server.ActivationGroupImpl;!sun.rmi.server.UnicastServerRef;!org.springframework.aop.framework.AdvisedSupport;!net.sf.json.JSONObject;!org.jboss.weld.interceptor.builder.InterceptionModelBuilder;!org.jboss.weld.interceptor.builder.MethodReference;!org.jboss.weld.interceptor.proxy.DefaultInvocationContextFactory;!org.jboss.weld.interceptor.proxy.InterceptorMethodHandler;!org.jboss.weld.interceptor.reader.ClassMetadataInterceptorReference;!org.jboss.weld.interceptor.reader.DefaultMethodMetadata;!org.jboss.weld.interceptor.reader.ReflectiveClassMetadata;!org.jboss.weld.interceptor.reader.SimpleInterceptorMetadata;!org.jboss.weld.interceptor.spi.instance.InterceptorInstantiator;!org.jboss.weld.interceptor.spi.metadata.InterceptorReference;!org.jboss.weld.interceptor.spi.metadata.MethodMetadata;!org.jboss.weld.interceptor.spi.model.InterceptionModel;!org.jboss.weld.interceptor.spi.model.InterceptionType;!org.python.core.PyObject;!org.python.core.PyBytecode;!org.python.core.PyFunction;!org.mozilla.javascript.**;!org.apache.myfaces.context.servlet.FacesContextImpl;!org.apache.myfaces.context.servlet.FacesContextImplBase;!org.apache.myfaces.el.CompositeELResolver;!org.apache.myfaces.el.unified.FacesELContext;!org.apache.myfaces.view.facelets.el.ValueExpressionMethodExpression;!com.sun.syndication.feed.impl.ObjectBean;!org.springframework.beans.factory.ObjectFactory;!org.springframework.aop.framework.AdvisedSupport;!org.springframework.aop.target.SingletonTargetSource;!com.vaadin.data.util.NestedMethodProperty;!com.vaadin.data.util.PropertysetItem;";
	
    /**
     * It is read through get() each time a factory is requested, not cached here.
     */
    private static SystemPropertiesOrganizer.BooleanProperty rmiCompressed =
        new SystemPropertiesOrganizer.BooleanProperty("five9.rmi.compressed", false);
	private static final Logger log = Logger.getLogger(Five9RemoteObject.class);

	public static final SystemPropertiesOrganizer.IntegerProperty serverRmiPortPlain = new SystemPropertiesOrganizer.IntegerProperty("five9.rmi.serverPort.plain",
			DEFAULT_RMI_SERVER_PORT_PLAIN);
	public static final SystemPropertiesOrganizer.IntegerProperty serverRmiPortSsl = new SystemPropertiesOrganizer.IntegerProperty("five9.rmi.serverPort.secure",
			DEFAULT_RMI_SERVER_PORT_SSL);
	/**
	 * This is evaluated once at class load; Integer.getInteger yields null, and so an empty
	 * Optional, when the property is absent or is not a parseable integer.
	 */
	public static final Optional<Integer> backlog = Optional.ofNullable(Integer.getInteger("five9.rmi.serverBacklog"));

	/**
	 * Returns null for plain sockets, which UnicastRemoteObject treats as its default client
	 * factory. With compression on, it returns a compressing wrapper that holds an SSL client
	 * factory and a server factory, and this factory travels inside the stub to callers.
	 */
	public static RMIClientSocketFactory getClientSocketFactory(String socketType)
	{
    	if(socketType!=null && socketType.equals(SOCKET_SECURE))
    	{
    	    if (rmiCompressed.get())
    	    {
    	        return new CompressedRMISocketFactory(new SslRMIClientSocketFactory(), new Five9SslRmiServerSocketFactory());
    	    }
    		return new SslRMIClientSocketFactory();
    	}
    	
    	return null;
    }

	/**
	 * Returns a server factory for the same cases as getClientSocketFactory; the compressed secure
	 * factory and the plain factory receive the backlog. For plain sockets without a backlog, null
	 * means the RMI default server socket factory.
	 */
	public static RMIServerSocketFactory getServerSocketFactory(String socketType)
	{
    	if(socketType!=null && socketType.equals(SOCKET_SECURE))
    	{
    	    if (rmiCompressed.get())
    	    {
    	        return new CompressedRMISocketFactory(new SslRMIClientSocketFactory(), new Five9SslRmiServerSocketFactory(backlog));
    	    }
    	    
    		return new Five9SslRmiServerSocketFactory();
    	}
    	
    	// Plain sockets only need a custom factory when a backlog is configured.
        if (backlog.isPresent())
        {
            return new Five9RmiServerSocketFactory(backlog);
        }
    	
    	return null;
    }
	
	/**
	 * Returns the secure port property for "secure" and the plain port property for anything else,
	 * including null.
	 */
	public static int getServerRmiPort(String socketType)
	{
    	if(socketType!=null && socketType.equals(SOCKET_SECURE))
    	{
    		return serverRmiPortSsl.get();
    	}
    	
		return serverRmiPortPlain.get();
	}
	
    /**
     * This method is used to test plain and secure ports and make sure they exported successfully.
     * Usually ports will fail to export if there is another application hosting them.
     */
    public static void testPorts()
    {
        
        // Each export is tried on its own and a failure is only logged, so a port already in use
        // does not stop the other check or reach the caller.
        try { plain = new Five9RemoteObject(Five9RemoteObject.SOCKET_PLAIN); } catch (Exception e) { log.fatal("Failed to export test RMI object on plain socket ", e); } 
        try { secure = new Five9RemoteObject(Five9RemoteObject.SOCKET_SECURE); } catch (Exception e) { log.fatal("Failed to export test RMI object on secure socket ", e); }
    }
	
	protected Five9RemoteObject() throws RemoteException
	{
		this(Five9RemoteObject.SOCKET_PLAIN);
	}
	/**
	 * Because the export happens here, a subclass instance can receive remote calls before the
	 * subclass constructor body runs; a RemoteException aborts construction.
	 */
	protected Five9RemoteObject(String socketType) throws RemoteException
	{
        UnicastRemoteObject.exportObject(this, getServerRmiPort(socketType),
                                                       getClientSocketFactory(socketType),
                                                       getServerSocketFactory(socketType),                                                       
                                                       getFilter());
	}

	/**
	 * System.getProperty returns DEFAULT_FILTER when f9SerialFilter is unset, so a custom value
	 * replaces the built-in list rather than adding to it.
	 */
	private static ObjectInputFilter getFilter()
	{
	    String filter = System.getProperty("f9SerialFilter", DEFAULT_FILTER);
	    if (filter != null)
	    {
	        return ObjectInputFilter.Config.createFilter(filter);
	    }
	    return null;
	}
	
	/**
	 * With force false, RMI refuses to unexport while calls are in progress and returns false;
	 * with force true it unexports anyway.
	 */
	public static boolean unexportObject(Remote obj, boolean force) throws NoSuchObjectException {
			return UnicastRemoteObject.unexportObject(obj, force);
	}

	/**
	 * toStub throws NoSuchObjectException when this object is not exported, for example after
	 * unexportObject, and that becomes a RuntimeException; the cast to T is unchecked, so a wrong
	 * target type fails at the caller's assignment.
	 */
	protected <T> T getRemoteStub() 
	{
		try
		{
			return (T) toStub(Five9RemoteObject.this);
		}
		catch(NoSuchObjectException e)
		{
			throw new RuntimeException(e);
		}
	}
	
    /**
     * Java serialization calls this private hook, so writing the object itself instead of its stub
     * fails.
     */
    private void writeObject(ObjectOutputStream oos)
    throws IOException
  {
        // Remote objects must never be serialized directly.
        throw new NotSerializableException();
  }

	/**
	 * Only testPorts sets these; each stays null if its export failed or testPorts has not run.
	 */
	private static Five9RemoteObject plain;
	private static Five9RemoteObject secure;
}
