package com.syratec.cc.interfaces;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * A "core facility" that can be used to easily marshall an entire object graph to an XML artifact.
 * Subclasses should override the <code>copy()</code> method, and (optionally) the <code>getClassList()</code> method.
 *
 */
public abstract class XmlSerializable<T extends XmlSerializable> {

	/**
	 * Copy the attributes from <i>here</i> to <i>there</i>.
	 * Usually this method will simply do 
	 * <code><br>there.setProperty1(here.getProperty1()); <br>...</code>
	 * 
	 * @param here -- the source instance
	 * @throws Exception -- thrown if anything cannot be copied to <i>there</i>
	 */
	protected abstract void copy(T here) throws Exception;
	
	/**
	 * Return the class to be included in the JAXB context.
	 * Subclasses should override this method to include more classes.
	 */
	protected Class[] getClassList() {
		return new Class[] {getClass()};
	}

	/**
	 * Return this object as an XML String.
	 * 
	 * @throws JAXBException
	 */
	public String marshall() throws JAXBException {
		final JAXBContext context = JAXBContext.newInstance(this.getClassList());
		final Marshaller marshaller = context.createMarshaller();
		// Declares ASCII in the output, so the marshaller writes characters outside that range as
		// character references.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "ASCII");
		
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		marshaller.marshal(this, baos);
		// toString() decodes the bytes with the platform default charset.
		return baos.toString();
	}


	/**
	 * Copy all the elements of <code>str</code> to this instance.
	 * 
	 * @param str -- the XML String that represents the object w/ elements 
	 * 	that we want to copy to this instance
	 * @throws JAXBException
	 */
	public void unmarshall(String str) throws JAXBException {
		// A null string leaves this instance unchanged.
		if (str == null) {
			return;
		}
		
		final JAXBContext context = JAXBContext.newInstance(this.getClassList());
		final Unmarshaller unmarshaller = context.createUnmarshaller();
		Object obj;
		try {
			// The first attempt reads bytes in the platform default charset. If JAXB rejects them,
			// the same text is parsed again as UTF-8, and a second failure propagates.
			obj = unmarshaller.unmarshal(secureSource(str.getBytes()));
		} catch (JAXBException ignore) {
			// Fallback to unicode encoding
			try {
				obj = unmarshaller.unmarshal(secureSource(str.getBytes("UTF-8")));
			} catch (UnsupportedEncodingException e) {
				throw new JAXBException(e);
			}
		}

		try {
			// The unchecked cast assumes the root element is of type T. Any failure in copy,
			// including a ClassCastException, is wrapped in JAXBException.
			this.copy((T) obj);
		} catch (Exception e) {
			throw new JAXBException(e);
		}
	}

	// Parser with external entities and external DTDs disabled
	private static Source secureSource(byte[] bytes) throws JAXBException {
		try {
			final SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness is needed for JAXB to match elements in a SAXSource.
			spf.setNamespaceAware(true);
			// External general and parameter entities are turned off, and the external DTD is not
			// loaded, so parsing never reads outside resources.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final XMLReader reader = spf.newSAXParser().getXMLReader();
			return new SAXSource(reader, new InputSource(new ByteArrayInputStream(bytes)));
		} catch (ParserConfigurationException | SAXException e) {
			throw new JAXBException(e);
		}
	}

}
