/*
 * Mutable value object for a connector: id, a long of flags, name, description, URL, post query, a
 * starting message, a class name, and a DiffCollection of Long disposition ids. Equality needs
 * both sides to have a non-null id; it then compares the id and, through isIdentical, every other
 * field, and hashCode mixes the same fields. The copy constructor and copyPDDispositionsFrom share
 * the other object's DiffCollection rather than duplicating it, so edits through one value show in
 * the other.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedValue;
import com.syratec.util.DiffCollection;

import java.util.Collection;

public class ConnectorValue
    extends NamedValue
    implements NamedIdObject<Long>
{
	private Long id;
	private long flags;
	private String name;
	private String description;
	private String url;
	private String postQuery;
	private String startingConnectorMessage;
    private String className;

    /**
     * Starts non-null, so the add, remove, clear and set helpers can call into it directly.
     */
    private DiffCollection<Long> PDDispositions = new DiffCollection<Long>();

	public ConnectorValue()
	{
	}

	public ConnectorValue(Long id, long flags, String name, String description, String url, String postQuery, String startingConnectorMessage, String className)
	{
		this.id = id;
		this.flags = flags;
		this.name = name;
		this.description = description;
		this.url = url;
		this.postQuery = postQuery;
		this.startingConnectorMessage = startingConnectorMessage;
        this.className = className;
	}

	public ConnectorValue(ConnectorValue otherValue)
	{
		this.id = otherValue.id;
		this.flags = otherValue.flags;
		this.name = otherValue.name;
		this.description = otherValue.description;
		this.url = otherValue.url;
		this.postQuery = otherValue.postQuery;
		this.startingConnectorMessage = otherValue.startingConnectorMessage;
        this.className = otherValue.className;
        // Takes the same DiffCollection reference, not a copy, so both values change together.
        this.PDDispositions = otherValue.PDDispositions;
    }

	@Override
	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public long getFlags()
	{
		return flags;
	}

	public void setFlags(long flags)
	{
		this.flags = flags;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getPostQuery()
	{
		return postQuery;
	}

	public void setPostQuery(String postQuery)
	{
		this.postQuery = postQuery;
	}

	public String getStartingConnectorMessage()
	{
		return startingConnectorMessage;
	}

	public void setStartingConnectorMessage(String startingConnectorMessage)
	{
		this.startingConnectorMessage = startingConnectorMessage;
	}

    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public DiffCollection<Long> getPDDispositions()
    {
        return PDDispositions;
    }

    /**
     * Passes the values to the existing DiffCollection's set method instead of replacing the
     * field, so any value sharing this collection sees the result.
     */
    public void setPDDispositions(Collection<Long> PDDispositions)
    {
        this.PDDispositions.set(PDDispositions);
    }

    public void clearPDDispositions()
	{
        this.PDDispositions.clear();
	}

    public void addPDDisposition( Long added )
	{
        this.PDDispositions.add(added);
	}

    public void removePDDisposition( Long removed )
	{
        this.PDDispositions.remove(removed);
	}

    public void cleanPDDisposition()
	{
        this.PDDispositions.clearDiff();
	}

    /**
     * Adopts the source's DiffCollection reference, so later edits through either value affect
     * both.
     */
    public void copyPDDispositionsFrom( ConnectorValue from )
	{
        this.PDDispositions = from.PDDispositions;
	}

	@Override
	public String toString()
	{
		// The dispositions are left out of the text; 256 is only the initial buffer capacity.
		StringBuilder out = new StringBuilder( 256 );
		out.append( '{' );
		out.append( "id=" ).append( this.getId() ).append( " " );
		out.append( "flags=" ).append( this.getFlags() ).append( " " );
		out.append( "name=" ).append( this.getName() ).append( " " );
		out.append( "description=" ).append( this.getDescription() ).append( " " );
		out.append( "url=" ).append( this.getUrl() ).append( " " );
		out.append( "postQuery=" ).append( this.getPostQuery() ).append( " " );
		out.append( "startingConnectorMessage=" ).append( this.getStartingConnectorMessage() ).append( " " );
        out.append( "className=" ).append( this.getClassName() );
		out.append( '}' );
		return out.toString();
	}

	/**
	 * A value has identity only once an id is set.
	 */
	protected boolean hasIdentity()
	{
		return id != null;
	}

	@Override
	public boolean equals(Object other)
	{
		if ( this == other )
		{
			return true;
		}

		// Without an id this object equals nothing but itself, not even another id-less value with
		// the same fields, so such a value is matched in hash collections only by reference.
		if ( !hasIdentity() )
		{
			return false;
		}

		if ( !(other instanceof ConnectorValue) )
		{
			return false;
		}

		ConnectorValue that = (ConnectorValue) other;
		if ( !that.hasIdentity() )
		{
			return false;
		}

		// Asks the other side's canEqual, so a subclass that overrides canEqual can refuse
		// equality with a plain ConnectorValue and keep equals symmetric.
		if ( !that.canEqual( this ) )
		{
			return false;
		}

		boolean lEquals = true;

		if ( this.id == null )
		{
			lEquals = lEquals && that.id == null;
		}
		else
		{
			lEquals = lEquals && this.id.equals( that.id );
		}

		return lEquals && isIdentical( that );
	}

	@Override
	protected boolean canEqual(Object other)
	{
		return other instanceof ConnectorValue;
	}

	/**
	 * Compares flags, the six strings and the disposition collection but ignores id, with null
	 * matching only null; two id-less values with equal content are identical here even though
	 * equals rejects them.
	 */
	public boolean isIdentical(Object other)
	{
		if ( !(other instanceof ConnectorValue) )
		{
			return false;
		}
		ConnectorValue that = (ConnectorValue) other;

		boolean lEquals = true;
		lEquals = lEquals && this.flags == that.flags;
		if ( this.name == null )
		{
			lEquals = lEquals && that.name == null;
		}
		else
		{
			lEquals = lEquals && this.name.equals( that.name );
		}
		if ( this.description == null )
		{
			lEquals = lEquals && that.description == null;
		}
		else
		{
			lEquals = lEquals && this.description.equals( that.description );
		}
		if ( this.url == null )
		{
			lEquals = lEquals && that.url == null;
		}
		else
		{
			lEquals = lEquals && this.url.equals( that.url );
		}
		if ( this.postQuery == null )
		{
			lEquals = lEquals && that.postQuery == null;
		}
		else
		{
			lEquals = lEquals && this.postQuery.equals( that.postQuery );
		}
		if ( this.startingConnectorMessage == null )
		{
			lEquals = lEquals && that.startingConnectorMessage == null;
		}
		else
		{
			lEquals = lEquals && this.startingConnectorMessage.equals( that.startingConnectorMessage );
		}
        if ( this.className == null )
        {
            lEquals = lEquals && that.className == null;
        }
        else
        {
            lEquals = lEquals && this.className.equals( that.className );
        }
        // The dispositions are compared through DiffCollection.equals, so this result depends on
        // how that class defines equality.
        if ( this.getPDDispositions() == null )
        {
            lEquals = lEquals && that.getPDDispositions() == null;
        }
        else
        {
            lEquals = lEquals && this.getPDDispositions().equals( that.getPDDispositions() );
        }
		return lEquals;
	}

	@Override
	public int hashCode()
	{
		// Standard 17/37 accumulation over the same fields equals compares: the running total is
		// multiplied by 37 before each field's hash is added, and int overflow simply wraps.
		int result = 17;
		result = result * 37 + (id != null ? id.hashCode() : 0);
		// Folds the 64-bit flags into 32 bits by XOR of the high and low halves; flags 0x100000001
		// give 1 XOR 1 = 0.
		result = result * 37 + (int) (flags ^ (flags >>> 32));
		result = result * 37 + (name != null ? name.hashCode() : 0);
		result = result * 37 + (description != null ? description.hashCode() : 0);
		result = result * 37 + (url != null ? url.hashCode() : 0);
		result = result * 37 + (postQuery != null ? postQuery.hashCode() : 0);
		result = result * 37 + (startingConnectorMessage != null ? startingConnectorMessage.hashCode() : 0);
        result = result * 37 + (className != null ? className.hashCode() : 0);
        result = result * 37 + (getPDDispositions() != null ? getPDDispositions().hashCode() : 0);
		return result;
	}
}
