/*
 * Overrides the factory hook so that each probe client route is built by
 * GlfProbeClientRouteBuilder, which adds the GLF error handler. The rest of client creation stays
 * with ProbeClientFactoryImpl.
 */
package com.ibm.tivoli.netcool.integrations.glf_java;

import com.ibm.tivoli.netcool.integrations.dslframework.stream.ProbeClientFactoryImpl;
import com.ibm.tivoli.netcool.integrations.dslframework.stream.ProbeClientInfo;
import com.ibm.tivoli.netcool.integrations.dslframework.stream.ProbeClientRouteBuilder;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;

public class GlfProbeClientFactory extends ProbeClientFactoryImpl {

	@Override
	protected ProbeClientRouteBuilder createProbeClientRouteBuilder(
			ServiceProvider service, ProbeClientInfo info) {
		return new GlfProbeClientRouteBuilder(service, info);
	}

}
