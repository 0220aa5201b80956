/*
 * Holds the settings of a station group (flags, expiration, serial number, MAC, name, network
 * addresses, partition) together with its member stations, and records for each field whether a
 * setter or constructor has assigned it. The id also serves as the primary key: setId,
 * setPrimaryKey and both field-copying constructors keep pk equal to id. Beside the live member
 * list, four lists record pending membership changes (added, once-added, removed, updated);
 * addStation, removeStation and updateStation keep them, and cleanStation resets them. Equality
 * requires an assigned id on both objects, then compares every field plus the member stations in
 * order.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Data holder for the attributes of a station group.
 */
public class StationGroupValue extends NamedValue implements Serializable, NamedIdObject<Long> {

    private Long id;
    /**
     * While false, equals treats this object as equal only to itself, whatever its other fields
     * hold.
     */
    private boolean idHasBeenSet = false;

    private long flags;
    private boolean flagsHasBeenSet = false;

    private Long expiration;
    private boolean expirationHasBeenSet = false;

    private String serialNum;
    private boolean serialNumHasBeenSet = false;

    private String mac;
    private boolean macHasBeenSet = false;

    private String name;
    private boolean nameHasBeenSet = false;

    private String ip;
    private boolean ipHasBeenSet = false;

    private String gateway;
    private boolean gatewayHasBeenSet = false;

    private String DNS1;
    private boolean DNS1HasBeenSet = false;

    private String DNS2;
    private boolean DNS2HasBeenSet = false;

    private String partitionName;
    private boolean partitionNameHasBeenSet = false;

    /**
     * Live member list; the copy constructor and copyStationsFrom make two objects share this one
     * list.
     */
    private Collection<StationValue> Stations;


    /**
     * Leaves every HasBeenSet flag false, so equals returns false against any other object until
     * setId or setPrimaryKey runs.
     */
    public StationGroupValue() {
        Stations = new ArrayList<StationValue>();
    }

    /**
     * Constructor that sets every field.
     */
    public StationGroupValue(
            Long id
            , long flags
            , Long expiration
            , String serialNum
            , String mac
            , String name
            , String ip
            , String gateway
            , String DNS1
            , String DNS2
            , String partitionName
    ) {
        // Marks every field as set even when the argument is null; pk then mirrors the id.
        Stations = new ArrayList<StationValue>();
        this.id = id;
        this.idHasBeenSet = true;
        this.flags = flags;
        this.flagsHasBeenSet = true;
        this.expiration = expiration;
        this.expirationHasBeenSet = true;
        this.serialNum = serialNum;
        this.serialNumHasBeenSet = true;
        this.mac = mac;
        this.macHasBeenSet = true;
        this.name = name;
        this.nameHasBeenSet = true;
        this.ip = ip;
        this.ipHasBeenSet = true;
        this.gateway = gateway;
        this.gatewayHasBeenSet = true;
        this.DNS1 = DNS1;
        this.DNS1HasBeenSet = true;
        this.DNS2 = DNS2;
        this.DNS2HasBeenSet = true;
        this.partitionName = partitionName;
        this.partitionNameHasBeenSet = true;

        this.pk = getId();
    }

    /**
     * Copies all fields, including the identity; the stations collection is shared, not cloned.
     */
    public StationGroupValue(StationGroupValue otherValue) {
        // Every HasBeenSet flag becomes true whatever it was on otherValue, and the four
        // change-tracking lists start empty rather than being copied.
        this.id = otherValue.id;
        this.idHasBeenSet = true;
        this.flags = otherValue.flags;
        this.flagsHasBeenSet = true;
        this.expiration = otherValue.expiration;
        this.expirationHasBeenSet = true;
        this.serialNum = otherValue.serialNum;
        this.serialNumHasBeenSet = true;
        this.mac = otherValue.mac;
        this.macHasBeenSet = true;
        this.name = otherValue.name;
        this.nameHasBeenSet = true;
        this.ip = otherValue.ip;
        this.ipHasBeenSet = true;
        this.gateway = otherValue.gateway;
        this.gatewayHasBeenSet = true;
        this.DNS1 = otherValue.DNS1;
        this.DNS1HasBeenSet = true;
        this.DNS2 = otherValue.DNS2;
        this.DNS2HasBeenSet = true;
        this.partitionName = otherValue.partitionName;
        this.partitionNameHasBeenSet = true;
        // Shares the reference, so a station added through either object appears in both objects'
        // getStations.
        this.Stations = otherValue.Stations;

        this.pk = getId();
    }

