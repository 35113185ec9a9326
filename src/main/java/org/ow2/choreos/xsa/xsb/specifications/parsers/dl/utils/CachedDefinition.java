/*
 * Loads a JAXB-bound definition from an XML file and converts ID objects to DOM elements and back,
 * checking the element's qualified name before unmarshalling.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class CachedDefinition<T> {

	protected T definition;

	@SuppressWarnings("unchecked")
	protected void init(JAXBContext context, File definitionFile)
			throws JAXBException {
		// getValue unwraps a JAXBElement wrapper when the root type has no root-element
		// annotation; the cast to T is unchecked.
		definition = (T) JAXBIntrospector.getValue(context.createUnmarshaller()
				.unmarshal(definitionFile));
	}

	public static Element marshall(Object id, JAXBContext context)
			throws ParserConfigurationException, JAXBException {
		// A fresh empty document serves as the marshal target, so its root is the marshalled id.
		Document document = DocumentBuilderFactory.newInstance()
				.newDocumentBuilder().newDocument();
		context.createMarshaller().marshal(id, document);
		return document.getDocumentElement();
	}

	public static Object generateId(String namespace, String name,
			JAXBContext context, Class<?> type, Element element)
			throws JAXBException {
		// Returns null unless both namespace and local name match; namespace must be non-null.
		if (!namespace.equals(element.getNamespaceURI())
				|| !name.equals(element.getLocalName()))
			return null;
		return context.createUnmarshaller().unmarshal(element, type).getValue();
	}

}
