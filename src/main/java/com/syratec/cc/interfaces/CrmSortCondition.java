package com.syratec.cc.interfaces;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Sorts the records found by one CRM field, ascending unless descending is set.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@XmlAccessorType(XmlAccessType.FIELD)
public class CrmSortCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fieldName;
    private boolean descending;
}
