/*
 * Immutable pair of a locale's internal id and its language tag, compared by value so equal
 * locales collapse in sets and maps.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Objects;

/**
 * A locale a domain offers: its internal id and its language tag (e.g. "en-US").
 */
public class LocaleValue implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Long id;
    private final String localeId;

    public LocaleValue(Long id, String localeId)
    {
        this.id = id;
        this.localeId = localeId;
    }

    public Long getId()
    {
        return id;
    }

    public String getLocaleId()
    {
        return localeId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof LocaleValue))
            return false;
        LocaleValue other = (LocaleValue) o;
        // Both fields must match; Objects.equals allows nulls, so two values with null ids and the
        // same tag are equal.
        return Objects.equals(id, other.id) && Objects.equals(localeId, other.localeId);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal values get equal hashes.
        return Objects.hash(id, localeId);
    }
}
