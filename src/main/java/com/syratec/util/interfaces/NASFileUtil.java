package com.syratec.util.interfaces;

import com.syratec.util.NASFile;

import java.io.File;
import java.util.Collection;

/**
 * Utility for accessing NAS files.
 * <br />
 * Perform getting several parameters
 * such as NAS id, relative path, full path to a NAS file.
 */

public interface NASFileUtil {
	
	/**
	 * @param file - NAS file
	 * @return NAS id
	 */
	public Long getNASIndex(File file);
	
	/**
	 * @param file - NAS file
	 * @return the relative path of NAS file
	 */
	public String getRelativePath(File file);
	
	/**
	 * Returns full path to a (local) NAS file.
	 * 
	 * @param nasIndex    accounts nas index
	 * @param pathToFile  accounts relative path upload file
	 * @return full path to a NAS file.
	 */
	public File getFullPath(Long nasIndex, String pathToFile);

	/**
	 * Resolves a NASFile to a File, the same as the nasIndex and relative path overload.
	 */
	public File getFullPath(NASFile nasFile);

	/**
	 * Tells whether the file can be matched to a NAS this utility holds.
	 */
	public boolean isKnownNAS(File file);

	/**
	 * defaultNAS is passed in alongside nasIndex, and both are nullable Long values.
	 */
	public Long getLocalNas(Long nasIndex, Long defaultNAS);
	
	/**
	 * Reset all NAS repositories values
	 * 
	 * @param nasValues values of NAS repositories
	 */
	public void resetNASValues(Collection<NASRepository.NASValue> nasValues);	
}
