package com.syratec.util.interfaces;

import java.io.File;
import java.util.Collection;

/**
 * Provider of NAS storage values
 *
 */
public interface NASRepository {

	/**
	 * Immutable NAS description. All fields are public and final.
	 */
	public static class NASValue {
		public final Long ID;        // nas id
		public final boolean isLocal; // is able to work locally with files
		/**
		 * Only meaningful when isLocal is true, and it may be absent.
		 */
		public final String mount_point; // if it present and the nas is local, the mount point of the nas 
										 // on current host
		public NASValue(Long ID, String mount_point) {
			// The two-argument form always marks the NAS as local.
			this(ID, mount_point, true);
		}

		public NASValue(Long ID, String mount_point, boolean isLocal) {
			this.ID = ID;
			this.mount_point = mount_point;
			this.isLocal = isLocal;
		}
	}
	
	/**
	 * Get NAS value identified by the file
	 * <br />
	 * @param file the file for identifying
	 * @return nas value
	 */
	public abstract NASValue getNAS(File file);

	/**
	 * @param nasId
	 * @return nas value for the id
	 */
	public abstract NASValue getNAS(long nasId);

	/**
	 * Adds one NAS, while resetNASValues replaces the whole set.
	 */
	public void addNAS(NASValue nas);
	
	/**
	 * Reset all NAS repositories values
	 * 
	 * @param nasValues values of NAS repositories
	 */
	public void resetNASValues(Collection<NASValue> nasValues);
	
}
