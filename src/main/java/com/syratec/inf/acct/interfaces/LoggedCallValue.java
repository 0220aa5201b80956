/*
 * Serializable record of one billed call: its id, start time, ANI and DNIS numbers, call type,
 * duration and charge, each with a getter and setter. No method checks, converts or derives any
 * value, so what a caller sets is what it reads back.
 */
package com.syratec.inf.acct.interfaces;

import java.io.Serializable;

/**
 * One billed call of the call log: when, between which numbers, how long, and what it cost.
 */
public class LoggedCallValue implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed and null until set, while every other numeric field starts at 0.
     */
    private Long id;
    private long startTime;
    private String ani;
    private String dnis;
    private int callType;
    private long duration;
    private double charge;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getAni() {
        return ani;
    }

    public void setAni(String ani) {
        this.ani = ani;
    }

    public String getDnis() {
        return dnis;
    }

    public void setDnis(String dnis) {
        this.dnis = dnis;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    @Override
    public String toString() {
        // startTime and callType are left out, so two calls that differ only in those print alike.
        return "LoggedCallValue(id=" + id + ", ani=" + ani + ", dnis=" + dnis + ", duration=" + duration + ", charge=" + charge + ")";
    }
}
