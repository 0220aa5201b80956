/*
 * Converts between objects and XML strings with JAXB, building a new JAXBContext from the given
 * classes on each call. toXML marshals into a byte buffer and decodes it as UTF-8. fromXML parses
 * through a StAX reader with DTDs and external entities turned off, then unmarshals.
 */
package com.syratec.inf.report.util;

import java.io.ByteArrayOutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XMLSerializer {

  private XMLSerializer() {}
  
  public static String toXML(Object object2serialize, Class<?>[] classes, boolean isFormatted) throws JAXBException {
    JAXBContext context = JAXBContext.newInstance(classes);
    Marshaller marshaller = context.createMarshaller();
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, isFormatted);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    marshaller.marshal(object2serialize, baos);
    try {
      // JAXB marshals as UTF-8 by default, so decoding with the same charset keeps characters
      // intact; the checked exception is rewrapped as JAXBException.
      return baos.toString(Charset.forName("UTF-8").name());
    } catch (UnsupportedEncodingException e) {
      throw new JAXBException(e);
    }
  }

  public static Object fromXML(String xml, Class<?>[] classes) throws JAXBException {
    JAXBContext context = JAXBContext.newInstance(classes);
    XMLInputFactory xif = XMLInputFactory.newFactory();
    xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    xif.setProperty("javax.xml.stream.isSupportingExternalEntities", false);
    Reader reader = new StringReader(xml);
    
    XMLStreamReader xmlStreamReader;
    try {
      xmlStreamReader = xif.createXMLStreamReader(reader);
    } catch (XMLStreamException e) {
      throw new JAXBException("Cannot read xml", e);
    }
    
    // Unmarshalling from the configured stream reader, rather than the raw string, makes the DTD
    // and entity settings apply.
    Unmarshaller unmarshaller = context.createUnmarshaller();
    return unmarshaller.unmarshal(xmlStreamReader);
  }
}
