/*
 * Immutable connector record with a nullable id, a flags word, text settings and the ids of the
 * preview dialing dispositions that use it. equals needs both ids to be non-null and equal and
 * then hands every other attribute to isIdentical, which ignores the id. hashCode mixes the id
 * with all attributes that isIdentical compares, so objects that equals matches also get the same
 * hash.
 */
package com.syratec.cc.interfaces.agent;

import com.syratec.inf.interfaces.NamedIdObject;

import java.util.ArrayList;
import java.util.Collection;

public class AgentConnectorValue implements NamedIdObject<Long> {

    private static final long serialVersionUID = 5138962919029421943L;

    /** Unique identifier. */
    private final Long id;

    /** Connector flags. */
    private final long flags;

    /** Connector name. */
    private final String name;

    /** Connector description. */
    private final String description;

    /** Connector URL. */
    private final String url;

    /** Connector POST query. */
    private final String postQuery;

    /** Starting connector message. */
    private final String startingConnectorMessage;

    /**
     * Set of the Preview Dialing Dispositions that
     * use this Connector.
     */
    private final Collection<Long> PDDispositions = new ArrayList<>();

    public AgentConnectorValue(Long id, long flags, String name, String description, String url, String postQuery, String startingConnectorMessage, Collection<Long> PDDispositions) {

        this.id = id;
        this.flags = flags;
        this.name = name;
        this.description = description;
        this.url = url;
        this.postQuery = postQuery;
        this.startingConnectorMessage = startingConnectorMessage;
        this.PDDispositions.clear();
        // addAll copies the elements into this object's own list, so later changes to the caller's
        // collection do not affect it; a null argument makes addAll throw NullPointerException.
        this.PDDispositions.addAll(PDDispositions);
    }

    /** {@inheritDoc} */
    @Override
    public Long getId() {
        return this.id;
    }

    public long getFlags() {
        return this.flags;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public Collection<Long> getPDDispositions() {
        // Returns the internal list itself, not a copy, and this list is what equals and hashCode
        // read.
        return this.PDDispositions;
    }

    public String getUrl() {
        return this.url;
    }

    public String getPostQuery() {
        return this.postQuery;
    }

    public String getStartingConnectorMessage() {
        return this.startingConnectorMessage;
    }

    /**
     * Returns <code>true</code> if <tt>this</tt> object has an identity.
     *
     * @return <tt>true</tt> if has identity
     */
    protected boolean hasIdentity() {
        return (this.id != null);
    }

    /**
     * Equality based on identity and all business attributes.
     *
     * @param other
     *            Other object
     *
     * @return If equal
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // An object without an id equals only itself, which the check above covers; two new
        // connectors with null ids and the same name are therefore not equal.
        if (!hasIdentity()) {
            return false;
        }

        if (other instanceof AgentConnectorValue) {
            final AgentConnectorValue that = (AgentConnectorValue) other;

            // Checked on both sides so the result stays symmetric when only the other object lacks
            // an id.
            if (!that.hasIdentity()) {
                return false;
            }

            boolean lEquals = true;
            if (this.id == null) {
                lEquals = lEquals && (that.id == null);
            } else {
                lEquals = lEquals && this.id.equals(that.id);
            }

            // Matching ids alone are not enough; every business attribute must match as well.
            lEquals = lEquals && isIdentical(that);

            return lEquals;
        }
        return false; // not of Connector type
    }

    /**
     * Equality in all business attributes versus surrogate key (identity).
     *
     * @param other
     *            Other object
     *
     * @return If equal
     */
    public boolean isIdentical(Object other) {
        if (other instanceof AgentConnectorValue) {
            final AgentConnectorValue that = (AgentConnectorValue) other;

            boolean lEquals = true;

            // flags is a primitive long, so it is compared with == and nulls do not come into it.
            lEquals = lEquals && (this.flags == that.flags);

            if (this.name == null) {
                lEquals = lEquals && (that.name == null);
            } else {
                lEquals = lEquals && this.name.equals(that.name);
            }

            if (this.description == null) {
                lEquals = lEquals && (that.description == null);
            } else {
                lEquals = lEquals && this.description.equals(that.description);
            }

            if (this.url == null) {
                lEquals = lEquals && (that.url == null);
            } else {
                lEquals = lEquals && this.url.equals(that.url);
            }

            if (this.postQuery == null) {
                lEquals = lEquals && (that.postQuery == null);
            } else {
                lEquals = lEquals && this.postQuery.equals(that.postQuery);
            }

            if (this.startingConnectorMessage == null) {
                lEquals = lEquals && (that.startingConnectorMessage == null);
            } else {
                lEquals = lEquals && this.startingConnectorMessage.equals(that.startingConnectorMessage);
            }

            // The list is created when the field is declared and is never reassigned, so it is not
            // null here; List.equals then needs the same ids in the same order.
            if (getPDDispositions() == null) {
                lEquals = lEquals && (that.getPDDispositions() == null);
            } else {
                lEquals = lEquals && getPDDispositions().equals(that.getPDDispositions());
            }

            return lEquals;
        }
        return false;
    }

    /**
     * Hash code based on identity and all business attributes.
     *
     * @return Hash code
     */
    @Override
    public int hashCode() {
        // Combines fields with the usual 17 and 37 multiplier scheme; a null reference adds 0.
        int result = 17;
        result = 37 * result + (this.id != null ? this.id.hashCode() : 0);
        // Folds the 64-bit flags into an int by XORing the high 32 bits onto the low 32 bits, as
        // Long.hashCode does.
        result = 37 * result + (int) (this.flags ^ (this.flags >>> 32));
        result = 37 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 37 * result + (this.description != null ? this.description.hashCode() : 0);
        result = 37 * result + (this.url != null ? this.url.hashCode() : 0);
        result = 37 * result + (this.postQuery != null ? this.postQuery.hashCode() : 0);
        result = 37 * result + (this.startingConnectorMessage != null ? this.startingConnectorMessage.hashCode() : 0);
        result = 37 * result + (getPDDispositions() != null ? getPDDispositions().hashCode() : 0);
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "AgentConnectorValue [id=" + this.id + ", flags=" + this.flags + ", name=" + this.name + ", description=" + this.description + ", url=" + this.url + ", postQuery=" + this.postQuery
                + ", PDDispositions=" + this.PDDispositions + "]";
    }

}
