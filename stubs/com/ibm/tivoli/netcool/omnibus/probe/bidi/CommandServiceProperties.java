// Stand-in for the probe framework's command port properties.
package com.ibm.tivoli.netcool.omnibus.probe.bidi;

import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.PropertyName;

public class CommandServiceProperties extends ProbeProperties {

	public static final PropertyName CommandPort = new PropertyName("CommandPort");
	public static final PropertyName CommandPortLimit = new PropertyName("CommandPortLimit");

	public CommandServiceProperties() {
		add(CommandPort, 0, "TCP port on which the probe takes commands.");
		add(CommandPortLimit, 0, "Most connections that may wait on the command port.");
	}
}
