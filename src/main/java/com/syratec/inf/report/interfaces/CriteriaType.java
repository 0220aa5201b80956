/*
 * Kinds of report criteria, annotated with @XmlType so that JAXB can bind them.
 */
package com.syratec.inf.report.interfaces;

import javax.xml.bind.annotation.XmlType;

@XmlType
public enum CriteriaType {
	STRING, VALUE_LIST, TIME_PERIOD, BOOLEAN;
}
