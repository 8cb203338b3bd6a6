// Stand-in for the probe framework's property service.
package com.ibm.tivoli.netcool.omnibus.probe.services;

import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.PropertyName;

public class PropertyService {

	private final ProbeProperties properties;

	public PropertyService(ProbeProperties properties) {
		this.properties = properties;
	}

	public String getStringProperty(PropertyName name) {
		return properties.get(name).toString();
	}
}
