package com.syratec.cc.interfaces;

import java.util.List;

/**
 * A CRM search: a filter plus the order of the records found.
 */
public interface CrmCriteria extends CrmFilter {

    List<CrmSortCondition> getSortConditions();
}
