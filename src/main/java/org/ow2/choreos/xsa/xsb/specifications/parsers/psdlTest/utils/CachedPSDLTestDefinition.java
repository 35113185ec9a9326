/*
 * Loads a PSDL test definition file through JAXB, indexes its test types by qualified name, and
 * converts PSDL test system and scope IDs to and from DOM elements. The constructor builds a JAXB
 * context, stores it in a static field, passes it to init, and then reads the types from the
 * parsed definition. The static ID readers use that same static context, so they depend on an
 * instance having been constructed first.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.utils;

import java.io.File;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSystemID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdl.utils.CachedPSDLDefinition;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.PSDLTestDefinition;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.TPSDLTestScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.TPSDLTestSystemID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.TPSDLTestTypes;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.TPSDLTestTypes.TestType;
import org.w3c.dom.Element;

public class CachedPSDLTestDefinition extends
		CachedPSDLDefinition<PSDLTestDefinition> {

	/**
	 * Every instance and the static methods share this field. Each constructor call replaces it,
	 * so static calls use the context built most recently.
	 */
	protected static JAXBContext context = null;

	public static String getNamespace() {
		return "http://org.ow2.choreos/xsa.xsb/specifications/parsers/PSDLTestXMLSchema";
	}

	public static String getContextPath() {
		return "org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest";
	}

	public Element marshall(TSystemID id) throws ParserConfigurationException,
			JAXBException {
		// The cast throws ClassCastException for any system ID that is not a TPSDLTestSystemID.
		return CachedDefinition.marshall((TPSDLTestSystemID) id, context);
	}

	public Element marshall(TScopeID id) throws ParserConfigurationException,
			JAXBException {
		return CachedDefinition.marshall((TPSDLTestScopeID) id, context);
	}

	public Element marshall(TSubscopeID id) throws ParserConfigurationException,
			JAXBException {		
                return null;
	}

	public static TPSDLTestSystemID getSystemId(Element element)
			throws JAXBException {
		return (TPSDLTestSystemID) CachedDefinition.generateId(getNamespace(),
				"PSDLTestSystemID", context, TPSDLTestSystemID.class, element);
	}

	public static TPSDLTestScopeID getScopeId(Element element)
			throws JAXBException {
		return (TPSDLTestScopeID) CachedDefinition.generateId(getNamespace(),
				"PSDLTestScopeID", context, TPSDLTestScopeID.class, element);
	}

	/**
	 * Each key joins the definition's target namespace with a test type name. If a name repeats,
	 * HashMap.put keeps only the last type.
	 */
	protected HashMap<QName, TestType> types = new HashMap<QName, TestType>();

	public CachedPSDLTestDefinition(File definitionFile) throws JAXBException {
		context = JAXBContext.newInstance(getContextPath());
		init(context, definitionFile);
		// The definition is read only after init has run with the new context.
		TPSDLTestTypes typesDef = definition.getTypes().getValue();
		String targetNamespace = definition.getTargetNamespace();
		for (TestType current : typesDef.getTestType()) {
			types.put(new QName(targetNamespace, current.getName()), current);
		}
	}

}
