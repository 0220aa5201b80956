/*
 * Builds a media profile from comma- or semicolon-separated text, and all its fields are final.
 * Codec names are resolved through RtpCodec.getByName and SRTP suite names through
 * SRTPCryptoSuite.getByName, and any token neither recognises is dropped without error. The
 * shorter constructors delegate to the full one, so every default is applied in one place.
 */
package com.syratec.telecom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CodecProfile implements Serializable {
  public static final int NO_SILENCE_SUPPRESSION = 1;
  public static final int USE_SRTP = 2;
  public static final int ENABLE_AGC = 4;
  public static final int ENABLE_SP = 8;
  public static final int DISABLE_NAT = 256;
  
  public static final int DEFAULT_RFC2833_PAYLOAD_TYPE = 101;
  
  /**
   * Used when USE_SRTP is set but no suite names are given, or when none of the given names is
   * recognised.
   */
  private static Collection<SRTPCryptoSuite> defaultCryptoSuitesList =
      Arrays.asList(SRTPCryptoSuite.AES_CM_128_HMAC_SHA1_80,
            SRTPCryptoSuite.AES_CM_128_HMAC_SHA1_32,
            SRTPCryptoSuite.F8_128_HMAC_SHA1_80);
  
  public final List<RtpCodec> codecs;
  public final int ptime;
  public final long flags;
  public final int rfc2833PType;
  public final Collection<SRTPCryptoSuite> cryptoSuites;

  public CodecProfile() {
    this(null,0,0L);
  }
  
  public CodecProfile(String codecsList, int ptime, long flags) {
    this(codecsList, ptime, flags, DEFAULT_RFC2833_PAYLOAD_TYPE, null);
  }

  public CodecProfile(String codecsList, int ptime, long flags, int rfc2833ptype, String cryptoSuites) {
  	// A zero or negative ptime becomes 20, so new CodecProfile() yields ptime 20, flags 0, payload
  	// type 101 and no crypto suites.
  	this.ptime = (ptime>0)? ptime : 20;
    this.flags = flags;
    this.rfc2833PType = rfc2833ptype;
    // cryptoSuites stays null unless the USE_SRTP bit is set, and toString relies on that null to
    // leave out the suite list.
    if((flags & USE_SRTP) != 0) {
      if (cryptoSuites == null) {
        this.cryptoSuites = defaultCryptoSuitesList;
      } else {
        String[] tokens = cryptoSuites.split("[,;]");
        List<SRTPCryptoSuite> list = new ArrayList<SRTPCryptoSuite>();
        SRTPCryptoSuite suite;
        for(String token : tokens) {
            suite = SRTPCryptoSuite.getByName(token);
            if(suite != null)
                list.add(suite);
        }
        // A list of only unknown names, such as "foo;bar", falls back to the defaults rather than
        // leaving SRTP with no suite.
        this.cryptoSuites = list.isEmpty() ? defaultCryptoSuitesList :
            Collections.unmodifiableList(list);
      }
    } else
      this.cryptoSuites = null;
      
    RtpCodec codec;
    // Null gives four codecs in this order: G723, G729, G711U, G711A.
    if(codecsList == null)
      codecsList = "g723,g729,ulaw,alaw";
    // Tokens are not trimmed, so "g729, ulaw" keeps G729 but drops " ulaw", and an empty string
    // yields an empty codec list.
    String[] tokens = codecsList.split("[,;]");
    codecs = new ArrayList<RtpCodec>( (tokens.length > 0) ? 
                                      tokens.length : 1 );
    for(String token : tokens) {
      codec = RtpCodec.getByName(token);
      if(codec != null)
        codecs.add(codec);
    }
  }
  
  @Override
  public String toString() {
  	StringBuilder sb = new StringBuilder(128);
  	sb.append("[( ");
  	for (RtpCodec c : codecs) {
  	  sb.append(c).append(' ');	
  	}
  	sb.append("), ptime: ").append(ptime);
  	sb.append(", flags: " + flags);  	
  	sb.append(", 2833PT: " + rfc2833PType);
    if (cryptoSuites != null) {
      sb.append(", crypto-suites:").append(cryptoSuites);
    }
  	sb.append(']');
  	return sb.toString();
  }
}
