/*
 * Holds a time range as a TimeCriteriaType plus stored start and end timestamps. The getters
 * return the range recomputed by updateRange for a given date, passed ahead of the stored values.
 */
package com.syratec.inf.report.interfaces;

import com.syratec.inf.report.util.Util;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType
public class TimeCriteria implements Cloneable, Serializable {

    private TimeCriteriaType type;
    private Long start;
    private Long end;
    /**
     * Computed values are not written to XML, and clone leaves them out too, so a clone reports
     * recomputed values only after its own updateRange call.
     */
    @XmlTransient
    private Long updatedStart;
    @XmlTransient
    private Long updatedEnd;

    TimeCriteria() {
    }
    
    public TimeCriteria(TimeCriteriaType type, Long start, Long end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }

    @Override
    public Object clone() {
        return new TimeCriteria(getType(), start, end);
    }

    public void updatePeriod(Calendar currentDate) {
    }

    public Long getEnd() {
        return Util.coalesce(updatedEnd, end);
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public Long getStart() {
        return Util.coalesce(updatedStart, start);
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public TimeCriteriaType getType() {
        return type;
    }
    
    public void setType(TimeCriteriaType type) {
        this.type = type;
    }
    
    /**
     * start and end are unboxed to long, so both must be non-null even for types that ignore them;
     * type must also be set.
     */
    public void updateRange(Calendar currentDate) {
        updatedStart = type.getStart(currentDate, start);
        updatedEnd = type.getEnd(currentDate, end);
    }
}
