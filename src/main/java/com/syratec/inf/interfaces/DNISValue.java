/*
 * Serializable, mutable holder for a phone number's fields, used to carry them outside the entity.
 * Every setter stores its argument unchanged and every getter returns it as stored, with no
 * validation.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * Detached copy of a phone number's own fields.
 */
public class DNISValue implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String comments;
    /**
     * Option bits packed into one long. Their meanings are not interpreted here.
     */
    private long flags;
    private String group;
    /**
     * Both dates are kept as strings, so no format is checked or converted.
     */
    private String dateAssigned;
    private String dateAvailable;
    private boolean smsEnabled;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getDateAssigned() {
        return dateAssigned;
    }

    public void setDateAssigned(String dateAssigned) {
        this.dateAssigned = dateAssigned;
    }

    public String getDateAvailable() {
        return dateAvailable;
    }

    public void setDateAvailable(String dateAvailable) {
        this.dateAvailable = dateAvailable;
    }

    public boolean isSMSEnabled() {
        return smsEnabled;
    }

    /**
     * The accessor pair is named isSMSEnabled/setSMSEnabled, so JavaBeans introspection sees the
     * property as SMSEnabled, not smsEnabled.
     */
    public void setSMSEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }
}
