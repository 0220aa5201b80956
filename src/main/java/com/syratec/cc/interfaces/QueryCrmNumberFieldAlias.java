package com.syratec.cc.interfaces;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Operand of a CRM criteria condition: the value of a numeric CRM field.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryCrmNumberFieldAlias implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fieldName;
}
