package com.syratec.util.xml;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * XML parser set-up shared by the configuration readers.
 */
public final class XmlUtils {
    private XmlUtils() {
    }

    /**
     * A new factory for configuration documents: entity references are kept as reference nodes and
     * XInclude is off; a document's DTD, an external one too, is loaded as by the parser's default.
     */
    public static DocumentBuilderFactory getDocumentBuilderFactory() {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        factory.setXIncludeAware(false);
        return factory;
    }
}
