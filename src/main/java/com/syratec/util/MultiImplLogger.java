/*
 * Forwards error and debug calls to whichever of two logging libraries was handed to the
 * constructor. Each constructor stores the logger as a plain Object together with a LoggerType
 * tag. Every method switches on that tag and casts the object back to the matching logger class
 * before calling it. The SLF4J branches turn the message object into a string first, since that
 * API takes string messages.
 */
package com.syratec.util;

/**
 * Logger facade over either a JBoss or an SLF4J logger.
 */
public class MultiImplLogger
{
    
    /**
     * Fixed at construction and decides which cast each method uses, so it must always agree with
     * the class of log.
     */
    private final LoggerType m_loggerType;
    private final Object log;
    
    public MultiImplLogger( org.jboss.logging.Logger logger )
    {
        m_loggerType = LoggerType.JBossLogger;
        log = logger;
    }
    
    public MultiImplLogger( org.slf4j.Logger logger )
    {
        m_loggerType = LoggerType.Slf4jLogger;
        log = logger;
    }
    
    public void error( Object obj, Throwable t )
    {
        switch ( m_loggerType )
        {
            case JBossLogger:
                org.jboss.logging.Logger.class.cast( log ).error( obj, t );
                break;
            
            case Slf4jLogger:
                // A null message object is logged as an empty string, so toString is never called
                // on null.
                org.slf4j.Logger.class.cast( log ).error( obj != null ? obj.toString() : "", t );
                break;
            
            default:
                // Reached only by a LoggerType constant that has no case here, so adding a
                // constant needs a new branch in every method.
                throw new RuntimeException( "Unsupported logger type " + m_loggerType );
        }
    }
    
    public boolean isDebugEnabled()
    {
        switch ( m_loggerType )
        {
            case JBossLogger:
                return org.jboss.logging.Logger.class.cast( log ).isDebugEnabled();
            
            case Slf4jLogger:
                return org.slf4j.Logger.class.cast( log ).isDebugEnabled();
            
            default:
                throw new RuntimeException( "Unsupported logger type " + m_loggerType );
        }
    }
    
    public void debug( Object obj )
    {
        switch ( m_loggerType )
        {
            case JBossLogger:
                org.jboss.logging.Logger.class.cast( log ).debug( obj );
                break;
            
            case Slf4jLogger:
                org.slf4j.Logger.class.cast( log ).debug( obj != null ? obj.toString() : "" );
                break;
            
            default:
                throw new RuntimeException( "Unsupported logger type " + m_loggerType );
        }
    }
    
    public void debug( Object obj, Throwable t )
    {
        switch ( m_loggerType )
        {
            case JBossLogger:
                org.jboss.logging.Logger.class.cast( log ).debug( obj, t );
                break;
            
            case Slf4jLogger:
                org.slf4j.Logger.class.cast( log ).debug( obj != null ? obj.toString() : "", t );
                break;
            
            default:
                throw new RuntimeException( "Unsupported logger type " + m_loggerType );
        }
    }
    
    //=================================================================================================================
    // Inner Classes
    
    private enum LoggerType
    {
        JBossLogger,
        Slf4jLogger
    }
}
