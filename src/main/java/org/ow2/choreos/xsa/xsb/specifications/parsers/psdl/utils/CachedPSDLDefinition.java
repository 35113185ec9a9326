/*
 * A PSDL-specific base for cached definitions, adding no members.
 */
package org.ow2.choreos.xsa.xsb.specifications.parsers.psdl.utils;

import org.ow2.choreos.xsa.xsb.specifications.parsers.dl.utils.CachedDefinition;

public abstract class CachedPSDLDefinition<T> extends CachedDefinition<T> {
}
