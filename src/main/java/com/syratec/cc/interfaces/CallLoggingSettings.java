package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Class to encapsulate the call logging settings, such as whether
 * extended logging is enabled.
 */
@SuppressWarnings("serial")
@Getter
@EqualsAndHashCode
public class CallLoggingSettings implements Serializable {

	/**
	 * true if enhanced/extended logging is enabled, false otherwise
	 */
	private final boolean enhancedLogging;

	/**
	 * Constructor
	 * @param enhancedLogging true if enhanced/extended logging is enabled, false otherwise
	 */
	public CallLoggingSettings(boolean enhancedLogging) {
		// This is the only field, so Lombok's equals and hashCode compare on this flag alone. The
		// generated getter is isEnhancedLogging.
		this.enhancedLogging = enhancedLogging;
	}
}
