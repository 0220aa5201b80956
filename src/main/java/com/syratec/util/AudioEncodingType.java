/*
 * Maps audio encoding kinds to their numeric format ids and back.
 */
package com.syratec.util;

@SuppressWarnings("javadoc")
public enum AudioEncodingType {
	Unknown(0),
    PCM(1),
    Microsoft_ADPCM(0x2),
    G711_ALaw(0x6),	
    G711_ULaw(0x7),	
    IMA_ADPCM(0x11),
    G723(0x14),
    TrueSpeech(0x22),
    OKI_ADPCM(0x17),
    GSM0610(0x31),
    G721(0x40)
	;
	private final int id;
    AudioEncodingType(int id) {
    	this.id = id;
    }
    /**
     * Scans every constant in turn; an id with no match returns null rather than Unknown, which
     * only id 0 yields.
     */
    static public AudioEncodingType getTypeById(int id) {
    	for (AudioEncodingType encodingType : values()) {
    		if (id == encodingType.id) {
    			return encodingType;
    		}
    	}	
    	return null;
    }
    public int getId() {
    	return id;
    }
}
