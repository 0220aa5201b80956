package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Operand of a CRM criteria condition: a length of time, such as 3 DAYS.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryTimePeriod implements Serializable {
    private static final long serialVersionUID = 1L;

    private long amount;
    private TimeUnit unit;
}
