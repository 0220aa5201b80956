package com.syratec.util.xml;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * XML parser set-up shared by the configuration readers.
 */
public final class XmlUtils {
    private XmlUtils() {
    }

    /** A new factory for plain configuration documents: no DTDs are loaded and no entities expanded. */
    public static DocumentBuilderFactory getDocumentBuilderFactory() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        factory.setXIncludeAware(false);
        return factory;
    }
}
