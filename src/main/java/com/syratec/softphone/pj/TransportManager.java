package com.syratec.softphone.pj;

import com.syratec.softphone.Transport;
import com.syratec.softphone.TransportConf;
import com.syratec.softphone.TransportType;

/**
 * Opens the SIP transports of the softphone.
 */
public interface TransportManager {
    Transport openTransport(TransportType type, TransportConf conf) throws PJSoftphoneException;
}
