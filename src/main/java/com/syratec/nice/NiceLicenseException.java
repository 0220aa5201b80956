/*
 * Raised when a request for licenses of one kind would go past the available count. It keeps the
 * license and the total, used and asked numbers, both in the message and as fields for callers.
 */
package com.syratec.nice;

public class NiceLicenseException extends NiceException {
	private static final long serialVersionUID = 6827024897325533649L;

	private final NiceLicense license;
	private final int total;
	private final int used;
	private final int asked;
	
	public NiceLicenseException(NiceLicense license, int total, int used, int asked) {
		super("Attempt to exceed a number of licenses for " + license+ ", total="+total+", used="+used+", asked="+asked);
		this.license = license;
		this.total = total;
		this.used = used;
		this.asked = asked;
	}
	
	public NiceLicense getLicense() {
		return license;
	}
	
	public int getTotal() {
		return total;
	}
	
	public int getUsed() {
		return used;
	}
	
	public int getAsked() {
		return asked;
	}
}
