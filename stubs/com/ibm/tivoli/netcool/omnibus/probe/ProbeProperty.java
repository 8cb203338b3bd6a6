// Stand-in for the probe framework's property: a value with its default, command-line flag and help.
package com.ibm.tivoli.netcool.omnibus.probe;

public class ProbeProperty {

	public enum PropertyType { STRING, INTEGER }

	public final String name;
	public final String flag;
	public final String help;
	private final PropertyType type;
	private Object value;

	public ProbeProperty(String name, Object defaultValue, PropertyType type, String flag, String help) {
		this.name = name;
		this.value = defaultValue;
		this.type = type;
		this.flag = flag;
		this.help = help;
	}

	public void setStringValue(String value) {
		this.value = value;
	}

	public void setIntegerValue(int value) {
		this.value = value;
	}

	/**
	 * Takes a value from the command line or the props file.
	 */
	public void set(String text) throws ServiceException {
		if (type == PropertyType.STRING) {
			value = text;
			return;
		}
		try {
			value = Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			throw new ServiceException("Option " + flag + " needs a whole number, not: " + text, e);
		}
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
