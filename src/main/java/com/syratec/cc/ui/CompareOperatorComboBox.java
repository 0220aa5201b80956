/*
 * A combo box whose items are CompareOperator values, each displayed as the text
 * ExpressionTranslator.translateType produces for the chosen TYPE. Without a type it uses SHORT,
 * and without an operator array it lists every CompareOperator value.
 */
package com.syratec.cc.ui;

import com.syratec.cc.ui.common.expression.ExpressionTranslator;
import com.syratec.cc.ui.common.expression.ExpressionTranslator.TYPE;
import com.syratec.ui.UIUtils;
import com.syratec.util.CompareOperator;
import com.syratec.util.Getter;

import javax.swing.JComboBox;

@SuppressWarnings("serial")
public class CompareOperatorComboBox extends JComboBox {

	public CompareOperatorComboBox(CompareOperator[] operators) {
		this(TYPE.SHORT, operators);
	}
	
	public CompareOperatorComboBox(TYPE type) {
		this(type, CompareOperator.values());
	}

	public CompareOperatorComboBox(final TYPE type, CompareOperator[] operators) {
		super(operators);
		// The items stay CompareOperator objects; only their displayed text comes from the getter,
		// which captures the final type.
		UIUtils.setComboBoxDisplayStringGetter(this, new Getter<CompareOperator, String>() {
			@Override
			public String get(CompareOperator operator) throws RuntimeException {
				return ExpressionTranslator.translateType(operator, type);
			}
		});
	}
}
