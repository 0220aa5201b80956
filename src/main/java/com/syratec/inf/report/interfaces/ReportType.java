/*
 * Maps each report type to the integer stored for it, 0 or 1, and back.
 */
package com.syratec.inf.report.interfaces;

import javax.xml.bind.annotation.XmlType;

/**
 * Describes type of the report entity.
 *
 */

@XmlType
public enum ReportType 
{
	/**
	 * Standard report.
	 */	
	StandardReport(0),
	
	/**
	 * Custom report.
	 */	
	CustomReport(1);
	
	private int dbValue;
	
	ReportType(int dbValue)
	{
		this.dbValue = dbValue;
	}
	
	public int getDbValue()
	{
		return dbValue;
	}
	
	/**
	 * Linear search over the constants; any value other than 0 or 1 yields null rather than an
	 * exception, so callers must check.
	 */
	public static ReportType getReportType(int dbType)
	{
	    for(ReportType value : ReportType.values())
	    {
	        if (value.getDbValue() == dbType)
	        {
	            return value;
	        }
	    }
	    
	    return null;
	}
}
