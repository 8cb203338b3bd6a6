// Stand-in for the probe framework's ProbeException.
package com.ibm.tivoli.netcool.omnibus.probe;

public class ProbeException extends Exception {

	public ProbeException(String message) {
		super(message);
	}

	public ProbeException(String message, Throwable cause) {
		super(message, cause);
	}
}
