/*
 * Holds the display settings for one chart as a plain bean: its ChartType, a chart name, two axis
 * captions and a legend flag. JAXB binds it through its fields, and Java serialization can also
 * write it. The copy constructor and the setters let a caller build a changed chart from an
 * existing one.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public class ChartProps implements Serializable {

	public ChartProps() {
	}

	public ChartProps(ChartType type, String chartName, String axis1Name,
			String axis2Name, boolean showLegend) {
		super();
		this.type = type;
		this.chartName = chartName;
		this.axis1Name = axis1Name;
		this.axis2Name = axis2Name;
		this.showLegend = showLegend;
	}

	/**
	 * src must not be null. Every field is an enum, a String or a Boolean, so the copy shares no
	 * mutable state with src.
	 */
	public ChartProps(ChartProps src) {
		type = src.type;
		chartName = src.chartName;
		axis1Name = src.axis1Name;
		axis2Name = src.axis2Name;
		showLegend = src.showLegend;
	}

	public ChartType getType() {
		return type;
	}

	public void setType(ChartType type) {
		this.type = type;
	}

	public String getChartName() {
		return chartName;
	}

	public void setChartName(String chartName) {
		this.chartName = chartName;
	}

	public String getAxis1Name() {
		return axis1Name;
	}

	public void setAxis1Name(String axis1Name) {
		this.axis1Name = axis1Name;
	}

	public String getAxis2Name() {
		return axis2Name;
	}

	public void setAxis2Name(String axis2Name) {
		this.axis2Name = axis2Name;
	}

	private ChartType type = null;
	private String chartName = null;
	private String axis1Name = null;
	private String axis2Name = null;
	/**
	 * This field is boxed but starts as true, so a chart made with the no-arg constructor shows
	 * its legend. isLegendShown unboxes it.
	 */
	private Boolean showLegend = true;

	public boolean isLegendShown() {
		return showLegend;
	}

	public void showLegend(boolean show) {
		this.showLegend = show;
	}
}
