/*
 * Builds a compound report definition with a select field, time zone, row limit, custom filter
 * conditions and a pivot sub-report. It then writes the definition to XML with XMLSerializer and
 * reads it back. Each value set on the original is expected to come back unchanged on the copy.
 */
package com.syratec.inf.report.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.inf.report.util.XMLSerializer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ReportDefinitionValueTest {

	@Test
	void aCompoundReportSurvivesAnXmlRoundTrip() throws Exception {
		// The compound report is the parent, and the pivot built below is attached to it as its
		// only sub-report.
		ReportDefinitionValue report = new ReportDefinitionValue("calls", ReportKinds.COMPOUND);
		report.setSelectFields(Arrays.asList(new SQLSelFieldInfo("duration", TotalRowFunction.SUM)));
		report.setTimeZoneName("Europe/Paris");
		report.setRowsLimit(100);
		report.setCustomFilterExpression("1 AND 2");
		// The condition is built from a field name and a list of values. After the round trip it
		// is expected to have type IN, with the same two values in the same order.
		report.setCustomFilterConditions(new ArrayList<>(Arrays.asList(new WhereCondition("campaign", Arrays.asList("Sales", "Support")))));
		ReportDefinitionValue pivot = new ReportDefinitionValue("agents", ReportKinds.PIVOT);
		pivot.setPivotFieldName("skill");
		report.addSubReportDefinitionValue(pivot);
		report.addSubreportOuterGroupField("campaign");

		// The same class array goes to both toXML and fromXML, so writing and reading name the
		// same root type.
		Class<?>[] classes = {ReportDefinitionValue.class};
		ReportDefinitionValue copy = (ReportDefinitionValue) XMLSerializer.fromXML(XMLSerializer.toXML(report, classes, true), classes);

		assertEquals("calls", copy.getDataSourceName());
		assertEquals(ReportKinds.COMPOUND, copy.getKind());
		// A SUM over duration is expected to print as its SQL select expression, with the derived
		// alias sum_duration.
		assertEquals("sum(duration) AS sum_duration", copy.getSelectFields().get(0).toString());
		assertEquals("Europe/Paris", copy.getTimeZoneName());
		assertEquals(Integer.valueOf(100), copy.getRowsLimit());
		assertEquals("1 AND 2", copy.getCustomFilterExpression());
		WhereCondition in = copy.getCustomFilterConditions().get(0);
		assertEquals(WhereConditionType.IN, in.type);
		assertEquals(Arrays.asList("Sales", "Support"), new ArrayList<>(in.getList()));
		assertEquals(Arrays.asList("campaign"), copy.getSubreportOuterGroupFields());
		ReportDefinitionValue sub = copy.getSubreports().get(0);
		assertEquals("skill", sub.getPivotFieldName());
		// The pivot sub-report is expected to report itself as a summary after the round trip,
		// though the test never sets that flag.
		assertTrue(sub.isSummary());
	}
}
