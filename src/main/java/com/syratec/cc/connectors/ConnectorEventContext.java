/*
 * Read-only lookup data shared by all connectors run for one event: the CAV definitions, the
 * worksheet questions and the phone number format.
 */
package com.syratec.cc.connectors;

import com.syratec.cc.cav.CAVValue;
import com.syratec.cc.interfaces.PDQuestionValue;
import com.syratec.cc.interfaces.PhoneUtils;

import java.util.Collection;

public interface ConnectorEventContext {

	Collection<? extends CAVValue> getCavDefinitions();

	Collection<PDQuestionValue> getQuestions();

	PhoneUtils.NumberFormat getNumberFormat();
	
}
