/*
 * Lists the supported RTP audio codecs with their payload type, encoding name, clock rate and
 * channel count, and resolves the names used in CodecProfile strings to constants.
 */
package com.syratec.telecom;

public enum RtpCodec {
    G711U(0, "PCMU", 8000, 1),
    G711A(8, "PCMA", 8000, 1),
    G729(18, "G729", 8000, 1),
    G723(4, "G723", 8000, 1),
    GSM(3, "GSM", 8000, 1),
    G726(104, "G726-32", 8000, 1),
    ILBC(98, "iLBC", 8000, 1);

    private final int payloadType;
    private final String name;
    private final int rate;
    private final int numChannels;

    RtpCodec(int payloadType, String name, int rate, int numChannels) {
        this.payloadType = payloadType;
        this.name = name;
        this.rate = rate;
        this.numChannels = numChannels;
    }

    public int getPayloadType() {
        return payloadType;
    }
    
    public String getName() {
        return name;
    }
    
    public int getRate() {
        return rate;
    }
    
    public int getNumChannels() {
        return numChannels;
    }
    
    /**
     * Matches aliases ignoring case, so "ULAW" or "g711u" gives G711U with payload 0. Unknown text
     * gives null, and a null argument throws NullPointerException. The aliases differ from
     * getName, so "PCMU" and "PCMA" return null.
     */
    public static RtpCodec getByName(String name) {
        if(name.equalsIgnoreCase("g729")) {
            return G729;
        } else if(name.equalsIgnoreCase("g723")) {
            return G723;
        } else if(name.equalsIgnoreCase("g711u") || name.equalsIgnoreCase("ulaw")) {
            return G711U;
        } else if(name.equalsIgnoreCase("g711a") || name.equalsIgnoreCase("alaw")) {
            return G711A;
        } else if(name.equalsIgnoreCase("gsm")) {
            return GSM;
        } else if(name.equalsIgnoreCase("g726") || name.equalsIgnoreCase("g726-32")) {
            return G726;
        } else if(name.equalsIgnoreCase("ilbc")) {
            return ILBC;
        }
        return null;
    }
}
