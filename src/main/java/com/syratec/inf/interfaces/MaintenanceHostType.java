package com.syratec.inf.interfaces;

public enum MaintenanceHostType
{
	/**
	 * Домен здоров и стоит на основных серверах.
	 */
	IDLE_PRIMARY,
	/**
	 * Домен здоров и стоит на серверах обслуживания.
	 */
	IDLE_MAINTENANCE,
	/**
	 * Домен мигрирует с серверов обслуживания на основные сервера.
	 */
	MIGRATION_PRIMARY,
	/**
	 * Домен мигрирует с основных серверов на серверы обслуживания.
	 */
	MIGRATION_MAINTENANCE;

	/**
	 * Домен находится на основных серверах.
	 */
	public static boolean isOnPrimaryHost(MaintenanceHostType hostType)
	{
		// Migration states count toward their target: MIGRATION_PRIMARY is on primary,
		// MIGRATION_MAINTENANCE on maintenance. A null type gives false in all three checks.
		return hostType == MIGRATION_PRIMARY || hostType == IDLE_PRIMARY;
	}

	/**
	 * Домен находится на серверах обслуживания.
	 */
	public static boolean isOnMaintenanceHost(MaintenanceHostType hostType)
	{
		return hostType == MIGRATION_MAINTENANCE || hostType == IDLE_MAINTENANCE;
	}

	/**
	 * Домен мигрирует.
	 */
	public static boolean isMigrationInProgress(MaintenanceHostType hostType)
	{
		return hostType == MIGRATION_MAINTENANCE || hostType == MIGRATION_PRIMARY;
	}
}
