/*
 * Holds one station's id, name, flags, owning group id and password, and records for each whether
 * a setter or constructor assigned it. The id also serves as the primary key, kept in step by
 * setId, setPrimaryKey and both field-copying constructors. Equality needs an assigned id on both
 * objects, then compares all fields including the password, and hashCode draws on the same fields.
 * As a result, the membership lists in StationGroupValue match a station only when every field
 * agrees.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;

/**
 * Data holder for the attributes of a station.
 */
public class StationValue extends NamedValue implements Serializable, NamedIdObject<String> {

    private String id;
    /**
     * While false, equals treats this object as equal only to itself.
     */
    private boolean idHasBeenSet = false;

    private String name;
    private boolean nameHasBeenSet = false;

    private long flags;
    private boolean flagsHasBeenSet = false;

    private Long stationGroupId;
    private boolean stationGroupIdHasBeenSet = false;

    private String password;
    private boolean passwordHasBeenSet = false;


    /**
     * Leaves all HasBeenSet flags false; pk and id stay null until setId or setPrimaryKey runs.
     */
    public StationValue() {
    }

    /**
     * Constructor that sets every field.
     */
    public StationValue(
            String id
            , String name
            , long flags
            , Long stationGroupId
            , String password
    ) {
        // Marks every field as set even for null arguments; pk then mirrors the id.
        this.id = id;
        this.idHasBeenSet = true;
        this.name = name;
        this.nameHasBeenSet = true;
        this.flags = flags;
        this.flagsHasBeenSet = true;
        this.stationGroupId = stationGroupId;
        this.stationGroupIdHasBeenSet = true;
        this.password = password;
        this.passwordHasBeenSet = true;

        this.pk = getId();
    }

    /**
     * Copies all fields, including the identity.
     */
    public StationValue(StationValue otherValue) {
        // Marks every field as set whatever otherValue's HasBeenSet flags say.
        this.id = otherValue.id;
        this.idHasBeenSet = true;
        this.name = otherValue.name;
        this.nameHasBeenSet = true;
        this.flags = otherValue.flags;
        this.flagsHasBeenSet = true;
        this.stationGroupId = otherValue.stationGroupId;
        this.stationGroupIdHasBeenSet = true;
        this.password = otherValue.password;
        this.passwordHasBeenSet = true;

        this.pk = getId();
    }

    /**
     * Mirrors id; setId and setPrimaryKey both write it.
     */
    private String pk;

    public String getPrimaryKey() {
        return pk;
    }

    /**
     * Writes pk, then setId writes it again as id and marks the id as set.
     */
    public void setPrimaryKey(String pk) {
        this.pk = pk;
        setId(pk);
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
        this.idHasBeenSet = true;
        pk = id;
    }

    public boolean idHasBeenSet() {
        return this.idHasBeenSet;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        this.nameHasBeenSet = true;
    }

    public boolean nameHasBeenSet() {
        return this.nameHasBeenSet;
    }

    public long getFlags() {
        return this.flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
        this.flagsHasBeenSet = true;
    }

    public boolean flagsHasBeenSet() {
        return this.flagsHasBeenSet;
    }

    public Long getStationGroupId() {
        return this.stationGroupId;
    }

    public void setStationGroupId(Long stationGroupId) {
        this.stationGroupId = stationGroupId;
        this.stationGroupIdHasBeenSet = true;
    }

    public boolean stationGroupIdHasBeenSet() {
        return this.stationGroupIdHasBeenSet;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
        this.passwordHasBeenSet = true;
    }

    public boolean passwordHasBeenSet() {
        return this.passwordHasBeenSet;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer("{");
        str.append(
                "id=" + getId()
                + " name=" + getName()
                + " flags=" + getFlags()
                + " stationGroupId=" + getStationGroupId()
                + " password=" + (getPassword() != null ? "****" : null)
        );
        str.append('}');

        return (str.toString());

    }

    protected boolean hasIdentity() {
        return idHasBeenSet;
    }

    /**
     * Both objects need an assigned id; the ids are then compared null-safely and every other
     * field through isIdentical.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(hasIdentity())) {
            return false;
        }
        if (other instanceof StationValue) {
            StationValue that = (StationValue) other;
            if (!(that.hasIdentity())) {
                return false;
            }
            boolean lEquals = true;
            if (this.id == null) {
                lEquals = lEquals && (that.id == null);
            } else {
                lEquals = lEquals && (this.id.equals(that.id));
            }


            lEquals = lEquals && isIdentical(that);


            return lEquals;


        } else {
            return false;
        }
    }

    /**
     * Compares name, flags, group id and password but not id; no assigned id is needed here.
     */
    public boolean isIdentical(Object other) {
        if (other instanceof StationValue) {
            StationValue that = (StationValue) other;
            boolean lEquals = true;

            if (this.name == null) {
                lEquals = lEquals && (that.name == null);
            } else {
                lEquals = lEquals && (this.name.equals(that.name));
            }

            lEquals = lEquals && this.flags == that.flags;
            if (this.stationGroupId == null) {
                lEquals = lEquals && (that.stationGroupId == null);
            } else {
                lEquals = lEquals && (this.stationGroupId.equals(that.stationGroupId));
            }

            if (this.password == null) {
                lEquals = lEquals && (that.password == null);
            } else {
                lEquals = lEquals && (this.password.equals(that.password));
            }


            return lEquals;


        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 37 * result + (this.name != null ? this.name.hashCode() : 0);
        // XORs the high and low 32 bits of flags, so flags of 2^32+1 contribute 0 to this step.
        result = 37 * result + (int) (this.flags ^ (this.flags >>> 32));
        result = 37 * result + (this.stationGroupId != null ? this.stationGroupId.hashCode() : 0);
        result = 37 * result + (this.password != null ? this.password.hashCode() : 0);
        return result;
    }


}
