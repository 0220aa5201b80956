package com.syratec.inf.cdr.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * <p>
 * Class is used represent agent's station parameters.
 * </p>
 * 
 * 
 */
public class AgentStationInfo implements Serializable {
	private final static String RCSID = "$Id$";

	/**
	 * serial UID for Serializable interface
	 */
	private static final long serialVersionUID = 7308424384877095127L;

	/**
	 * Both fields are final and may be null. equals and hashCode treat null as an ordinary value.
	 */
	private final String stationId;
	private final String stationType;

	/**
	 * Constructor
	 * 
	 * @param stationId station identifier
	 * @param stationType station type
	 */
	public AgentStationInfo(String stationId, String stationType) {
		this.stationId = stationId;
		this.stationType = stationType;
	}

	/**
	 * Return station identifier
	 */
	public String getStationId() {
		return stationId;
	}

	/**
	 * Return station type
	 */
	public String getStationType() {
		return stationType;
	}

	@Override
	public int hashCode() {
		return Objects.hash(stationId, stationType);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AgentStationInfo other = (AgentStationInfo) obj;
		return Objects.equals(stationId, other.stationId) && Objects.equals(stationType, other.stationType);
	}

	@Override
	public String toString() {
		// Prints the type before the ID, the reverse of the constructor's argument order.
		return "AgentStationInfo:stationType=" + stationType + ",stationId=" + stationId;
	}
}
