package com.syratec.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Util class with helpful methods for dealing with Exceptions */
public abstract class ExceptionUtils
{
    private final static String RCSID = "$Id$";

    /**
     * Produces the message, a newline, then the full stack trace. The trace's first line is
     * t.toString(), so the message shows up twice. A null message prints as the text "null", and a
     * null ex throws NullPointerException.
     */
    public static String ex2str( Throwable ex )
    {
        return ex.getMessage() + "\n" + stackTrace2str( ex );
    }

    public static String stackTrace2str( Throwable ex )
    {
        // Captures exactly what printStackTrace would print, including the "Caused by" sections of
        // the chain.
        StringWriter sw = new StringWriter();
        ex.printStackTrace( new PrintWriter( sw ) );
        return sw.toString();
    }

    /** Returns true if object is instance of at least one provided type. */
    public static boolean isInstance( Object t, Class<?>... types )
    {
        // Null t matches no type, because Class.isInstance(null) is false. Passing no types also
        // returns false.
        for( Class<?> type : types )
        {
            if( type.isInstance( t ) )
            {
                return true;
            }
        }
        return false;
    }

    /** throws exception if it is an instance of provided exception type */
    public static <T extends Throwable> void throwIfInstance( Throwable t, Class<T> type ) throws T
    {
        // A null t never matches, so the method returns normally. Callers rely on falling through
        // to their own handling when nothing matches.
        if( type.isInstance( t ) )
        {
            // This cast is unchecked, but isInstance has just proved it holds. The type parameter
            // lets callers declare only the listed checked exception types.
            throw (T) t;
        }
    }

