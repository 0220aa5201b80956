/*
 * Base for checked Unified Communication lookup failures, which callers handle through a visitor
 * rather than instanceof checks: each subclass's accept calls visitor.visit(this), and overload
 * resolution on the subclass type picks the matching visit method. Subclasses carry the ids that
 * were not found, and Lombok generates their getters, equality and toString, including the
 * superclass state.
 */
package com.syratec.cc.interfaces;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@SuppressWarnings( "serial" )
public abstract class UniComException extends Exception
{
    protected UniComException( final String message )
    {
        super( message );
    }

    protected UniComException( final String message, final Throwable cause )
    {
        super( message, cause );
    }

    /**
     * Double-dispatch entry point; adding a subclass also needs a matching visit overload in the
     * visitor interface.
     */
    public abstract void accept( UniComExceptionVisitor visitor );

    /**
     * Has one method per subclass, so every implementer must handle both not-found cases.
     */
    public interface UniComExceptionVisitor
    {
        void visit( UniComNotFound uniComNotFound );

        void visit( UniComFieldNotFound uniComFieldNotFound );
    }

    /**
     * Raised if the specified Unified Communication is not found.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @ToString(callSuper = true)
    public static final class UniComNotFound extends UniComException
    {
        private static final long serialVersionUID = 2105199826387542807L;

        private final Long uniComId;

        public UniComNotFound( final Long uniComId )
        {
            super( "Unified Communication not found: uniComId=" + uniComId );
            this.uniComId = uniComId;
        }

        @Override public void accept( final UniComExceptionVisitor visitor )
        {
            visitor.visit( this );
        }
    }

    /**
     * Raised if the specified Unified Communication field is not found.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @ToString(callSuper = true)
    public static final class UniComFieldNotFound extends UniComException
    {
        private static final long serialVersionUID = 2105199826387542807L;

        private final Long uniComId;
        private final Long fieldId;

        public UniComFieldNotFound( final Long uniComId, final Long fieldId )
        {
            super( "Unified Communication field not found: uniComId=" + uniComId + "; fieldId=" + fieldId );
            this.uniComId = uniComId;
            this.fieldId = fieldId;
        }

        /**
         * Here this has the static type UniComFieldNotFound, so the field overload of visit is the
         * one called.
         */
        @Override public void accept( final UniComExceptionVisitor visitor )
        {
            visitor.visit( this );
        }
    }
}
