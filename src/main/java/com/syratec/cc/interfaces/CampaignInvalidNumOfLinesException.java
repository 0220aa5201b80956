/*
 * Groups validation failures about line and session counts as nested subclasses, one per rule.
 * Each subtype can only be built through its static factory here, and the factory supplies a fixed
 * message. The constructors are private, so code outside this class cannot create these exceptions
 * directly. Callers can still catch the shared parent, or a specific subtype when they need to
 * tell the cases apart.
 */
package com.syratec.cc.interfaces;

public class CampaignInvalidNumOfLinesException extends CampaignException {
	/**
	 * Private, so only the nested classes below can extend it; they may call it because they share
	 * this top-level class.
	 */
	private CampaignInvalidNumOfLinesException(String message) {
		super(message);
	}

	public static class ZeroInboundLinesAndTextSessionsException extends CampaignInvalidNumOfLinesException {
		private ZeroInboundLinesAndTextSessionsException(String message) {
			super(message);
		}

	}

	/**
	 * Builds the error whose message requires either max lines or the maximum Vivr/UniversalWf
	 * session count to be above zero.
	 */
	public static ZeroInboundLinesAndTextSessionsException zeroInboundLinesAndTextSessionsConfigured() {
		return new ZeroInboundLinesAndTextSessionsException(
			"Max Lines or Max Number Vivr/UniversalWf Sessions must be set to a value greater than 0.");
	}

	public static class ZeroInboundLinesForAutodialException extends CampaignInvalidNumOfLinesException {
		private ZeroInboundLinesForAutodialException(String message) {
			super(message);
		}

	}

	/**
	 * Builds the autodial variant, whose message requires max lines above zero and notes that
	 * calls beyond that limit ring busy.
	 */
	public static ZeroInboundLinesForAutodialException zeroInboundLinesForAutodialConfigured() {
		return new ZeroInboundLinesForAutodialException(
			"Max Lines must be set to a value greater than 0. If the number of current calls to the campaign reaches the Max Lines, subsequent calls will ring as busy.");
	}

	public static class NegativeNumOfInboundLinesException extends CampaignInvalidNumOfLinesException {
		private NegativeNumOfInboundLinesException(String message) {
			super(message);
		}
	}

	/**
	 * This factory and the two below differ only in subtype and message, which lets callers tell
	 * negative inbound lines, VIVR sessions and Universal Workflow sessions apart by type.
	 */
	public static NegativeNumOfInboundLinesException negativeNumberOfInboundLines() {
		return new NegativeNumOfInboundLinesException("Total number of inbound lines cannot be negative.");
	}

	public static class NegativeNumOfVivrSessionsException extends CampaignInvalidNumOfLinesException {
		private NegativeNumOfVivrSessionsException(String message) {
			super(message);
		}
	}

	public static NegativeNumOfVivrSessionsException negativeNumberOfVivrSessions() {
		return new NegativeNumOfVivrSessionsException("Total number of VIVR sessions cannot be negative.");
	}

	public static class NegativeNumOfUniversalWfSessionsException extends CampaignInvalidNumOfLinesException {
		private NegativeNumOfUniversalWfSessionsException(String message) {
			super(message);
		}
	}

	public static NegativeNumOfUniversalWfSessionsException negativeNumberOfUniversalWfSessions() {
		return new NegativeNumOfUniversalWfSessionsException(
			"Total number of Universal Workflow sessions cannot be negative.");
	}
}
