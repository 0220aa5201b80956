/*
 * Integer constants for flags: nine distinct numbers 0 through 8, DISABLED to
 * USER_LAST_LOGIN_BACKUP_DOMAIN_SUPERVISOR, plus SYSTEM_FLAGS_MAX_NUMBER at 14, which lies above
 * that range.
 */
package com.syratec.inf.interfaces;

public interface InfFlags
{
	/**
	 * Специальный флаг, обозначающий что maxNumber установлен для большего
	 * количества флагов, чем общепринятый.
	 */
	public static final int SYSTEM_FLAGS_MAX_NUMBER = 14;

	public final static int DISABLED = 0;
	public final static int DEMO = 1;
	public final static int DEBUG = 2;
	public final static int PERSISTENT = 3;	
	public final static int PREPAID = 4;
	public final static int REMOVED = 5;
	public final static int USER_LAST_LOGIN_BACKUP_AGENT = 6;
	public final static int USER_LAST_LOGIN_BACKUP_DOMAIN_ADMIN = 7;
	public final static int USER_LAST_LOGIN_BACKUP_DOMAIN_SUPERVISOR = 8;
}
