// Stand-in for the probe framework's service provider interface.
package com.ibm.tivoli.netcool.omnibus.probe;

public interface ServiceProvider {

	void init() throws ServiceException;

	Object getService(String name);

	void shutdown() throws ServiceException;
}
