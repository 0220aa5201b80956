/*
 * Adapts a KeyExtractor to the Getter interface, so get(obj) returns the extractor's key for obj.
 */
package com.syratec.util;

public class KeyExtractorToGetterAdaptor<TObject, TValue> implements Getter<TObject, TValue>{
    private static final String RCSID = "$Id$";

    private KeyExtractor<TObject, TValue> m_extr;

    public KeyExtractorToGetterAdaptor(KeyExtractor<TObject, TValue> extr) {
        m_extr = extr;
    }

    @Override
    public TValue get(TObject obj) {
        return m_extr.getKey(obj);
    }

}
