package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a codec profile. The flags are the bits of CodecProfile.
 */
public interface CodecProfileLocal extends EJBLocalObject
{
    public Long getId();
    public String getName();
    public String getCodecs();
    public Integer getPTime();
    public Integer getRfc2833PType();
    public String getCryptoSuites();
    public long getFlags();
}
