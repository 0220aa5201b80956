package com.syratec.cc.campaign.interfaces;

/**
 * Order in which ASAP records are taken from a dialing list. Stored as its ordinal in two bits of
 * the dial profile flags.
 */
public enum AsapQueryOrder
{
    FIFO,
    LIFO;

    public static AsapQueryOrder fromOrdinal(int ordinal)
    {
        if (ordinal < 0 || ordinal >= values().length)
            throw new IllegalArgumentException(AsapQueryOrder.class.getSimpleName() + ".fromOrdinal: unexpected argument - " + ordinal);
        return values()[ordinal];
    }
}
