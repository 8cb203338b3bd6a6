/*
 * Route builder whose only change from its superclass is to install a GlfEndpointErrorHandler. The
 * handler is built from the same service provider the builder receives.
 */
package com.ibm.tivoli.netcool.integrations.glf_java;

import com.ibm.tivoli.netcool.integrations.dslframework.stream.ProbeClientInfo;
import com.ibm.tivoli.netcool.integrations.dslframework.stream.ProbeClientRouteBuilder;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;

public class GlfProbeClientRouteBuilder extends ProbeClientRouteBuilder{

	public GlfProbeClientRouteBuilder(ServiceProvider service, ProbeClientInfo info) {
		super(service, info);
		setErrorHandler(new GlfEndpointErrorHandler(service));
	}
}
