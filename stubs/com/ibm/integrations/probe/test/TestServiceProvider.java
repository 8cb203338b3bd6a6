// Stand-in for the probe framework's test provider, chosen by -Druntype=test; it changes nothing.
package com.ibm.integrations.probe.test;

import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ns.NSHeadServiceProvider;

public class TestServiceProvider extends NSHeadServiceProvider {

	public TestServiceProvider(String name, String version, String extra, ProbeProperties properties, String[] args) {
		super(name, version, extra, properties, args);
	}
}
