/*
 * Contract the expression controller reads and writes: condition count, grouping, custom
 * expression text and whether the grouping may change; listener registration comes through Model.
 */
package com.syratec.cc.ui.common.expression;

import com.syratec.expression.ConditionGrouping;
import com.syratec.ui.mvc.Model;

public interface ExpressionModel extends Model {

    public int getConditionSize();

    public ConditionGrouping getConditionGrouping();

    public void setConditionGrouping(final ConditionGrouping grouping);

    public String getCustomCondition();

    public void setCustomCondition(final String customCondition);

    public boolean canChangeConditionGrouping();
}
