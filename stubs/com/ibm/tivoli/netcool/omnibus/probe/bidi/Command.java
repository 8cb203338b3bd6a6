// Stand-in for the probe framework's description of one remote command.
package com.ibm.tivoli.netcool.omnibus.probe.bidi;

public class Command {

	public final String name;
	public final String help;

	public Command(String name, String help, Class<?> returnType, Parameter[] params) {
		this.name = name;
		this.help = help;
	}
}
