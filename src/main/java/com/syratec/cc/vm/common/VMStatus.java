/*
 * Voicemail status codes with numeric ids, mapped back to constants by foundById.
 */
package com.syratec.cc.vm.common;

public enum VMStatus {

    NONE(0),
    QUEUED(1),
    ACCEPTED(2),
    DELETED(3),
    PROCESSED(4);

    private final int id;

    VMStatus(int id) {
        this.id = id;

    }

    public int getId(){

        return id;

    }

    /**
     * Tries values()[id] first, which works while each id equals its ordinal (0..4 now), then
     * scans all constants. An unknown id throws IllegalArgumentException.
     */
    public static VMStatus foundById(int id){

        if(VMStatus.values().length > id && id >= 0 && VMStatus.values()[id].getId() == id)
            return VMStatus.values()[id];
        else
            for(VMStatus status : VMStatus.values() ){
                if(status.getId() == id)
                    return status;
            }

        throw new IllegalArgumentException(VMStatus.class.getSimpleName() + ".foundById: unexpected argument - "+id);
    }

}
