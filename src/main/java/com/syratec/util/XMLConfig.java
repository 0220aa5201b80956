/*
 * Base for configurations kept as an in-memory DOM whose root element is "config". The constructor
 * parses the given XML string; when the string is null or cannot be parsed, a blank document is
 * built and the subclass fills it through initDefaultVals. Values are stored in attributes of
 * elements addressed by slash-separated paths, and setters create missing path elements. getXML
 * serializes the current DOM back to a string.
 */
package com.syratec.util;

import com.syratec.util.xml.XmlUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public abstract class XMLConfig {
    private final static String RCSID = "$Id$";
    private final static Logger log = Logger.getLogger(XMLConfig.class);

    public static class XMLConfigException extends Exception {
        public XMLConfigException(Exception ex) {
            super(ex);
        }

        public XMLConfigException(String message) {
            super(message);
        }
    }

    /**
     * This exception and ElementNotExistException are inner, not static, classes, so they can only
     * be created with an enclosing XMLConfig instance.
     */
    public class DuplicatePathException extends XMLConfigException {
        public DuplicatePathException(String path) {
            super("Duplicated xml element \"" + path + "\"");
        }
    }

    public class ElementNotExistException extends XMLConfigException {
        public ElementNotExistException(String path) {
            super("There is no xml element \"" + path + "\"");
        }
    }

    private DocumentBuilderFactory builderFactory;
    private DocumentBuilder docBuilder;
    private Document document;
    private String stream;

    private final static String PATH_SEPARATOR = "/";
    private final static String CONFIG_TAG = "config";
    private final static String VALUE_ATTR = "value";

    public XMLConfig(String stream) throws XMLConfigException {
        try {
            builderFactory = XmlUtils.getDocumentBuilderFactory();
            docBuilder = builderFactory.newDocumentBuilder();

            this.stream = stream;
            // reload may call initDefaultVals from inside this constructor, before a subclass's
            // own field initializers have run.
            reload();
        } catch (ParserConfigurationException ex) {
            log.error("ParserConfigurationException occured.", ex);
            throw new XMLConfigException(ex);
        }
    }

    public String getXML() throws XMLConfigException {
        try {
            Transformer tr = TransformerFactory.newInstance().newTransformer();
            StreamResult result = new StreamResult(new StringWriter());
            DOMSource source = new DOMSource(document);

            try {
                tr.transform(source, result);
                // The serialized text replaces the stored string, so a later reload re-parses the
                // latest saved state rather than the constructor input.
                stream = result.getWriter().toString();
            } catch (TransformerException ex) {
                log.error("TransformerException occured while saving XML configuration.", ex);
                throw new XMLConfigException(ex);
            }
        } catch (TransformerConfigurationException ex) {
            // On this failure nothing is thrown, and the previously stored string is returned
            // unchanged, which may be null.
            ex.printStackTrace();
            log.error("TransformerConfigurationException occured while saving configuration", ex);
        }

        return stream;
    }

    /**
     * Any parse failure discards the old document and falls back to a blank one with defaults.
     */
    public void reload() {
        if (stream == null) {
            createBlankXML();
        } else {
            try {
                document = docBuilder.parse(new InputSource(new StringReader(stream)));
            } catch (SAXException ex) {
                log.error("SAXException occured while parsing an XML config. Create blank configuration.", ex);
                createBlankXML();
            } catch (IOException ex) {
                log.error("IOException occured while parsing an XML config. Create blank configuration.", ex);
                createBlankXML();
            }
        }
    }

    protected abstract void initDefaultVals();

    protected void createBlankXML() {
        log.info("Create blank config.");
        DOMImplementation domImpl = docBuilder.getDOMImplementation();
        // The blank document has only the root element; initDefaultVals runs after it exists so
        // subclasses can call the setters.
        document = domImpl.createDocument(null, CONFIG_TAG, null);

        initDefaultVals();
    }

    protected Element getElemByPath(String path, boolean allowToCreate) throws DuplicatePathException,
            ElementNotExistException {
        // StringTokenizer skips empty tokens, so "/a//b/" walks the same as "a/b", and an empty
        // path returns the root element.
        StringTokenizer token = new StringTokenizer(path, PATH_SEPARATOR);

        Element node = document.getDocumentElement();
        while (token.hasMoreTokens()) {
            String tagName = token.nextToken();
            // Only direct children count as a match or as a duplicate.
            NodeList childs = node.getChildNodes();
            Element found = null;
            int count = 0;
            for (int i = 0; i < childs.getLength(); i++) {
                if (childs.item(i) instanceof Element
                        && tagName.equals(((Element) childs.item(i)).getTagName())) {
                    found = (Element) childs.item(i);
                    count++;
                }
            }

            // Example: for path "a/b" where the root holds one <a> without <b>, the walk moves
            // into <a>, then either appends a new <b> (allowToCreate) or throws naming only "b";
            // two <a> children throw with the full path instead.
            switch (count) {
            case 0:
                if (allowToCreate) {
                    Element child = document.createElement(tagName);
                    node.appendChild(child);
                    node = child;
                } else {
                    throw new ElementNotExistException(tagName);
                }
                break;
            case 1:
                node = found;
                break;
            default:
                throw new DuplicatePathException(path);
            }
        }

        return node;
    }

    public String getElemAttribute(String path, String attrName) throws DuplicatePathException {
        try {
            Element elem = getElemByPath(path, false);
            // Per DOM, a missing attribute also yields "", so callers cannot tell a missing
            // element from an empty or absent attribute; duplicate paths still throw.
            return elem.getAttribute(attrName);
        } catch (ElementNotExistException e) {
            return "";
        }
    }

    public void setElemAttribute(String path, String attrName, String value) throws XMLConfigException {
        // Missing elements along the path are created and appended, so setting a value never fails
        // for absence, only for duplicates.
        Element node = getElemByPath(path, true);
        node.setAttribute(attrName, value);
    }

    /**
     * The value lives in the "value" attribute, not in the element's text content.
     */
    public String getElemValue(String path) throws DuplicatePathException {
        return getElemAttribute(path, VALUE_ATTR);
    }

    public void setElemValue(String path, String value) throws XMLConfigException {
        setElemAttribute(path, VALUE_ATTR, value);
    }

    /**
     * The element belongs to this document but is not attached anywhere until the caller appends
     * it.
     */
    public Element createElement(String name) {
        return document.createElement(name);
    }

    /**
     * Joins parts with "/", e.g. ("net", "port") gives "net/port"; no parts give "", and a null
     * part becomes the text "null".
     */
    protected static String makePath(String... list) {
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < list.length; i++) {
            path.append((i == 0 ? "" : PATH_SEPARATOR) + list[i]);
        }
        return path.toString();
    }
}
