/*
 * Serializable snapshot pairing a fixed MaintenanceHostType with a mutable seconds counter.
 * isStarted is true only while the counter is above zero, so the one-argument constructor, which
 * stores 0, yields a state reporting not started, as does any negative value.
 * isMigrationInProgress gives the same answer as MaintenanceHostType.isMigrationInProgress for the
 * held type, and toString prints both fields, for example "Type=IDLE_PRIMARY; time=0".
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * Статус сервера обслуживания.
 */
public class MaintenanceServerState implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final MaintenanceHostType hostType;

	/**
	 * Количество секунд до выполнения операции введенной с сервера обслуживания.
	 */
	private int remainingTime;

	public MaintenanceServerState(MaintenanceHostType hostType, int time)
	{
		this.hostType = hostType;
		this.remainingTime = time;
	}

	public MaintenanceServerState(MaintenanceHostType hostType)
	{
		this(hostType, 0);
	}

	public int getRemainingTimeToStart()
	{
		return remainingTime;
	}

	public void setRemainingTimeToStart(int sec)
	{
		remainingTime = sec;
	}

	public boolean isStarted()
	{
		return remainingTime > 0;
	}

	public MaintenanceHostType getHostType()
	{
		return hostType;
	}

	/**
	 * Домен мигрирует.
	 */
	public boolean isMigrationInProgress()
	{
		return hostType == MaintenanceHostType.MIGRATION_MAINTENANCE || hostType == MaintenanceHostType.MIGRATION_PRIMARY;
	}

	@Override
	public String toString()
	{
		return "Type=" + hostType + "; time=" + remainingTime;
	}
}
