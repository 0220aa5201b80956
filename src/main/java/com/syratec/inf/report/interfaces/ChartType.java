/*
 * The chart kinds that ChartProps can hold. No behaviour is attached to them.
 */
package com.syratec.inf.report.interfaces;

public enum ChartType {
	DaySeriesChart, HourSeriesChart, BarChart, PieChart, LineChart;	
}
