/*
 * CreateException that carries a list of problem strings. The two-argument constructor copies the
 * given list, so later caller changes don't show, and a null list throws; the one-argument form
 * uses the immutable empty list.
 */
package com.syratec.inf.interfaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.CreateException;

/**
 * Исключение, возникающее при создании \ поиске группы Maintenance.
 */
public class MaintenanceGroupException extends CreateException
{
	private static final long serialVersionUID = 1L;

	private final List<String> problems;

	public MaintenanceGroupException(String message)
	{
		super(message);
		problems = Collections.emptyList();
	}

	public MaintenanceGroupException(String message, List<String> problems)
	{
		super(message);
		this.problems = new ArrayList<String>(problems);
	}

	public List<String> getProblems()
	{
		return problems;
	}
}
