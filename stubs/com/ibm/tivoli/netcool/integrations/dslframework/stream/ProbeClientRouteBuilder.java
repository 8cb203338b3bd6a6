// Stand-in for the DSL framework's route: poll the GLF stream reader, hand each line to the parser.
package com.ibm.tivoli.netcool.integrations.dslframework.stream;

import com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream.GlfStreamReader;
import com.ibm.tivoli.netcool.omnibus.probe.ServiceProvider;

import org.apache.camel.Processor;
import org.apache.camel.builder.RouteBuilder;

public class ProbeClientRouteBuilder extends RouteBuilder {

	private final ProbeClientInfo info;
	private Processor errorHandler;

	public ProbeClientRouteBuilder(ServiceProvider service, ProbeClientInfo info) {
		this.info = info;
	}

	public void setErrorHandler(Processor errorHandler) {
		this.errorHandler = errorHandler;
	}

	@Override
	public void configure() {
		onException(Exception.class).handled(true).process(errorHandler);
		from("timer:glf?period=500&delay=0").process(new GlfStreamReader(info)).split(body()).process(info.parser());
	}
}
