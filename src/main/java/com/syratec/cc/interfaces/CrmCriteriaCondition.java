package com.syratec.cc.interfaces;

import com.syratec.util.CompareOperator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One condition of a CRM filter: the left operand compared with the right one. Operands are the
 * Query* classes (a CRM field, a constant, a time period...); the right one is null for IS_NULL and
 * IS_NOT_NULL.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@XmlAccessorType(XmlAccessType.FIELD)
public class CrmCriteriaCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    private Object leftOperand;
    private CompareOperator operator;
    private Object rightOperand;
}
