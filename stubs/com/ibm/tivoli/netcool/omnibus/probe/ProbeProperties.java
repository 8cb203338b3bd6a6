// Stand-in for the probe framework's property table, keyed by property name.
package com.ibm.tivoli.netcool.omnibus.probe;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProbeProperties {

	public static class DuplicateException extends Exception {
		public DuplicateException(String name) {
			super(name);
		}
	}

	private final Map<PropertyName, ProbeProperty> properties = new LinkedHashMap<>();

	public void put(PropertyName name, ProbeProperty property) throws DuplicateException {
		if (properties.putIfAbsent(name, property) != null) throw new DuplicateException(name.name());
	}

	public void putAll(ProbeProperties other) throws DuplicateException {
		for (Map.Entry<PropertyName, ProbeProperty> e : other.properties.entrySet()) put(e.getKey(), e.getValue());
	}

	public ProbeProperty get(PropertyName name) {
		return properties.get(name);
	}

	public Collection<ProbeProperty> values() {
		return properties.values();
	}

	/**
	 * Registers a framework property; its flag is its name in lower case.
	 */
	protected void add(PropertyName name, Object defaultValue, String help) {
		properties.put(name, new ProbeProperty(name.name(), defaultValue,
			defaultValue instanceof Integer ? ProbeProperty.PropertyType.INTEGER : ProbeProperty.PropertyType.STRING,
			"-" + name.name().toLowerCase(), help));
	}
}
