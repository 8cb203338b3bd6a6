/*
 * Text parser that adds nothing to GenericTextParserImpl; it only passes the service provider and
 * property map to the superclass constructor.
 */
package com.ibm.tivoli.netcool.integrations.glf_java;

import com.ibm.tivoli.netcool.integrations.dslframework.base.DSLPropMap;
import com.ibm.tivoli.netcool.integrations.dslframework.base.GenericTextParserImpl;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;

public class GLFJavaParser extends GenericTextParserImpl {

	public GLFJavaParser(ServiceProvider serviceProvider, DSLPropMap map) {
		super(serviceProvider, map);	
	}
}
