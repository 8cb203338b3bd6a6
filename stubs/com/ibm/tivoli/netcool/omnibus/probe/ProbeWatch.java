// Stand-in for the probe framework's ProbeWatch message: a type and a text.
package com.ibm.tivoli.netcool.omnibus.probe;

public class ProbeWatch {

	public enum Type { INFORMATIONAL, MAJOR }

	public final Type type;
	public final String text;

	public ProbeWatch(Type type, String text) {
		this.type = type;
		this.text = text;
	}
}
