package com.syratec.net;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import org.apache.log4j.Logger;

/**
 * Knows which SSL cipher suites are too weak to be offered: those without encryption or
 * authentication, export grade ones, and those on RC4, DES, 3DES or MD5.
 */
public class WeakCiphersMgr
{
    private static final Logger LOG = Logger.getLogger(WeakCiphersMgr.class);

    private static final String[] WEAK_MARKERS = { "_NULL_", "_anon_", "_EXPORT", "_RC4_", "_DES_", "_DES40_",
            "_3DES_", "_MD5" };

    private static String[] weakCiphers;

    /** The weak suites among those the default SSL socket factory supports; logged once. */
    public static synchronized String[] getWeakChiphers()
    {
        if (weakCiphers == null)
        {
            List<String> weak = new ArrayList<String>();
            for (String suite : ((SSLSocketFactory) SSLSocketFactory.getDefault()).getSupportedCipherSuites())
            {
                if (isWeak(suite))
                {
                    weak.add(suite);
                }
            }
            weakCiphers = weak.toArray(new String[weak.size()]);
            LOG.info("Weak cipher suites disabled: " + weak);
        }
        return weakCiphers.clone();
    }

    /** The suites given, less the weak ones. */
    public static String[] filterWeakChiphers(String[] suites)
    {
        List<String> strong = new ArrayList<String>();
        for (String suite : suites)
        {
            if (!isWeak(suite))
            {
                strong.add(suite);
            }
        }
        return strong.toArray(new String[strong.size()]);
    }

    private static boolean isWeak(String suite)
    {
        for (String marker : WEAK_MARKERS)
        {
            if (suite.contains(marker))
            {
                return true;
            }
        }
        return false;
    }
}
