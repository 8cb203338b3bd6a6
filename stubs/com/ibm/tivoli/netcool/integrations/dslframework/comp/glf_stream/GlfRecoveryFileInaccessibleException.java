// Stand-in for the DSL framework's GLF stream failure of the same name.
package com.ibm.tivoli.netcool.integrations.dslframework.comp.glf_stream;

public class GlfRecoveryFileInaccessibleException extends GlfEndpointException {

	public GlfRecoveryFileInaccessibleException(String message, Throwable cause) {
		super(message, cause);
	}
}
