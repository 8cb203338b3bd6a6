// Stand-in for the DSL framework's failure of the GLF stream endpoint.
package com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream;

public class GlfEndpointException extends Exception {

	public GlfEndpointException(String message) {
		super(message);
	}

	public GlfEndpointException(String message, Throwable cause) {
		super(message, cause);
	}
}