    /** throws exception if it is an instance of provided exception types */
    public static <A extends Throwable, B extends Throwable> void
            throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB ) throws A, B
    {
        // Each overload throws t itself, so the order of types only decides which check fires
        // first, never what propagates.
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
    }

    /** throws exception if it is an instance of provided exception types */
    public static <A extends Throwable, B extends Throwable, C extends Throwable> void
            throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB, Class<C> typeC ) throws A, B, C
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
    }

    /** throws exception if it is an instance of provided exception types */
    public static <A extends Throwable, B extends Throwable, C extends Throwable, D extends Throwable> void
            throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB, Class<C> typeC, Class<D> typeD )
            throws A, B, C, D
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
        throwIfInstance( t, typeD );
    }

    /** throws exception if it is an instance of provided exception types */
    public static <A extends Throwable, B extends Throwable, C extends Throwable, D extends Throwable,
            E extends Throwable> void throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB,
            Class<C> typeC, Class<D> typeD, Class<E> typeE )
            throws A, B, C, D, E
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
        throwIfInstance( t, typeD );
        throwIfInstance( t, typeE );
    }

    /** throws exception if it is an instance of provided exception types */
    public static
            <A extends Throwable, B extends Throwable, C extends Throwable, D extends Throwable, E extends Throwable, F extends Throwable>
            void throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB,
                   Class<C> typeC, Class<D> typeD, Class<E> typeE, Class<F> typeF )
            throws A, B, C, D, E, F
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
        throwIfInstance( t, typeD );
        throwIfInstance( t, typeE );
        throwIfInstance( t, typeF );
    }

    /** throws exception if it is an instance of provided exception types */
    public static
            <A extends Throwable, B extends Throwable, C extends Throwable, D extends Throwable, E extends Throwable, F extends Throwable, G extends Throwable>
            void throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB,
                   Class<C> typeC, Class<D> typeD, Class<E> typeE, Class<F> typeF, Class<G> typeG )
            throws A, B, C, D, E, F, G
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
        throwIfInstance( t, typeD );
        throwIfInstance( t, typeE );
        throwIfInstance( t, typeF );
        throwIfInstance( t, typeG );
    }

    /** throws exception if it is an instance of provided exception types */
    public static <A extends Throwable, B extends Throwable, C extends Throwable, D extends Throwable,
            E extends Throwable, F extends Throwable, G extends Throwable, H extends Throwable> void
            throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB, Class<C> typeC,
                   Class<D> typeD, Class<E> typeE, Class<F> typeF, Class<G> typeG, Class<H> typeH )
            throws A, B, C, D, E, F, G, H
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
        throwIfInstance( t, typeD );
        throwIfInstance( t, typeE );
        throwIfInstance( t, typeF );
        throwIfInstance( t, typeG );
        throwIfInstance( t, typeH );
    }

    /** throws exception if it is an instance of provided exception types */
    public static <A extends Throwable, B extends Throwable, C extends Throwable, D extends Throwable,
            E extends Throwable, F extends Throwable, G extends Throwable, H extends Throwable,
            I extends Throwable> void throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB, Class<C> typeC,
            Class<D> typeD, Class<E> typeE, Class<F> typeF, Class<G> typeG, Class<H> typeH, Class<I> typeI )
            throws A, B, C, D, E, F, G, H, I
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
        throwIfInstance( t, typeD );
        throwIfInstance( t, typeE );
        throwIfInstance( t, typeF );
        throwIfInstance( t, typeG );
        throwIfInstance( t, typeH );
        throwIfInstance( t, typeI );
    }

    /** throws exception if it is an instance of provided exception types */
    public static <A extends Throwable, B extends Throwable, C extends Throwable, D extends Throwable, E extends Throwable, F extends Throwable, G extends Throwable, H extends Throwable, I extends Throwable, J extends Throwable> void
            throwIfInstance( Throwable t, Class<A> typeA, Class<B> typeB, Class<C> typeC, Class<D> typeD, Class<E> typeE,
            Class<F> typeF, Class<G> typeG, Class<H> typeH, Class<I> typeI, Class<J> typeJ ) throws A, B, C, D, E, F, G,
            H, I, J
    {
        throwIfInstance( t, typeA );
        throwIfInstance( t, typeB );
        throwIfInstance( t, typeC );
        throwIfInstance( t, typeD );
        throwIfInstance( t, typeE );
        throwIfInstance( t, typeF );
        throwIfInstance( t, typeG );
        throwIfInstance( t, typeH );
        throwIfInstance( t, typeI );
        throwIfInstance( t, typeJ );
    }

    /** wraps Throwable to (checked) Exception */
    public static Exception wrap( Throwable t )
    {
        return ThrowableWrapperException.wrap( t );
    }

    /** Converts unexpected exception into RuntimeException. */
    public static RuntimeException wrapRuntime( Exception e )
    {
        return UnexpectedException.makeRuntime( e );
    }

    /** Returns the cause of <code>t</code>, if <code>t.getCause()</code> returns an exception. Returns <code>t</code> otherwise.
     *
     * @param t Throwable to return cause for
     * @return Cause of <code>t</code>
     * @throws NullPointerException if <code>t</code> is null
     */
    public static Throwable getExistingCause( Throwable t )
    {
        // Goes only one level down the chain. Use getRootCause for the deepest cause.
        if( t == null )
        {
            throw new NullPointerException( "t is null" );
        }

        Throwable cause = t.getCause();
        return ( cause != null ) ? cause : t;
    }

    /** Returns the root exception of <code>t</code>. This is the exception at the end of the exception chain. Returns <code>t</code> if <code>t.getCause()</code> returns null.
     *
     * @param t Throwable to return cause for
     * @return Cause of <code>t</code>
     * @throws NullPointerException if <code>t</code> is null
     */
    public static Throwable getRootCause( Throwable t )
    {
        if( t == null )
        {
            throw new NullPointerException( "t is null" );
        }

        // Follows getCause() until it returns null. When t has no cause, t itself is returned.
        while( t.getCause() != null )
        {
            t = t.getCause();
        }

        return t;
    }

    /** Returns a string representation of <code>t</code>, including a stacktrace (for testing/logging/etc).
     *
     * @throws NullPointerException if <code>t</code> is null
     */
    public static String exceptionToString( Throwable t )
    {
        if( t == null )
        {
            throw new NullPointerException( "t is null" );
        }

        // The toString() header is written before the trace, and the trace begins with the same
        // line, so it appears twice in the output.
        StringWriter writer = new StringWriter();
        writer.append( t.toString() );
        writer.append( '\n' );

        t.printStackTrace( new PrintWriter( writer ) );
        return writer.toString();
    }

    /** Returns a string representation of <code>t</code>, including a stacktrace (for testing/logging/etc).
     * Returns <code>defaultOutput</code> when t is null.
     */
    public static String exceptionToString( Throwable t, String defaultOutput )
    {
        // defaultOutput is returned unchanged, so it may itself be null.
        return ( t == null ) ? defaultOutput : exceptionToString( t );
    }

    /** Crops stackTrace to at most <code>maxLines</code> elements and returns same exception */
    public static <T extends Throwable> T cropStackTrace( T t, int maxLines )
    {
        // Mutates t in place and returns the same instance for chaining. maxLines 0 leaves an
        // empty trace.
        if( t == null )
        {
            throw new NullPointerException( "t is null" );
        }
        if( maxLines < 0 )
        {
            throw new IllegalArgumentException( "maxLines must be non-negative" );
        }
        StackTraceElement[] stackTrace = t.getStackTrace();
        // A trace that is already short enough is left untouched, so no new array is allocated.
        if( stackTrace.length <= maxLines )
        {
            return t;
        }
        // Keeps the innermost frames, starting at index 0. For example, 10 frames with maxLines 3
        // keeps frames 0 to 2.
        StackTraceElement[] newStackTrace = new StackTraceElement[maxLines];
        System.arraycopy( stackTrace, 0, newStackTrace, 0, maxLines );

        t.setStackTrace( newStackTrace );

        return t;
    }

    /** Returns RuntimeException with clear message, or a NullPointerException when enum value is null. */
    public static <E extends Enum<E>> RuntimeException unknownEnumValue( Enum<E> value )
    {
        // The exception is returned, not thrown, so callers write "throw unknownEnumValue(x)" and
        // the compiler sees the branch end.
        if( value == null )
        {
            return new NullPointerException( "Enum value is null" );
        }
        // For a constant with its own body, getClass() is an anonymous subclass, so the name
        // printed may end in "$1".
        return new IllegalArgumentException( "Unknown " + value.getClass().getName()
                                             + " value \"" + value + "\"" );
    }

}