    /**
     * Kept equal to id by setId and setPrimaryKey; the default constructor leaves both null.
     */
    private Long pk;

    public Long getPrimaryKey() {
        return pk;
    }

    /**
     * Stores pk, then setId stores it again as id and marks the id as set, so this path cannot
     * leave the two apart.
     */
    public void setPrimaryKey(Long pk) {
        this.pk = pk;
        setId(pk);
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
        this.idHasBeenSet = true;
        pk = id;
    }

    public boolean idHasBeenSet() {
        return this.idHasBeenSet;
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

    public Long getExpiration() {
        return this.expiration;
    }

    public void setExpiration(Long expiration) {
        this.expiration = expiration;
        this.expirationHasBeenSet = true;
    }

    public boolean expirationHasBeenSet() {
        return this.expirationHasBeenSet;
    }

    public String getSerialNum() {
        return this.serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
        this.serialNumHasBeenSet = true;
    }

    public boolean serialNumHasBeenSet() {
        return this.serialNumHasBeenSet;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
        this.macHasBeenSet = true;
    }

    public boolean macHasBeenSet() {
        return this.macHasBeenSet;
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

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
        this.ipHasBeenSet = true;
    }

    public boolean ipHasBeenSet() {
        return this.ipHasBeenSet;
    }

    public String getGateway() {
        return this.gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
        this.gatewayHasBeenSet = true;
    }

    public boolean gatewayHasBeenSet() {
        return this.gatewayHasBeenSet;
    }

    public String getDNS1() {
        return this.DNS1;
    }

    public void setDNS1(String DNS1) {
        this.DNS1 = DNS1;
        this.DNS1HasBeenSet = true;
    }

    public boolean DNS1HasBeenSet() {
        return this.DNS1HasBeenSet;
    }

    public String getDNS2() {
        return this.DNS2;
    }

    public void setDNS2(String DNS2) {
        this.DNS2 = DNS2;
        this.DNS2HasBeenSet = true;
    }

    public boolean DNS2HasBeenSet() {
        return this.DNS2HasBeenSet;
    }

    public String getPartitionName() {
        return this.partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
        this.partitionNameHasBeenSet = true;
    }

    public boolean partitionNameHasBeenSet() {
        return this.partitionNameHasBeenSet;
    }


    /**
     * Pending membership changes since the last cleanStation, each kept free of duplicates by
     * contains checks. Those checks use StationValue.equals, which compares every field, so a
     * station whose name or flags changed after it was recorded no longer matches its entry.
     * onceAdded remembers stations first added through addStation.
     */
    protected Collection<StationValue> addedStations = new ArrayList<StationValue>();
    protected Collection<StationValue> onceAddedStations = new ArrayList<StationValue>();
    protected Collection<StationValue> removedStations = new ArrayList<StationValue>();
    protected Collection<StationValue> updatedStations = new ArrayList<StationValue>();

    public Collection<StationValue> getAddedStations() {
        return addedStations;
    }

    public Collection<StationValue> getOnceAddedStations() {
        return onceAddedStations;
    }

    public Collection<StationValue> getRemovedStations() {
        return removedStations;
    }

    public Collection<StationValue> getUpdatedStations() {
        return updatedStations;
    }

    /**
     * Clears before addAll, so the argument must not be the list returned by getAddedStations
     * itself, or the result is empty; the same holds for the three setters below.
     */
    public void setAddedStations(Collection<StationValue> addedStations) {
        this.addedStations.clear();
        this.addedStations.addAll(addedStations);
    }

    public void setOnceAddedStations(Collection<StationValue> onceAddedStations) {
        this.onceAddedStations.clear();
        this.onceAddedStations.addAll(onceAddedStations);
    }

    public void setRemovedStations(Collection<StationValue> removedStations) {
        this.removedStations.clear();
        this.removedStations.addAll(removedStations);
    }

    public void setUpdatedStations(Collection<StationValue> updatedStations) {
        this.updatedStations.clear();
        this.updatedStations.addAll(updatedStations);
    }



    /**
     * Returns a snapshot array; writing into it does not change the member list.
     */
    public StationValue[] getStations() {
        return Stations.toArray(new StationValue[Stations.size()]);
    }

    /**
     * Replaces the members without touching the change-tracking lists; a null array throws
     * NullPointerException after the list has already been cleared.
     */
    public void setStations(StationValue[] Stations) {
        this.Stations.clear();
        for (int i = 0; i < Stations.length; i++) {
            this.Stations.add(Stations[i]);
        }
    }

    /**
     * Like setStations, records nothing in the tracking lists.
     */
    public void clearStations() {
        Stations.clear();
    }

    /**
     * Appends even if the station is already a member, so the member list can hold duplicates.
     * Traces: a new station S goes into onceAdded and added; removing S then drops it from added
     * without recording it as removed, and adding it again puts it back in added. A member loaded
     * through setStations and then removed sits in removed; adding it back takes it out of removed
     * and records it as updated, because onceAdded does not hold it.
     */
    public void addStation(StationValue added) {
        Stations.add(added);
        if (removedStations.contains(added)) {
            removedStations.remove(added);
            if (onceAddedStations.contains(added)) {
                if (!(addedStations.contains(added))) {
                    addedStations.add(added);
                }
            } else {
                if (!(updatedStations.contains(added))) {
                    updatedStations.add(added);
                }
            }
        } else {
            if (!(onceAddedStations.contains(added))) {
                onceAddedStations.add(added);
            }
            if (!(addedStations.contains(added))) {
                addedStations.add(added);
            }
        }
    }

    /**
     * Removes only the first matching entry from the member list. A station still pending in added
     * is just dropped from it, cancelling the add; any other station is recorded once in removed.
     * In both cases it leaves updated.
     */
    public void removeStation(StationValue removed) {
        Stations.remove(removed);
        if (addedStations.contains(removed)) {
            addedStations.remove(removed);
        } else {
            if (!(removedStations.contains(removed))) {
                removedStations.add(removed);
            }
        }
        if (updatedStations.contains(removed)) {
            updatedStations.remove(removed);
        }
    }

    /**
     * Does not change the member list. A station already pending as added is not also recorded as
     * updated, and a pending removal of the same station is cancelled.
     */
    public void updateStation(StationValue updated) {
        if (!updatedStations.contains(updated) && !addedStations.contains(updated)) {
            updatedStations.add(updated);
        }
        if (removedStations.contains(updated)) {
            removedStations.remove(updated);
        }
    }

    /**
     * Assigns fresh lists rather than clearing, so lists previously obtained from the getters keep
     * their contents. onceAdded is reset too, so after this a station that is removed and then
     * added back is recorded as updated, not added.
     */
    public void cleanStation() {
        addedStations = new ArrayList<StationValue>();
        onceAddedStations = new ArrayList<StationValue>();
        removedStations = new ArrayList<StationValue>();
        updatedStations = new ArrayList<StationValue>();
    }

    /**
     * Shares the list itself, not a copy, and leaves this object's tracking lists as they are.
     */
    public void copyStationsFrom(StationGroupValue from) {
        this.Stations = from.Stations;
    }

    @Override
    public String toString() {
        // Lists the scalar fields only; member stations are left out.
        StringBuffer str = new StringBuffer("{");
        str.append(
                "id=" + getId()
                + " flags=" + getFlags()
                + " expiration=" + getExpiration()
                + " serialNum=" + getSerialNum()
                + " mac=" + getMac()
                + " name=" + getName()
                + " ip=" + getIp()
                + " gateway=" + getGateway()
                + " DNS1=" + getDNS1()
                + " DNS2=" + getDNS2()
                + " partitionName=" + getPartitionName()
        );
        str.append('}');

        return (str.toString());

    }

    protected boolean hasIdentity() {
        return idHasBeenSet;
    }

    /**
     * Both objects need an assigned id; then the ids must match (two null ids count as equal once
     * both were set) and isIdentical must hold. Two default-constructed objects with equal fields
     * stay unequal until setId is called on each.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(hasIdentity())) {
            return false;
        }
        if (other instanceof StationGroupValue) {
            StationGroupValue that = (StationGroupValue) other;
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
     * Compares every field except id, plus the members in list order through Arrays.equals, which
     * relies on StationValue.equals; HasBeenSet flags are ignored and, unlike equals, no assigned
     * id is needed.
     */
    public boolean isIdentical(Object other) {
        if (other instanceof StationGroupValue) {
            StationGroupValue that = (StationGroupValue) other;
            boolean lEquals = true;

            lEquals = lEquals && this.flags == that.flags;
            if (this.expiration == null) {
                lEquals = lEquals && (that.expiration == null);
            } else {
                lEquals = lEquals && (this.expiration.equals(that.expiration));
            }

            if (this.serialNum == null) {
                lEquals = lEquals && (that.serialNum == null);
            } else {
                lEquals = lEquals && (this.serialNum.equals(that.serialNum));
            }

            if (this.mac == null) {
                lEquals = lEquals && (that.mac == null);
            } else {
                lEquals = lEquals && (this.mac.equals(that.mac));
            }

            if (this.name == null) {
                lEquals = lEquals && (that.name == null);
            } else {
                lEquals = lEquals && (this.name.equals(that.name));
            }

            if (this.ip == null) {
                lEquals = lEquals && (that.ip == null);
            } else {
                lEquals = lEquals && (this.ip.equals(that.ip));
            }

            if (this.gateway == null) {
                lEquals = lEquals && (that.gateway == null);
            } else {
                lEquals = lEquals && (this.gateway.equals(that.gateway));
            }

            if (this.DNS1 == null) {
                lEquals = lEquals && (that.DNS1 == null);
            } else {
                lEquals = lEquals && (this.DNS1.equals(that.DNS1));
            }

            if (this.DNS2 == null) {
                lEquals = lEquals && (that.DNS2 == null);
            } else {
                lEquals = lEquals && (this.DNS2.equals(that.DNS2));
            }

            if (this.partitionName == null) {
                lEquals = lEquals && (that.partitionName == null);
            } else {
                lEquals = lEquals && (this.partitionName.equals(that.partitionName));
            }

            if (this.getStations() == null) {
                lEquals = lEquals && (that.getStations() == null);
            } else {
                lEquals = lEquals && (Arrays.equals(this.getStations(), that.getStations()));
            }


            return lEquals;


        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes id, every scalar field and the member contents with the 17/37 scheme, so changing
        // any of them while the object sits in a hash-based collection leaves it under a stale
        // hash.
        int result = 17;
        result = 37 * result + (this.id != null ? this.id.hashCode() : 0);
        // Folds the long into an int by XORing its high and low 32 bits: flags 4294967297 (2^32+1)
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 37 * result + (int) (this.flags ^ (this.flags >>> 32));
        result = 37 * result + (this.expiration != null ? this.expiration.hashCode() : 0);
        result = 37 * result + (this.serialNum != null ? this.serialNum.hashCode() : 0);
        result = 37 * result + (this.mac != null ? this.mac.hashCode() : 0);
        result = 37 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 37 * result + (this.ip != null ? this.ip.hashCode() : 0);
        result = 37 * result + (this.gateway != null ? this.gateway.hashCode() : 0);
        result = 37 * result + (this.DNS1 != null ? this.DNS1.hashCode() : 0);
        result = 37 * result + (this.DNS2 != null ? this.DNS2.hashCode() : 0);
        result = 37 * result + (this.partitionName != null ? this.partitionName.hashCode() : 0);
        // content-based, matching the Arrays.equals comparison in isIdentical
        result = 37 * result + (this.getStations() != null ? Arrays.hashCode(this.getStations()) : 0);
        return result;
    }


}
