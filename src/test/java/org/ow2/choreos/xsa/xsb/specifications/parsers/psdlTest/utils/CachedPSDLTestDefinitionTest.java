/*
 * Tests loading a sample PSDL test definition, round-tripping system and scope IDs through DOM
 * elements, and rejecting mismatched or unparseable input.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.utils;

import static org.junit.Assert.*;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSubscopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.TSystemID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.TPSDLTestScopeID;
import org.ow2.choreos.xsa.xsb.specifications.parsers.psdlTest.TPSDLTestSystemID;

public class CachedPSDLTestDefinitionTest {

	private CachedPSDLTestDefinition load() throws JAXBException {
		// The relative path resolves against the JVM working directory.
		return new CachedPSDLTestDefinition(new File("example/tests.xml"));
	}

	@Test
	public void loadsAndRoundTripsIds() throws Exception {
		CachedPSDLTestDefinition definition = load();
		// The sample file is expected to declare exactly two types, keyed by QName.
		assertEquals(2, definition.types.size());
		assertEquals("load", definition.types.get(
				new QName("urn:example:tests", "load")).getName());
		assertNotNull(CachedPSDLTestDefinition.getSystemId(
				definition.marshall(new TPSDLTestSystemID())));
		assertNotNull(CachedPSDLTestDefinition.getScopeId(
				definition.marshall(new TPSDLTestScopeID())));
		// An ID type this definition does not handle is expected to marshal to null.
		assertNull(definition.marshall(new TSubscopeID()));
	}

	@Test
	public void rejectsWrongInput() throws Exception {
		CachedPSDLTestDefinition definition = load();
		// A system ID element must not parse as a scope ID.
		assertNull(CachedPSDLTestDefinition.getScopeId(
				definition.marshall(new TPSDLTestSystemID())));
		try {
			// The base system ID type is expected to fail with ClassCastException.
			definition.marshall(new TSystemID());
			fail();
		} catch (ClassCastException expected) {
		}
		try {
			// The Maven POM is XML but not this schema, so unmarshalling must fail.
			new CachedPSDLTestDefinition(new File("pom.xml"));
			fail();
		} catch (JAXBException expected) {
		}
	}

}
