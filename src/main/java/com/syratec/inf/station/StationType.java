package com.syratec.inf.station;

import com.syratec.util.StrUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class StationType {

    /**
     * A blank name maps to EMPTY. Other names must match getName() exactly, e.g. "VoIP" is found
     * but "VOIP" throws IllegalArgumentException.
     */
    public static StationType getType( String name) {
        if( StrUtils.isBlank( name))
            return EMPTY;
        StationType result = types.get( name);
        if( result != null)
            return result;
        throw new IllegalArgumentException( "Unknown station type " + name);
    }

    public abstract void checkStation( String station) throws InvalidStation;

    public abstract void checkStation(String station, Object format) throws InvalidStation;

    public abstract String getName();

    public abstract String getVCCName();

    /**
     * @param station to normalize
     * @return normalized station that can be used to
     * establish outgoing connection with SoftPhone or VoIP station.
     */
    public abstract String normalizeStation( String station);

    /**
     * Will return <code>true</code> if the connection should
     * be initiated from the SoftPhone.
     */
    public abstract boolean useLocalSoftphone();

    /**
     * Return <code>true</code> or <code>false</code> depending on
     * whether calls on this station type can be monitored/recorded
     * on switch.
     */
    public abstract boolean isMonitorable();

    public static final StationType VOIP = new VoIPType();
    public static final StationType PSTN = new PSTNType();
    public static final StationType Softphone = new SoftphoneType();
    public static final StationType EMPTY = new EmptyStationType();

    /**
     * Static initializers run in text order. The four instances above and this map must come
     * before the static block, or addType would hit a null map or register null types.
     */
    private static final Map<String,StationType> types = new HashMap<String,StationType>();
    static {
        addType( VOIP);
        addType( PSTN);
        addType( Softphone);
        addType( EMPTY);
    }

    /**
     * Keyed by getName(). A later type with the same name replaces the earlier one.
     */
    private static void addType( StationType type) {
        types.put( type.getName(), type);
    }
}
