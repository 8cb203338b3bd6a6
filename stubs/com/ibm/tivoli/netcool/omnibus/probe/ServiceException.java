// Stand-in for the probe framework's ServiceException.
package com.ibm.tivoli.netcool.omnibus.probe;

public class ServiceException extends Exception {

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
