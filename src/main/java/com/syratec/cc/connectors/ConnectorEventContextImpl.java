/*
 * Holds the three context values in final fields and returns them unchanged. A second constructor
 * derives the CAV definitions from an object storage, so callers can pass either the storage or a
 * ready collection. ConnectorExecutorData reads the questions to name worksheet answers, and
 * ConnectorFieldSubstituter reads the definitions to resolve field holders.
 */
package com.syratec.cc.connectors;

import com.syratec.cc.cav.CAVValue;
import com.syratec.cc.interfaces.CAVFullValue;
import com.syratec.cc.interfaces.PDQuestionValue;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.objects.ObjectStorage;

import java.util.Collection;

public final class ConnectorEventContextImpl implements ConnectorEventContext {
	private final Collection<? extends CAVValue> cavDefinitions;
	private final Collection<PDQuestionValue> worksheetQuestions;
	private final PhoneUtils.NumberFormat nf;

	public ConnectorEventContextImpl(final ObjectStorage<? extends CAVFullValue> cavStorage,
			final Collection<PDQuestionValue> worksheetQuestions, final PhoneUtils.NumberFormat nf) {
		// Takes the storage's current values as the definitions; the storage itself is not kept.
		this(cavStorage.getValues(), worksheetQuestions, nf);
	}

	public ConnectorEventContextImpl(final Collection<? extends CAVValue> cavDefinitions,
			final Collection<PDQuestionValue> worksheetQuestions, final PhoneUtils.NumberFormat nf) {
		this.cavDefinitions = cavDefinitions;
		this.worksheetQuestions = worksheetQuestions;
		this.nf = nf;
	}

	@Override
	public Collection<? extends CAVValue> getCavDefinitions() {
		return cavDefinitions;
	}

	@Override
	public Collection<PDQuestionValue> getQuestions() {
		return worksheetQuestions;
	}

	@Override
	public PhoneUtils.NumberFormat getNumberFormat() {
		return nf;
	}

	@Override
	public String toString() {
		// The number format is left out of the text.
		return "ConnectorEventContextImpl [cavDefinitions=" + cavDefinitions + ", worksheetQuestions="
				+ worksheetQuestions + "]";
	}
}
