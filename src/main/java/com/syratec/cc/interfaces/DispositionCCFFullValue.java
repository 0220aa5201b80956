/*
 * Mutable holder pairing a record id with a disposition id, a DispositionCCFSource and a
 * destination cav id, exposed to IdObject-based code through getId. Equality and hashing cover all
 * four fields, so an instance stored in a hash-based collection must not be changed through its
 * setters while stored there.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.IdObject;
import com.syratec.util.FieldAppender;

import java.io.Serializable;

public final class DispositionCCFFullValue implements Serializable, IdObject<Long> {
	private static final String RCSID = "$Id$";

	private Long id;
	private Long dispositionId;
	private DispositionCCFSource CCFSource;
	/**
	 * Held boxed so the no-arg constructor leaves it null, while the four-arg constructor and the
	 * setter take a primitive long and autobox it.
	 */
	private Long destinationCavId;

	public DispositionCCFFullValue() {
	}

	/**
	 * @param id
	 *            ID
	 * @param dispositionId disposition ID
	 * @param CCFSource CCF source
	 * @param destinationCavId destination cav ID
	 */
	public DispositionCCFFullValue(final Long id, final Long dispositionId, final DispositionCCFSource CCFSource,
	                               final long destinationCavId) {
		this.id = id;
		this.CCFSource = CCFSource;
		this.destinationCavId = destinationCavId;
		this.dispositionId = dispositionId;
	}

	public DispositionCCFFullValue(final DispositionCCFFullValue otherValue) {
		// Shallow copy that shares CCFSource. destinationCavId is copied as is, so a source that
		// still holds null, e.g. one made with the no-arg constructor, yields a copy holding null.
		this.id = otherValue.id;
		this.CCFSource = otherValue.CCFSource;
		this.destinationCavId = otherValue.destinationCavId;
		this.dispositionId = otherValue.dispositionId;
	}

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getDispositionId() {
		return dispositionId;
	}

	public void setDispositionId(Long dispositionId) {
		this.dispositionId = dispositionId;
	}

	public DispositionCCFSource getCCFSource() {
		return CCFSource;
	}

	public void setCCFSource(DispositionCCFSource CCFSource) {
		this.CCFSource = CCFSource;
	}

	/**
	 * Unboxes the stored Long, so it throws NullPointerException if no destination cav id has been
	 * set yet.
	 */
	public long getDestinationCavId() {
		return destinationCavId;
	}

	public void setDestinationCavId(long cavId) {
		destinationCavId = cavId;
	}

	@Override
	public String toString() {
		return FieldAppender.objectToString(this);
	}

	@Override
	public int hashCode() {
		// Folds the fields in a fixed order, with null counting as 0; with every field null the
		// result runs 1, 31, 961, 29791, 923521.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((CCFSource == null) ? 0 : CCFSource.hashCode());
		result = prime * result + ((destinationCavId == null) ? 0 : destinationCavId.hashCode());
		result = prime * result + ((dispositionId == null) ? 0 : dispositionId.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Because the class is final, instanceof matches only this exact type, which keeps equals
		// symmetric.
		if (!(obj instanceof DispositionCCFFullValue)) {
			return false;
		}
		DispositionCCFFullValue other = (DispositionCCFFullValue) obj;
		// A field counts as equal when both sides are null or when this side's equals returns
		// true, the same null handling hashCode uses.
		if (CCFSource == null) {
			if (other.CCFSource != null) {
				return false;
			}
		} else if (!CCFSource.equals(other.CCFSource)) {
			return false;
		}
		if (destinationCavId == null) {
			if (other.destinationCavId != null) {
				return false;
			}
		} else if (!destinationCavId.equals(other.destinationCavId)) {
			return false;
		}
		if (dispositionId == null) {
			if (other.dispositionId != null) {
				return false;
			}
		} else if (!dispositionId.equals(other.dispositionId)) {
			return false;
		}
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

}
