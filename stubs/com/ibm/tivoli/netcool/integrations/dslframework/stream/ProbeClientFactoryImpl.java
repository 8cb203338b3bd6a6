// Stand-in for the DSL framework's factory of the Camel context that runs a probe client.
package com.ibm.tivoli.netcool.integrations.dslframework.stream;

import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;

import org.apache.camel.CamelContext;
import org.apache.camel.impl.DefaultCamelContext;

public class ProbeClientFactoryImpl {

	public CamelContext createProbeClient(ServiceProvider service, ProbeClientInfo info) throws Exception {
		CamelContext context = new DefaultCamelContext();
		context.addRoutes(createProbeClientRouteBuilder(service, info));
		return context;
	}

	protected ProbeClientRouteBuilder createProbeClientRouteBuilder(ServiceProvider service, ProbeClientInfo info) {
		return new ProbeClientRouteBuilder(service, info);
	}
}
