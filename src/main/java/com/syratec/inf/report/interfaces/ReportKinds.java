/*
 * Enumerates the report kinds; getByName resolves a kind by its exact constant name and throws
 * IllegalArgumentException for any other string, null included.
 */
package com.syratec.inf.report.interfaces;

import javax.xml.bind.annotation.XmlType;

@XmlType
public enum ReportKinds {
    NORMAL,
    SUMMARY,
    PIVOT,
    CHART,
    COMPOUND;

    public static ReportKinds getByName(String name) {
        for (ReportKinds type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid report kind: " + name);
    }
}
