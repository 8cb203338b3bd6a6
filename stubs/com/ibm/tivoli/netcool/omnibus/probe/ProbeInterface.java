// Stand-in for the probe framework's interface of a probe that ProbeRunner drives.
package com.ibm.tivoli.netcool.omnibus.probe;

public interface ProbeInterface {

	void init(ServiceProvider provider) throws ProbeException;

	void start() throws ProbeException;

	void shutdown();
}
